/*
 * Turns an int result code into display text held in the app's string resources. A single static
 * method switches on the code and picks the matching StringIds field for that number. It then
 * reads the text through the supplied Context's Resources, so the text follows that context's
 * current locale. A code with no case falls to the default branch and gives back an empty string,
 * and no resource is read. No state is kept between calls, so callers may call it in any order and
 * from anywhere in the package.
 */
package com.zenbenia.messages;

import android.content.Context;
import app.res.api.error.strings.StringIds;

/**
 * API 错误码返回信息。
 */
class ResultMessages {
    /**
     * Accepts any int, including zero and negatives, and returns a String. It is static, so no
     * ResultMessages instance is needed, and package-private, so only classes in
     * com.zenbenia.messages can reach it. The context must be non-null whenever the code matches a
     * case, because every case dereferences it. For an unmatched code the context is never
     * touched, so even a null context then yields an empty string. Each call reads the resource
     * afresh, so a locale change between two calls shows up in the second result.
     */
    static String getStringForCode(Context context, int code) {
        // Gives the local a definite value before the switch, as Java requires for a variable read
        // at the return. Each branch below, the default included, assigns it again before control
        // reaches the return.
        String result = "";

        // Each case label is a distinct int constant, so at most one branch runs per call. Labels
        // are matched by value, not by position, and they are not in numeric order; for example 2
        // through 6 appear near the end. Java rejects a repeated case label, so a second case for
        // a number already listed would stop the code from building. Searching for the number
        // before adding a case avoids that.
        switch (code) {
            // Every case follows one pattern: the number N selects the field
            // StringIds.error_code_N, and Resources.getString turns that identifier into text. If
            // the identifier had no string resource, getString would throw
            // Resources.NotFoundException instead of returning a fallback. Code 0 is an ordinary
            // value here, with its own text; it is not treated as "no error" by this method.
            case 0:
                result = context.getResources().getString(StringIds.error_code_0);
                // The break ends the branch. Without it, control would fall into case 1 and
                // reassign result from error_code_1, so code 0 would return the text meant for
                // code 1. Every break below guards its case the same way.
                break;
            // Code 1 is matched only by exact value, like all the labels. A caller that passes 1
            // gets this resource text whatever context it uses, though the language of that text
            // depends on the context's configuration.
            case 1:
                result = context.getResources().getString(StringIds.error_code_1);
                break;
            // 100 and 101 are separate labels from 0 and 1, with no link in the lookup. 102 has no
            // case, so a call with 102 reaches the default and returns an empty string. Between 25
            // and 132, only 100 and 101 have labels; 50 or 120, for instance, also returns an
            // empty string.
            case 100:
                result = context.getResources().getString(StringIds.error_code_100);
                break;
            case 101:
                result = context.getResources().getString(StringIds.error_code_101);
                break;
            // The six-digit codes 100001 through 100005 each have a case. 100006 does not, so
            // passing it yields an empty string, as does 100000.
            case 100001:
                result = context.getResources().getString(StringIds.error_code_100001);
                break;
            case 100002:
                result = context.getResources().getString(StringIds.error_code_100002);
                break;
            case 100003:
                result = context.getResources().getString(StringIds.error_code_100003);
                break;
            case 100004:
                result = context.getResources().getString(StringIds.error_code_100004);
                break;
            case 100005:
                result = context.getResources().getString(StringIds.error_code_100005);
                break;
            // 101301 to 101311 is an unbroken run of eleven labels. A value just outside it, such
            // as 101300 or 101312, falls to the default.
            case 101301:
                result = context.getResources().getString(StringIds.error_code_101301);
                break;
            case 101302:
                result = context.getResources().getString(StringIds.error_code_101302);
                break;
            case 101303:
                result = context.getResources().getString(StringIds.error_code_101303);
                break;
            case 101304:
                result = context.getResources().getString(StringIds.error_code_101304);
                break;
            case 101305:
                result = context.getResources().getString(StringIds.error_code_101305);
                break;
            case 101306:
                result = context.getResources().getString(StringIds.error_code_101306);
                break;
            case 101307:
                result = context.getResources().getString(StringIds.error_code_101307);
                break;
            case 101308:
                result = context.getResources().getString(StringIds.error_code_101308);
                break;
            case 101309:
                result = context.getResources().getString(StringIds.error_code_101309);
                break;
            case 101310:
                result = context.getResources().getString(StringIds.error_code_101310);
                break;
            case 101311:
                result = context.getResources().getString(StringIds.error_code_101311);
                break;
            // Four consecutive codes, 102101 to 102104, make up this run. 102105 has no label, and
            // 102100 has none either.
            case 102101:
                result = context.getResources().getString(StringIds.error_code_102101);
                break;
            case 102102:
                result = context.getResources().getString(StringIds.error_code_102102);
                break;
            case 102103:
                result = context.getResources().getString(StringIds.error_code_102103);
                break;
            case 102104:
                result = context.getResources().getString(StringIds.error_code_102104);
                break;
            // This is the only negative label. Its field is named error_code_minus_11 because a
            // Java identifier cannot contain a minus sign; every other field name just appends the
            // digits of its code. Any other negative value, such as -1 or -12, has no case and
            // returns an empty string.
            case -11:
                result = context.getResources().getString(StringIds.error_code_minus_11);
                break;
            // Codes 7, 9 and 8 are listed out of numeric order. Because labels match by value,
            // swapping their positions changes nothing, and a call with 8 still reaches its own
            // branch further down.
            case 7:
                result = context.getResources().getString(StringIds.error_code_7);
                break;
            case 9:
                result = context.getResources().getString(StringIds.error_code_9);
                break;
            case 8:
                result = context.getResources().getString(StringIds.error_code_8);
                break;
            // From 10 through 24 every value has a label, fifteen cases in a row. Counting 0, 1,
            // 7, 8 and 9 above and 2 to 6 near the end of the switch, each integer from 0 to 24
            // has a case. 25 does not, so a call with 25 returns an empty string.
            case 10:
                result = context.getResources().getString(StringIds.error_code_10);
                break;
            case 11:
                result = context.getResources().getString(StringIds.error_code_11);
                break;
            case 12:
                result = context.getResources().getString(StringIds.error_code_12);
                break;
            case 13:
                result = context.getResources().getString(StringIds.error_code_13);
                break;
            case 14:
                result = context.getResources().getString(StringIds.error_code_14);
                break;
            case 15:
                result = context.getResources().getString(StringIds.error_code_15);
                break;
            case 16:
                result = context.getResources().getString(StringIds.error_code_16);
                break;
            case 17:
                result = context.getResources().getString(StringIds.error_code_17);
                break;
            case 18:
                result = context.getResources().getString(StringIds.error_code_18);
                break;
            case 19:
                result = context.getResources().getString(StringIds.error_code_19);
                break;
            case 20:
                result = context.getResources().getString(StringIds.error_code_20);
                break;
            case 21:
                result = context.getResources().getString(StringIds.error_code_21);
                break;
            case 22:
                result = context.getResources().getString(StringIds.error_code_22);
                break;
            case 23:
                result = context.getResources().getString(StringIds.error_code_23);
                break;
            case 24:
                result = context.getResources().getString(StringIds.error_code_24);
                break;
            // Values 133 through 139 are labelled consecutively, and this is the last of that run.
            // Any value from 25 to 132 other than 100 and 101 has no case.
            case 133:
                result = context.getResources().getString(StringIds.error_code_133);
                break;
            case 134:
                result = context.getResources().getString(StringIds.error_code_134);
                break;
            case 135:
                result = context.getResources().getString(StringIds.error_code_135);
                break;
            case 136:
                result = context.getResources().getString(StringIds.error_code_136);
                break;
            case 137:
                result = context.getResources().getString(StringIds.error_code_137);
                break;
            case 138:
                result = context.getResources().getString(StringIds.error_code_138);
                break;
            case 139:
                result = context.getResources().getString(StringIds.error_code_139);
                break;
            // 140 has no label, though 139 and 141 do, so a call with 140 returns an empty string
            // while both of its neighbours return text. The run 141 to 144 continues from here.
            case 141:
                result = context.getResources().getString(StringIds.error_code_141);
                break;
            case 142:
                result = context.getResources().getString(StringIds.error_code_142);
                break;
            case 143:
                result = context.getResources().getString(StringIds.error_code_143);
                break;
            case 144:
                result = context.getResources().getString(StringIds.error_code_144);
                break;
            // 200 to 211 is an unbroken run of twelve labels. 199 and anything from 145 up to it
            // returns an empty string.
            case 200:
                result = context.getResources().getString(StringIds.error_code_200);
                break;
            case 201:
                result = context.getResources().getString(StringIds.error_code_201);
                break;
            case 202:
                result = context.getResources().getString(StringIds.error_code_202);
                break;
            case 203:
                result = context.getResources().getString(StringIds.error_code_203);
                break;
            case 204:
                result = context.getResources().getString(StringIds.error_code_204);
                break;
            case 205:
                result = context.getResources().getString(StringIds.error_code_205);
                break;
            case 206:
                result = context.getResources().getString(StringIds.error_code_206);
                break;
            case 207:
                result = context.getResources().getString(StringIds.error_code_207);
                break;
            case 208:
                result = context.getResources().getString(StringIds.error_code_208);
                break;
            case 209:
                result = context.getResources().getString(StringIds.error_code_209);
                break;
            case 210:
                result = context.getResources().getString(StringIds.error_code_210);
                break;
            case 211:
                result = context.getResources().getString(StringIds.error_code_211);
                break;
            // 212 has no label, so the run resumes at 213 and continues to 217. A call with 212,
            // or with 218, returns an empty string.
            case 213:
                result = context.getResources().getString(StringIds.error_code_213);
                break;
            case 214:
                result = context.getResources().getString(StringIds.error_code_214);
                break;
            case 215:
                result = context.getResources().getString(StringIds.error_code_215);
                break;
            case 216:
                result = context.getResources().getString(StringIds.error_code_216);
                break;
            case 217:
                result = context.getResources().getString(StringIds.error_code_217);
                break;
            // Five-digit codes start here. Only the even values 30002, 30004 and 30006 are
            // labelled, so 30003 or 30005 returns an empty string.
            case 30002:
                result = context.getResources().getString(StringIds.error_code_30002);
                break;
            case 30004:
                result = context.getResources().getString(StringIds.error_code_30004);
                break;
            case 30006:
                result = context.getResources().getString(StringIds.error_code_30006);
                break;
            // 40012 through 40017 are labelled. 40018 is not, so that single value between 40017
            // and 40019 yields an empty string. The run then continues from 40019 to 40026.
            case 40012:
                result = context.getResources().getString(StringIds.error_code_40012);
                break;
            case 40013:
                result = context.getResources().getString(StringIds.error_code_40013);
                break;
            case 40014:
                result = context.getResources().getString(StringIds.error_code_40014);
                break;
            case 40015:
                result = context.getResources().getString(StringIds.error_code_40015);
                break;
            case 40016:
                result = context.getResources().getString(StringIds.error_code_40016);
                break;
            case 40017:
                result = context.getResources().getString(StringIds.error_code_40017);
                break;
            case 40019:
                result = context.getResources().getString(StringIds.error_code_40019);
                break;
            case 40020:
                result = context.getResources().getString(StringIds.error_code_40020);
                break;
            case 40021:
                result = context.getResources().getString(StringIds.error_code_40021);
                break;
            case 40022:
                result = context.getResources().getString(StringIds.error_code_40022);
                break;
            case 40023:
                result = context.getResources().getString(StringIds.error_code_40023);
                break;
            case 40024:
                result = context.getResources().getString(StringIds.error_code_40024);
                break;
            case 40025:
                result = context.getResources().getString(StringIds.error_code_40025);
                break;
            case 40026:
                result = context.getResources().getString(StringIds.error_code_40026);
                break;
            // After 40026 the next label is 40037, so each value from 40027 to 40036 falls to the
            // default. 40037 to 40039 form a short run of three.
            case 40037:
                result = context.getResources().getString(StringIds.error_code_40037);
                break;
            case 40038:
                result = context.getResources().getString(StringIds.error_code_40038);
                break;
            case 40039:
                result = context.getResources().getString(StringIds.error_code_40039);
                break;
            // 40046 to 40051 are six consecutive labels. Values from 40040 to 40045 and from 40052
            // to 40057 have no case.
            case 40046:
                result = context.getResources().getString(StringIds.error_code_40046);
                break;
            case 40047:
                result = context.getResources().getString(StringIds.error_code_40047);
                break;
            case 40048:
                result = context.getResources().getString(StringIds.error_code_40048);
                break;
            case 40049:
                result = context.getResources().getString(StringIds.error_code_40049);
                break;
            case 40050:
                result = context.getResources().getString(StringIds.error_code_40050);
                break;
            case 40051:
                result = context.getResources().getString(StringIds.error_code_40051);
                break;
            // 40058 stands alone; neither 40057 nor 40059 has a label, so both return an empty
            // string.
            case 40058:
                result = context.getResources().getString(StringIds.error_code_40058);
                break;
            // 40070 and 40071 are labelled and 40072 is not, so the run resumes at 40073 and ends
            // at 40076. A call with 40072 returns an empty string.
            case 40070:
                result = context.getResources().getString(StringIds.error_code_40070);
                break;
            case 40071:
                result = context.getResources().getString(StringIds.error_code_40071);
                break;
            case 40073:
                result = context.getResources().getString(StringIds.error_code_40073);
                break;
            case 40074:
                result = context.getResources().getString(StringIds.error_code_40074);
                break;
            case 40075:
                result = context.getResources().getString(StringIds.error_code_40075);
                break;
            case 40076:
                result = context.getResources().getString(StringIds.error_code_40076);
                break;
            // 40095 is a single label. Everything from 40077 to 40094 and from 40096 to 40101 goes
            // to the default.
            case 40095:
                result = context.getResources().getString(StringIds.error_code_40095);
                break;
            // 40102 to 40137 is an unbroken run of thirty-six labels, so every value in that span
            // has its own text. 40138 through 40145 have no case.
            case 40102:
                result = context.getResources().getString(StringIds.error_code_40102);
                break;
            case 40103:
                result = context.getResources().getString(StringIds.error_code_40103);
                break;
            case 40104:
                result = context.getResources().getString(StringIds.error_code_40104);
                break;
            case 40105:
                result = context.getResources().getString(StringIds.error_code_40105);
                break;
            case 40106:
                result = context.getResources().getString(StringIds.error_code_40106);
                break;
            case 40107:
                result = context.getResources().getString(StringIds.error_code_40107);
                break;
            case 40108:
                result = context.getResources().getString(StringIds.error_code_40108);
                break;
            case 40109:
                result = context.getResources().getString(StringIds.error_code_40109);
                break;
            case 40110:
                result = context.getResources().getString(StringIds.error_code_40110);
                break;
            case 40111:
                result = context.getResources().getString(StringIds.error_code_40111);
                break;
            case 40112:
                result = context.getResources().getString(StringIds.error_code_40112);
                break;
            case 40113:
                result = context.getResources().getString(StringIds.error_code_40113);
                break;
            case 40114:
                result = context.getResources().getString(StringIds.error_code_40114);
                break;
            case 40115:
                result = context.getResources().getString(StringIds.error_code_40115);
                break;
            case 40116:
                result = context.getResources().getString(StringIds.error_code_40116);
                break;
            case 40117:
                result = context.getResources().getString(StringIds.error_code_40117);
                break;
            case 40118:
                result = context.getResources().getString(StringIds.error_code_40118);
                break;
            case 40119:
                result = context.getResources().getString(StringIds.error_code_40119);
                break;
            case 40120:
                result = context.getResources().getString(StringIds.error_code_40120);
                break;
            case 40121:
                result = context.getResources().getString(StringIds.error_code_40121);
                break;
            case 40122:
                result = context.getResources().getString(StringIds.error_code_40122);
                break;
            case 40123:
                result = context.getResources().getString(StringIds.error_code_40123);
                break;
            case 40124:
                result = context.getResources().getString(StringIds.error_code_40124);
                break;
            case 40125:
                result = context.getResources().getString(StringIds.error_code_40125);
                break;
            case 40126:
                result = context.getResources().getString(StringIds.error_code_40126);
                break;
            case 40127:
                result = context.getResources().getString(StringIds.error_code_40127);
                break;
            case 40128:
                result = context.getResources().getString(StringIds.error_code_40128);
                break;
            case 40129:
                result = context.getResources().getString(StringIds.error_code_40129);
                break;
            case 40130:
                result = context.getResources().getString(StringIds.error_code_40130);
                break;
            case 40131:
                result = context.getResources().getString(StringIds.error_code_40131);
                break;
            case 40132:
                result = context.getResources().getString(StringIds.error_code_40132);
                break;
            case 40133:
                result = context.getResources().getString(StringIds.error_code_40133);
                break;
            case 40134:
                result = context.getResources().getString(StringIds.error_code_40134);
                break;
            case 40135:
                result = context.getResources().getString(StringIds.error_code_40135);
                break;
            case 40136:
                result = context.getResources().getString(StringIds.error_code_40136);
                break;
            case 40137:
                result = context.getResources().getString(StringIds.error_code_40137);
                break;
            // 40146 to 40154 form a run of nine labels. 40155 through 40176 have none, so a call
            // with 40160 returns an empty string.
            case 40146:
                result = context.getResources().getString(StringIds.error_code_40146);
                break;
            case 40147:
                result = context.getResources().getString(StringIds.error_code_40147);
                break;
            case 40148:
                result = context.getResources().getString(StringIds.error_code_40148);
                break;
            case 40149:
                result = context.getResources().getString(StringIds.error_code_40149);
                break;
            case 40150:
                result = context.getResources().getString(StringIds.error_code_40150);
                break;
            case 40151:
                result = context.getResources().getString(StringIds.error_code_40151);
                break;
            case 40152:
                result = context.getResources().getString(StringIds.error_code_40152);
                break;
            case 40153:
                result = context.getResources().getString(StringIds.error_code_40153);
                break;
            case 40154:
                result = context.getResources().getString(StringIds.error_code_40154);
                break;
            // 40177 stands alone between 40154 and 40207. Its neighbours 40176 and 40178 return an
            // empty string.
            case 40177:
                result = context.getResources().getString(StringIds.error_code_40177);
                break;
            // 40207 to 40211 are five consecutive labels. After them, 40231 and 40237 stand alone,
            // and 40240 to 40245 form the next run.
            case 40207:
                result = context.getResources().getString(StringIds.error_code_40207);
                break;
            case 40208:
                result = context.getResources().getString(StringIds.error_code_40208);
                break;
            case 40209:
                result = context.getResources().getString(StringIds.error_code_40209);
                break;
            case 40210:
                result = context.getResources().getString(StringIds.error_code_40210);
                break;
            case 40211:
                result = context.getResources().getString(StringIds.error_code_40211);
                break;
            // 40231 is matched only by its exact value; 40230 and 40232 have no case.
            case 40231:
                result = context.getResources().getString(StringIds.error_code_40231);
                break;
            case 40237:
                result = context.getResources().getString(StringIds.error_code_40237);
                break;
            // 40240 through 40245 are six consecutive labels. 40238 and 40239 are not labelled, so
            // they fall to the default even though 40237 is.
            case 40240:
                result = context.getResources().getString(StringIds.error_code_40240);
                break;
            case 40241:
                result = context.getResources().getString(StringIds.error_code_40241);
                break;
            case 40242:
                result = context.getResources().getString(StringIds.error_code_40242);
                break;
            case 40243:
                result = context.getResources().getString(StringIds.error_code_40243);
                break;
            case 40244:
                result = context.getResources().getString(StringIds.error_code_40244);
                break;
            case 40245:
                result = context.getResources().getString(StringIds.error_code_40245);
                break;
            // 40301 to 40305 are five consecutive labels. 40300 and 40306 return an empty string.
            case 40301:
                result = context.getResources().getString(StringIds.error_code_40301);
                break;
            case 40302:
                result = context.getResources().getString(StringIds.error_code_40302);
                break;
            case 40303:
                result = context.getResources().getString(StringIds.error_code_40303);
                break;
            case 40304:
                result = context.getResources().getString(StringIds.error_code_40304);
                break;
            case 40305:
                result = context.getResources().getString(StringIds.error_code_40305);
                break;
            // 40409 to 40423 are labelled, with one exception: 40412 has no case. A call with
            // 40412 therefore returns an empty string while 40411 and 40413 return text.
            case 40409:
                result = context.getResources().getString(StringIds.error_code_40409);
                break;
            case 40410:
                result = context.getResources().getString(StringIds.error_code_40410);
                break;
            case 40411:
                result = context.getResources().getString(StringIds.error_code_40411);
                break;
            case 40413:
                result = context.getResources().getString(StringIds.error_code_40413);
                break;
            case 40414:
                result = context.getResources().getString(StringIds.error_code_40414);
                break;
            case 40415:
                result = context.getResources().getString(StringIds.error_code_40415);
                break;
            case 40416:
                result = context.getResources().getString(StringIds.error_code_40416);
                break;
            case 40417:
                result = context.getResources().getString(StringIds.error_code_40417);
                break;
            case 40418:
                result = context.getResources().getString(StringIds.error_code_40418);
                break;
            case 40419:
                result = context.getResources().getString(StringIds.error_code_40419);
                break;
            case 40420:
                result = context.getResources().getString(StringIds.error_code_40420);
                break;
            case 40421:
                result = context.getResources().getString(StringIds.error_code_40421);
                break;
            case 40422:
                result = context.getResources().getString(StringIds.error_code_40422);
                break;
            case 40423:
                result = context.getResources().getString(StringIds.error_code_40423);
                break;
            // The codes from here to 40691 are single labels: 40454, 40461, 40477, 40557, 40642,
            // 40673 and 40691. The values between them have no case; 40455, for instance, returns
            // an empty string.
            case 40454:
                result = context.getResources().getString(StringIds.error_code_40454);
                break;
            case 40461:
                result = context.getResources().getString(StringIds.error_code_40461);
                break;
            case 40477:
                result = context.getResources().getString(StringIds.error_code_40477);
                break;
            case 40557:
                result = context.getResources().getString(StringIds.error_code_40557);
                break;
            case 40642:
                result = context.getResources().getString(StringIds.error_code_40642);
                break;
            case 40673:
                result = context.getResources().getString(StringIds.error_code_40673);
                break;
            case 40691:
                result = context.getResources().getString(StringIds.error_code_40691);
                break;
            // 50002 and 50003 are the only labels in the 50000s. 50001 and 50004 have no case.
            case 50002:
                result = context.getResources().getString(StringIds.error_code_50002);
                break;
            case 50003:
                result = context.getResources().getString(StringIds.error_code_50003);
                break;
            // 57000108 is an eight-digit label, well inside int range. Every label must be an int
            // constant because this switch is on an int. The largest label here, 320700500, stays
            // below Integer.MAX_VALUE (2147483647). A code above that limit could not be added as
            // a case without changing the parameter type, and Java does not allow a switch on
            // long.
            case 57000108:
                result = context.getResources().getString(StringIds.error_code_57000108);
                break;
            // 85400200 and 85400201 are adjacent labels that differ only in the last digit. A
            // caller that passes 85400202 gets the default's empty string.
            case 85400200:
                result = context.getResources().getString(StringIds.error_code_85400200);
                break;
            case 85400201:
                result = context.getResources().getString(StringIds.error_code_85400201);
                break;
            // 990001 to 990013 are thirteen consecutive labels. 990000 and 990014 are not
            // labelled.
            case 990001:
                result = context.getResources().getString(StringIds.error_code_990001);
                break;
            case 990002:
                result = context.getResources().getString(StringIds.error_code_990002);
                break;
            case 990003:
                result = context.getResources().getString(StringIds.error_code_990003);
                break;
            case 990004:
                result = context.getResources().getString(StringIds.error_code_990004);
                break;
            case 990005:
                result = context.getResources().getString(StringIds.error_code_990005);
                break;
            case 990006:
                result = context.getResources().getString(StringIds.error_code_990006);
                break;
            case 990007:
                result = context.getResources().getString(StringIds.error_code_990007);
                break;
            case 990008:
                result = context.getResources().getString(StringIds.error_code_990008);
                break;
            case 990009:
                result = context.getResources().getString(StringIds.error_code_990009);
                break;
            case 990010:
                result = context.getResources().getString(StringIds.error_code_990010);
                break;
            case 990011:
                result = context.getResources().getString(StringIds.error_code_990011);
                break;
            case 990012:
                result = context.getResources().getString(StringIds.error_code_990012);
                break;
            case 990013:
                result = context.getResources().getString(StringIds.error_code_990013);
                break;
            // 990101 to 990110 are ten consecutive labels. Everything from 990014 to 990100 has no
            // case.
            case 990101:
                result = context.getResources().getString(StringIds.error_code_990101);
                break;
            case 990102:
                result = context.getResources().getString(StringIds.error_code_990102);
                break;
            case 990103:
                result = context.getResources().getString(StringIds.error_code_990103);
                break;
            case 990104:
                result = context.getResources().getString(StringIds.error_code_990104);
                break;
            case 990105:
                result = context.getResources().getString(StringIds.error_code_990105);
                break;
            case 990106:
                result = context.getResources().getString(StringIds.error_code_990106);
                break;
            case 990107:
                result = context.getResources().getString(StringIds.error_code_990107);
                break;
            case 990108:
                result = context.getResources().getString(StringIds.error_code_990108);
                break;
            case 990109:
                result = context.getResources().getString(StringIds.error_code_990109);
                break;
            case 990110:
                result = context.getResources().getString(StringIds.error_code_990110);
                break;
            // 990201 to 990210 are another run of ten. 990111 through 990200 fall to the default.
            case 990201:
                result = context.getResources().getString(StringIds.error_code_990201);
                break;
            case 990202:
                result = context.getResources().getString(StringIds.error_code_990202);
                break;
            case 990203:
                result = context.getResources().getString(StringIds.error_code_990203);
                break;
            case 990204:
                result = context.getResources().getString(StringIds.error_code_990204);
                break;
            case 990205:
                result = context.getResources().getString(StringIds.error_code_990205);
                break;
            case 990206:
                result = context.getResources().getString(StringIds.error_code_990206);
                break;
            case 990207:
                result = context.getResources().getString(StringIds.error_code_990207);
                break;
            case 990208:
                result = context.getResources().getString(StringIds.error_code_990208);
                break;
            case 990209:
                result = context.getResources().getString(StringIds.error_code_990209);
                break;
            case 990210:
                result = context.getResources().getString(StringIds.error_code_990210);
                break;
            // 990301 to 990314 form a run of fourteen labels, longer than the two runs before it.
            // 990211 through 990300 and 990315 return an empty string.
            case 990301:
                result = context.getResources().getString(StringIds.error_code_990301);
                break;
            case 990302:
                result = context.getResources().getString(StringIds.error_code_990302);
                break;
            case 990303:
                result = context.getResources().getString(StringIds.error_code_990303);
                break;
            case 990304:
                result = context.getResources().getString(StringIds.error_code_990304);
                break;
            case 990305:
                result = context.getResources().getString(StringIds.error_code_990305);
                break;
            case 990306:
                result = context.getResources().getString(StringIds.error_code_990306);
                break;
            case 990307:
                result = context.getResources().getString(StringIds.error_code_990307);
                break;
            case 990308:
                result = context.getResources().getString(StringIds.error_code_990308);
                break;
            case 990309:
                result = context.getResources().getString(StringIds.error_code_990309);
                break;
            case 990310:
                result = context.getResources().getString(StringIds.error_code_990310);
                break;
            case 990311:
                result = context.getResources().getString(StringIds.error_code_990311);
                break;
            case 990312:
                result = context.getResources().getString(StringIds.error_code_990312);
                break;
            case 990313:
                result = context.getResources().getString(StringIds.error_code_990313);
                break;
            case 990314:
                result = context.getResources().getString(StringIds.error_code_990314);
                break;
            // 3110011, 3110012 and 3110013 are seven-digit values. Although their digits resemble
            // the nine-digit labels that follow, they are different numbers; a code must arrive
            // with exactly these digits to reach these branches. Under a mismatched width, for
            // example 31100110, it lands in the default instead.
            case 3110011:
                result = context.getResources().getString(StringIds.error_code_3110011);
                break;
            case 3110012:
                result = context.getResources().getString(StringIds.error_code_3110012);
                break;
            case 3110013:
                result = context.getResources().getString(StringIds.error_code_3110013);
                break;
            // 31100052 and 31100053 are eight-digit labels. 311000515 further down shares their
            // leading digits but is a separate, far larger value; the lookup matches whole numbers
            // only, never prefixes.
            case 31100052:
                result = context.getResources().getString(StringIds.error_code_31100052);
                break;
            case 31100053:
                result = context.getResources().getString(StringIds.error_code_31100053);
                break;
            // 311000107 is a single nine-digit label, and 311000515 after it is another. Neither
            // has a labelled neighbour one above or one below.
            case 311000107:
                result = context.getResources().getString(StringIds.error_code_311000107);
                break;
            case 311000515:
                result = context.getResources().getString(StringIds.error_code_311000515);
                break;
            // 311000711 to 311000720 are ten consecutive labels. 311000710 and 311000721 have no
            // case.
            case 311000711:
                result = context.getResources().getString(StringIds.error_code_311000711);
                break;
            case 311000712:
                result = context.getResources().getString(StringIds.error_code_311000712);
                break;
            case 311000713:
                result = context.getResources().getString(StringIds.error_code_311000713);
                break;
            case 311000714:
                result = context.getResources().getString(StringIds.error_code_311000714);
                break;
            case 311000715:
                result = context.getResources().getString(StringIds.error_code_311000715);
                break;
            case 311000716:
                result = context.getResources().getString(StringIds.error_code_311000716);
                break;
            case 311000717:
                result = context.getResources().getString(StringIds.error_code_311000717);
                break;
            case 311000718:
                result = context.getResources().getString(StringIds.error_code_311000718);
                break;
            case 311000719:
                result = context.getResources().getString(StringIds.error_code_311000719);
                break;
            case 311000720:
                result = context.getResources().getString(StringIds.error_code_311000720);
                break;
            // 311000750 to 311000756 are seven consecutive labels. Values from 311000721 to
            // 311000749 return an empty string.
            case 311000750:
                result = context.getResources().getString(StringIds.error_code_311000750);
                break;
            case 311000751:
                result = context.getResources().getString(StringIds.error_code_311000751);
                break;
            case 311000752:
                result = context.getResources().getString(StringIds.error_code_311000752);
                break;
            case 311000753:
                result = context.getResources().getString(StringIds.error_code_311000753);
                break;
            case 311000754:
                result = context.getResources().getString(StringIds.error_code_311000754);
                break;
            case 311000755:
                result = context.getResources().getString(StringIds.error_code_311000755);
                break;
            case 311000756:
                result = context.getResources().getString(StringIds.error_code_311000756);
                break;
            // 311000911 to 311000919 are nine consecutive labels. 311000920 through 311000949 have
            // no case before the next run begins.
            case 311000911:
                result = context.getResources().getString(StringIds.error_code_311000911);
                break;
            case 311000912:
                result = context.getResources().getString(StringIds.error_code_311000912);
                break;
            case 311000913:
                result = context.getResources().getString(StringIds.error_code_311000913);
                break;
            case 311000914:
                result = context.getResources().getString(StringIds.error_code_311000914);
                break;
            case 311000915:
                result = context.getResources().getString(StringIds.error_code_311000915);
                break;
            case 311000916:
                result = context.getResources().getString(StringIds.error_code_311000916);
                break;
            case 311000917:
                result = context.getResources().getString(StringIds.error_code_311000917);
                break;
            case 311000918:
                result = context.getResources().getString(StringIds.error_code_311000918);
                break;
            case 311000919:
                result = context.getResources().getString(StringIds.error_code_311000919);
                break;
            // 311000950 to 311000953 form a run of four. 311000954 is not labelled.
            case 311000950:
                result = context.getResources().getString(StringIds.error_code_311000950);
                break;
            case 311000951:
                result = context.getResources().getString(StringIds.error_code_311000951);
                break;
            case 311000952:
                result = context.getResources().getString(StringIds.error_code_311000952);
                break;
            case 311000953:
                result = context.getResources().getString(StringIds.error_code_311000953);
                break;
            // 311001011 to 311001016 are six consecutive labels, the last run with the 3110
            // prefix. 311001017 returns an empty string.
            case 311001011:
                result = context.getResources().getString(StringIds.error_code_311001011);
                break;
            case 311001012:
                result = context.getResources().getString(StringIds.error_code_311001012);
                break;
            case 311001013:
                result = context.getResources().getString(StringIds.error_code_311001013);
                break;
            case 311001014:
                result = context.getResources().getString(StringIds.error_code_311001014);
                break;
            case 311001015:
                result = context.getResources().getString(StringIds.error_code_311001015);
                break;
            case 311001016:
                result = context.getResources().getString(StringIds.error_code_311001016);
                break;
            // 319500101, 319500201, 319500954 and 319500955 are scattered labels. Most of the
            // values between them, such as 319500102, have no case.
            case 319500101:
                result = context.getResources().getString(StringIds.error_code_319500101);
                break;
            case 319500201:
                result = context.getResources().getString(StringIds.error_code_319500201);
                break;
            case 319500954:
                result = context.getResources().getString(StringIds.error_code_319500954);
                break;
            case 319500955:
                result = context.getResources().getString(StringIds.error_code_319500955);
                break;
            // 319501001 to 319501027 is an unbroken run of twenty-seven labels. 319501028 falls to
            // the default.
            case 319501001:
                result = context.getResources().getString(StringIds.error_code_319501001);
                break;
            case 319501002:
                result = context.getResources().getString(StringIds.error_code_319501002);
                break;
            case 319501003:
                result = context.getResources().getString(StringIds.error_code_319501003);
                break;
            case 319501004:
                result = context.getResources().getString(StringIds.error_code_319501004);
                break;
            case 319501005:
                result = context.getResources().getString(StringIds.error_code_319501005);
                break;
            case 319501006:
                result = context.getResources().getString(StringIds.error_code_319501006);
                break;
            case 319501007:
                result = context.getResources().getString(StringIds.error_code_319501007);
                break;
            case 319501008:
                result = context.getResources().getString(StringIds.error_code_319501008);
                break;
            case 319501009:
                result = context.getResources().getString(StringIds.error_code_319501009);
                break;
            case 319501010:
                result = context.getResources().getString(StringIds.error_code_319501010);
                break;
            case 319501011:
                result = context.getResources().getString(StringIds.error_code_319501011);
                break;
            case 319501012:
                result = context.getResources().getString(StringIds.error_code_319501012);
                break;
            case 319501013:
                result = context.getResources().getString(StringIds.error_code_319501013);
                break;
            case 319501014:
                result = context.getResources().getString(StringIds.error_code_319501014);
                break;
            case 319501015:
                result = context.getResources().getString(StringIds.error_code_319501015);
                break;
            case 319501016:
                result = context.getResources().getString(StringIds.error_code_319501016);
                break;
            case 319501017:
                result = context.getResources().getString(StringIds.error_code_319501017);
                break;
            case 319501018:
                result = context.getResources().getString(StringIds.error_code_319501018);
                break;
            case 319501019:
                result = context.getResources().getString(StringIds.error_code_319501019);
                break;
            case 319501020:
                result = context.getResources().getString(StringIds.error_code_319501020);
                break;
            case 319501021:
                result = context.getResources().getString(StringIds.error_code_319501021);
                break;
            case 319501022:
                result = context.getResources().getString(StringIds.error_code_319501022);
                break;
            case 319501023:
                result = context.getResources().getString(StringIds.error_code_319501023);
                break;
            case 319501024:
                result = context.getResources().getString(StringIds.error_code_319501024);
                break;
            case 319501025:
                result = context.getResources().getString(StringIds.error_code_319501025);
                break;
            case 319501026:
                result = context.getResources().getString(StringIds.error_code_319501026);
                break;
            case 319501027:
                result = context.getResources().getString(StringIds.error_code_319501027);
                break;
            // 319501101 to 319501106 are six consecutive labels. Everything from 319501028 to
            // 319501100 has no case.
            case 319501101:
                result = context.getResources().getString(StringIds.error_code_319501101);
                break;
            case 319501102:
                result = context.getResources().getString(StringIds.error_code_319501102);
                break;
            case 319501103:
                result = context.getResources().getString(StringIds.error_code_319501103);
                break;
            case 319501104:
                result = context.getResources().getString(StringIds.error_code_319501104);
                break;
            case 319501105:
                result = context.getResources().getString(StringIds.error_code_319501105);
                break;
            case 319501106:
                result = context.getResources().getString(StringIds.error_code_319501106);
                break;
            // 319501301 to 319501307 are seven consecutive labels. No value from 319501201 to
            // 319501299 is labelled, so 319501201 returns an empty string.
            case 319501301:
                result = context.getResources().getString(StringIds.error_code_319501301);
                break;
            case 319501302:
                result = context.getResources().getString(StringIds.error_code_319501302);
                break;
            case 319501303:
                result = context.getResources().getString(StringIds.error_code_319501303);
                break;
            case 319501304:
                result = context.getResources().getString(StringIds.error_code_319501304);
                break;
            case 319501305:
                result = context.getResources().getString(StringIds.error_code_319501305);
                break;
            case 319501306:
                result = context.getResources().getString(StringIds.error_code_319501306);
                break;
            case 319501307:
                result = context.getResources().getString(StringIds.error_code_319501307);
                break;
            // 319501401 to 319501405 are five consecutive labels. 319501406 has no case.
            case 319501401:
                result = context.getResources().getString(StringIds.error_code_319501401);
                break;
            case 319501402:
                result = context.getResources().getString(StringIds.error_code_319501402);
                break;
            case 319501403:
                result = context.getResources().getString(StringIds.error_code_319501403);
                break;
            case 319501404:
                result = context.getResources().getString(StringIds.error_code_319501404);
                break;
            case 319501405:
                result = context.getResources().getString(StringIds.error_code_319501405);
                break;
            // 319501501 to 319501506 are six consecutive labels.
            case 319501501:
                result = context.getResources().getString(StringIds.error_code_319501501);
                break;
            case 319501502:
                result = context.getResources().getString(StringIds.error_code_319501502);
                break;
            case 319501503:
                result = context.getResources().getString(StringIds.error_code_319501503);
                break;
            case 319501504:
                result = context.getResources().getString(StringIds.error_code_319501504);
                break;
            case 319501505:
                result = context.getResources().getString(StringIds.error_code_319501505);
                break;
            case 319501506:
                result = context.getResources().getString(StringIds.error_code_319501506);
                break;
            // From here the labels come in short runs that start at a value ending in 01. These
            // are 1601-1602, 1701-1703, 1801-1808, 1901-1902, and so on, each after the common
            // 3195 prefix. A run's successor is labelled only where listed; 319501603, for
            // instance, returns an empty string.
            case 319501601:
                result = context.getResources().getString(StringIds.error_code_319501601);
                break;
            case 319501602:
                result = context.getResources().getString(StringIds.error_code_319501602);
                break;
            case 319501701:
                result = context.getResources().getString(StringIds.error_code_319501701);
                break;
            case 319501702:
                result = context.getResources().getString(StringIds.error_code_319501702);
                break;
            case 319501703:
                result = context.getResources().getString(StringIds.error_code_319501703);
                break;
            case 319501801:
                result = context.getResources().getString(StringIds.error_code_319501801);
                break;
            case 319501802:
                result = context.getResources().getString(StringIds.error_code_319501802);
                break;
            case 319501803:
                result = context.getResources().getString(StringIds.error_code_319501803);
                break;
            case 319501804:
                result = context.getResources().getString(StringIds.error_code_319501804);
                break;
            case 319501805:
                result = context.getResources().getString(StringIds.error_code_319501805);
                break;
            case 319501806:
                result = context.getResources().getString(StringIds.error_code_319501806);
                break;
            case 319501807:
                result = context.getResources().getString(StringIds.error_code_319501807);
                break;
            case 319501808:
                result = context.getResources().getString(StringIds.error_code_319501808);
                break;
            case 319501901:
                result = context.getResources().getString(StringIds.error_code_319501901);
                break;
            case 319501902:
                result = context.getResources().getString(StringIds.error_code_319501902);
                break;
            // 319502001 to 319502003 are three consecutive labels.
            case 319502001:
                result = context.getResources().getString(StringIds.error_code_319502001);
                break;
            case 319502002:
                result = context.getResources().getString(StringIds.error_code_319502002);
                break;
            case 319502003:
                result = context.getResources().getString(StringIds.error_code_319502003);
                break;
            case 319502101:
                result = context.getResources().getString(StringIds.error_code_319502101);
                break;
            case 319502102:
                result = context.getResources().getString(StringIds.error_code_319502102);
                break;
            case 319502103:
                result = context.getResources().getString(StringIds.error_code_319502103);
                break;
            case 319502201:
                result = context.getResources().getString(StringIds.error_code_319502201);
                break;
            case 319502202:
                result = context.getResources().getString(StringIds.error_code_319502202);
                break;
            case 319502203:
                result = context.getResources().getString(StringIds.error_code_319502203);
                break;
            // 319502301 to 319502306 are six consecutive labels, the longest of the runs in the
            // 3195023xx range.
            case 319502301:
                result = context.getResources().getString(StringIds.error_code_319502301);
                break;
            case 319502302:
                result = context.getResources().getString(StringIds.error_code_319502302);
                break;
            case 319502303:
                result = context.getResources().getString(StringIds.error_code_319502303);
                break;
            case 319502304:
                result = context.getResources().getString(StringIds.error_code_319502304);
                break;
            case 319502305:
                result = context.getResources().getString(StringIds.error_code_319502305);
                break;
            case 319502306:
                result = context.getResources().getString(StringIds.error_code_319502306);
                break;
            case 319502401:
                result = context.getResources().getString(StringIds.error_code_319502401);
                break;
            case 319502402:
                result = context.getResources().getString(StringIds.error_code_319502402);
                break;
            // 319502501 is a single label; 319502502 has no case, unlike the two-label runs on
            // either side.
            case 319502501:
                result = context.getResources().getString(StringIds.error_code_319502501);
                break;
            case 319502601:
                result = context.getResources().getString(StringIds.error_code_319502601);
                break;
            case 319502602:
                result = context.getResources().getString(StringIds.error_code_319502602);
                break;
            case 319502701:
                result = context.getResources().getString(StringIds.error_code_319502701);
                break;
            case 319502702:
                result = context.getResources().getString(StringIds.error_code_319502702);
                break;
            case 319502801:
                result = context.getResources().getString(StringIds.error_code_319502801);
                break;
            case 319502802:
                result = context.getResources().getString(StringIds.error_code_319502802);
                break;
            // 319502901 stands alone, and 319503001 to 319503004 follow as a run of four.
            case 319502901:
                result = context.getResources().getString(StringIds.error_code_319502901);
                break;
            case 319503001:
                result = context.getResources().getString(StringIds.error_code_319503001);
                break;
            case 319503002:
                result = context.getResources().getString(StringIds.error_code_319503002);
                break;
            case 319503003:
                result = context.getResources().getString(StringIds.error_code_319503003);
                break;
            case 319503004:
                result = context.getResources().getString(StringIds.error_code_319503004);
                break;
            case 319503101:
                result = context.getResources().getString(StringIds.error_code_319503101);
                break;
            case 319503102:
                result = context.getResources().getString(StringIds.error_code_319503102);
                break;
            // 319503401 comes right after 319503102. There are no labels at 319503201 or
            // 319503301, so both return an empty string.
            case 319503401:
                result = context.getResources().getString(StringIds.error_code_319503401);
                break;
            case 319503501:
                result = context.getResources().getString(StringIds.error_code_319503501);
                break;
            case 319503502:
                result = context.getResources().getString(StringIds.error_code_319503502);
                break;
            case 319503503:
                result = context.getResources().getString(StringIds.error_code_319503503);
                break;
            // 319503601, 319503701 and 319503801 are single labels a hundred apart. Values such as
            // 319503602 have no case.
            case 319503601:
                result = context.getResources().getString(StringIds.error_code_319503601);
                break;
            case 319503701:
                result = context.getResources().getString(StringIds.error_code_319503701);
                break;
            case 319503801:
                result = context.getResources().getString(StringIds.error_code_319503801);
                break;
            case 319503901:
                result = context.getResources().getString(StringIds.error_code_319503901);
                break;
            case 319503902:
                result = context.getResources().getString(StringIds.error_code_319503902);
                break;
            // 319504001 and 319504101 are single labels. 319504201 is not labelled, and the next
            // run is 319504301 to 319504303.
            case 319504001:
                result = context.getResources().getString(StringIds.error_code_319504001);
                break;
            case 319504101:
                result = context.getResources().getString(StringIds.error_code_319504101);
                break;
            case 319504301:
                result = context.getResources().getString(StringIds.error_code_319504301);
                break;
            case 319504302:
                result = context.getResources().getString(StringIds.error_code_319504302);
                break;
            case 319504303:
                result = context.getResources().getString(StringIds.error_code_319504303);
                break;
            // 319504407 stands alone. 319504401 through 319504406 have no labels and return an
            // empty string.
            case 319504407:
                result = context.getResources().getString(StringIds.error_code_319504407);
                break;
            // 320700500 is the largest label in the switch; any int above it reaches the default.
            case 320700500:
                result = context.getResources().getString(StringIds.error_code_320700500);
                break;
            // Codes 4, 3, 2, 6 and 5 are listed after the largest labels. Because matching is by
            // value, placing them here gives the same result as placing them beside 0 and 1. They
            // fill the low range described near the top.
            case 4:
                result = context.getResources().getString(StringIds.error_code_4);
                break;
            case 3:
                result = context.getResources().getString(StringIds.error_code_3);
                break;
            // 10005 is the only label between 218 and 30001. 10004 and 10006, like every other
            // value in that span, return an empty string.
            case 10005:
                result = context.getResources().getString(StringIds.error_code_10005);
                break;
            case 2:
                result = context.getResources().getString(StringIds.error_code_2);
                break;
            case 6:
                result = context.getResources().getString(StringIds.error_code_6);
                break;
            case 5:
                result = context.getResources().getString(StringIds.error_code_5);
                break;

            // Any int without a label lands here: 25, 140, 212, 40018, 40412, values above
            // 320700500, and every negative value other than -11. The context is not used on this
            // path, so no resource is read and no NotFoundException can arise from it.
            default:
                result = "";
                break;
        }

        // Single exit point. Whichever branch ran, its assignment is what is returned. Because
        // each branch ends with break, exactly one assignment takes effect before control arrives
        // here.
        return result;
    }
}
