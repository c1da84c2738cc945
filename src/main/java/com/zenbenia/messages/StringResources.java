/*
 * Turns an integer message code into display text taken from the app's string resources.
 * getMessage first tries a fixed switch that maps each listed code, positive or negative, to a
 * resource id constant held in StringIds. Several neighbouring codes share one id there. Any code
 * the switch does not list is turned into a resource name and looked up at run time through
 * findStringId, which asks the Context's Resources for a string of that name. The chosen id is
 * then read through the same Context, so the text follows that Context's current configuration.
 * Both methods are static and keep no state between calls, so they need no particular call order.
 */
package com.zenbenia.messages;

import android.content.Context;
import quote.sdk.res.message.strings.StringIds;
import java.util.Locale;

/**
 * Package-private with only static members, so it is used from inside com.zenbenia.messages
 * without an instance. Nothing here stores the Context it is given, so each call reads resources
 * fresh from the caller's Context.
 */
class StringResources {
    /**
     * Resolves a resource name to its id at run time by searching the string type within the
     * Context's own package. Resources.getIdentifier returns 0 when no such string exists, and
     * callers must treat 0 as not found, because 0 is never a valid resource id. The name must be
     * the bare entry name, for example daystarDipper_16, with no type or package prefix, since
     * type and package are passed separately.
     */
    public static int findStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * Returns the text for messageId, or an empty string when the code is neither in the switch
     * nor has a matching named resource. A listed code is resolved with no name lookup at all;
     * only the default branch calls findStringId. A null context throws NullPointerException at
     * the first resource call on either path.
     */
    static String getMessage(Context context, int messageId) {
        // Assigned once on every path that reaches the final getString call; Java's
        // definite-assignment check is why the default branch must also either set it or return.
        int resourceId;
        // Case order has no effect on which branch runs, because Java matches by value and every
        // group ends in break. New codes can be added anywhere, but a label already present
        // elsewhere in this switch is a compile error, so search the whole list before adding one.
        switch (messageId) {
            // Codes 0 through 15 are all listed, spread over several groups below (0 to 5 here,
            // then 6, 10 and 11, 15, 7 to 9 and 12 to 14), each mapping to the StringIds constant
            // with the same number. So 16 is the smallest non-negative code that reaches the
            // default.
            case 0:
                resourceId = StringIds.message_0;
                break;
            case 1:
                resourceId = StringIds.message_1;
                break;
            case 2:
                resourceId = StringIds.message_2;
                break;
            case 3:
                resourceId = StringIds.message_3;
                break;
            case 4:
                resourceId = StringIds.message_4;
                break;
            case 5:
                resourceId = StringIds.message_5;
                break;
            // Negative codes map to constants whose names carry an n in place of the minus sign,
            // so -1 reads StringIds.message_n1. The default branch builds resource names in the
            // same way.
            case -1:
                resourceId = StringIds.message_n1;
                break;
            case -2:
                resourceId = StringIds.message_n2;
                break;
            case -3:
                resourceId = StringIds.message_n3;
                break;
            case -4:
                resourceId = StringIds.message_n4;
                break;

            // -1 through -36 are consecutive here and -37 is placed further down, after -12001.
            // Every negative code from -1 to -37 is therefore resolved by the switch and never by
            // name.
            case -5:
                resourceId = StringIds.message_n5;
                break;
            case -6:
                resourceId = StringIds.message_n6;
                break;
            case -7:
                resourceId = StringIds.message_n7;
                break;
            case -8:
                resourceId = StringIds.message_n8;
                break;
            case -9:
                resourceId = StringIds.message_n9;
                break;
            case -10:
                resourceId = StringIds.message_n10;
                break;
            case -11:
                resourceId = StringIds.message_n11;
                break;
            case -12:
                resourceId = StringIds.message_n12;
                break;
            case -13:
                resourceId = StringIds.message_n13;
                break;
            case -14:
                resourceId = StringIds.message_n14;
                break;
            case -15:
                resourceId = StringIds.message_n15;
                break;
            case -16:
                resourceId = StringIds.message_n16;
                break;
            case -17:
                resourceId = StringIds.message_n17;
                break;
            case -18:
                resourceId = StringIds.message_n18;
                break;
            case -19:
                resourceId = StringIds.message_n19;
                break;
            case -20:
                resourceId = StringIds.message_n20;
                break;
            case -21:
                resourceId = StringIds.message_n21;
                break;
            case -22:
                resourceId = StringIds.message_n22;
                break;
            case -23:
                resourceId = StringIds.message_n23;
                break;
            case -24:
                resourceId = StringIds.message_n24;
                break;
            case -25:
                resourceId = StringIds.message_n25;
                break;
            case -26:
                resourceId = StringIds.message_n26;
                break;
            case -27:
                resourceId = StringIds.message_n27;
                break;
            case -28:
                resourceId = StringIds.message_n28;
                break;
            case -29:
                resourceId = StringIds.message_n29;
                break;
            case -30:
                resourceId = StringIds.message_n30;
                break;
            case -31:
                resourceId = StringIds.message_n31;
                break;
            case -32:
                resourceId = StringIds.message_n32;
                break;
            case -33:
                resourceId = StringIds.message_n33;
                break;
            case -34:
                resourceId = StringIds.message_n34;
                break;
            case -35:
                resourceId = StringIds.message_n35;
                break;
            case -36:
                resourceId = StringIds.message_n36;
                break;

            case 6:
                resourceId = StringIds.message_6;
                break;
            // In the -12001 to -12051 block, -12002, -12018 to -12020, -12026 to -12034 and -12037
            // to -12040 are not listed. For example, -12002 falls to the default and is looked up
            // as daystarDipper_n12002, giving an empty string if no resource has that name.
            case -12001:
                resourceId = StringIds.message_n12001;
                break;
            case -37:
                resourceId = StringIds.message_n37;
                break;
            case -12003:
                resourceId = StringIds.message_n12003;
                break;
            case -12004:
                resourceId = StringIds.message_n12004;
                break;
            case -12005:
                resourceId = StringIds.message_n12005;
                break;
            case -12006:
                resourceId = StringIds.message_n12006;
                break;
            case -12007:
                resourceId = StringIds.message_n12007;
                break;
            case -12008:
                resourceId = StringIds.message_n12008;
                break;
            case -12009:
                resourceId = StringIds.message_n12009;
                break;
            case -12010:
                resourceId = StringIds.message_n12010;
                break;
            case -12011:
                resourceId = StringIds.message_n12011;
                break;
            case -12012:
                resourceId = StringIds.message_n12012;
                break;
            case -12013:
                resourceId = StringIds.message_n12013;
                break;
            case -12014:
                resourceId = StringIds.message_n12014;
                break;
            case -12015:
                resourceId = StringIds.message_n12015;
                break;
            case -12016:
                resourceId = StringIds.message_n12016;
                break;
            case -12017:
                resourceId = StringIds.message_n12017;
                break;
            case -12021:
                resourceId = StringIds.message_n12021;
                break;
            case -12022:
                resourceId = StringIds.message_n12022;
                break;
            case -12023:
                resourceId = StringIds.message_n12023;
                break;
            case -12024:
                resourceId = StringIds.message_n12024;
                break;
            case -12025:
                resourceId = StringIds.message_n12025;
                break;
            case -12036:
                resourceId = StringIds.message_n12036;
                break;
            case -12035:
                resourceId = StringIds.message_n12035;
                break;
            case -12041:
                resourceId = StringIds.message_n12041;
                break;
            case -12042:
                resourceId = StringIds.message_n12042;
                break;
            case -12043:
                resourceId = StringIds.message_n12043;
                break;
            case -12044:
                resourceId = StringIds.message_n12044;
                break;
            case -12045:
                resourceId = StringIds.message_n12045;
                break;
            case -12046:
                resourceId = StringIds.message_n12046;
                break;
            case -12047:
                resourceId = StringIds.message_n12047;
                break;
            case -12048:
                resourceId = StringIds.message_n12048;
                break;
            case -12049:
                resourceId = StringIds.message_n12049;
                break;
            case -12050:
                resourceId = StringIds.message_n12050;
                break;
            case -12051:
                resourceId = StringIds.message_n12051;
                break;

            case 10:
                resourceId = StringIds.message_10;
                break;
            case 11:
                resourceId = StringIds.message_11;
                break;

            // -10000 through -10006 are all covered, with -10000 placed after -10006. -10007 is
            // not listed, so it is looked up by name as daystarDipper_n10007.
            case -10001:
                resourceId = StringIds.message_n10001;
                break;
            case -10002:
                resourceId = StringIds.message_n10002;
                break;
            case -10003:
                resourceId = StringIds.message_n10003;
                break;
            case -10004:
                resourceId = StringIds.message_n10004;
                break;
            case -10005:
                resourceId = StringIds.message_n10005;
                break;
            case -10006:
                resourceId = StringIds.message_n10006;
                break;
            case -10000:
                resourceId = StringIds.message_n10000;
                break;
            case 15:
                resourceId = StringIds.message_15;
                break;

            case 7:
                resourceId = StringIds.message_7;
                break;
            case 8:
                resourceId = StringIds.message_8;
                break;
            case 9:
                resourceId = StringIds.message_9;
                break;
            case 12:
                resourceId = StringIds.message_12;
                break;
            case 13:
                resourceId = StringIds.message_13;
                break;
            case 14:
                resourceId = StringIds.message_14;
                break;

            // 10101 and 10050 sit before the 10001 run. In the 10001 to 10071 span, 10022 to
            // 10049, 10051 and 10063 to 10065 are absent and so resolve by name; for example,
            // 10051 becomes daystarDipper_10051.
            case 10101:
                resourceId = StringIds.message_10101;
                break;
            case 10050:
                resourceId = StringIds.message_10050;
                break;
            case 10001:
                resourceId = StringIds.message_10001;
                break;
            case 10002:
                resourceId = StringIds.message_10002;
                break;
            case 10003:
                resourceId = StringIds.message_10003;
                break;
            case 10004:
                resourceId = StringIds.message_10004;
                break;
            case 10005:
                resourceId = StringIds.message_10005;
                break;
            case 10006:
                resourceId = StringIds.message_10006;
                break;
            case 10007:
                resourceId = StringIds.message_10007;
                break;
            case 10008:
                resourceId = StringIds.message_10008;
                break;
            case 10009:
                resourceId = StringIds.message_10009;
                break;
            case 10010:
                resourceId = StringIds.message_10010;
                break;
            case 10011:
                resourceId = StringIds.message_10011;
                break;
            case 10012:
                resourceId = StringIds.message_10012;
                break;
            case 10013:
                resourceId = StringIds.message_10013;
                break;
            case 10014:
                resourceId = StringIds.message_10014;
                break;
            case 10015:
                resourceId = StringIds.message_10015;
                break;
            case 10016:
                resourceId = StringIds.message_10016;
                break;
            case 10017:
                resourceId = StringIds.message_10017;
                break;
            case 10018:
                resourceId = StringIds.message_10018;
                break;
            case 10019:
                resourceId = StringIds.message_10019;
                break;
            case 10020:
                resourceId = StringIds.message_10020;
                break;
            case 10021:
                resourceId = StringIds.message_10021;
                break;

            case 10052:
                resourceId = StringIds.message_10052;
                break;
            case 10053:
                resourceId = StringIds.message_10053;
                break;
            case 10054:
                resourceId = StringIds.message_10054;
                break;
            case 10055:
                resourceId = StringIds.message_10055;
                break;
            case 10056:
                resourceId = StringIds.message_10056;
                break;
            case 10057:
                resourceId = StringIds.message_10057;
                break;
            case 10058:
                resourceId = StringIds.message_10058;
                break;
            case 10059:
                resourceId = StringIds.message_10059;
                break;
            case 10060:
                resourceId = StringIds.message_10060;
                break;
            case 10061:
                resourceId = StringIds.message_10061;
                break;
            case 10062:
                resourceId = StringIds.message_10062;
                break;

            case 10066:
                resourceId = StringIds.message_10066;
                break;
            case 10067:
                resourceId = StringIds.message_10067;
                break;
            case 10068:
                resourceId = StringIds.message_10068;
                break;
            case 10069:
                resourceId = StringIds.message_10069;
                break;
            case 10070:
                resourceId = StringIds.message_10070;
                break;
            case 10071:
                resourceId = StringIds.message_10071;
                break;

            // From 11001 on, codes are sparse. Any value between the listed ones, for example
            // 11002 or 14005, is not in the switch and resolves through the named fallback.
            case 11001:
                resourceId = StringIds.message_11001;
                break;
            case 11501:
                resourceId = StringIds.message_11501;
                break;
            case 11701:
                resourceId = StringIds.message_11701;
                break;
            case 11702:
                resourceId = StringIds.message_11702;
                break;
            case 11703:
                resourceId = StringIds.message_11703;
                break;
            case 11704:
                resourceId = StringIds.message_11704;
                break;
            case 12001:
                resourceId = StringIds.message_12001;
                break;
            case 12002:
                resourceId = StringIds.message_12002;
                break;
            case 12003:
                resourceId = StringIds.message_12003;
                break;
            case 14001:
                resourceId = StringIds.message_14001;
                break;
            case 14002:
                resourceId = StringIds.message_14002;
                break;
            case 14003:
                resourceId = StringIds.message_14003;
                break;
            case 14004:
                resourceId = StringIds.message_14004;
                break;

            case 20201:
                resourceId = StringIds.message_20201;
                break;
            case 20701:
                resourceId = StringIds.message_20701;
                break;

            case 22801:
                resourceId = StringIds.message_22801;
                break;
            case 22901:
                resourceId = StringIds.message_22901;
                break;
            case 28901:
                resourceId = StringIds.message_28901;
                break;
            case 29591:
                resourceId = StringIds.message_29591;
                break;
            case 29592:
                resourceId = StringIds.message_29592;
                break;
            case 29593:
                resourceId = StringIds.message_29593;
                break;
            case 29594:
                resourceId = StringIds.message_29594;
                break;
            // The 60001 to 60711 range mixes one-to-one entries with groups further down in which
            // several labels share one resource, so two different codes can yield identical text.
            case 60001:
                resourceId = StringIds.message_60001;
                break;
            case 60002:
                resourceId = StringIds.message_60002;
                break;
            case 60003:
                resourceId = StringIds.message_60003;
                break;
            case 60004:
                resourceId = StringIds.message_60004;
                break;
            case 60005:
                resourceId = StringIds.message_60005;
                break;
            case 60006:
                resourceId = StringIds.message_60006;
                break;
            case 60007:
                resourceId = StringIds.message_60007;
                break;
            case 60011:
                resourceId = StringIds.message_60011;
                break;
            case 60021:
                resourceId = StringIds.message_60021;
                break;
            case 60022:
                resourceId = StringIds.message_60022;
                break;
            case 60023:
                resourceId = StringIds.message_60023;
                break;
            case 60024:
                resourceId = StringIds.message_60024;
                break;
            case 60031:
                resourceId = StringIds.message_60031;
                break;
            case 60032:
                resourceId = StringIds.message_60032;
                break;
            case 60033:
                resourceId = StringIds.message_60033;
                break;
            case 60034:
                resourceId = StringIds.message_60034;
                break;
            case 60035:
                resourceId = StringIds.message_60035;
                break;
            case 60036:
                resourceId = StringIds.message_60036;
                break;
            case 60037:
                resourceId = StringIds.message_60037;
                break;
            case 60038:
                resourceId = StringIds.message_60038;
                break;
            case 60039:
                resourceId = StringIds.message_60039;
                break;
            case 60040:
                resourceId = StringIds.message_60040;
                break;
            case 60051:
                resourceId = StringIds.message_60051;
                break;
            case 60052:
                resourceId = StringIds.message_60052;
                break;
            case 60053:
                resourceId = StringIds.message_60053;
                break;
            case 60061:
                resourceId = StringIds.message_60061;
                break;
            case 60062:
                resourceId = StringIds.message_60062;
                break;
            case 60063:
                resourceId = StringIds.message_60063;
                break;
            case 60071:
                resourceId = StringIds.message_60071;
                break;
            case 60072:
                resourceId = StringIds.message_60072;
                break;
            case 60081:
                resourceId = StringIds.message_60081;
                break;
            case 60082:
                resourceId = StringIds.message_60082;
                break;
            case 60091:
                resourceId = StringIds.message_60091;
                break;
            case 60092:
                resourceId = StringIds.message_60092;
                break;
            case 60100:
                resourceId = StringIds.message_60100;
                break;
            case 60101:
                resourceId = StringIds.message_60101;
                break;
            case 60102:
                resourceId = StringIds.message_60102;
                break;
            case 60103:
                resourceId = StringIds.message_60103;
                break;
            case 60104:
                resourceId = StringIds.message_60104;
                break;
            case 60105:
                resourceId = StringIds.message_60105;
                break;
            case 60106:
                resourceId = StringIds.message_60106;
                break;
            case 60107:
                resourceId = StringIds.message_60107;
                break;
            case 60108:
                resourceId = StringIds.message_60108;
                break;
            case 60109:
                resourceId = StringIds.message_60109;
                break;
            case 60110:
                resourceId = StringIds.message_60110;
                break;
            case 60111:
                resourceId = StringIds.message_60111;
                break;
            case 60112:
                resourceId = StringIds.message_60112;
                break;
            case 60113:
                resourceId = StringIds.message_60113;
                break;
            case 60114:
                resourceId = StringIds.message_60114;
                break;
            case 60115:
                resourceId = StringIds.message_60115;
                break;
            case 60116:
                resourceId = StringIds.message_60116;
                break;
            case 60117:
                resourceId = StringIds.message_60117;
                break;
            case 60118:
                resourceId = StringIds.message_60118;
                break;
            case 60119:
                resourceId = StringIds.message_60119;
                break;
            // 60120, 60121, 60122 and 60123 fall through to one assignment and all return the text
            // of StringIds.message_60120. No lookup of a name for 60121 to 60123 ever happens,
            // even if such named resources exist, because a listed code never reaches
            // findStringId.
            case 60120:
            case 60121:
            case 60122:
            case 60123:
                resourceId = StringIds.message_60120;
                break;
            case 60503:
                resourceId = StringIds.message_60503;
                break;
            case 60504:
                resourceId = StringIds.message_60504;
                break;
            case 60505:
                resourceId = StringIds.message_60505;
                break;
            case 60506:
                resourceId = StringIds.message_60506;
                break;
            case 60511:
                resourceId = StringIds.message_60511;
                break;
            case 60512:
                resourceId = StringIds.message_60512;
                break;
            case 60513:
                resourceId = StringIds.message_60513;
                break;
            case 60514:
                resourceId = StringIds.message_60514;
                break;
            // Six codes, 60515 to 60520, share message_60515. To give one of them its own text,
            // move its label out of this group into its own case; while it stays here, any
            // separate resource for it is never read.
            case 60515:
            case 60516:
            case 60517:
            case 60518:
            case 60519:
            case 60520:
                resourceId = StringIds.message_60515;
                break;
            case 60521:
                resourceId = StringIds.message_60521;
                break;
            case 60522:
                resourceId = StringIds.message_60522;
                break;
            case 60523:
                resourceId = StringIds.message_60523;
                break;
            case 60524:
                resourceId = StringIds.message_60524;
                break;
            case 60525:
                resourceId = StringIds.message_60525;
                break;
            case 60526:
                resourceId = StringIds.message_60526;
                break;
            case 60527:
                resourceId = StringIds.message_60527;
                break;
            case 60528:
                resourceId = StringIds.message_60528;
                break;
            case 60529:
                resourceId = StringIds.message_60529;
                break;
            case 60530:
                resourceId = StringIds.message_60530;
                break;
            case 60531:
                resourceId = StringIds.message_60531;
                break;
            case 60532:
                resourceId = StringIds.message_60532;
                break;
            case 60533:
                resourceId = StringIds.message_60533;
                break;
            case 60534:
                resourceId = StringIds.message_60534;
                break;
            // 60535 to 60540 share message_60535. Removing a label from this run sends that code
            // to the default branch instead: 60536 would then be looked up as daystarDipper_60536
            // and yield an empty string if that name is not defined.
            case 60535:
            case 60536:
            case 60537:
            case 60538:
            case 60539:
            case 60540:
                resourceId = StringIds.message_60535;
                break;
            // This group is not contiguous: 60541, 60543, 60544 and 60545 share message_60541,
            // while 60542, listed just after, keeps its own constant.
            case 60541:
            case 60543:
            case 60544:
            case 60545:
                resourceId = StringIds.message_60541;
                break;
            case 60542:
                resourceId = StringIds.message_60542;
                break;
            case 60551:
                resourceId = StringIds.message_60551;
                break;
            case 60552:
                resourceId = StringIds.message_60552;
                break;
            case 60553:
                resourceId = StringIds.message_60553;
                break;
            case 60554:
                resourceId = StringIds.message_60554;
                break;
            case 60555:
                resourceId = StringIds.message_60555;
                break;
            case 60556:
                resourceId = StringIds.message_60556;
                break;
            case 60557:
                resourceId = StringIds.message_60557;
                break;
            // 60558 to 60560 share message_60558, and just below 60563 and 60564 share
            // message_60563. The codes 60561 and 60562 in between each have their own constant.
            case 60558:
            case 60559:
            case 60560:
                resourceId = StringIds.message_60558;
                break;
            case 60561:
                resourceId = StringIds.message_60561;
                break;
            case 60562:
                resourceId = StringIds.message_60562;
                break;
            case 60563:
            case 60564:
                resourceId = StringIds.message_60563;
                break;
            case 60571:
                resourceId = StringIds.message_60571;
                break;
            case 60572:
                resourceId = StringIds.message_60572;
                break;
            case 60573:
                resourceId = StringIds.message_60573;
                break;
            case 60574:
                resourceId = StringIds.message_60574;
                break;
            case 60575:
                resourceId = StringIds.message_60575;
                break;
            case 60581:
                resourceId = StringIds.message_60581;
                break;
            case 60591:
                resourceId = StringIds.message_60591;
                break;
            case 60601:
                resourceId = StringIds.message_60601;
                break;
            case 60611:
                resourceId = StringIds.message_60611;
                break;
            case 60612:
                resourceId = StringIds.message_60612;
                break;
            case 60621:
                resourceId = StringIds.message_60621;
                break;
            case 60622:
                resourceId = StringIds.message_60622;
                break;
            case 60623:
                resourceId = StringIds.message_60623;
                break;
            case 60631:
                resourceId = StringIds.message_60631;
                break;
            case 60632:
                resourceId = StringIds.message_60632;
                break;
            case 60641:
                resourceId = StringIds.message_60641;
                break;
            case 60642:
                resourceId = StringIds.message_60642;
                break;
            case 60643:
                resourceId = StringIds.message_60643;
                break;
            case 60644:
                resourceId = StringIds.message_60644;
                break;
            case 60645:
                resourceId = StringIds.message_60645;
                break;
            case 60651:
                resourceId = StringIds.message_60651;
                break;
            case 60652:
                resourceId = StringIds.message_60652;
                break;
            case 60661:
                resourceId = StringIds.message_60661;
                break;
            case 60662:
                resourceId = StringIds.message_60662;
                break;
            case 60663:
                resourceId = StringIds.message_60663;
                break;
            case 60664:
                resourceId = StringIds.message_60664;
                break;
            case 60665:
                resourceId = StringIds.message_60665;
                break;
            case 60666:
                resourceId = StringIds.message_60666;
                break;
            case 60671:
                resourceId = StringIds.message_60671;
                break;
            case 60672:
                resourceId = StringIds.message_60672;
                break;
            case 60673:
                resourceId = StringIds.message_60673;
                break;
            case 60674:
                resourceId = StringIds.message_60674;
                break;
            case 60675:
                resourceId = StringIds.message_60675;
                break;
            case 60676:
                resourceId = StringIds.message_60676;
                break;
            case 60677:
                resourceId = StringIds.message_60677;
                break;
            case 60681:
                resourceId = StringIds.message_60681;
                break;
            // The largest shared group has twelve labels: 60682, 60691 to 60696, 60701 to 60704
            // and 60711 all return message_60682, while 60681 just above has its own. Codes in the
            // gaps, such as 60697 or 60705, have no label and go to the default.
            case 60682:
            case 60691:
            case 60692:
            case 60693:
            case 60694:
            case 60695:
            case 60696:
            case 60701:
            case 60702:
            case 60703:
            case 60704:
            case 60711:
                resourceId = StringIds.message_60682;
                break;
			// 61002 is listed before 61001, and both are single mappings. No label lies between
			// 61003 and 990000, so every code in that span is only reachable through the named
			// fallback.
			case 61002:
				resourceId = StringIds.message_61002;
				break;
			case 61001:
				resourceId = StringIds.message_61001;
				break;
            // The 990xxx codes come in runs: 990001 to 990013, 990101 to 990110, 990201 to 990208,
            // 990301 to 990314 and 990701 to 990703. Any value between them, such as 990014 or
            // 990400, resolves by name.
            case 990001:
                resourceId = StringIds.message_990001;
                break;
            case 990002:
                resourceId = StringIds.message_990002;
                break;
            case 990003:
                resourceId = StringIds.message_990003;
                break;
            case 990004:
                resourceId = StringIds.message_990004;
                break;
            case 990005:
                resourceId = StringIds.message_990005;
                break;
            case 990006:
                resourceId = StringIds.message_990006;
                break;
            case 990007:
                resourceId = StringIds.message_990007;
                break;
            case 990008:
                resourceId = StringIds.message_990008;
                break;
            case 990009:
                resourceId = StringIds.message_990009;
                break;
            case 990010:
                resourceId = StringIds.message_990010;
                break;
            case 990011:
                resourceId = StringIds.message_990011;
                break;
            case 990012:
                resourceId = StringIds.message_990012;
                break;
            case 990013:
                resourceId = StringIds.message_990013;
                break;
            case 990101:
                resourceId = StringIds.message_990101;
                break;
            case 990102:
                resourceId = StringIds.message_990102;
                break;
            case 990103:
                resourceId = StringIds.message_990103;
                break;
            case 990104:
                resourceId = StringIds.message_990104;
                break;
            case 990105:
                resourceId = StringIds.message_990105;
                break;
            case 990106:
                resourceId = StringIds.message_990106;
                break;
            case 990107:
                resourceId = StringIds.message_990107;
                break;
            case 990108:
                resourceId = StringIds.message_990108;
                break;
            case 990109:
                resourceId = StringIds.message_990109;
                break;
            case 990110:
                resourceId = StringIds.message_990110;
                break;
            case 990201:
                resourceId = StringIds.message_990201;
                break;
            case 990202:
                resourceId = StringIds.message_990202;
                break;
            case 990203:
                resourceId = StringIds.message_990203;
                break;
            case 990204:
                resourceId = StringIds.message_990204;
                break;
            case 990205:
                resourceId = StringIds.message_990205;
                break;
            case 990206:
                resourceId = StringIds.message_990206;
                break;
            case 990207:
                resourceId = StringIds.message_990207;
                break;
            case 990208:
                resourceId = StringIds.message_990208;
                break;
            case 990301:
                resourceId = StringIds.message_990301;
                break;
            case 990302:
                resourceId = StringIds.message_990302;
                break;
            case 990303:
                resourceId = StringIds.message_990303;
                break;
            case 990304:
                resourceId = StringIds.message_990304;
                break;
            case 990305:
                resourceId = StringIds.message_990305;
                break;
            case 990306:
                resourceId = StringIds.message_990306;
                break;
            case 990307:
                resourceId = StringIds.message_990307;
                break;
            case 990308:
                resourceId = StringIds.message_990308;
                break;
            case 990309:
                resourceId = StringIds.message_990309;
                break;
            case 990310:
                resourceId = StringIds.message_990310;
                break;
            case 990311:
                resourceId = StringIds.message_990311;
                break;
            case 990312:
                resourceId = StringIds.message_990312;
                break;
            case 990313:
                resourceId = StringIds.message_990313;
                break;
            case 990314:
                resourceId = StringIds.message_990314;
                break;
            case 990701:
                resourceId = StringIds.message_990701;
                break;
            case 990702:
                resourceId = StringIds.message_990702;
                break;
            case 990703:
                resourceId = StringIds.message_990703;
                break;
            // Reached for every code without a label, including all values above 990703 and below
            // -12051 as well as the gaps inside the listed ranges.
            default:
                // Unlisted codes fall back to a string resource named after the code.
                String id;
                // Zero and positive codes use the plain number, so 16 becomes daystarDipper_16.
                // The sign test keeps the minus sign out of the name, since a resource entry name
                // must be usable as a Java field name in the generated R class.
                if (messageId >= 0) {
                    // Locale.ROOT keeps %d in plain ASCII digits. With a default locale that
                    // formats numbers with other digit characters, the built name would not match
                    // any resource.
                    id = String.format(Locale.ROOT, "daystarDipper_%d", messageId);
                } else {
                    // Negative codes take an n prefix and the absolute value, so -12002 becomes
                    // daystarDipper_n12002. For Integer.MIN_VALUE, Math.abs returns the same
                    // negative number, so the built name is daystarDipper_n-2147483648; no
                    // resource can carry that name, so the lookup returns 0.
                    id = String.format(Locale.ROOT, "daystarDipper_n%d", Math.abs(messageId));
                }
                // The search by name happens at run time, so a string added to the resources under
                // this naming pattern is picked up without changing the switch. Ids from the
                // switch and from this lookup are the same kind of value and feed the same
                // getString call below.
                resourceId = findStringId(context, id);
                // 0 is getIdentifier's not-found value. Returning here skips getString, which
                // would throw Resources.NotFoundException for id 0. Callers therefore get an empty
                // string instead of an exception for an unknown code, and cannot tell it apart
                // from a resource whose text is itself empty.
                if (resourceId == 0) {
                    return "";
                }
                // break rather than return, so a name that was found is read through the same
                // getString call as the listed codes.
                break;
        }

        // Reads the string for the current configuration of the Context's resources, so the same
        // code can yield different text after a language change. For a listed code this is the
        // only resource call, and it throws Resources.NotFoundException if the StringIds constant
        // does not name a string in this Context's resources; such a code never gets the
        // empty-string fallback.
        return context.getResources().getString(resourceId);
    }
}
