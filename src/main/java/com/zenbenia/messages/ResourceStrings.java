/*
 * Turns an integer code into display text by picking the string resource id that matches the code
 * and resolving it through the caller's Context. The one static method keeps no state, so calls
 * are independent and need no set-up or call order. Each listed code maps to exactly one StringIds
 * field whose name carries the same number, and every branch ends in break, so no branch falls
 * through. Any code without a case goes to the default, which returns an empty string instead of
 * reading resources.
 */
package com.zenbenia.messages;

import android.content.Context;
import sdk.resources.app.text.strings.StringIds;

// 从Resource资源中获取字符串
class ResourceStrings {
    /**
     * Package-private and static, so only code in com.zenbenia.messages can call it, and it needs
     * no instance. A matched case reads its id from StringIds and passes it to
     * context.getResources().getString, which resolves the text for the Context's current locale
     * and configuration. With a null context, a matched code throws NullPointerException at
     * getResources(), while an unmatched code still returns "" because the default never touches
     * the context. If an id has no resource entry, getString throws Resources.NotFoundException,
     * and this method does not catch it.
     */
    static String lookupString(Context context, int code) {
        // Declared with no initial value. Java's definite-assignment check accepts the return
        // below only because every case and the default assign msg. A new case that breaks without
        // assigning, or removing the default, therefore fails to compile instead of returning an
        // unset value.
        String msg;

        // Matches the exact int value, with no range check and no arithmetic on the code. The
        // codes form sparse blocks: an unbroken run from 0, small groups in the hundreds, clusters
        // from 1000, 2000, 3000, 4096 and 8193, four clusters from 990001, a lone 999999, and two
        // negatives. Because of the gaps the code cannot serve as an array index; any table-based
        // replacement would have to hold these same code-to-id pairs. Java rejects duplicate case
        // labels, so adding a code that is already listed fails to compile.
        switch (code) {
            // Case 0 starts an unbroken run through 94, with one branch per integer. Every branch
            // in the switch has the same shape: get Resources from the context, then call
            // getString with the StringIds field whose suffix equals the case value. For example,
            // code 7 loads StringIds.code7. Supporting a new code needs both a field in StringIds
            // and a case here; a field without a case is never read.
            case 0:
                // getResources() is called again in each branch and not cached. The returned text
                // therefore follows the configuration of whichever Context is passed at the moment
                // of the call, and the same code can give different text for Contexts with
                // different locales.
                msg = context.getResources().getString(StringIds.code0);
                break;
            case 1:
                msg = context.getResources().getString(StringIds.code1);
                break;
            case 2:
                msg = context.getResources().getString(StringIds.code2);
                break;
            case 3:
                msg = context.getResources().getString(StringIds.code3);
                break;
            case 4:
                msg = context.getResources().getString(StringIds.code4);
                break;
            case 5:
                msg = context.getResources().getString(StringIds.code5);
                break;
            case 6:
                msg = context.getResources().getString(StringIds.code6);
                break;
            case 7:
                msg = context.getResources().getString(StringIds.code7);
                break;
            case 8:
                msg = context.getResources().getString(StringIds.code8);
                break;
            case 9:
                msg = context.getResources().getString(StringIds.code9);
                break;
            case 10:
                msg = context.getResources().getString(StringIds.code10);
                break;
            case 11:
                msg = context.getResources().getString(StringIds.code11);
                break;
            case 12:
                msg = context.getResources().getString(StringIds.code12);
                break;
            case 13:
                msg = context.getResources().getString(StringIds.code13);
                break;
            case 14:
                msg = context.getResources().getString(StringIds.code14);
                break;
            case 15:
                msg = context.getResources().getString(StringIds.code15);
                break;
            case 16:
                msg = context.getResources().getString(StringIds.code16);
                break;
            case 17:
                msg = context.getResources().getString(StringIds.code17);
                break;
            case 18:
                msg = context.getResources().getString(StringIds.code18);
                break;
            case 19:
                msg = context.getResources().getString(StringIds.code19);
                break;
            case 20:
                msg = context.getResources().getString(StringIds.code20);
                break;
            case 21:
                msg = context.getResources().getString(StringIds.code21);
                break;
            case 22:
                msg = context.getResources().getString(StringIds.code22);
                break;
            case 23:
                msg = context.getResources().getString(StringIds.code23);
                break;
            case 24:
                msg = context.getResources().getString(StringIds.code24);
                break;
            case 25:
                msg = context.getResources().getString(StringIds.code25);
                break;
            case 26:
                msg = context.getResources().getString(StringIds.code26);
                break;
            // The run from 0 ends with this case. Codes 95 through 100 have no branch, so code 97,
            // for example, skips every case, lands in default and returns "".
            case 27:
                msg = context.getResources().getString(StringIds.code27);
                break;
            case 28:
                msg = context.getResources().getString(StringIds.code28);
                break;
            case 29:
                msg = context.getResources().getString(StringIds.code29);
                break;
            case 30:
                msg = context.getResources().getString(StringIds.code30);
                break;
            case 31:
                msg = context.getResources().getString(StringIds.code31);
                break;
            case 32:
                msg = context.getResources().getString(StringIds.code32);
                break;
            case 33:
                msg = context.getResources().getString(StringIds.code33);
                break;
            case 34:
                msg = context.getResources().getString(StringIds.code34);
                break;
            case 35:
                msg = context.getResources().getString(StringIds.code35);
                break;
            case 36:
                msg = context.getResources().getString(StringIds.code36);
                break;
            case 37:
                msg = context.getResources().getString(StringIds.code37);
                break;
            case 38:
                msg = context.getResources().getString(StringIds.code38);
                break;
            case 39:
                msg = context.getResources().getString(StringIds.code39);
                break;
            case 40:
                msg = context.getResources().getString(StringIds.code40);
                break;
            case 41:
                msg = context.getResources().getString(StringIds.code41);
                break;
            case 42:
                msg = context.getResources().getString(StringIds.code42);
                break;
            case 43:
                msg = context.getResources().getString(StringIds.code43);
                break;
            case 44:
                msg = context.getResources().getString(StringIds.code44);
                break;
            case 45:
                msg = context.getResources().getString(StringIds.code45);
                break;
            case 46:
                msg = context.getResources().getString(StringIds.code46);
                break;
            case 47:
                msg = context.getResources().getString(StringIds.code47);
                break;
            case 48:
                msg = context.getResources().getString(StringIds.code48);
                break;
            case 49:
                msg = context.getResources().getString(StringIds.code49);
                break;
            case 50:
                msg = context.getResources().getString(StringIds.code50);
                break;
            case 51:
                msg = context.getResources().getString(StringIds.code51);
                break;
            case 52:
                msg = context.getResources().getString(StringIds.code52);
                break;
            case 53:
                msg = context.getResources().getString(StringIds.code53);
                break;
            case 54:
                msg = context.getResources().getString(StringIds.code54);
                break;
            case 55:
                msg = context.getResources().getString(StringIds.code55);
                break;
            case 56:
                msg = context.getResources().getString(StringIds.code56);
                break;
            case 57:
                msg = context.getResources().getString(StringIds.code57);
                break;
            case 58:
                msg = context.getResources().getString(StringIds.code58);
                break;
            case 59:
                msg = context.getResources().getString(StringIds.code59);
                break;
            case 60:
                msg = context.getResources().getString(StringIds.code60);
                break;
            case 61:
                msg = context.getResources().getString(StringIds.code61);
                break;
            case 62:
                msg = context.getResources().getString(StringIds.code62);
                break;
            case 63:
                msg = context.getResources().getString(StringIds.code63);
                break;
            case 64:
                msg = context.getResources().getString(StringIds.code64);
                break;
            case 65:
                msg = context.getResources().getString(StringIds.code65);
                break;
            case 66:
                msg = context.getResources().getString(StringIds.code66);
                break;
            case 67:
                msg = context.getResources().getString(StringIds.code67);
                break;
            case 68:
                msg = context.getResources().getString(StringIds.code68);
                break;
            case 69:
                msg = context.getResources().getString(StringIds.code69);
                break;
            case 70:
                msg = context.getResources().getString(StringIds.code70);
                break;
            case 71:
                msg = context.getResources().getString(StringIds.code71);
                break;
            case 72:
                msg = context.getResources().getString(StringIds.code72);
                break;
            case 73:
                msg = context.getResources().getString(StringIds.code73);
                break;
            case 74:
                msg = context.getResources().getString(StringIds.code74);
                break;
            case 75:
                msg = context.getResources().getString(StringIds.code75);
                break;
            case 76:
                msg = context.getResources().getString(StringIds.code76);
                break;
            case 77:
                msg = context.getResources().getString(StringIds.code77);
                break;
            case 78:
                msg = context.getResources().getString(StringIds.code78);
                break;
            case 79:
                msg = context.getResources().getString(StringIds.code79);
                break;
            case 80:
                msg = context.getResources().getString(StringIds.code80);
                break;
            case 81:
                msg = context.getResources().getString(StringIds.code81);
                break;
            case 82:
                msg = context.getResources().getString(StringIds.code82);
                break;
            case 83:
                msg = context.getResources().getString(StringIds.code83);
                break;
            case 84:
                msg = context.getResources().getString(StringIds.code84);
                break;
            case 85:
                msg = context.getResources().getString(StringIds.code85);
                break;
            case 86:
                msg = context.getResources().getString(StringIds.code86);
                break;
            case 87:
                msg = context.getResources().getString(StringIds.code87);
                break;
            case 88:
                msg = context.getResources().getString(StringIds.code88);
                break;
            case 89:
                msg = context.getResources().getString(StringIds.code89);
                break;
            case 90:
                msg = context.getResources().getString(StringIds.code90);
                break;
            case 91:
                msg = context.getResources().getString(StringIds.code91);
                break;
            case 92:
                msg = context.getResources().getString(StringIds.code92);
                break;
            case 93:
                msg = context.getResources().getString(StringIds.code93);
                break;
            case 94:
                msg = context.getResources().getString(StringIds.code94);
                break;
            // 101 and 102 form a pair. Codes 103 through 130 are not listed, so a value such as
            // 120 returns the empty string.
            case 101:
                msg = context.getResources().getString(StringIds.code101);
                break;
            case 102:
                msg = context.getResources().getString(StringIds.code102);
                break;
            // 131 to 133 are contiguous, 134 through 138 are missing, and 139 to 144 follow as a
            // second run. So 136 returns "" while 140 loads StringIds.code140.
            case 131:
                msg = context.getResources().getString(StringIds.code131);
                break;
            case 132:
                msg = context.getResources().getString(StringIds.code132);
                break;
            case 133:
                msg = context.getResources().getString(StringIds.code133);
                break;
            case 139:
                msg = context.getResources().getString(StringIds.code139);
                break;
            case 140:
                msg = context.getResources().getString(StringIds.code140);
                break;
            case 141:
                msg = context.getResources().getString(StringIds.code141);
                break;
            case 142:
                msg = context.getResources().getString(StringIds.code142);
                break;
            case 143:
               msg = context.getResources().getString(StringIds.code143);
                break;
            case 144:
                msg = context.getResources().getString(StringIds.code144);
                break;
            // 1000 through 1042 is an unbroken block of 43 codes, each loading the field with the
            // same number. Every value from 145 up to 999 has no case and ends in the default.
            case 1000:
                msg = context.getResources().getString(StringIds.code1000);
                break;
            case 1001:
                msg = context.getResources().getString(StringIds.code1001);
                break;
            case 1002:
                msg = context.getResources().getString(StringIds.code1002);
                break;
            case 1003:
                msg = context.getResources().getString(StringIds.code1003);
                break;
            case 1004:
                msg = context.getResources().getString(StringIds.code1004);
                break;
            case 1005:
                msg = context.getResources().getString(StringIds.code1005);
                break;
            case 1006:
                msg = context.getResources().getString(StringIds.code1006);
                break;
            case 1007:
                msg = context.getResources().getString(StringIds.code1007);
                break;
            case 1008:
                msg = context.getResources().getString(StringIds.code1008);
                break;
            case 1009:
                msg = context.getResources().getString(StringIds.code1009);
                break;
            case 1010:
                msg = context.getResources().getString(StringIds.code1010);
                break;
            case 1011:
                msg = context.getResources().getString(StringIds.code1011);
                break;
            case 1012:
                msg = context.getResources().getString(StringIds.code1012);
                break;
            case 1013:
                msg = context.getResources().getString(StringIds.code1013);
                break;
            case 1014:
                msg = context.getResources().getString(StringIds.code1014);
                break;
            case 1015:
                msg = context.getResources().getString(StringIds.code1015);
                break;
            case 1016:
                msg = context.getResources().getString(StringIds.code1016);
                break;
            case 1017:
                msg = context.getResources().getString(StringIds.code1017);
                break;
            case 1018:
                msg = context.getResources().getString(StringIds.code1018);
                break;
            case 1019:
                msg = context.getResources().getString(StringIds.code1019);
                break;
            case 1020:
                msg = context.getResources().getString(StringIds.code1020);
                break;
            case 1021:
                msg = context.getResources().getString(StringIds.code1021);
                break;
            case 1022:
                msg = context.getResources().getString(StringIds.code1022);
                break;
            case 1023:
                msg = context.getResources().getString(StringIds.code1023);
                break;
            case 1024:
                msg = context.getResources().getString(StringIds.code1024);
                break;
            case 1025:
                msg = context.getResources().getString(StringIds.code1025);
                break;
            case 1026:
                msg = context.getResources().getString(StringIds.code1026);
                break;
            case 1027:
                msg = context.getResources().getString(StringIds.code1027);
                break;
            case 1028:
                msg = context.getResources().getString(StringIds.code1028);
                break;
            case 1029:
                msg = context.getResources().getString(StringIds.code1029);
                break;
            case 1030:
                msg = context.getResources().getString(StringIds.code1030);
                break;
            case 1031:
                msg = context.getResources().getString(StringIds.code1031);
                break;
            case 1032:
                msg = context.getResources().getString(StringIds.code1032);
                break;
            case 1033:
                msg = context.getResources().getString(StringIds.code1033);
                break;
            case 1034:
                msg = context.getResources().getString(StringIds.code1034);
                break;
            case 1035:
                msg = context.getResources().getString(StringIds.code1035);
                break;
            case 1036:
                msg = context.getResources().getString(StringIds.code1036);
                break;
            case 1037:
                msg = context.getResources().getString(StringIds.code1037);
                break;
            case 1038:
                msg = context.getResources().getString(StringIds.code1038);
                break;
            case 1039:
                msg = context.getResources().getString(StringIds.code1039);
                break;
            case 1040:
                msg = context.getResources().getString(StringIds.code1040);
                break;
            case 1041:
                msg = context.getResources().getString(StringIds.code1041);
                break;
            case 1042:
                msg = context.getResources().getString(StringIds.code1042);
                break;
            // Only 2000 and 2001 start this cluster; 2002 and 2003 are absent. Codes 1043 through
            // 1999 are also unmatched, so 1500, for example, yields "".
            case 2000:
                msg = context.getResources().getString(StringIds.code2000);
                break;
            case 2001:
                msg = context.getResources().getString(StringIds.code2001);
                break;
            // 2004 to 2009 are contiguous, 2010 is skipped, and 2011 to 2017 continue. A call with
            // 2010 therefore returns the empty string although both of its neighbours resolve to
            // text.
            case 2004:
                msg = context.getResources().getString(StringIds.code2004);
                break;
            case 2005:
                msg = context.getResources().getString(StringIds.code2005);
                break;
            case 2006:
                msg = context.getResources().getString(StringIds.code2006);
                break;
            case 2007:
                msg = context.getResources().getString(StringIds.code2007);
                break;
            case 2008:
                msg = context.getResources().getString(StringIds.code2008);
                break;
            case 2009:
                msg = context.getResources().getString(StringIds.code2009);
                break;
            case 2011:
                msg = context.getResources().getString(StringIds.code2011);
                break;
            case 2012:
                msg = context.getResources().getString(StringIds.code2012);
                break;
            case 2013:
                msg = context.getResources().getString(StringIds.code2013);
                break;
            case 2014:
                msg = context.getResources().getString(StringIds.code2014);
                break;
            case 2015:
                msg = context.getResources().getString(StringIds.code2015);
                break;
            case 2016:
                msg = context.getResources().getString(StringIds.code2016);
                break;
            case 2017:
                msg = context.getResources().getString(StringIds.code2017);
                break;
            // The 3000 cluster is the most scattered: 3001, 3002, 3005 to 3007, 3009 to 3011,
            // 3017, 3019 to 3023, 3026 and 3030, then an unbroken run from 3035 to 3046. 3000
            // itself has no case. Tracing 3008: it matches none of these labels, goes to default,
            // and the method returns "".
            case 3001:
                msg = context.getResources().getString(StringIds.code3001);
                break;
            case 3002:
                msg = context.getResources().getString(StringIds.code3002);
                break;
            case 3005:
                msg = context.getResources().getString(StringIds.code3005);
                break;
            case 3006:
                msg = context.getResources().getString(StringIds.code3006);
                break;
            case 3007:
                msg = context.getResources().getString(StringIds.code3007);
                break;
            case 3009:
                msg = context.getResources().getString(StringIds.code3009);
                break;
            case 3010:
                msg = context.getResources().getString(StringIds.code3010);
                break;
            case 3011:
                msg = context.getResources().getString(StringIds.code3011);
                break;
            case 3017:
                msg = context.getResources().getString(StringIds.code3017);
                break;
            case 3019:
                msg = context.getResources().getString(StringIds.code3019);
                break;
            case 3020:
                msg = context.getResources().getString(StringIds.code3020);
                break;
            case 3021:
                msg = context.getResources().getString(StringIds.code3021);
                break;
            case 3022:
                msg = context.getResources().getString(StringIds.code3022);
                break;
            case 3023:
                msg = context.getResources().getString(StringIds.code3023);
                break;
            case 3026:
                msg = context.getResources().getString(StringIds.code3026);
                break;
            case 3030:
                msg = context.getResources().getString(StringIds.code3030);
                break;
            case 3035:
                msg = context.getResources().getString(StringIds.code3035);
                break;
            case 3036:
                msg = context.getResources().getString(StringIds.code3036);
                break;
            case 3037:
                msg = context.getResources().getString(StringIds.code3037);
                break;
            case 3038:
                msg = context.getResources().getString(StringIds.code3038);
                break;
            case 3039:
                msg = context.getResources().getString(StringIds.code3039);
                break;
            case 3040:
                msg = context.getResources().getString(StringIds.code3040);
                break;
            case 3041:
                msg = context.getResources().getString(StringIds.code3041);
                break;
            case 3042:
                msg = context.getResources().getString(StringIds.code3042);
                break;
            case 3043:
                msg = context.getResources().getString(StringIds.code3043);
                break;
            case 3044:
                msg = context.getResources().getString(StringIds.code3044);
                break;
            case 3045:
                msg = context.getResources().getString(StringIds.code3045);
                break;
            case 3046:
                msg = context.getResources().getString(StringIds.code3046);
                break;
            // 4096 to 4098 are the only codes in this cluster. Everything from 3047 up to 4095 is
            // unmatched.
            case 4096:
                msg = context.getResources().getString(StringIds.code4096);
                break;
            case 4097:
                msg = context.getResources().getString(StringIds.code4097);
                break;
            case 4098:
                msg = context.getResources().getString(StringIds.code4098);
                break;
            // 8193 to 8195 are listed; 8192 is not, so it returns "", and so does every value from
            // 4099 to 8192.
            case 8193:
                msg = context.getResources().getString(StringIds.code8193);
                break;
            case 8194:
                msg = context.getResources().getString(StringIds.code8194);
                break;
            case 8195:
                msg = context.getResources().getString(StringIds.code8195);
                break;
            // Four clusters follow: 990001 to 990013, 990101 to 990110, 990201 to 990210 and
            // 990301 to 990314. Each cluster starts at an offset of one and is unbroken within
            // itself. Values such as 990014, 990100 or 990315 sit in the gaps and return the empty
            // string. All of these fit easily within int range, so no widening is involved.
            case 990001:
                msg = context.getResources().getString(StringIds.code990001);
                break;
            case 990002:
                msg = context.getResources().getString(StringIds.code990002);
                break;
            case 990003:
                msg = context.getResources().getString(StringIds.code990003);
                break;
            case 990004:
                msg = context.getResources().getString(StringIds.code990004);
                break;
            case 990005:
                msg = context.getResources().getString(StringIds.code990005);
                break;
            case 990006:
                msg = context.getResources().getString(StringIds.code990006);
                break;
            case 990007:
                msg = context.getResources().getString(StringIds.code990007);
                break;
            case 990008:
                msg = context.getResources().getString(StringIds.code990008);
                break;
            case 990009:
                msg = context.getResources().getString(StringIds.code990009);
                break;
            case 990010:
                msg = context.getResources().getString(StringIds.code990010);
                break;
            case 990011:
                msg = context.getResources().getString(StringIds.code990011);
                break;
            case 990012:
                msg = context.getResources().getString(StringIds.code990012);
                break;
            case 990013:
                msg = context.getResources().getString(StringIds.code990013);
                break;
            // Second cluster: ten codes, 990101 through 990110.
            case 990101:
                msg = context.getResources().getString(StringIds.code990101);
                break;
            case 990102:
                msg = context.getResources().getString(StringIds.code990102);
                break;
            case 990103:
                msg = context.getResources().getString(StringIds.code990103);
                break;
            case 990104:
                msg = context.getResources().getString(StringIds.code990104);
                break;
            case 990105:
                msg = context.getResources().getString(StringIds.code990105);
                break;
            case 990106:
                msg = context.getResources().getString(StringIds.code990106);
                break;
            case 990107:
                msg = context.getResources().getString(StringIds.code990107);
                break;
            case 990108:
                msg = context.getResources().getString(StringIds.code990108);
                break;
            case 990109:
                msg = context.getResources().getString(StringIds.code990109);
                break;
            case 990110:
                msg = context.getResources().getString(StringIds.code990110);
                break;
            // Third cluster: ten codes, 990201 through 990210. 990211 and above up to 990300 are
            // unmatched.
            case 990201:
                msg = context.getResources().getString(StringIds.code990201);
                break;
            case 990202:
                msg = context.getResources().getString(StringIds.code990202);
                break;
            case 990203:
                msg = context.getResources().getString(StringIds.code990203);
                break;
            case 990204:
                msg = context.getResources().getString(StringIds.code990204);
                break;
            case 990205:
                msg = context.getResources().getString(StringIds.code990205);
                break;
            case 990206:
                msg = context.getResources().getString(StringIds.code990206);
                break;
            case 990207:
                msg = context.getResources().getString(StringIds.code990207);
                break;
            case 990208:
                msg = context.getResources().getString(StringIds.code990208);
                break;
            case 990209:
                msg = context.getResources().getString(StringIds.code990209);
                break;
            case 990210:
                msg = context.getResources().getString(StringIds.code990210);
                break;
            // Fourth cluster: fourteen codes, 990301 through 990314, the longest of the four.
            case 990301:
                msg = context.getResources().getString(StringIds.code990301);
                break;
            case 990302:
                msg = context.getResources().getString(StringIds.code990302);
                break;
            case 990303:
                msg = context.getResources().getString(StringIds.code990303);
                break;
            case 990304:
                msg = context.getResources().getString(StringIds.code990304);
                break;
            case 990305:
                msg = context.getResources().getString(StringIds.code990305);
                break;
            case 990306:
                msg = context.getResources().getString(StringIds.code990306);
                break;
            case 990307:
                msg = context.getResources().getString(StringIds.code990307);
                break;
            case 990308:
                msg = context.getResources().getString(StringIds.code990308);
                break;
            case 990309:
                msg = context.getResources().getString(StringIds.code990309);
                break;
            case 990310:
                msg = context.getResources().getString(StringIds.code990310);
                break;
            case 990311:
                msg = context.getResources().getString(StringIds.code990311);
                break;
            case 990312:
                msg = context.getResources().getString(StringIds.code990312);
                break;
            case 990313:
                msg = context.getResources().getString(StringIds.code990313);
                break;
            case 990314:
                msg = context.getResources().getString(StringIds.code990314);
                break;
            // 999999 is the highest code listed. Any larger value, for example 1000000 or
            // Integer.MAX_VALUE, goes to the default.
            case 999999:
                msg = context.getResources().getString(StringIds.code999999);
                break;
            // Only -1 and -2 are handled among negative values. Their fields are named codeMinus1
            // and codeMinus2 because a Java identifier cannot contain a minus sign. Any other
            // negative value, including -3 and Integer.MIN_VALUE, returns "".
            case -1:
                msg = context.getResources().getString(StringIds.codeMinus1);
                break;
            case -2:
                msg = context.getResources().getString(StringIds.codeMinus2);
                break;
            // Catches every int not listed above. It assigns an empty String literal and touches
            // neither the context nor the resources, so an unknown code never raises an exception
            // here and the result on this path is never null.
            default:
                msg = "";
                break;
        }

        // The single exit point. It returns whatever the chosen branch assigned: either the
        // resolved resource text or the empty string from the default.
        return msg;
    }
}
