/*
 * Turns an integer error code into a message read from the app's Android string resources, and
 * returns an empty string when the code has no entry. All of the mapping sits in one static method
 * with no fields and no state kept between calls, so calls need no particular order. Each listed
 * code is tied to one resource field. The text comes from whatever resources the given Context
 * reports when the call is made. Callers in the same package pass a Context and a code, and
 * nothing else is read or written.
 */
package com.zenbenia.messages;

import android.content.Context;
import shared.base.app.core.res.StringIds;

/**
 * The class is package-private and has no fields, so only code in the same package can reach the
 * lookup. Its single static method is all of its behaviour, and no instance is needed to call it.
 */
class ErrorMessages2 {

    // Looks up the localized message for an error code; unknown codes give an empty string.
    static String getErrorMessage(Context context, int errorId) {
        // Every labelled branch returns at once, so no case falls through into the next one. The
        // order of the labels in the text has no effect on which branch runs, because a code is
        // matched by equality alone. Java rejects two identical labels in one switch, so each code
        // can appear at most once. Any int that is not among the labels goes to the default
        // branch. The parameter is an int, so every label must lie within the int range, and the
        // largest label here, 319503002, does.
        switch (errorId) {
            // Codes 0 through 30 form one unbroken run of 31 labels, and each field name carries
            // the code directly, so code 7 reads StringIds.error_7. The first negative codes, -1
            // through -4, are placed next to their positive partners, and this placement changes
            // nothing about matching. Context.getResources() is called afresh on every matched
            // lookup, so no Resources object is held between calls.
            case 0:
                return context.getResources().getString(StringIds.error_0);

            // Code 1 uses the plain field error_1, while the next label, -1, uses error_n1. A Java
            // identifier cannot contain a minus sign, so the letter n takes its place in every
            // negative field name. Anyone adding a negative code has to follow that same spelling.
            case 1:
                return context.getResources().getString(StringIds.error_1);

            // For -1, as for every labelled code, the Context is dereferenced, so a null Context
            // raises NullPointerException here. Only codes that reach the default branch avoid
            // touching the Context at all.
            case -1:
                return context.getResources().getString(StringIds.error_n1);

            // getString(int) resolves the id against the current resource table. If a field such
            // as error_2 held an id that the app's resources lack, Android throws
            // Resources.NotFoundException instead of returning empty text. So the empty-string
            // result comes only from codes that have no label.
            case 2:
                return context.getResources().getString(StringIds.error_2);

            case -2:
                return context.getResources().getString(StringIds.error_n2);

            // Codes 3 and -3 resolve to separate fields, error_3 and error_n3. Every positive
            // label reads an error_ field and every negative label reads an error_n field, so a
            // code and its negative counterpart never share a resource in this switch.
            case 3:
                return context.getResources().getString(StringIds.error_3);

            case -3:
                return context.getResources().getString(StringIds.error_n3);

            case 4:
                return context.getResources().getString(StringIds.error_4);

            case -4:
                return context.getResources().getString(StringIds.error_n4);

            // From 5 upward the positive run continues without negative neighbours, and the
            // negatives from -5 on are grouped after code 30. Worked example: errorId 5 lands here
            // and returns the text of error_5. errorId -5 skips this label and lands on the -5
            // case further down, which reads error_n5.
            case 5:
                return context.getResources().getString(StringIds.error_5);

            case 6:
                return context.getResources().getString(StringIds.error_6);

            case 7:
                return context.getResources().getString(StringIds.error_7);

            case 8:
                return context.getResources().getString(StringIds.error_8);

            case 9:
                return context.getResources().getString(StringIds.error_9);

            // Two-digit codes keep the same field naming, so 10 maps to error_10. Nothing in the
            // switch pads or reformats numbers: each field name is the decimal code itself, with n
            // in front for a negative value.
            case 10:
                return context.getResources().getString(StringIds.error_10);

            case 11:
                return context.getResources().getString(StringIds.error_11);

            case 12:
                return context.getResources().getString(StringIds.error_12);

            case 13:
                return context.getResources().getString(StringIds.error_13);

            case 14:
                return context.getResources().getString(StringIds.error_14);

            case 15:
                return context.getResources().getString(StringIds.error_15);

            case 16:
                return context.getResources().getString(StringIds.error_16);

            case 17:
                return context.getResources().getString(StringIds.error_17);

            case 18:
                return context.getResources().getString(StringIds.error_18);

            case 19:
                return context.getResources().getString(StringIds.error_19);

            case 20:
                return context.getResources().getString(StringIds.error_20);

            case 21:
                return context.getResources().getString(StringIds.error_21);

            case 22:
                return context.getResources().getString(StringIds.error_22);

            case 23:
                return context.getResources().getString(StringIds.error_23);

            case 24:
                return context.getResources().getString(StringIds.error_24);

            case 25:
                return context.getResources().getString(StringIds.error_25);

            case 26:
                return context.getResources().getString(StringIds.error_26);

            case 27:
                return context.getResources().getString(StringIds.error_27);

            case 28:
                return context.getResources().getString(StringIds.error_28);

            case 29:
                return context.getResources().getString(StringIds.error_29);

            // Code 30 closes the positive run. errorId 31 has no label, so it reaches default and
            // yields an empty string. The same holds for every positive value from 31 to 1000.
            case 30:
                return context.getResources().getString(StringIds.error_30);

            // The negative run resumes at -5 and continues to -18, then the single positive code
            // 1024 interrupts it. Matching is by value, so placing the 1024 label among the
            // negatives has no effect on how -5 through -18 resolve.
            case -5:
                return context.getResources().getString(StringIds.error_n5);

            case -6:
                return context.getResources().getString(StringIds.error_n6);

            case -7:
                return context.getResources().getString(StringIds.error_n7);

            case -8:
                return context.getResources().getString(StringIds.error_n8);

            case -9:
                return context.getResources().getString(StringIds.error_n9);

            case -10:
                return context.getResources().getString(StringIds.error_n10);

            case -11:
                return context.getResources().getString(StringIds.error_n11);

            case -12:
                return context.getResources().getString(StringIds.error_n12);

            case -13:
                return context.getResources().getString(StringIds.error_n13);

            case -14:
                return context.getResources().getString(StringIds.error_n14);

            case -15:
                return context.getResources().getString(StringIds.error_n15);

            case -16:
                return context.getResources().getString(StringIds.error_n16);

            case -17:
                return context.getResources().getString(StringIds.error_n17);

            case -18:
                return context.getResources().getString(StringIds.error_n18);

            // Code 1024 stands alone among the negative labels and resolves like any other label.
            // The positive codes 1001, 1018 and 1019 appear much later in the text. A call with
            // 1024 and a call with 1001 both succeed, because the position of a label has no
            // bearing on matching.
            case 1024:
                return context.getResources().getString(StringIds.error_1024);

            // The negative run picks up again at -19 and stays unbroken down to -58. Together with
            // -1 through -18, every value from -1 to -58 has its own entry. Worked example:
            // errorId -37 finds its label further down and reads error_n37.
            case -19:
                return context.getResources().getString(StringIds.error_n19);

            case -20:
                return context.getResources().getString(StringIds.error_n20);

            case -21:
                return context.getResources().getString(StringIds.error_n21);

            case -22:
                return context.getResources().getString(StringIds.error_n22);

            case -23:
                return context.getResources().getString(StringIds.error_n23);

            case -24:
                return context.getResources().getString(StringIds.error_n24);

            case -25:
                return context.getResources().getString(StringIds.error_n25);

            case -26:
                return context.getResources().getString(StringIds.error_n26);

            case -27:
                return context.getResources().getString(StringIds.error_n27);

            case -28:
                return context.getResources().getString(StringIds.error_n28);

            case -29:
                return context.getResources().getString(StringIds.error_n29);

            // Each negative label puts the absolute value after the letter n, so -30 reads
            // error_n30 and not error_30. Swapping the two would show the positive code's text for
            // the negative code without any runtime error, because both fields are referenced here
            // and so both exist.
            case -30:
                return context.getResources().getString(StringIds.error_n30);

            case -31:
                return context.getResources().getString(StringIds.error_n31);

            case -32:
                return context.getResources().getString(StringIds.error_n32);

            case -33:
                return context.getResources().getString(StringIds.error_n33);

            case -34:
                return context.getResources().getString(StringIds.error_n34);

            case -35:
                return context.getResources().getString(StringIds.error_n35);

            case -36:
                return context.getResources().getString(StringIds.error_n36);

            case -37:
                return context.getResources().getString(StringIds.error_n37);

            case -38:
                return context.getResources().getString(StringIds.error_n38);

            case -39:
                return context.getResources().getString(StringIds.error_n39);

            case -40:
                return context.getResources().getString(StringIds.error_n40);

            case -41:
                return context.getResources().getString(StringIds.error_n41);

            case -42:
                return context.getResources().getString(StringIds.error_n42);

            case -43:
                return context.getResources().getString(StringIds.error_n43);

            case -44:
                return context.getResources().getString(StringIds.error_n44);

            case -45:
                return context.getResources().getString(StringIds.error_n45);

            case -46:
                return context.getResources().getString(StringIds.error_n46);

            case -47:
                return context.getResources().getString(StringIds.error_n47);

            case -48:
                return context.getResources().getString(StringIds.error_n48);

            case -49:
                return context.getResources().getString(StringIds.error_n49);

            case -50:
                return context.getResources().getString(StringIds.error_n50);

            case -51:
                return context.getResources().getString(StringIds.error_n51);

            case -52:
                return context.getResources().getString(StringIds.error_n52);

            case -53:
                return context.getResources().getString(StringIds.error_n53);

            case -54:
                return context.getResources().getString(StringIds.error_n54);

            case -55:
                return context.getResources().getString(StringIds.error_n55);

            case -56:
                return context.getResources().getString(StringIds.error_n56);

            case -57:
                return context.getResources().getString(StringIds.error_n57);

            // -58 is the last value of the unbroken negative run. The value -59 has no label, so
            // errorId -59 goes to default and the method returns an empty string rather than a
            // nearby message.
            case -58:
                return context.getResources().getString(StringIds.error_n58);

            // From here the negative codes become sparse: only -60, -62, -63, -64 and -71 are
            // listed before the -101 run. Worked example: errorId -61 or -65 has no label, so each
            // returns an empty string. Any value from -72 to -100 also returns an empty string.
            case -60:
                return context.getResources().getString(StringIds.error_n60);

            case -62:
                return context.getResources().getString(StringIds.error_n62);

            case -63:
                return context.getResources().getString(StringIds.error_n63);

            case -64:
                return context.getResources().getString(StringIds.error_n64);

            // -71 is isolated, since neither -70 nor -72 is listed. Codes next to it do not borrow
            // its text and return an empty string.
            case -71:
                return context.getResources().getString(StringIds.error_n71);

            // A second unbroken negative run starts at -101 and reaches -185, giving 85
            // consecutive codes, each with its own error_n field. Worked example: errorId -150
            // reads error_n150, while errorId -186 has no label and yields an empty string.
            case -101:
                return context.getResources().getString(StringIds.error_n101);

            case -102:
                return context.getResources().getString(StringIds.error_n102);

            case -103:
                return context.getResources().getString(StringIds.error_n103);

            case -104:
                return context.getResources().getString(StringIds.error_n104);

            case -105:
                return context.getResources().getString(StringIds.error_n105);

            case -106:
                return context.getResources().getString(StringIds.error_n106);

            case -107:
                return context.getResources().getString(StringIds.error_n107);

            case -108:
                return context.getResources().getString(StringIds.error_n108);

            case -109:
                return context.getResources().getString(StringIds.error_n109);

            case -110:
                return context.getResources().getString(StringIds.error_n110);

            case -111:
                return context.getResources().getString(StringIds.error_n111);

            case -112:
                return context.getResources().getString(StringIds.error_n112);

            case -113:
                return context.getResources().getString(StringIds.error_n113);

            case -114:
                return context.getResources().getString(StringIds.error_n114);

            case -115:
                return context.getResources().getString(StringIds.error_n115);

            case -116:
                return context.getResources().getString(StringIds.error_n116);

            case -117:
                return context.getResources().getString(StringIds.error_n117);

            case -118:
                return context.getResources().getString(StringIds.error_n118);

            case -119:
                return context.getResources().getString(StringIds.error_n119);

            case -120:
                return context.getResources().getString(StringIds.error_n120);

            case -121:
                return context.getResources().getString(StringIds.error_n121);

            case -122:
                return context.getResources().getString(StringIds.error_n122);

            case -123:
                return context.getResources().getString(StringIds.error_n123);

            case -124:
                return context.getResources().getString(StringIds.error_n124);

            case -125:
                return context.getResources().getString(StringIds.error_n125);

            case -126:
                return context.getResources().getString(StringIds.error_n126);

            // The run passes -127 and -128 without any special handling. The values are plain int
            // labels and nothing here narrows them to a byte, so -129 and below match in the same
            // way.
            case -127:
                return context.getResources().getString(StringIds.error_n127);

            case -128:
                return context.getResources().getString(StringIds.error_n128);

            case -129:
                return context.getResources().getString(StringIds.error_n129);

            case -130:
                return context.getResources().getString(StringIds.error_n130);

            case -131:
                return context.getResources().getString(StringIds.error_n131);

            case -132:
                return context.getResources().getString(StringIds.error_n132);

            case -133:
                return context.getResources().getString(StringIds.error_n133);

            case -134:
                return context.getResources().getString(StringIds.error_n134);

            case -135:
                return context.getResources().getString(StringIds.error_n135);

            case -136:
                return context.getResources().getString(StringIds.error_n136);

            case -137:
                return context.getResources().getString(StringIds.error_n137);

            case -138:
                return context.getResources().getString(StringIds.error_n138);

            case -139:
                return context.getResources().getString(StringIds.error_n139);

            case -140:
                return context.getResources().getString(StringIds.error_n140);

            case -141:
                return context.getResources().getString(StringIds.error_n141);

            case -142:
                return context.getResources().getString(StringIds.error_n142);

            case -143:
                return context.getResources().getString(StringIds.error_n143);

            case -144:
                return context.getResources().getString(StringIds.error_n144);

            case -145:
                return context.getResources().getString(StringIds.error_n145);

            case -146:
                return context.getResources().getString(StringIds.error_n146);

            case -147:
                return context.getResources().getString(StringIds.error_n147);

            case -148:
                return context.getResources().getString(StringIds.error_n148);

            case -149:
                return context.getResources().getString(StringIds.error_n149);

            case -150:
                return context.getResources().getString(StringIds.error_n150);

            case -151:
                return context.getResources().getString(StringIds.error_n151);

            case -152:
                return context.getResources().getString(StringIds.error_n152);

            case -153:
                return context.getResources().getString(StringIds.error_n153);

            case -154:
                return context.getResources().getString(StringIds.error_n154);

            case -155:
                return context.getResources().getString(StringIds.error_n155);

            case -156:
                return context.getResources().getString(StringIds.error_n156);

            case -157:
                return context.getResources().getString(StringIds.error_n157);

            case -158:
                return context.getResources().getString(StringIds.error_n158);

            case -159:
                return context.getResources().getString(StringIds.error_n159);

            case -160:
                return context.getResources().getString(StringIds.error_n160);

            case -161:
                return context.getResources().getString(StringIds.error_n161);

            case -162:
                return context.getResources().getString(StringIds.error_n162);

            case -163:
                return context.getResources().getString(StringIds.error_n163);

            case -164:
                return context.getResources().getString(StringIds.error_n164);

            case -165:
                return context.getResources().getString(StringIds.error_n165);

            case -166:
                return context.getResources().getString(StringIds.error_n166);

            case -167:
                return context.getResources().getString(StringIds.error_n167);

            case -168:
                return context.getResources().getString(StringIds.error_n168);

            case -169:
                return context.getResources().getString(StringIds.error_n169);

            case -170:
                return context.getResources().getString(StringIds.error_n170);

            case -171:
                return context.getResources().getString(StringIds.error_n171);

            case -172:
                return context.getResources().getString(StringIds.error_n172);

            case -173:
                return context.getResources().getString(StringIds.error_n173);

            case -174:
                return context.getResources().getString(StringIds.error_n174);

            case -175:
                return context.getResources().getString(StringIds.error_n175);

            case -176:
                return context.getResources().getString(StringIds.error_n176);

            case -177:
                return context.getResources().getString(StringIds.error_n177);

            case -178:
                return context.getResources().getString(StringIds.error_n178);

            case -179:
                return context.getResources().getString(StringIds.error_n179);

            case -180:
                return context.getResources().getString(StringIds.error_n180);

            case -181:
                return context.getResources().getString(StringIds.error_n181);

            case -182:
                return context.getResources().getString(StringIds.error_n182);

            case -183:
                return context.getResources().getString(StringIds.error_n183);

            case -184:
                return context.getResources().getString(StringIds.error_n184);

            // -185 is the lowest code in the switch. Any errorId below it, down to
            // Integer.MIN_VALUE, has no label and so produces an empty string.
            case -185:
                return context.getResources().getString(StringIds.error_n185);

            // The positive codes above 1000 begin here, and they are not in numeric order: 1018
            // and 1019 come before 1001. Each label returns directly, so reordering these labels,
            // for example sorting them, would not change any result.
            case 1018:
                return context.getResources().getString(StringIds.error_1018);

            case 1019:
                return context.getResources().getString(StringIds.error_1019);

            // 1001 is matched only by exact value. 1000 and 1002 through 1017 have no labels and
            // yield empty strings, so a caller cannot rely on a nearby code to produce similar
            // text.
            case 1001:
                return context.getResources().getString(StringIds.error_1001);

            // Codes in the 1200s are sparse: 1201, 1206, 1219, 1250, 1256, 1277 and 1280 are the
            // only entries. Worked example: errorId 1207 finds no label and returns an empty
            // string, while 1206 returns the text of error_1206.
            case 1201:
                return context.getResources().getString(StringIds.error_1201);

            case 1206:
                return context.getResources().getString(StringIds.error_1206);

            case 1219:
                return context.getResources().getString(StringIds.error_1219);

            case 1250:
                return context.getResources().getString(StringIds.error_1250);

            case 1256:
                return context.getResources().getString(StringIds.error_1256);

            // 1277 and 1280 end the 1200s group. No value from 1281 to 2105 has a label.
            case 1277:
                return context.getResources().getString(StringIds.error_1277);

            case 1280:
                return context.getResources().getString(StringIds.error_1280);

            // 2106 and 2117 are the only labelled codes between 2000 and 9999. Any other value in
            // that range reaches default.
            case 2106:
                return context.getResources().getString(StringIds.error_2106);

            case 2117:
                return context.getResources().getString(StringIds.error_2117);

            // Five-digit codes start here with just three entries: 50006, 50412 and 51406. Apart
            // from these three, no value between 2118 and 100331 has a label, so each such value
            // returns an empty string.
            case 50006:
                return context.getResources().getString(StringIds.error_50006);

            case 50412:
                return context.getResources().getString(StringIds.error_50412);

            case 51406:
                return context.getResources().getString(StringIds.error_51406);

            // Six-digit codes begin with a scattered group that runs up to 120046. Each is an
            // exact label, so a value such as 100333 returns an empty string. Each field spells
            // the code out in full, error_100332 here, with no grouping or shortening.
            case 100332:
                return context.getResources().getString(StringIds.error_100332);

            case 100396:
                return context.getResources().getString(StringIds.error_100396);

            case 100523:
                return context.getResources().getString(StringIds.error_100523);

            case 100528:
                return context.getResources().getString(StringIds.error_100528);

            case 105097:
                return context.getResources().getString(StringIds.error_105097);

            case 105302:
                return context.getResources().getString(StringIds.error_105302);

            // 112005, 112010, 112011 and 112085 form a small cluster. 112010 and 112011 are
            // adjacent, while 112006 through 112009 have no label and go to default.
            case 112005:
                return context.getResources().getString(StringIds.error_112005);

            case 112010:
                return context.getResources().getString(StringIds.error_112010);

            case 112011:
                return context.getResources().getString(StringIds.error_112011);

            case 112085:
                return context.getResources().getString(StringIds.error_112085);

            // This cluster lists 120022, then 120039 to 120042 in a row, then 120046. errorId
            // 120043 through 120045 go to default and return an empty string.
            case 120022:
                return context.getResources().getString(StringIds.error_120022);

            case 120039:
                return context.getResources().getString(StringIds.error_120039);

            case 120040:
                return context.getResources().getString(StringIds.error_120040);

            case 120041:
                return context.getResources().getString(StringIds.error_120041);

            case 120042:
                return context.getResources().getString(StringIds.error_120042);

            case 120046:
                return context.getResources().getString(StringIds.error_120046);

            // 150001, 150006, 150011 and 150102, plus the single 162010 that follows, are the only
            // entries between 120047 and 199999.
            case 150001:
                return context.getResources().getString(StringIds.error_150001);

            case 150006:
                return context.getResources().getString(StringIds.error_150006);

            case 150011:
                return context.getResources().getString(StringIds.error_150011);

            case 150102:
                return context.getResources().getString(StringIds.error_150102);

            case 162010:
                return context.getResources().getString(StringIds.error_162010);

            // The 2000xx cluster holds seventeen sparse codes from 200000 to 200094. Worked
            // example: errorId 200001 has no label and returns an empty string, while 200002
            // returns the text of error_200002.
            case 200000:
                return context.getResources().getString(StringIds.error_200000);

            case 200002:
                return context.getResources().getString(StringIds.error_200002);

            case 200004:
                return context.getResources().getString(StringIds.error_200004);

            case 200029:
                return context.getResources().getString(StringIds.error_200029);

            case 200040:
                return context.getResources().getString(StringIds.error_200040);

            case 200042:
                return context.getResources().getString(StringIds.error_200042);

            case 200044:
                return context.getResources().getString(StringIds.error_200044);

            case 200045:
                return context.getResources().getString(StringIds.error_200045);

            case 200049:
                return context.getResources().getString(StringIds.error_200049);

            case 200050:
                return context.getResources().getString(StringIds.error_200050);

            case 200055:
                return context.getResources().getString(StringIds.error_200055);

            case 200057:
                return context.getResources().getString(StringIds.error_200057);

            case 200059:
                return context.getResources().getString(StringIds.error_200059);

            case 200069:
                return context.getResources().getString(StringIds.error_200069);

            case 200084:
                return context.getResources().getString(StringIds.error_200084);

            case 200089:
                return context.getResources().getString(StringIds.error_200089);

            case 200094:
                return context.getResources().getString(StringIds.error_200094);

            // A second cluster runs from 200500 to 200557. 200501, 200504 and 200506 are not
            // listed, so neighbouring values here do not all resolve.
            case 200500:
                return context.getResources().getString(StringIds.error_200500);

            case 200502:
                return context.getResources().getString(StringIds.error_200502);

            case 200503:
                return context.getResources().getString(StringIds.error_200503);

            case 200505:
                return context.getResources().getString(StringIds.error_200505);

            case 200507:
                return context.getResources().getString(StringIds.error_200507);

            case 200557:
                return context.getResources().getString(StringIds.error_200557);

            // 202500 to 202502 are consecutive, followed by 202522 and 202523. Every value from
            // 202503 to 202521 returns an empty string.
            case 202500:
                return context.getResources().getString(StringIds.error_202500);

            case 202501:
                return context.getResources().getString(StringIds.error_202501);

            case 202502:
                return context.getResources().getString(StringIds.error_202502);

            case 202522:
                return context.getResources().getString(StringIds.error_202522);

            case 202523:
                return context.getResources().getString(StringIds.error_202523);

            // The 250xxx group is long and scattered, running from 250006 to 250585, with no run
            // longer than three consecutive codes. Each label must be matched exactly, so most
            // values in this range fall to default.
            case 250006:
                return context.getResources().getString(StringIds.error_250006);

            case 250012:
                return context.getResources().getString(StringIds.error_250012);

            case 250018:
                return context.getResources().getString(StringIds.error_250018);

            case 250022:
                return context.getResources().getString(StringIds.error_250022);

            case 250024:
                return context.getResources().getString(StringIds.error_250024);

            case 250028:
                return context.getResources().getString(StringIds.error_250028);

            case 250040:
                return context.getResources().getString(StringIds.error_250040);

            case 250046:
                return context.getResources().getString(StringIds.error_250046);

            case 250070:
                return context.getResources().getString(StringIds.error_250070);

            case 250076:
                return context.getResources().getString(StringIds.error_250076);

            case 250082:
                return context.getResources().getString(StringIds.error_250082);

            case 250088:
                return context.getResources().getString(StringIds.error_250088);

            case 250095:
                return context.getResources().getString(StringIds.error_250095);

            case 250138:
                return context.getResources().getString(StringIds.error_250138);

            // 250142, 250143 and 250144 are the only three consecutive codes in the 250xxx group.
            // 250145 through 250147 are not listed, and the next entry is 250148.
            case 250142:
                return context.getResources().getString(StringIds.error_250142);

            case 250143:
                return context.getResources().getString(StringIds.error_250143);

            case 250144:
                return context.getResources().getString(StringIds.error_250144);

            case 250148:
                return context.getResources().getString(StringIds.error_250148);

            case 250166:
                return context.getResources().getString(StringIds.error_250166);

            case 250310:
                return context.getResources().getString(StringIds.error_250310);

            // 250444 and 250445 are adjacent. The list then skips 250446 and resumes at 250447 and
            // 250449, so errorId 250446 or 250448 returns an empty string.
            case 250444:
                return context.getResources().getString(StringIds.error_250444);

            case 250445:
                return context.getResources().getString(StringIds.error_250445);

            case 250447:
                return context.getResources().getString(StringIds.error_250447);

            case 250449:
                return context.getResources().getString(StringIds.error_250449);

            case 250468:
                return context.getResources().getString(StringIds.error_250468);

            case 250470:
                return context.getResources().getString(StringIds.error_250470);

            case 250474:
                return context.getResources().getString(StringIds.error_250474);

            case 250511:
                return context.getResources().getString(StringIds.error_250511);

            case 250512:
                return context.getResources().getString(StringIds.error_250512);

            case 250516:
                return context.getResources().getString(StringIds.error_250516);

            case 250522:
                return context.getResources().getString(StringIds.error_250522);

            case 250527:
                return context.getResources().getString(StringIds.error_250527);

            case 250583:
                return context.getResources().getString(StringIds.error_250583);

            case 250585:
                return context.getResources().getString(StringIds.error_250585);

            // The 251xxx group opens with 251000, 251003, 251005, 251006, 251008, 251010 and
            // 251011, then becomes contiguous from 251013. Worked example: errorId 251012 has no
            // label and yields an empty string, whereas 251013 resolves to error_251013.
            case 251000:
                return context.getResources().getString(StringIds.error_251000);

            case 251003:
                return context.getResources().getString(StringIds.error_251003);

            case 251005:
                return context.getResources().getString(StringIds.error_251005);

            case 251006:
                return context.getResources().getString(StringIds.error_251006);

            case 251008:
                return context.getResources().getString(StringIds.error_251008);

            case 251010:
                return context.getResources().getString(StringIds.error_251010);

            case 251011:
                return context.getResources().getString(StringIds.error_251011);

            // From 251013 to 251025 every value has a label, thirteen in a row. 251026 is not
            // listed, and the run resumes at 251027.
            case 251013:
                return context.getResources().getString(StringIds.error_251013);

            case 251014:
                return context.getResources().getString(StringIds.error_251014);

            case 251015:
                return context.getResources().getString(StringIds.error_251015);

            case 251016:
                return context.getResources().getString(StringIds.error_251016);

            case 251017:
                return context.getResources().getString(StringIds.error_251017);

            case 251018:
                return context.getResources().getString(StringIds.error_251018);

            case 251019:
                return context.getResources().getString(StringIds.error_251019);

            case 251020:
                return context.getResources().getString(StringIds.error_251020);

            case 251021:
                return context.getResources().getString(StringIds.error_251021);

            case 251022:
                return context.getResources().getString(StringIds.error_251022);

            case 251023:
                return context.getResources().getString(StringIds.error_251023);

            case 251024:
                return context.getResources().getString(StringIds.error_251024);

            case 251025:
                return context.getResources().getString(StringIds.error_251025);

            // 251027 to 251033 is a second unbroken stretch of seven codes. 251034 has no label,
            // and after it come 251035, 251051, 251057 and 251058.
            case 251027:
                return context.getResources().getString(StringIds.error_251027);

            case 251028:
                return context.getResources().getString(StringIds.error_251028);

            case 251029:
                return context.getResources().getString(StringIds.error_251029);

            case 251030:
                return context.getResources().getString(StringIds.error_251030);

            case 251031:
                return context.getResources().getString(StringIds.error_251031);

            case 251032:
                return context.getResources().getString(StringIds.error_251032);

            case 251033:
                return context.getResources().getString(StringIds.error_251033);

            case 251035:
                return context.getResources().getString(StringIds.error_251035);

            case 251051:
                return context.getResources().getString(StringIds.error_251051);

            case 251057:
                return context.getResources().getString(StringIds.error_251057);

            case 251058:
                return context.getResources().getString(StringIds.error_251058);

            // After the dense low part of the 251xxx range the codes thin out: 251131 to 251133,
            // then 251168, 251176, 251178, 251182, 251183 and 251192. Values between them, such as
            // 251177, reach default.
            case 251131:
                return context.getResources().getString(StringIds.error_251131);

            case 251132:
                return context.getResources().getString(StringIds.error_251132);

            case 251133:
                return context.getResources().getString(StringIds.error_251133);

            case 251168:
                return context.getResources().getString(StringIds.error_251168);

            case 251176:
                return context.getResources().getString(StringIds.error_251176);

            case 251178:
                return context.getResources().getString(StringIds.error_251178);

            case 251182:
                return context.getResources().getString(StringIds.error_251182);

            case 251183:
                return context.getResources().getString(StringIds.error_251183);

            case 251192:
                return context.getResources().getString(StringIds.error_251192);

            // 251212 through 251218 form a run of seven. 251219 and 251220 are not listed, so only
            // 251221 follows before 251229.
            case 251212:
                return context.getResources().getString(StringIds.error_251212);

            case 251213:
                return context.getResources().getString(StringIds.error_251213);

            case 251214:
                return context.getResources().getString(StringIds.error_251214);

            case 251215:
                return context.getResources().getString(StringIds.error_251215);

            case 251216:
                return context.getResources().getString(StringIds.error_251216);

            case 251217:
                return context.getResources().getString(StringIds.error_251217);

            case 251218:
                return context.getResources().getString(StringIds.error_251218);

            case 251221:
                return context.getResources().getString(StringIds.error_251221);

            // 251229 is listed and 251230 is not, then 251231 to 251233 are consecutive. The group
            // ends with 251250, 251261, 251265 and 251286, the highest 251xxx code.
            case 251229:
                return context.getResources().getString(StringIds.error_251229);

            case 251231:
                return context.getResources().getString(StringIds.error_251231);

            case 251232:
                return context.getResources().getString(StringIds.error_251232);

            case 251233:
                return context.getResources().getString(StringIds.error_251233);

            case 251250:
                return context.getResources().getString(StringIds.error_251250);

            case 251261:
                return context.getResources().getString(StringIds.error_251261);

            case 251265:
                return context.getResources().getString(StringIds.error_251265);

            case 251286:
                return context.getResources().getString(StringIds.error_251286);

            // 252032 stands alone between the 251xxx and 254xxx codes. Values such as 252031 or
            // 253000 get an empty string.
            case 252032:
                return context.getResources().getString(StringIds.error_252032);

            // The 254xxx group lists only 254011, 254012, 254051, 254056 and 254057. Values such
            // as 254013 or 254050 return an empty string.
            case 254011:
                return context.getResources().getString(StringIds.error_254011);

            case 254012:
                return context.getResources().getString(StringIds.error_254012);

            case 254051:
                return context.getResources().getString(StringIds.error_254051);

            case 254056:
                return context.getResources().getString(StringIds.error_254056);

            case 254057:
                return context.getResources().getString(StringIds.error_254057);

            // 302519 and 312954 are single entries ahead of the 330xxx codes. Their neighbours
            // have no labels.
            case 302519:
                return context.getResources().getString(StringIds.error_302519);

            case 312954:
                return context.getResources().getString(StringIds.error_312954);

            // 319502802 and 319503002 are nine-digit codes placed among the six-digit ones. They
            // are far larger than any other label but still well inside the int range, so the int
            // parameter can carry them. Their position between 312954 and 330011 is only textual
            // and does not affect matching.
            case 319502802:
                return context.getResources().getString(StringIds.error_319502802);

            case 319503002:
                return context.getResources().getString(StringIds.error_319503002);

            // 330011 is the only 330xxx code. The 331xxx group that follows is sparse and runs
            // from 331004 to 331085.
            case 330011:
                return context.getResources().getString(StringIds.error_330011);

            // 331004 through 331008 are consecutive. 331009 has no label, so errorId 331009
            // returns an empty string, and the list resumes at 331010.
            case 331004:
                return context.getResources().getString(StringIds.error_331004);

            case 331005:
                return context.getResources().getString(StringIds.error_331005);

            case 331006:
                return context.getResources().getString(StringIds.error_331006);

            case 331007:
                return context.getResources().getString(StringIds.error_331007);

            case 331008:
                return context.getResources().getString(StringIds.error_331008);

            case 331010:
                return context.getResources().getString(StringIds.error_331010);

            case 331011:
                return context.getResources().getString(StringIds.error_331011);

            case 331012:
                return context.getResources().getString(StringIds.error_331012);

            case 331014:
                return context.getResources().getString(StringIds.error_331014);

            case 331021:
                return context.getResources().getString(StringIds.error_331021);

            case 331022:
                return context.getResources().getString(StringIds.error_331022);

            case 331028:
                return context.getResources().getString(StringIds.error_331028);

            case 331036:
                return context.getResources().getString(StringIds.error_331036);

            case 331037:
                return context.getResources().getString(StringIds.error_331037);

            case 331042:
                return context.getResources().getString(StringIds.error_331042);

            case 331048:
                return context.getResources().getString(StringIds.error_331048);

            case 331056:
                return context.getResources().getString(StringIds.error_331056);

            case 331058:
                return context.getResources().getString(StringIds.error_331058);

            case 331060:
                return context.getResources().getString(StringIds.error_331060);

            case 331061:
                return context.getResources().getString(StringIds.error_331061);

            // 331072 to 331079 form the longest run in the 331xxx group, eight codes. 331080 is
            // not listed, and 331081, 331084 and 331085 close the group.
            case 331072:
                return context.getResources().getString(StringIds.error_331072);

            case 331073:
                return context.getResources().getString(StringIds.error_331073);

            case 331074:
                return context.getResources().getString(StringIds.error_331074);

            case 331075:
                return context.getResources().getString(StringIds.error_331075);

            case 331076:
                return context.getResources().getString(StringIds.error_331076);

            case 331077:
                return context.getResources().getString(StringIds.error_331077);

            case 331078:
                return context.getResources().getString(StringIds.error_331078);

            case 331079:
                return context.getResources().getString(StringIds.error_331079);

            case 331081:
                return context.getResources().getString(StringIds.error_331081);

            case 331084:
                return context.getResources().getString(StringIds.error_331084);

            case 331085:
                return context.getResources().getString(StringIds.error_331085);

            // The 341xxx entries are 341083 and the even-numbered 341218, 341220, 341222 and
            // 341224. Odd values between those, such as 341219, are not listed and return an empty
            // string.
            case 341083:
                return context.getResources().getString(StringIds.error_341083);

            case 341218:
                return context.getResources().getString(StringIds.error_341218);

            case 341220:
                return context.getResources().getString(StringIds.error_341220);

            case 341222:
                return context.getResources().getString(StringIds.error_341222);

            case 341224:
                return context.getResources().getString(StringIds.error_341224);

            // 348226 and 348232 are the only 348xxx entries. 348227 through 348231 go to default.
            case 348226:
                return context.getResources().getString(StringIds.error_348226);

            case 348232:
                return context.getResources().getString(StringIds.error_348232);

            // The 349xxx group holds 349002, 349004, 349008, 349009 and 349999. 349003 and 349005
            // through 349007 go to default.
            case 349002:
                return context.getResources().getString(StringIds.error_349002);

            case 349004:
                return context.getResources().getString(StringIds.error_349004);

            case 349008:
                return context.getResources().getString(StringIds.error_349008);

            case 349009:
                return context.getResources().getString(StringIds.error_349009);

            // 349999 lies far from the other 349xxx codes but is matched the same way. errorId
            // 349998 still yields an empty string.
            case 349999:
                return context.getResources().getString(StringIds.error_349999);

            // 390101, 390123, 390125, 390170, 390293 and 390295 make up the 390xxx group. Nothing
            // between 390296 and 513999 is listed.
            case 390101:
                return context.getResources().getString(StringIds.error_390101);

            case 390123:
                return context.getResources().getString(StringIds.error_390123);

            case 390125:
                return context.getResources().getString(StringIds.error_390125);

            case 390170:
                return context.getResources().getString(StringIds.error_390170);

            case 390293:
                return context.getResources().getString(StringIds.error_390293);

            case 390295:
                return context.getResources().getString(StringIds.error_390295);

            // The 514xxx codes form the largest family and are grouped by hundreds. In the 5140xx
            // group, every value from 514000 to 514015 is listed except 514006. Worked example:
            // errorId 514006 finds no label and yields an empty string, while 514005 and 514007
            // both resolve.
            case 514000:
                return context.getResources().getString(StringIds.error_514000);

            case 514001:
                return context.getResources().getString(StringIds.error_514001);

            case 514002:
                return context.getResources().getString(StringIds.error_514002);

            case 514003:
                return context.getResources().getString(StringIds.error_514003);

            case 514004:
                return context.getResources().getString(StringIds.error_514004);

            case 514005:
                return context.getResources().getString(StringIds.error_514005);

            case 514007:
                return context.getResources().getString(StringIds.error_514007);

            case 514008:
                return context.getResources().getString(StringIds.error_514008);

            case 514009:
                return context.getResources().getString(StringIds.error_514009);

            case 514010:
                return context.getResources().getString(StringIds.error_514010);

            case 514011:
                return context.getResources().getString(StringIds.error_514011);

            case 514012:
                return context.getResources().getString(StringIds.error_514012);

            case 514013:
                return context.getResources().getString(StringIds.error_514013);

            case 514014:
                return context.getResources().getString(StringIds.error_514014);

            case 514015:
                return context.getResources().getString(StringIds.error_514015);

            // 514100 to 514111 is an unbroken run of twelve codes. errorId 514112 lies outside it
            // and returns an empty string, as does every value up to 514199.
            case 514100:
                return context.getResources().getString(StringIds.error_514100);

            case 514101:
                return context.getResources().getString(StringIds.error_514101);

            case 514102:
                return context.getResources().getString(StringIds.error_514102);

            case 514103:
                return context.getResources().getString(StringIds.error_514103);

            case 514104:
                return context.getResources().getString(StringIds.error_514104);

            case 514105:
                return context.getResources().getString(StringIds.error_514105);

            case 514106:
                return context.getResources().getString(StringIds.error_514106);

            case 514107:
                return context.getResources().getString(StringIds.error_514107);

            case 514108:
                return context.getResources().getString(StringIds.error_514108);

            case 514109:
                return context.getResources().getString(StringIds.error_514109);

            case 514110:
                return context.getResources().getString(StringIds.error_514110);

            case 514111:
                return context.getResources().getString(StringIds.error_514111);

            // 514200 to 514208 is an unbroken run of nine codes. 514209 through 514299 have no
            // label.
            case 514200:
                return context.getResources().getString(StringIds.error_514200);

            case 514201:
                return context.getResources().getString(StringIds.error_514201);

            case 514202:
                return context.getResources().getString(StringIds.error_514202);

            case 514203:
                return context.getResources().getString(StringIds.error_514203);

            case 514204:
                return context.getResources().getString(StringIds.error_514204);

            case 514205:
                return context.getResources().getString(StringIds.error_514205);

            case 514206:
                return context.getResources().getString(StringIds.error_514206);

            case 514207:
                return context.getResources().getString(StringIds.error_514207);

            case 514208:
                return context.getResources().getString(StringIds.error_514208);

            // 514300 to 514310 is an unbroken run of eleven codes. The next label after 514310 is
            // 514400.
            case 514300:
                return context.getResources().getString(StringIds.error_514300);

            case 514301:
                return context.getResources().getString(StringIds.error_514301);

            case 514302:
                return context.getResources().getString(StringIds.error_514302);

            case 514303:
                return context.getResources().getString(StringIds.error_514303);

            case 514304:
                return context.getResources().getString(StringIds.error_514304);

            case 514305:
                return context.getResources().getString(StringIds.error_514305);

            case 514306:
                return context.getResources().getString(StringIds.error_514306);

            case 514307:
                return context.getResources().getString(StringIds.error_514307);

            case 514308:
                return context.getResources().getString(StringIds.error_514308);

            case 514309:
                return context.getResources().getString(StringIds.error_514309);

            case 514310:
                return context.getResources().getString(StringIds.error_514310);

            // 514400 to 514439 is an unbroken run of forty codes. Every value in it resolves to
            // its own field, and errorId 514440 returns an empty string.
            case 514400:
                return context.getResources().getString(StringIds.error_514400);

            case 514401:
                return context.getResources().getString(StringIds.error_514401);

            case 514402:
                return context.getResources().getString(StringIds.error_514402);

            case 514403:
                return context.getResources().getString(StringIds.error_514403);

            case 514404:
                return context.getResources().getString(StringIds.error_514404);

            case 514405:
                return context.getResources().getString(StringIds.error_514405);

            case 514406:
                return context.getResources().getString(StringIds.error_514406);

            case 514407:
                return context.getResources().getString(StringIds.error_514407);

            case 514408:
                return context.getResources().getString(StringIds.error_514408);

            case 514409:
                return context.getResources().getString(StringIds.error_514409);

            case 514410:
                return context.getResources().getString(StringIds.error_514410);

            case 514411:
                return context.getResources().getString(StringIds.error_514411);

            case 514412:
                return context.getResources().getString(StringIds.error_514412);

            case 514413:
                return context.getResources().getString(StringIds.error_514413);

            case 514414:
                return context.getResources().getString(StringIds.error_514414);

            case 514415:
                return context.getResources().getString(StringIds.error_514415);

            case 514416:
                return context.getResources().getString(StringIds.error_514416);

            case 514417:
                return context.getResources().getString(StringIds.error_514417);

            case 514418:
                return context.getResources().getString(StringIds.error_514418);

            case 514419:
                return context.getResources().getString(StringIds.error_514419);

            case 514420:
                return context.getResources().getString(StringIds.error_514420);

            case 514421:
                return context.getResources().getString(StringIds.error_514421);

            case 514422:
                return context.getResources().getString(StringIds.error_514422);

            case 514423:
                return context.getResources().getString(StringIds.error_514423);

            case 514424:
                return context.getResources().getString(StringIds.error_514424);

            case 514425:
                return context.getResources().getString(StringIds.error_514425);

            case 514426:
                return context.getResources().getString(StringIds.error_514426);

            case 514427:
                return context.getResources().getString(StringIds.error_514427);

            case 514428:
                return context.getResources().getString(StringIds.error_514428);

            case 514429:
                return context.getResources().getString(StringIds.error_514429);

            case 514430:
                return context.getResources().getString(StringIds.error_514430);

            case 514431:
                return context.getResources().getString(StringIds.error_514431);

            case 514432:
                return context.getResources().getString(StringIds.error_514432);

            case 514433:
                return context.getResources().getString(StringIds.error_514433);

            case 514434:
                return context.getResources().getString(StringIds.error_514434);

            case 514435:
                return context.getResources().getString(StringIds.error_514435);

            case 514436:
                return context.getResources().getString(StringIds.error_514436);

            case 514437:
                return context.getResources().getString(StringIds.error_514437);

            case 514438:
                return context.getResources().getString(StringIds.error_514438);

            case 514439:
                return context.getResources().getString(StringIds.error_514439);

            // 514500 to 514518 is an unbroken run of nineteen codes. Values from 514519 to 514599
            // reach default.
            case 514500:
                return context.getResources().getString(StringIds.error_514500);

            case 514501:
                return context.getResources().getString(StringIds.error_514501);

            case 514502:
                return context.getResources().getString(StringIds.error_514502);

            case 514503:
                return context.getResources().getString(StringIds.error_514503);

            case 514504:
                return context.getResources().getString(StringIds.error_514504);

            case 514505:
                return context.getResources().getString(StringIds.error_514505);

            case 514506:
                return context.getResources().getString(StringIds.error_514506);

            case 514507:
                return context.getResources().getString(StringIds.error_514507);

            case 514508:
                return context.getResources().getString(StringIds.error_514508);

            case 514509:
                return context.getResources().getString(StringIds.error_514509);

            case 514510:
                return context.getResources().getString(StringIds.error_514510);

            case 514511:
                return context.getResources().getString(StringIds.error_514511);

            case 514512:
                return context.getResources().getString(StringIds.error_514512);

            case 514513:
                return context.getResources().getString(StringIds.error_514513);

            case 514514:
                return context.getResources().getString(StringIds.error_514514);

            case 514515:
                return context.getResources().getString(StringIds.error_514515);

            case 514516:
                return context.getResources().getString(StringIds.error_514516);

            case 514517:
                return context.getResources().getString(StringIds.error_514517);

            case 514518:
                return context.getResources().getString(StringIds.error_514518);

            // The 5146xx and 5147xx codes run almost continuously from 514600 to 514731, with
            // exactly four gaps: 514602, 514646, 514669 and 514687. Each gap value returns an
            // empty string. Adding one of those codes needs both a new label and a StringIds field
            // that holds a resource id.
            case 514600:
                return context.getResources().getString(StringIds.error_514600);

            case 514601:
                return context.getResources().getString(StringIds.error_514601);

            // After the gap at 514602 the run resumes at 514603 and continues unbroken to 514645,
            // forty-three codes. Worked example: errorId 514620 reads error_514620.
            case 514603:
                return context.getResources().getString(StringIds.error_514603);

            case 514604:
                return context.getResources().getString(StringIds.error_514604);

            case 514605:
                return context.getResources().getString(StringIds.error_514605);

            case 514606:
                return context.getResources().getString(StringIds.error_514606);

            case 514607:
                return context.getResources().getString(StringIds.error_514607);

            case 514608:
                return context.getResources().getString(StringIds.error_514608);

            case 514609:
                return context.getResources().getString(StringIds.error_514609);

            case 514610:
                return context.getResources().getString(StringIds.error_514610);

            case 514611:
                return context.getResources().getString(StringIds.error_514611);

            case 514612:
                return context.getResources().getString(StringIds.error_514612);

            case 514613:
                return context.getResources().getString(StringIds.error_514613);

            case 514614:
                return context.getResources().getString(StringIds.error_514614);

            case 514615:
                return context.getResources().getString(StringIds.error_514615);

            case 514616:
                return context.getResources().getString(StringIds.error_514616);

            case 514617:
                return context.getResources().getString(StringIds.error_514617);

            case 514618:
                return context.getResources().getString(StringIds.error_514618);

            case 514619:
                return context.getResources().getString(StringIds.error_514619);

            case 514620:
                return context.getResources().getString(StringIds.error_514620);

            case 514621:
                return context.getResources().getString(StringIds.error_514621);

            case 514622:
                return context.getResources().getString(StringIds.error_514622);

            case 514623:
                return context.getResources().getString(StringIds.error_514623);

            case 514624:
                return context.getResources().getString(StringIds.error_514624);

            case 514625:
                return context.getResources().getString(StringIds.error_514625);

            case 514626:
                return context.getResources().getString(StringIds.error_514626);

            case 514627:
                return context.getResources().getString(StringIds.error_514627);

            case 514628:
                return context.getResources().getString(StringIds.error_514628);

            case 514629:
                return context.getResources().getString(StringIds.error_514629);

            case 514630:
                return context.getResources().getString(StringIds.error_514630);

            case 514631:
                return context.getResources().getString(StringIds.error_514631);

            case 514632:
                return context.getResources().getString(StringIds.error_514632);

            case 514633:
                return context.getResources().getString(StringIds.error_514633);

            case 514634:
                return context.getResources().getString(StringIds.error_514634);

            case 514635:
                return context.getResources().getString(StringIds.error_514635);

            case 514636:
                return context.getResources().getString(StringIds.error_514636);

            case 514637:
                return context.getResources().getString(StringIds.error_514637);

            case 514638:
                return context.getResources().getString(StringIds.error_514638);

            case 514639:
                return context.getResources().getString(StringIds.error_514639);

            case 514640:
                return context.getResources().getString(StringIds.error_514640);

            case 514641:
                return context.getResources().getString(StringIds.error_514641);

            case 514642:
                return context.getResources().getString(StringIds.error_514642);

            case 514643:
                return context.getResources().getString(StringIds.error_514643);

            case 514644:
                return context.getResources().getString(StringIds.error_514644);

            case 514645:
                return context.getResources().getString(StringIds.error_514645);

            // 514647 follows the gap at 514646 and begins a run of twenty-two codes that ends at
            // 514668.
            case 514647:
                return context.getResources().getString(StringIds.error_514647);

            case 514648:
                return context.getResources().getString(StringIds.error_514648);

            case 514649:
                return context.getResources().getString(StringIds.error_514649);

            case 514650:
                return context.getResources().getString(StringIds.error_514650);

            case 514651:
                return context.getResources().getString(StringIds.error_514651);

            case 514652:
                return context.getResources().getString(StringIds.error_514652);

            case 514653:
                return context.getResources().getString(StringIds.error_514653);

            case 514654:
                return context.getResources().getString(StringIds.error_514654);

            case 514655:
                return context.getResources().getString(StringIds.error_514655);

            case 514656:
                return context.getResources().getString(StringIds.error_514656);

            case 514657:
                return context.getResources().getString(StringIds.error_514657);

            case 514658:
                return context.getResources().getString(StringIds.error_514658);

            case 514659:
                return context.getResources().getString(StringIds.error_514659);

            case 514660:
                return context.getResources().getString(StringIds.error_514660);

            case 514661:
                return context.getResources().getString(StringIds.error_514661);

            case 514662:
                return context.getResources().getString(StringIds.error_514662);

            case 514663:
                return context.getResources().getString(StringIds.error_514663);

            case 514664:
                return context.getResources().getString(StringIds.error_514664);

            case 514665:
                return context.getResources().getString(StringIds.error_514665);

            case 514666:
                return context.getResources().getString(StringIds.error_514666);

            case 514667:
                return context.getResources().getString(StringIds.error_514667);

            case 514668:
                return context.getResources().getString(StringIds.error_514668);

            // 514670 to 514686, seventeen codes, sits between the gaps at 514669 and 514687.
            case 514670:
                return context.getResources().getString(StringIds.error_514670);

            case 514671:
                return context.getResources().getString(StringIds.error_514671);

            case 514672:
                return context.getResources().getString(StringIds.error_514672);

            case 514673:
                return context.getResources().getString(StringIds.error_514673);

            case 514674:
                return context.getResources().getString(StringIds.error_514674);

            case 514675:
                return context.getResources().getString(StringIds.error_514675);

            case 514676:
                return context.getResources().getString(StringIds.error_514676);

            case 514677:
                return context.getResources().getString(StringIds.error_514677);

            case 514678:
                return context.getResources().getString(StringIds.error_514678);

            case 514679:
                return context.getResources().getString(StringIds.error_514679);

            case 514680:
                return context.getResources().getString(StringIds.error_514680);

            case 514681:
                return context.getResources().getString(StringIds.error_514681);

            case 514682:
                return context.getResources().getString(StringIds.error_514682);

            case 514683:
                return context.getResources().getString(StringIds.error_514683);

            case 514684:
                return context.getResources().getString(StringIds.error_514684);

            case 514685:
                return context.getResources().getString(StringIds.error_514685);

            case 514686:
                return context.getResources().getString(StringIds.error_514686);

            // 514688 to 514731 is the last stretch of the run, forty-four codes. It crosses from
            // 5146xx into 5147xx without a break, since 514699 and 514700 are both listed.
            case 514688:
                return context.getResources().getString(StringIds.error_514688);

            case 514689:
                return context.getResources().getString(StringIds.error_514689);

            case 514690:
                return context.getResources().getString(StringIds.error_514690);

            case 514691:
                return context.getResources().getString(StringIds.error_514691);

            case 514692:
                return context.getResources().getString(StringIds.error_514692);

            case 514693:
                return context.getResources().getString(StringIds.error_514693);

            case 514694:
                return context.getResources().getString(StringIds.error_514694);

            case 514695:
                return context.getResources().getString(StringIds.error_514695);

            case 514696:
                return context.getResources().getString(StringIds.error_514696);

            case 514697:
                return context.getResources().getString(StringIds.error_514697);

            case 514698:
                return context.getResources().getString(StringIds.error_514698);

            case 514699:
                return context.getResources().getString(StringIds.error_514699);

            case 514700:
                return context.getResources().getString(StringIds.error_514700);

            case 514701:
                return context.getResources().getString(StringIds.error_514701);

            case 514702:
                return context.getResources().getString(StringIds.error_514702);

            case 514703:
                return context.getResources().getString(StringIds.error_514703);

            case 514704:
                return context.getResources().getString(StringIds.error_514704);

            case 514705:
                return context.getResources().getString(StringIds.error_514705);

            case 514706:
                return context.getResources().getString(StringIds.error_514706);

            case 514707:
                return context.getResources().getString(StringIds.error_514707);

            case 514708:
                return context.getResources().getString(StringIds.error_514708);

            case 514709:
                return context.getResources().getString(StringIds.error_514709);

            case 514710:
                return context.getResources().getString(StringIds.error_514710);

            case 514711:
                return context.getResources().getString(StringIds.error_514711);

            case 514712:
                return context.getResources().getString(StringIds.error_514712);

            case 514713:
                return context.getResources().getString(StringIds.error_514713);

            case 514714:
                return context.getResources().getString(StringIds.error_514714);

            case 514715:
                return context.getResources().getString(StringIds.error_514715);

            case 514716:
                return context.getResources().getString(StringIds.error_514716);

            case 514717:
                return context.getResources().getString(StringIds.error_514717);

            case 514718:
                return context.getResources().getString(StringIds.error_514718);

            case 514719:
                return context.getResources().getString(StringIds.error_514719);

            case 514720:
                return context.getResources().getString(StringIds.error_514720);

            case 514721:
                return context.getResources().getString(StringIds.error_514721);

            case 514722:
                return context.getResources().getString(StringIds.error_514722);

            case 514723:
                return context.getResources().getString(StringIds.error_514723);

            case 514724:
                return context.getResources().getString(StringIds.error_514724);

            case 514725:
                return context.getResources().getString(StringIds.error_514725);

            case 514726:
                return context.getResources().getString(StringIds.error_514726);

            case 514727:
                return context.getResources().getString(StringIds.error_514727);

            case 514728:
                return context.getResources().getString(StringIds.error_514728);

            case 514729:
                return context.getResources().getString(StringIds.error_514729);

            case 514730:
                return context.getResources().getString(StringIds.error_514730);

            case 514731:
                return context.getResources().getString(StringIds.error_514731);

            // 514755 and 514772 are isolated codes after the run. Values from 514732 to 514754 and
            // from 514756 to 514771 return an empty string.
            case 514755:
                return context.getResources().getString(StringIds.error_514755);

            case 514772:
                return context.getResources().getString(StringIds.error_514772);

            // The 990xxx codes are arranged in four unbroken groups, each starting at a value
            // ending in 01: 990001 to 990013, 990101 to 990110, 990201 to 990210 and 990301 to
            // 990314. No value ending in 00 is listed, so errorId 990000 or 990100 yields an empty
            // string.
            case 990001:
                return context.getResources().getString(StringIds.error_990001);

            case 990002:
                return context.getResources().getString(StringIds.error_990002);

            case 990003:
                return context.getResources().getString(StringIds.error_990003);

            case 990004:
                return context.getResources().getString(StringIds.error_990004);

            case 990005:
                return context.getResources().getString(StringIds.error_990005);

            case 990006:
                return context.getResources().getString(StringIds.error_990006);

            case 990007:
                return context.getResources().getString(StringIds.error_990007);

            case 990008:
                return context.getResources().getString(StringIds.error_990008);

            case 990009:
                return context.getResources().getString(StringIds.error_990009);

            case 990010:
                return context.getResources().getString(StringIds.error_990010);

            case 990011:
                return context.getResources().getString(StringIds.error_990011);

            case 990012:
                return context.getResources().getString(StringIds.error_990012);

            case 990013:
                return context.getResources().getString(StringIds.error_990013);

            // 990101 to 990110 holds ten codes. 990014 through 990100 have no label.
            case 990101:
                return context.getResources().getString(StringIds.error_990101);

            case 990102:
                return context.getResources().getString(StringIds.error_990102);

            case 990103:
                return context.getResources().getString(StringIds.error_990103);

            case 990104:
                return context.getResources().getString(StringIds.error_990104);

            case 990105:
                return context.getResources().getString(StringIds.error_990105);

            case 990106:
                return context.getResources().getString(StringIds.error_990106);

            case 990107:
                return context.getResources().getString(StringIds.error_990107);

            case 990108:
                return context.getResources().getString(StringIds.error_990108);

            case 990109:
                return context.getResources().getString(StringIds.error_990109);

            case 990110:
                return context.getResources().getString(StringIds.error_990110);

            // 990201 to 990210 holds ten codes. 990111 through 990200 reach default.
            case 990201:
                return context.getResources().getString(StringIds.error_990201);

            case 990202:
                return context.getResources().getString(StringIds.error_990202);

            case 990203:
                return context.getResources().getString(StringIds.error_990203);

            case 990204:
                return context.getResources().getString(StringIds.error_990204);

            case 990205:
                return context.getResources().getString(StringIds.error_990205);

            case 990206:
                return context.getResources().getString(StringIds.error_990206);

            case 990207:
                return context.getResources().getString(StringIds.error_990207);

            case 990208:
                return context.getResources().getString(StringIds.error_990208);

            case 990209:
                return context.getResources().getString(StringIds.error_990209);

            case 990210:
                return context.getResources().getString(StringIds.error_990210);

            // 990301 to 990314, fourteen codes, is the last group and holds the largest six-digit
            // labels. Any value above 990314 returns an empty string unless it is 319502802 or
            // 319503002.
            case 990301:
                return context.getResources().getString(StringIds.error_990301);

            case 990302:
                return context.getResources().getString(StringIds.error_990302);

            case 990303:
                return context.getResources().getString(StringIds.error_990303);

            case 990304:
                return context.getResources().getString(StringIds.error_990304);

            case 990305:
                return context.getResources().getString(StringIds.error_990305);

            case 990306:
                return context.getResources().getString(StringIds.error_990306);

            case 990307:
                return context.getResources().getString(StringIds.error_990307);

            case 990308:
                return context.getResources().getString(StringIds.error_990308);

            case 990309:
                return context.getResources().getString(StringIds.error_990309);

            case 990310:
                return context.getResources().getString(StringIds.error_990310);

            case 990311:
                return context.getResources().getString(StringIds.error_990311);

            case 990312:
                return context.getResources().getString(StringIds.error_990312);

            case 990313:
                return context.getResources().getString(StringIds.error_990313);

            case 990314:
                return context.getResources().getString(StringIds.error_990314);

            // Any int without a label lands here: a gap between listed codes, anything beyond the
            // lowest or highest code, Integer.MIN_VALUE or Integer.MAX_VALUE. This branch never
            // calls getResources, so it is the one path that returns without touching the Context,
            // even when the Context is null.
            default:
                // A literal is returned rather than null, so callers can display or concatenate
                // the result without a null check. Being a string literal, it is the same interned
                // String instance on every call.
                return "";
        }
    }
}
