/*
 * Holds int ID constants grouped into nested holder classes, plus a Styleable class whose int
 * arrays collect such IDs. Nothing here is computed: every field is fixed once, either by an
 * inline literal or by its holder's static initializer, and other code only reads them. In the
 * grouped holders, the hex digits after the underscore equal the decimal value, as 0x7f010000 =
 * 2130771968. The second byte picks the holder, from 0x01 for AnimRes and 0x03 for Attr up to 0x11
 * for XmlRes. Styleable's index constants are positions in the array with the same prefix, so a
 * caller reads styleable_00[styleable_00_3] to reach one ID.
 */
package org.syvarel.hybridx;

/**
 * 资源 ID 常量，按资源类型分组；常量名取自资源 ID 本身。
 */
public final class ResourceIds {
    /**
     * The outer class is final and its only constructor is private, so it can have no instance and
     * no subclass. Every member is static and is reached as ResourceIds.Holder.field.
     */
    private ResourceIds() {}

    /**
     * Entries start at 0x7f010000 = 2130771968 and rise by one per hex step of the suffix. The
     * highest, anim_7f01001c, is 2130771968 + 0x1c (28) = 2130771996.
     */
    public static final class AnimRes {
        /**
         * Same private-constructor pattern as the outer class. The holder is a static nested
         * class, so reaching its fields needs no outer instance either.
         */
        private AnimRes() {}

        /**
         * An inline literal makes this a compile-time constant. javac copies 2130771968 into each
         * class that reads it, so a change here reaches those readers only after they are
         * recompiled.
         */
        public static final int anim_7f010000 = 2130771968;
        public static final int anim_7f010001 = 2130771969;
        public static final int anim_7f010002 = 2130771970;
        public static final int anim_7f010003 = 2130771971;
        public static final int anim_7f010004 = 2130771972;
        public static final int anim_7f010005 = 2130771973;
        public static final int anim_7f010006 = 2130771974;
        public static final int anim_7f010007 = 2130771975;
        public static final int anim_7f010008 = 2130771976;
        public static final int anim_7f010009 = 2130771977;
        public static final int anim_7f01000a = 2130771978;
        public static final int anim_7f01000b = 2130771979;
        public static final int anim_7f01000c = 2130771980;
        public static final int anim_7f01000d = 2130771981;
        public static final int anim_7f01000e = 2130771982;
        public static final int anim_7f01000f = 2130771983;
        public static final int anim_7f010010 = 2130771984;
        public static final int anim_7f010011 = 2130771985;
        public static final int anim_7f010012 = 2130771986;
        public static final int anim_7f010013 = 2130771987;
        public static final int anim_7f010014 = 2130771988;
        public static final int anim_7f010015 = 2130771989;
        public static final int anim_7f010016 = 2130771990;
        public static final int anim_7f010017 = 2130771991;
        public static final int anim_7f010018 = 2130771992;
        /**
         * 0x19 is 25, so this is 2130771968 + 25 = 2130771993.
         */
        public static final int anim_7f010019 = 2130771993;
        /**
         * Blank final: there is no initializer, and the static block below sets the value, so this
         * is not a constant expression. It cannot serve as a switch case label or an annotation
         * element value, and every read fetches the field at run time once AnimRes has been
         * initialized.
         */
        public static final int anim_7f01001b;
        /**
         * Same blank-final pattern. Java requires the static block to assign it exactly once;
         * leaving it out or assigning it twice stops the class from compiling.
         */
        public static final int anim_7f01001c;

        static {
            // Runs once, when AnimRes is initialized, for example on the first read of either
            // blank final. A read of an inline constant such as anim_7f010000 is resolved at
            // compile time and does not start this. 0x1b is 27, giving 2130771968 + 27 =
            // 2130771995.
            anim_7f01001b = 2130771995;
            anim_7f01001c = 2130771996;
        }
    }

    /**
     * Holds 412 contiguous entries, 0x7f030000 (2130903040) through 0x7f03019b (2130903451). Every
     * Styleable array element at or above 2130903040 falls in this span, so it equals the value of
     * one of these fields.
     */
    public static final class Attr {
        private Attr() {}

        /**
         * A blank final whose value, 2130903040, is set in the static block at the end of Attr.
         * Unlike attr_7f030001, it is not inlined into the classes that read it.
         */
        public static final int attr_7f030000;
        /**
         * 0x7f030001 - 0x7f030000 = 1, so the value is the base 2130903040 plus 1. The low 16 bits
         * of any Attr value give its offset from that base.
         */
        public static final int attr_7f030001 = 2130903041;
        public static final int attr_7f030002 = 2130903042;
        public static final int attr_7f030003 = 2130903043;
        public static final int attr_7f030004 = 2130903044;
        /**
         * A blank final, set in the static block to 2130903040 + 5 = 2130903045. A switch over
         * Attr values can use attr_7f030004 and attr_7f030006 as case labels but not this field,
         * because it is not a constant expression.
         */
        public static final int attr_7f030005;
        /**
         * 2130903046 is element 2 of styleable_14, directly after that array's two values below
         * 0x7f000000, so styleable_14_2 selects this ID.
         */
        public static final int attr_7f030006 = 2130903046;
        public static final int attr_7f030007 = 2130903047;
        public static final int attr_7f030008 = 2130903048;
        public static final int attr_7f030009 = 2130903049;
        public static final int attr_7f03000a = 2130903050;
        public static final int attr_7f03000b = 2130903051;
        public static final int attr_7f03000c = 2130903052;
        public static final int attr_7f03000d = 2130903053;
        public static final int attr_7f03000e = 2130903054;
        public static final int attr_7f03000f = 2130903055;
        public static final int attr_7f030010 = 2130903056;
        public static final int attr_7f030011 = 2130903057;
        public static final int attr_7f030012 = 2130903058;
        /**
         * 0x13 is 19, giving 2130903059. It is element 13 of styleable_35, after that array's
         * thirteen values below 0x7f000000, so styleable_35_13 reaches it.
         */
        public static final int attr_7f030013 = 2130903059;
        public static final int attr_7f030014 = 2130903060;
        public static final int attr_7f030015 = 2130903061;
        public static final int attr_7f030016 = 2130903062;
        public static final int attr_7f030017 = 2130903063;
        public static final int attr_7f030018 = 2130903064;
        public static final int attr_7f030019 = 2130903065;
        public static final int attr_7f03001a = 2130903066;
        public static final int attr_7f03001b = 2130903067;
        public static final int attr_7f03001c = 2130903068;
        public static final int attr_7f03001d = 2130903069;
        public static final int attr_7f03001e = 2130903070;
        public static final int attr_7f03001f = 2130903071;
        public static final int attr_7f030020 = 2130903072;
        public static final int attr_7f030021 = 2130903073;
        public static final int attr_7f030022 = 2130903074;
        public static final int attr_7f030023 = 2130903075;
        public static final int attr_7f030024 = 2130903076;
        public static final int attr_7f030025 = 2130903077;
        public static final int attr_7f030026 = 2130903078;
        public static final int attr_7f030027 = 2130903079;
        public static final int attr_7f030028 = 2130903080;
        public static final int attr_7f030029 = 2130903081;
        public static final int attr_7f03002a = 2130903082;
        public static final int attr_7f03002b = 2130903083;
        public static final int attr_7f03002c = 2130903084;
        public static final int attr_7f03002d = 2130903085;
        public static final int attr_7f03002e = 2130903086;
        public static final int attr_7f03002f = 2130903087;
        public static final int attr_7f030030 = 2130903088;
        public static final int attr_7f030031 = 2130903089;
        public static final int attr_7f030032 = 2130903090;
        public static final int attr_7f030033 = 2130903091;
        public static final int attr_7f030034 = 2130903092;
        public static final int attr_7f030035 = 2130903093;
        public static final int attr_7f030036 = 2130903094;
        /**
         * 0x37 is 55, giving 2130903040 + 55 = 2130903095. This is element 0 of both styleable_00
         * and styleable_04, so styleable_00_0 and styleable_04_0 both lead here.
         */
        public static final int attr_7f030037 = 2130903095;
        public static final int attr_7f030038 = 2130903096;
        public static final int attr_7f030039 = 2130903097;
        public static final int attr_7f03003a = 2130903098;
        public static final int attr_7f03003b = 2130903099;
        public static final int attr_7f03003c = 2130903100;
        public static final int attr_7f03003d = 2130903101;
        public static final int attr_7f03003e = 2130903102;
        public static final int attr_7f03003f = 2130903103;
        public static final int attr_7f030040 = 2130903104;
        public static final int attr_7f030041 = 2130903105;
        public static final int attr_7f030042 = 2130903106;
        public static final int attr_7f030043 = 2130903107;
        public static final int attr_7f030044 = 2130903108;
        public static final int attr_7f030045 = 2130903109;
        public static final int attr_7f030046 = 2130903110;
        public static final int attr_7f030047 = 2130903111;
        public static final int attr_7f030048 = 2130903112;
        public static final int attr_7f030049 = 2130903113;
        public static final int attr_7f03004a = 2130903114;
        public static final int attr_7f03004b = 2130903115;
        public static final int attr_7f03004c = 2130903116;
        public static final int attr_7f03004d = 2130903117;
        public static final int attr_7f03004e = 2130903118;
        public static final int attr_7f03004f = 2130903119;
        public static final int attr_7f030050 = 2130903120;
        public static final int attr_7f030051 = 2130903121;
        public static final int attr_7f030052 = 2130903122;
        public static final int attr_7f030053 = 2130903123;
        public static final int attr_7f030054 = 2130903124;
        public static final int attr_7f030055 = 2130903125;
        public static final int attr_7f030056 = 2130903126;
        public static final int attr_7f030057 = 2130903127;
        public static final int attr_7f030058 = 2130903128;
        public static final int attr_7f030059 = 2130903129;
        public static final int attr_7f03005a = 2130903130;
        public static final int attr_7f03005b = 2130903131;
        public static final int attr_7f03005c = 2130903132;
        public static final int attr_7f03005d = 2130903133;
        public static final int attr_7f03005e = 2130903134;
        /**
         * 2130903135 is element 3 of styleable_00 but element 5 of styleable_50, because
         * styleable_50 has two smaller outside values and three smaller Attr IDs in front of it.
         * An index constant is valid only for the array its prefix names.
         */
        public static final int attr_7f03005f = 2130903135;
        public static final int attr_7f030060 = 2130903136;
        public static final int attr_7f030061 = 2130903137;
        public static final int attr_7f030062 = 2130903138;
        public static final int attr_7f030063 = 2130903139;
        public static final int attr_7f030064 = 2130903140;
        public static final int attr_7f030065 = 2130903141;
        public static final int attr_7f030066 = 2130903142;
        public static final int attr_7f030067 = 2130903143;
        public static final int attr_7f030068 = 2130903144;
        public static final int attr_7f030069 = 2130903145;
        public static final int attr_7f03006a = 2130903146;
        public static final int attr_7f03006b = 2130903147;
        public static final int attr_7f03006c = 2130903148;
        public static final int attr_7f03006d = 2130903149;
        public static final int attr_7f03006e = 2130903150;
        public static final int attr_7f03006f = 2130903151;
        public static final int attr_7f030070 = 2130903152;
        public static final int attr_7f030071 = 2130903153;
        public static final int attr_7f030072 = 2130903154;
        public static final int attr_7f030073 = 2130903155;
        /**
         * 0x74 - 0x67 = 13, and styleable_24 lists the whole run 0x7f030067..0x7f030086 in order,
         * so this ID (2130903156) is what styleable_24_13 selects.
         */
        public static final int attr_7f030074 = 2130903156;
        public static final int attr_7f030075 = 2130903157;
        public static final int attr_7f030076 = 2130903158;
        public static final int attr_7f030077 = 2130903159;
        public static final int attr_7f030078 = 2130903160;
        public static final int attr_7f030079 = 2130903161;
        public static final int attr_7f03007a = 2130903162;
        public static final int attr_7f03007b = 2130903163;
        public static final int attr_7f03007c = 2130903164;
        public static final int attr_7f03007d = 2130903165;
        public static final int attr_7f03007e = 2130903166;
        public static final int attr_7f03007f = 2130903167;
        public static final int attr_7f030080 = 2130903168;
        public static final int attr_7f030081 = 2130903169;
        public static final int attr_7f030082 = 2130903170;
        public static final int attr_7f030083 = 2130903171;
        public static final int attr_7f030084 = 2130903172;
        public static final int attr_7f030085 = 2130903173;
        public static final int attr_7f030086 = 2130903174;
        public static final int attr_7f030087 = 2130903175;
        public static final int attr_7f030088 = 2130903176;
        public static final int attr_7f030089 = 2130903177;
        public static final int attr_7f03008a = 2130903178;
        public static final int attr_7f03008b = 2130903179;
        public static final int attr_7f03008c = 2130903180;
        public static final int attr_7f03008d = 2130903181;
        public static final int attr_7f03008e = 2130903182;
        public static final int attr_7f03008f = 2130903183;
        public static final int attr_7f030090 = 2130903184;
        public static final int attr_7f030091 = 2130903185;
        public static final int attr_7f030092 = 2130903186;
        public static final int attr_7f030093 = 2130903187;
        public static final int attr_7f030094 = 2130903188;
        public static final int attr_7f030095 = 2130903189;
        public static final int attr_7f030096 = 2130903190;
        public static final int attr_7f030097 = 2130903191;
        public static final int attr_7f030098 = 2130903192;
        public static final int attr_7f030099 = 2130903193;
        public static final int attr_7f03009a = 2130903194;
        public static final int attr_7f03009b = 2130903195;
        public static final int attr_7f03009c = 2130903196;
        public static final int attr_7f03009d = 2130903197;
        public static final int attr_7f03009e = 2130903198;
        public static final int attr_7f03009f = 2130903199;
        public static final int attr_7f0300a0 = 2130903200;
        public static final int attr_7f0300a1 = 2130903201;
        public static final int attr_7f0300a2 = 2130903202;
        public static final int attr_7f0300a3 = 2130903203;
        public static final int attr_7f0300a4 = 2130903204;
        public static final int attr_7f0300a5 = 2130903205;
        public static final int attr_7f0300a6 = 2130903206;
        public static final int attr_7f0300a7 = 2130903207;
        public static final int attr_7f0300a8 = 2130903208;
        public static final int attr_7f0300a9 = 2130903209;
        public static final int attr_7f0300aa = 2130903210;
        public static final int attr_7f0300ab = 2130903211;
        public static final int attr_7f0300ac = 2130903212;
        public static final int attr_7f0300ad = 2130903213;
        public static final int attr_7f0300ae = 2130903214;
        public static final int attr_7f0300af = 2130903215;
        public static final int attr_7f0300b0 = 2130903216;
        public static final int attr_7f0300b1 = 2130903217;
        public static final int attr_7f0300b2 = 2130903218;
        public static final int attr_7f0300b3 = 2130903219;
        public static final int attr_7f0300b4 = 2130903220;
        public static final int attr_7f0300b5 = 2130903221;
        public static final int attr_7f0300b6 = 2130903222;
        public static final int attr_7f0300b7 = 2130903223;
        public static final int attr_7f0300b8 = 2130903224;
        public static final int attr_7f0300b9 = 2130903225;
        public static final int attr_7f0300ba = 2130903226;
        public static final int attr_7f0300bb = 2130903227;
        public static final int attr_7f0300bc = 2130903228;
        public static final int attr_7f0300bd = 2130903229;
        public static final int attr_7f0300be = 2130903230;
        public static final int attr_7f0300bf = 2130903231;
        public static final int attr_7f0300c0 = 2130903232;
        public static final int attr_7f0300c1 = 2130903233;
        public static final int attr_7f0300c2 = 2130903234;
        public static final int attr_7f0300c3 = 2130903235;
        public static final int attr_7f0300c4 = 2130903236;
        public static final int attr_7f0300c5 = 2130903237;
        public static final int attr_7f0300c6 = 2130903238;
        public static final int attr_7f0300c7 = 2130903239;
        public static final int attr_7f0300c8 = 2130903240;
        public static final int attr_7f0300c9 = 2130903241;
        public static final int attr_7f0300ca = 2130903242;
        public static final int attr_7f0300cb = 2130903243;
        public static final int attr_7f0300cc = 2130903244;
        public static final int attr_7f0300cd = 2130903245;
        public static final int attr_7f0300ce = 2130903246;
        public static final int attr_7f0300cf = 2130903247;
        public static final int attr_7f0300d0 = 2130903248;
        public static final int attr_7f0300d1 = 2130903249;
        public static final int attr_7f0300d2 = 2130903250;
        public static final int attr_7f0300d3 = 2130903251;
        public static final int attr_7f0300d4 = 2130903252;
        public static final int attr_7f0300d5 = 2130903253;
        public static final int attr_7f0300d6 = 2130903254;
        public static final int attr_7f0300d7 = 2130903255;
        public static final int attr_7f0300d8 = 2130903256;
        public static final int attr_7f0300d9 = 2130903257;
        public static final int attr_7f0300da = 2130903258;
        public static final int attr_7f0300db = 2130903259;
        public static final int attr_7f0300dc = 2130903260;
        public static final int attr_7f0300dd = 2130903261;
        public static final int attr_7f0300de = 2130903262;
        public static final int attr_7f0300df = 2130903263;
        public static final int attr_7f0300e0 = 2130903264;
        public static final int attr_7f0300e1 = 2130903265;
        public static final int attr_7f0300e2 = 2130903266;
        public static final int attr_7f0300e3 = 2130903267;
        public static final int attr_7f0300e4 = 2130903268;
        public static final int attr_7f0300e5 = 2130903269;
        public static final int attr_7f0300e6 = 2130903270;
        public static final int attr_7f0300e7 = 2130903271;
        public static final int attr_7f0300e8 = 2130903272;
        public static final int attr_7f0300e9 = 2130903273;
        public static final int attr_7f0300ea = 2130903274;
        public static final int attr_7f0300eb = 2130903275;
        public static final int attr_7f0300ec = 2130903276;
        public static final int attr_7f0300ed = 2130903277;
        public static final int attr_7f0300ee = 2130903278;
        public static final int attr_7f0300ef = 2130903279;
        public static final int attr_7f0300f0 = 2130903280;
        public static final int attr_7f0300f1 = 2130903281;
        public static final int attr_7f0300f2 = 2130903282;
        public static final int attr_7f0300f3 = 2130903283;
        public static final int attr_7f0300f4 = 2130903284;
        public static final int attr_7f0300f5 = 2130903285;
        public static final int attr_7f0300f6 = 2130903286;
        /**
         * 0xf7 is 247, giving 2130903287. It sits at index 22 of styleable_00, index 4 of
         * styleable_45 and index 17 of styleable_50. This shows the same ID taking a different
         * position in each array that holds it.
         */
        public static final int attr_7f0300f7 = 2130903287;
        public static final int attr_7f0300f8 = 2130903288;
        public static final int attr_7f0300f9 = 2130903289;
        public static final int attr_7f0300fa = 2130903290;
        public static final int attr_7f0300fb = 2130903291;
        public static final int attr_7f0300fc = 2130903292;
        public static final int attr_7f0300fd = 2130903293;
        public static final int attr_7f0300fe = 2130903294;
        public static final int attr_7f0300ff = 2130903295;
        public static final int attr_7f030100 = 2130903296;
        public static final int attr_7f030101 = 2130903297;
        public static final int attr_7f030102 = 2130903298;
        public static final int attr_7f030103 = 2130903299;
        public static final int attr_7f030104 = 2130903300;
        public static final int attr_7f030105 = 2130903301;
        public static final int attr_7f030106 = 2130903302;
        public static final int attr_7f030107 = 2130903303;
        public static final int attr_7f030108 = 2130903304;
        public static final int attr_7f030109 = 2130903305;
        public static final int attr_7f03010a = 2130903306;
        public static final int attr_7f03010b = 2130903307;
        public static final int attr_7f03010c = 2130903308;
        public static final int attr_7f03010d = 2130903309;
        public static final int attr_7f03010e = 2130903310;
        public static final int attr_7f03010f = 2130903311;
        public static final int attr_7f030110 = 2130903312;
        public static final int attr_7f030111 = 2130903313;
        public static final int attr_7f030112 = 2130903314;
        public static final int attr_7f030113 = 2130903315;
        public static final int attr_7f030114 = 2130903316;
        public static final int attr_7f030115 = 2130903317;
        public static final int attr_7f030116 = 2130903318;
        /**
         * 0x117 is 279, giving 2130903040 + 279 = 2130903319. It is element 0 of styleable_16,
         * styleable_18 and styleable_19, and element 2 of styleable_43.
         */
        public static final int attr_7f030117 = 2130903319;
        public static final int attr_7f030118 = 2130903320;
        public static final int attr_7f030119 = 2130903321;
        public static final int attr_7f03011a = 2130903322;
        public static final int attr_7f03011b = 2130903323;
        public static final int attr_7f03011c = 2130903324;
        public static final int attr_7f03011d = 2130903325;
        public static final int attr_7f03011e = 2130903326;
        public static final int attr_7f03011f = 2130903327;
        public static final int attr_7f030120 = 2130903328;
        public static final int attr_7f030121 = 2130903329;
        public static final int attr_7f030122 = 2130903330;
        public static final int attr_7f030123 = 2130903331;
        public static final int attr_7f030124 = 2130903332;
        public static final int attr_7f030125 = 2130903333;
        public static final int attr_7f030126 = 2130903334;
        public static final int attr_7f030127 = 2130903335;
        public static final int attr_7f030128 = 2130903336;
        public static final int attr_7f030129 = 2130903337;
        public static final int attr_7f03012a = 2130903338;
        public static final int attr_7f03012b = 2130903339;
        public static final int attr_7f03012c = 2130903340;
        public static final int attr_7f03012d = 2130903341;
        public static final int attr_7f03012e = 2130903342;
        public static final int attr_7f03012f = 2130903343;
        public static final int attr_7f030130 = 2130903344;
        public static final int attr_7f030131 = 2130903345;
        public static final int attr_7f030132 = 2130903346;
        public static final int attr_7f030133 = 2130903347;
        public static final int attr_7f030134 = 2130903348;
        public static final int attr_7f030135 = 2130903349;
        public static final int attr_7f030136 = 2130903350;
        public static final int attr_7f030137 = 2130903351;
        public static final int attr_7f030138 = 2130903352;
        public static final int attr_7f030139 = 2130903353;
        public static final int attr_7f03013a = 2130903354;
        public static final int attr_7f03013b = 2130903355;
        public static final int attr_7f03013c = 2130903356;
        public static final int attr_7f03013d = 2130903357;
        public static final int attr_7f03013e = 2130903358;
        public static final int attr_7f03013f = 2130903359;
        public static final int attr_7f030140 = 2130903360;
        public static final int attr_7f030141 = 2130903361;
        public static final int attr_7f030142 = 2130903362;
        public static final int attr_7f030143 = 2130903363;
        public static final int attr_7f030144 = 2130903364;
        public static final int attr_7f030145 = 2130903365;
        public static final int attr_7f030146 = 2130903366;
        public static final int attr_7f030147 = 2130903367;
        public static final int attr_7f030148 = 2130903368;
        /**
         * 2130903369 is element 9 of styleable_18 but element 10 of styleable_19, because
         * styleable_19 inserts 2130903339 at index 8. Using styleable_18_9 against styleable_19
         * would therefore read 2130903352, not this ID.
         */
        public static final int attr_7f030149 = 2130903369;
        public static final int attr_7f03014a = 2130903370;
        public static final int attr_7f03014b = 2130903371;
        public static final int attr_7f03014c = 2130903372;
        public static final int attr_7f03014d = 2130903373;
        public static final int attr_7f03014e = 2130903374;
        public static final int attr_7f03014f = 2130903375;
        public static final int attr_7f030150 = 2130903376;
        public static final int attr_7f030151 = 2130903377;
        public static final int attr_7f030152 = 2130903378;
        public static final int attr_7f030153 = 2130903379;
        public static final int attr_7f030154 = 2130903380;
        public static final int attr_7f030155 = 2130903381;
        public static final int attr_7f030156 = 2130903382;
        public static final int attr_7f030157 = 2130903383;
        public static final int attr_7f030158 = 2130903384;
        public static final int attr_7f030159 = 2130903385;
        public static final int attr_7f03015a = 2130903386;
        public static final int attr_7f03015b = 2130903387;
        public static final int attr_7f03015c = 2130903388;
        public static final int attr_7f03015d = 2130903389;
        public static final int attr_7f03015e = 2130903390;
        public static final int attr_7f03015f = 2130903391;
        public static final int attr_7f030160 = 2130903392;
        public static final int attr_7f030161 = 2130903393;
        public static final int attr_7f030162 = 2130903394;
        public static final int attr_7f030163 = 2130903395;
        public static final int attr_7f030164 = 2130903396;
        public static final int attr_7f030165 = 2130903397;
        public static final int attr_7f030166 = 2130903398;
        public static final int attr_7f030167 = 2130903399;
        public static final int attr_7f030168 = 2130903400;
        public static final int attr_7f030169 = 2130903401;
        public static final int attr_7f03016a = 2130903402;
        public static final int attr_7f03016b = 2130903403;
        public static final int attr_7f03016c = 2130903404;
        public static final int attr_7f03016d = 2130903405;
        public static final int attr_7f03016e = 2130903406;
        public static final int attr_7f03016f = 2130903407;
        public static final int attr_7f030170 = 2130903408;
        public static final int attr_7f030171 = 2130903409;
        public static final int attr_7f030172 = 2130903410;
        public static final int attr_7f030173 = 2130903411;
        public static final int attr_7f030174 = 2130903412;
        public static final int attr_7f030175 = 2130903413;
        public static final int attr_7f030176 = 2130903414;
        public static final int attr_7f030177 = 2130903415;
        public static final int attr_7f030178 = 2130903416;
        public static final int attr_7f030179 = 2130903417;
        public static final int attr_7f03017a = 2130903418;
        public static final int attr_7f03017b = 2130903419;
        public static final int attr_7f03017c = 2130903420;
        public static final int attr_7f03017d = 2130903421;
        public static final int attr_7f03017e = 2130903422;
        public static final int attr_7f03017f = 2130903423;
        public static final int attr_7f030180 = 2130903424;
        public static final int attr_7f030181 = 2130903425;
        public static final int attr_7f030182 = 2130903426;
        public static final int attr_7f030183 = 2130903427;
        public static final int attr_7f030184 = 2130903428;
        public static final int attr_7f030185 = 2130903429;
        public static final int attr_7f030186 = 2130903430;
        public static final int attr_7f030187 = 2130903431;
        public static final int attr_7f030188 = 2130903432;
        public static final int attr_7f030189 = 2130903433;
        public static final int attr_7f03018a = 2130903434;
        public static final int attr_7f03018b = 2130903435;
        public static final int attr_7f03018c = 2130903436;
        public static final int attr_7f03018d = 2130903437;
        public static final int attr_7f03018e = 2130903438;
        public static final int attr_7f03018f = 2130903439;
        public static final int attr_7f030190 = 2130903440;
        public static final int attr_7f030191 = 2130903441;
        public static final int attr_7f030192 = 2130903442;
        public static final int attr_7f030193 = 2130903443;
        public static final int attr_7f030194 = 2130903444;
        public static final int attr_7f030195 = 2130903445;
        public static final int attr_7f030196 = 2130903446;
        public static final int attr_7f030197 = 2130903447;
        public static final int attr_7f030198 = 2130903448;
        public static final int attr_7f030199 = 2130903449;
        public static final int attr_7f03019a = 2130903450;
        /**
         * The highest Attr value: 2130903040 + 0x19b (411) = 2130903451. It is the last element of
         * styleable_14, reached through styleable_14_124.
         */
        public static final int attr_7f03019b = 2130903451;

        static {
            // Assigns the only two blank finals in Attr when Attr is initialized. Styleable's
            // arrays hold their IDs as literals rather than reading these fields, so building
            // those arrays does not start this block.
            attr_7f030000 = 2130903040;
            attr_7f030005 = 2130903045;
        }
    }

    /**
     * Three inline constants, 0x7f040000..0x7f040002 = 2130968576..2130968578. With no blank
     * finals and no static block, a read of any of them compiles to the literal and does not
     * initialize BoolRes.
     */
    public static final class BoolRes {
        private BoolRes() {}

        public static final int bool_7f040000 = 2130968576;
        public static final int bool_7f040001 = 2130968577;
        public static final int bool_7f040002 = 2130968578;
    }

    /**
     * Values start at 0x7f050000 = 2131034112. The highest, color_7f050086, is 2131034112 + 0x86
     * (134) = 2131034246.
     */
    public static final class ColorRes {
        private ColorRes() {}

        /**
         * The lowest ColorRes value: the base 2131034112 itself, offset 0.
         */
        public static final int color_7f050000 = 2131034112;
        public static final int color_7f050001 = 2131034113;
        public static final int color_7f050002 = 2131034114;
        public static final int color_7f050003 = 2131034115;
        public static final int color_7f050004 = 2131034116;
        public static final int color_7f050007 = 2131034119;
        public static final int color_7f050008 = 2131034120;
        public static final int color_7f050009 = 2131034121;
        public static final int color_7f05000a = 2131034122;
        public static final int color_7f05000b = 2131034123;
        public static final int color_7f05000c = 2131034124;
        public static final int color_7f05000d = 2131034125;
        public static final int color_7f05000e = 2131034126;
        public static final int color_7f05000f = 2131034127;
        public static final int color_7f050010 = 2131034128;
        public static final int color_7f050011 = 2131034129;
        public static final int color_7f050012 = 2131034130;
        public static final int color_7f050013 = 2131034131;
        public static final int color_7f050014 = 2131034132;
        public static final int color_7f050015 = 2131034133;
        public static final int color_7f050016 = 2131034134;
        public static final int color_7f050017 = 2131034135;
        public static final int color_7f050018 = 2131034136;
        public static final int color_7f050019 = 2131034137;
        public static final int color_7f05001a = 2131034138;
        /**
         * First of four consecutive blank finals, 0x1b through 0x1e, which the static block sets
         * to 2131034139 through 2131034142. The inline fields on either side remain compile-time
         * constants.
         */
        public static final int color_7f05001b;
        public static final int color_7f05001c;
        public static final int color_7f05001d;
        public static final int color_7f05001e;
        public static final int color_7f05001f = 2131034143;
        public static final int color_7f050020 = 2131034144;
        public static final int color_7f050024 = 2131034148;
        public static final int color_7f050025 = 2131034149;
        public static final int color_7f050026 = 2131034150;
        public static final int color_7f050027 = 2131034151;
        /**
         * A blank final: 0x28 is 40, so the static block sets 2131034112 + 40 = 2131034152.
         */
        public static final int color_7f050028;
        public static final int color_7f050029 = 2131034153;
        public static final int color_7f05002a = 2131034154;
        public static final int color_7f05002c = 2131034156;
        public static final int color_7f05002d = 2131034157;
        public static final int color_7f05002e = 2131034158;
        public static final int color_7f05002f = 2131034159;
        public static final int color_7f050030 = 2131034160;
        public static final int color_7f050031 = 2131034161;
        public static final int color_7f050032 = 2131034162;
        public static final int color_7f050033 = 2131034163;
        public static final int color_7f050034 = 2131034164;
        public static final int color_7f050035 = 2131034165;
        public static final int color_7f050036 = 2131034166;
        public static final int color_7f050038 = 2131034168;
        public static final int color_7f050039 = 2131034169;
        public static final int color_7f05003a = 2131034170;
        public static final int color_7f05003b = 2131034171;
        public static final int color_7f05003d = 2131034173;
        public static final int color_7f05003e = 2131034174;
        public static final int color_7f05003f = 2131034175;
        public static final int color_7f050041 = 2131034177;
        public static final int color_7f050042 = 2131034178;
        public static final int color_7f050043 = 2131034179;
        /**
         * A blank final followed by one more, color_7f050045. The static block gives them
         * 2131034112 + 0x44 (68) = 2131034180 and 2131034181.
         */
        public static final int color_7f050044;
        public static final int color_7f050045;
        public static final int color_7f050046 = 2131034182;
        public static final int color_7f050047 = 2131034183;
        public static final int color_7f050048 = 2131034184;
        public static final int color_7f050049 = 2131034185;
        public static final int color_7f05004e = 2131034190;
        public static final int color_7f05004f = 2131034191;
        public static final int color_7f050050 = 2131034192;
        public static final int color_7f050051 = 2131034193;
        public static final int color_7f050052 = 2131034194;
        public static final int color_7f050053 = 2131034195;
        public static final int color_7f050054 = 2131034196;
        public static final int color_7f050055 = 2131034197;
        public static final int color_7f050056 = 2131034198;
        public static final int color_7f050057 = 2131034199;
        public static final int color_7f050058 = 2131034200;
        public static final int color_7f050059 = 2131034201;
        public static final int color_7f05005a = 2131034202;
        public static final int color_7f05005b = 2131034203;
        public static final int color_7f05005c = 2131034204;
        public static final int color_7f05005f = 2131034207;
        public static final int color_7f050060 = 2131034208;
        public static final int color_7f050061 = 2131034209;
        public static final int color_7f050062 = 2131034210;
        public static final int color_7f050063 = 2131034211;
        public static final int color_7f050064 = 2131034212;
        public static final int color_7f050065 = 2131034213;
        public static final int color_7f050066 = 2131034214;
        public static final int color_7f05006b = 2131034219;
        public static final int color_7f05006c = 2131034220;
        public static final int color_7f05006d = 2131034221;
        public static final int color_7f05006e = 2131034222;
        public static final int color_7f05006f = 2131034223;
        public static final int color_7f050070 = 2131034224;
        public static final int color_7f050072 = 2131034226;
        public static final int color_7f050073 = 2131034227;
        public static final int color_7f050074 = 2131034228;
        public static final int color_7f050075 = 2131034229;
        public static final int color_7f050076 = 2131034230;
        public static final int color_7f050077 = 2131034231;
        public static final int color_7f050079 = 2131034233;
        public static final int color_7f05007a = 2131034234;
        /**
         * Three blank finals in a row, 0x7b..0x7d, set to 2131034235..2131034237 in the static
         * block. Only the inline color_7f05007e between them and color_7f05007f stays usable as a
         * case label.
         */
        public static final int color_7f05007b;
        public static final int color_7f05007c;
        public static final int color_7f05007d;
        public static final int color_7f05007e = 2131034238;
        public static final int color_7f05007f;
        public static final int color_7f050080 = 2131034240;
        public static final int color_7f050081 = 2131034241;
        public static final int color_7f050086 = 2131034246;

        static {
            // Runs top to bottom while ColorRes is being initialized. The order of these eleven
            // assignments does not matter, because none of them reads another field.
            color_7f05001b = 2131034139;
            color_7f05001c = 2131034140;
            color_7f05001d = 2131034141;
            color_7f05001e = 2131034142;
            color_7f050028 = 2131034152;
            color_7f050044 = 2131034180;
            color_7f050045 = 2131034181;
            color_7f05007b = 2131034235;
            color_7f05007c = 2131034236;
            color_7f05007d = 2131034237;
            // 0x7f is 127, so this is 2131034112 + 127 = 2131034239.
            color_7f05007f = 2131034239;
        }
    }

    /**
     * Values run from 0x7f060000 = 2131099648 to 0x7f06007f = 2131099775. Every field here has an
     * inline literal, so DimenRes has no static initializer, and reading any of its fields does
     * not initialize it.
     */
    public static final class DimenRes {
        private DimenRes() {}

        /**
         * Reads of this field compile to the literal 2131099648, offset 0 from the DimenRes base.
         */
        public static final int dimen_7f060000 = 2131099648;
        public static final int dimen_7f060001 = 2131099649;
        public static final int dimen_7f060002 = 2131099650;
        public static final int dimen_7f060003 = 2131099651;
        public static final int dimen_7f060004 = 2131099652;
        public static final int dimen_7f060005 = 2131099653;
        public static final int dimen_7f060006 = 2131099654;
        public static final int dimen_7f060007 = 2131099655;
        public static final int dimen_7f060008 = 2131099656;
        public static final int dimen_7f060009 = 2131099657;
        public static final int dimen_7f06000a = 2131099658;
        public static final int dimen_7f06000b = 2131099659;
        public static final int dimen_7f06000c = 2131099660;
        public static final int dimen_7f06000d = 2131099661;
        public static final int dimen_7f06000e = 2131099662;
        public static final int dimen_7f06000f = 2131099663;
        public static final int dimen_7f060010 = 2131099664;
        public static final int dimen_7f060011 = 2131099665;
        public static final int dimen_7f060012 = 2131099666;
        public static final int dimen_7f060013 = 2131099667;
        public static final int dimen_7f060014 = 2131099668;
        public static final int dimen_7f060015 = 2131099669;
        public static final int dimen_7f060016 = 2131099670;
        public static final int dimen_7f060017 = 2131099671;
        public static final int dimen_7f060018 = 2131099672;
        public static final int dimen_7f060019 = 2131099673;
        public static final int dimen_7f06001a = 2131099674;
        public static final int dimen_7f06001b = 2131099675;
        public static final int dimen_7f06001c = 2131099676;
        public static final int dimen_7f06001d = 2131099677;
        public static final int dimen_7f06001e = 2131099678;
        public static final int dimen_7f06001f = 2131099679;
        public static final int dimen_7f060020 = 2131099680;
        public static final int dimen_7f060021 = 2131099681;
        public static final int dimen_7f060022 = 2131099682;
        public static final int dimen_7f060023 = 2131099683;
        public static final int dimen_7f060024 = 2131099684;
        public static final int dimen_7f060025 = 2131099685;
        public static final int dimen_7f060026 = 2131099686;
        public static final int dimen_7f060027 = 2131099687;
        public static final int dimen_7f060028 = 2131099688;
        public static final int dimen_7f060029 = 2131099689;
        public static final int dimen_7f06002a = 2131099690;
        public static final int dimen_7f06002b = 2131099691;
        public static final int dimen_7f06002c = 2131099692;
        public static final int dimen_7f06002d = 2131099693;
        public static final int dimen_7f06002e = 2131099694;
        public static final int dimen_7f06002f = 2131099695;
        public static final int dimen_7f060030 = 2131099696;
        public static final int dimen_7f060031 = 2131099697;
        public static final int dimen_7f060032 = 2131099698;
        public static final int dimen_7f060033 = 2131099699;
        public static final int dimen_7f060034 = 2131099700;
        public static final int dimen_7f060035 = 2131099701;
        public static final int dimen_7f060036 = 2131099702;
        public static final int dimen_7f060037 = 2131099703;
        public static final int dimen_7f060038 = 2131099704;
        public static final int dimen_7f060039 = 2131099705;
        public static final int dimen_7f06003a = 2131099706;
        public static final int dimen_7f06003b = 2131099707;
        public static final int dimen_7f06003c = 2131099708;
        public static final int dimen_7f06003d = 2131099709;
        public static final int dimen_7f06003e = 2131099710;
        public static final int dimen_7f06003f = 2131099711;
        public static final int dimen_7f060040 = 2131099712;
        public static final int dimen_7f060041 = 2131099713;
        public static final int dimen_7f060042 = 2131099714;
        public static final int dimen_7f060043 = 2131099715;
        public static final int dimen_7f060044 = 2131099716;
        public static final int dimen_7f060045 = 2131099717;
        public static final int dimen_7f060046 = 2131099718;
        public static final int dimen_7f060047 = 2131099719;
        public static final int dimen_7f060048 = 2131099720;
        public static final int dimen_7f060049 = 2131099721;
        public static final int dimen_7f06004a = 2131099722;
        public static final int dimen_7f06004b = 2131099723;
        public static final int dimen_7f06004c = 2131099724;
        public static final int dimen_7f06004d = 2131099725;
        public static final int dimen_7f06004f = 2131099727;
        public static final int dimen_7f060050 = 2131099728;
        public static final int dimen_7f060051 = 2131099729;
        public static final int dimen_7f060052 = 2131099730;
        public static final int dimen_7f060053 = 2131099731;
        public static final int dimen_7f060054 = 2131099732;
        public static final int dimen_7f060055 = 2131099733;
        public static final int dimen_7f060056 = 2131099734;
        public static final int dimen_7f060057 = 2131099735;
        public static final int dimen_7f060058 = 2131099736;
        public static final int dimen_7f060059 = 2131099737;
        public static final int dimen_7f06005a = 2131099738;
        public static final int dimen_7f06005b = 2131099739;
        public static final int dimen_7f06005c = 2131099740;
        public static final int dimen_7f06005d = 2131099741;
        public static final int dimen_7f06005e = 2131099742;
        public static final int dimen_7f06005f = 2131099743;
        public static final int dimen_7f060060 = 2131099744;
        public static final int dimen_7f060061 = 2131099745;
        public static final int dimen_7f060062 = 2131099746;
        public static final int dimen_7f060063 = 2131099747;
        public static final int dimen_7f060064 = 2131099748;
        public static final int dimen_7f060065 = 2131099749;
        public static final int dimen_7f060066 = 2131099750;
        public static final int dimen_7f060067 = 2131099751;
        public static final int dimen_7f060068 = 2131099752;
        public static final int dimen_7f060069 = 2131099753;
        public static final int dimen_7f06006a = 2131099754;
        public static final int dimen_7f06006b = 2131099755;
        public static final int dimen_7f06006c = 2131099756;
        public static final int dimen_7f06006d = 2131099757;
        public static final int dimen_7f06006e = 2131099758;
        public static final int dimen_7f06006f = 2131099759;
        public static final int dimen_7f060070 = 2131099760;
        public static final int dimen_7f060071 = 2131099761;
        public static final int dimen_7f060072 = 2131099762;
        public static final int dimen_7f060073 = 2131099763;
        public static final int dimen_7f060074 = 2131099764;
        public static final int dimen_7f060075 = 2131099765;
        public static final int dimen_7f060076 = 2131099766;
        public static final int dimen_7f060077 = 2131099767;
        public static final int dimen_7f060078 = 2131099768;
        public static final int dimen_7f060079 = 2131099769;
        public static final int dimen_7f06007a = 2131099770;
        public static final int dimen_7f06007b = 2131099771;
        public static final int dimen_7f06007c = 2131099772;
        public static final int dimen_7f06007d = 2131099773;
        public static final int dimen_7f06007e = 2131099774;
        /**
         * The highest DimenRes value: 2131099648 + 0x7f (127) = 2131099775.
         */
        public static final int dimen_7f06007f = 2131099775;
    }

    /**
     * Entries start at 0x7f070000 = 2131165184 and reach 0x7f0700bd = 2131165184 + 189 =
     * 2131165373. Nine of them are blank finals, which the static block at the end assigns.
     */
    public static final class Drawable {
        private Drawable() {}

        public static final int drawable_7f070000 = 2131165184;
        public static final int drawable_7f070001 = 2131165185;
        public static final int drawable_7f070002 = 2131165186;
        public static final int drawable_7f070003 = 2131165187;
        public static final int drawable_7f070004 = 2131165188;
        public static final int drawable_7f070005 = 2131165189;
        public static final int drawable_7f070006 = 2131165190;
        public static final int drawable_7f070007 = 2131165191;
        public static final int drawable_7f070008 = 2131165192;
        public static final int drawable_7f070009 = 2131165193;
        public static final int drawable_7f07000a = 2131165194;
        public static final int drawable_7f07000b = 2131165195;
        public static final int drawable_7f07000c = 2131165196;
        public static final int drawable_7f07000d = 2131165197;
        public static final int drawable_7f07000e = 2131165198;
        public static final int drawable_7f07000f = 2131165199;
        public static final int drawable_7f070010 = 2131165200;
        public static final int drawable_7f070011 = 2131165201;
        public static final int drawable_7f070012 = 2131165202;
        public static final int drawable_7f070013 = 2131165203;
        public static final int drawable_7f070014 = 2131165204;
        public static final int drawable_7f070015 = 2131165205;
        public static final int drawable_7f070016 = 2131165206;
        public static final int drawable_7f070017 = 2131165207;
        public static final int drawable_7f070018 = 2131165208;
        public static final int drawable_7f070019 = 2131165209;
        public static final int drawable_7f07001a = 2131165210;
        public static final int drawable_7f07001b = 2131165211;
        public static final int drawable_7f07001c = 2131165212;
        public static final int drawable_7f07001d = 2131165213;
        public static final int drawable_7f07001e = 2131165214;
        public static final int drawable_7f07001f = 2131165215;
        public static final int drawable_7f070020 = 2131165216;
        public static final int drawable_7f070021 = 2131165217;
        public static final int drawable_7f070022 = 2131165218;
        public static final int drawable_7f070023 = 2131165219;
        public static final int drawable_7f070024 = 2131165220;
        public static final int drawable_7f070025 = 2131165221;
        public static final int drawable_7f070026 = 2131165222;
        public static final int drawable_7f070027 = 2131165223;
        public static final int drawable_7f070028 = 2131165224;
        public static final int drawable_7f070029 = 2131165225;
        public static final int drawable_7f07002a = 2131165226;
        public static final int drawable_7f07002b = 2131165227;
        public static final int drawable_7f07002c = 2131165228;
        public static final int drawable_7f07002d = 2131165229;
        public static final int drawable_7f07002e = 2131165230;
        public static final int drawable_7f07002f = 2131165231;
        public static final int drawable_7f070030 = 2131165232;
        public static final int drawable_7f070031 = 2131165233;
        public static final int drawable_7f070032 = 2131165234;
        public static final int drawable_7f070033 = 2131165235;
        public static final int drawable_7f070034 = 2131165236;
        public static final int drawable_7f070035 = 2131165237;
        public static final int drawable_7f070036 = 2131165238;
        public static final int drawable_7f070037 = 2131165239;
        public static final int drawable_7f070038 = 2131165240;
        public static final int drawable_7f070039 = 2131165241;
        public static final int drawable_7f07003a = 2131165242;
        public static final int drawable_7f07003b = 2131165243;
        public static final int drawable_7f07003c = 2131165244;
        public static final int drawable_7f07003d = 2131165245;
        public static final int drawable_7f07003e = 2131165246;
        public static final int drawable_7f07003f = 2131165247;
        public static final int drawable_7f070040 = 2131165248;
        public static final int drawable_7f070041 = 2131165249;
        public static final int drawable_7f070042 = 2131165250;
        public static final int drawable_7f070043 = 2131165251;
        public static final int drawable_7f070044 = 2131165252;
        public static final int drawable_7f070045 = 2131165253;
        public static final int drawable_7f070046 = 2131165254;
        public static final int drawable_7f070047 = 2131165255;
        public static final int drawable_7f070048 = 2131165256;
        public static final int drawable_7f070049 = 2131165257;
        public static final int drawable_7f07004a = 2131165258;
        public static final int drawable_7f07004b = 2131165259;
        public static final int drawable_7f07004c = 2131165260;
        public static final int drawable_7f07004d = 2131165261;
        public static final int drawable_7f07004e = 2131165262;
        public static final int drawable_7f07004f = 2131165263;
        public static final int drawable_7f070050 = 2131165264;
        public static final int drawable_7f070051 = 2131165265;
        public static final int drawable_7f070052 = 2131165266;
        public static final int drawable_7f070053 = 2131165267;
        public static final int drawable_7f070054 = 2131165268;
        public static final int drawable_7f070055 = 2131165269;
        /**
         * A blank final: 0x56 is 86, so the static block sets 2131165184 + 86 = 2131165270.
         */
        public static final int drawable_7f070056;
        public static final int drawable_7f070057;
        public static final int drawable_7f070058 = 2131165272;
        public static final int drawable_7f070059 = 2131165273;
        public static final int drawable_7f07005b = 2131165275;
        public static final int drawable_7f07005c = 2131165276;
        public static final int drawable_7f07005d = 2131165277;
        public static final int drawable_7f07005e = 2131165278;
        public static final int drawable_7f070060 = 2131165280;
        public static final int drawable_7f070061 = 2131165281;
        public static final int drawable_7f070062 = 2131165282;
        public static final int drawable_7f070063 = 2131165283;
        public static final int drawable_7f070064 = 2131165284;
        public static final int drawable_7f070065 = 2131165285;
        public static final int drawable_7f070066 = 2131165286;
        public static final int drawable_7f070067 = 2131165287;
        public static final int drawable_7f070068 = 2131165288;
        public static final int drawable_7f070069 = 2131165289;
        public static final int drawable_7f07006a = 2131165290;
        public static final int drawable_7f07006b = 2131165291;
        public static final int drawable_7f07006c = 2131165292;
        public static final int drawable_7f07006d = 2131165293;
        public static final int drawable_7f07006e = 2131165294;
        public static final int drawable_7f07006f = 2131165295;
        public static final int drawable_7f070072 = 2131165298;
        public static final int drawable_7f070081 = 2131165313;
        public static final int drawable_7f070082 = 2131165314;
        public static final int drawable_7f070083 = 2131165315;
        public static final int drawable_7f070085 = 2131165317;
        public static final int drawable_7f070086 = 2131165318;
        public static final int drawable_7f070087 = 2131165319;
        public static final int drawable_7f070088 = 2131165320;
        public static final int drawable_7f070089 = 2131165321;
        /**
         * The first of four blank finals, 0x8a..0x8d. 0x8a is 138, so the static block sets
         * 2131165184 + 138 = 2131165322, and the other three follow one apart.
         */
        public static final int drawable_7f07008a;
        public static final int drawable_7f07008b;
        public static final int drawable_7f07008c;
        public static final int drawable_7f07008d;
        public static final int drawable_7f07008e = 2131165326;
        public static final int drawable_7f07008f = 2131165327;
        public static final int drawable_7f070090 = 2131165328;
        public static final int drawable_7f070091 = 2131165329;
        public static final int drawable_7f070092 = 2131165330;
        public static final int drawable_7f070093 = 2131165331;
        /**
         * Blank finals 0x94..0x96; the static block sets them to 2131165332..2131165334.
         */
        public static final int drawable_7f070094;
        public static final int drawable_7f070095;
        public static final int drawable_7f070096;
        public static final int drawable_7f070098 = 2131165336;
        public static final int drawable_7f07009c = 2131165340;
        public static final int drawable_7f07009d = 2131165341;
        public static final int drawable_7f07009e = 2131165342;
        public static final int drawable_7f07009f = 2131165343;
        public static final int drawable_7f0700a0 = 2131165344;
        public static final int drawable_7f0700a1 = 2131165345;
        public static final int drawable_7f0700a2 = 2131165346;
        public static final int drawable_7f0700a3 = 2131165347;
        public static final int drawable_7f0700a4 = 2131165348;
        public static final int drawable_7f0700a5 = 2131165349;
        public static final int drawable_7f0700a6 = 2131165350;
        public static final int drawable_7f0700a7 = 2131165351;
        public static final int drawable_7f0700b3 = 2131165363;
        public static final int drawable_7f0700b5 = 2131165365;
        public static final int drawable_7f0700b6 = 2131165366;
        public static final int drawable_7f0700bc = 2131165372;
        /**
         * The highest Drawable value: 2131165184 + 0xbd (189) = 2131165373.
         */
        public static final int drawable_7f0700bd = 2131165373;

        static {
            // Assigns the nine Drawable blank finals once, while Drawable is being initialized.
            // Inline fields such as drawable_7f070000 need no initialization to be read.
            drawable_7f070056 = 2131165270;
            drawable_7f070057 = 2131165271;
            drawable_7f07008a = 2131165322;
            drawable_7f07008b = 2131165323;
            drawable_7f07008c = 2131165324;
            drawable_7f07008d = 2131165325;
            drawable_7f070094 = 2131165332;
            drawable_7f070095 = 2131165333;
            drawable_7f070096 = 2131165334;
        }
    }

    /**
     * Values are built on the base 0x7f080000 = 2131230720, but the lowest entry is 0x7f080002.
     * The static block at the end assigns 63 of the fields.
     */
    public static final class IdRes {
        private IdRes() {}

        /**
         * A blank final: 0x7f080002 - 0x7f080000 = 2, so the static block sets 2131230720 + 2 =
         * 2131230722.
         */
        public static final int id_7f080002;
        public static final int id_7f080003;
        public static final int id_7f080005 = 2131230725;
        public static final int id_7f080006 = 2131230726;
        public static final int id_7f080007;
        public static final int id_7f08000a = 2131230730;
        public static final int id_7f08000e = 2131230734;
        public static final int id_7f08000f = 2131230735;
        public static final int id_7f080010 = 2131230736;
        public static final int id_7f080011 = 2131230737;
        public static final int id_7f080012 = 2131230738;
        public static final int id_7f080013 = 2131230739;
        public static final int id_7f080014 = 2131230740;
        public static final int id_7f080015 = 2131230741;
        public static final int id_7f080016 = 2131230742;
        public static final int id_7f080017 = 2131230743;
        public static final int id_7f080018 = 2131230744;
        public static final int id_7f080019 = 2131230745;
        public static final int id_7f08001a = 2131230746;
        public static final int id_7f08001b = 2131230747;
        public static final int id_7f08001c = 2131230748;
        public static final int id_7f08001d = 2131230749;
        public static final int id_7f08001e = 2131230750;
        public static final int id_7f08001f = 2131230751;
        public static final int id_7f080020 = 2131230752;
        public static final int id_7f080021 = 2131230753;
        public static final int id_7f080022 = 2131230754;
        public static final int id_7f080023 = 2131230755;
        public static final int id_7f080024 = 2131230756;
        public static final int id_7f080025 = 2131230757;
        public static final int id_7f080026 = 2131230758;
        public static final int id_7f080027 = 2131230759;
        public static final int id_7f080028 = 2131230760;
        public static final int id_7f080029 = 2131230761;
        public static final int id_7f08002a = 2131230762;
        public static final int id_7f08002b = 2131230763;
        public static final int id_7f08002c = 2131230764;
        public static final int id_7f08002d = 2131230765;
        public static final int id_7f08002e = 2131230766;
        public static final int id_7f08002f = 2131230767;
        public static final int id_7f080030 = 2131230768;
        public static final int id_7f080031 = 2131230769;
        public static final int id_7f080032 = 2131230770;
        public static final int id_7f080033 = 2131230771;
        public static final int id_7f080034 = 2131230772;
        public static final int id_7f080035 = 2131230773;
        public static final int id_7f080036 = 2131230774;
        public static final int id_7f080037 = 2131230775;
        public static final int id_7f080038 = 2131230776;
        public static final int id_7f080039 = 2131230777;
        public static final int id_7f08003a = 2131230778;
        public static final int id_7f08003b = 2131230779;
        public static final int id_7f08003c = 2131230780;
        public static final int id_7f08003d = 2131230781;
        public static final int id_7f08003e = 2131230782;
        public static final int id_7f08003f = 2131230783;
        public static final int id_7f080040 = 2131230784;
        public static final int id_7f080041 = 2131230785;
        public static final int id_7f080042 = 2131230786;
        public static final int id_7f080043 = 2131230787;
        public static final int id_7f080044 = 2131230788;
        public static final int id_7f080045 = 2131230789;
        public static final int id_7f080046 = 2131230790;
        /**
         * The first of four consecutive blank finals, 0x47..0x4a. 0x47 is 71, so the static block
         * gives 2131230720 + 71 = 2131230791 and then 792, 793 and 794.
         */
        public static final int id_7f080047;
        public static final int id_7f080048;
        public static final int id_7f080049;
        public static final int id_7f08004a;
        public static final int id_7f08004d = 2131230797;
        public static final int id_7f080051 = 2131230801;
        public static final int id_7f080052 = 2131230802;
        public static final int id_7f080053 = 2131230803;
        public static final int id_7f080058 = 2131230808;
        public static final int id_7f08005b;
        public static final int id_7f08005d = 2131230813;
        public static final int id_7f08005e;
        public static final int id_7f08005f = 2131230815;
        public static final int id_7f080060 = 2131230816;
        public static final int id_7f080061 = 2131230817;
        public static final int id_7f08006a = 2131230826;
        public static final int id_7f08006b = 2131230827;
        public static final int id_7f08006c = 2131230828;
        public static final int id_7f080071 = 2131230833;
        public static final int id_7f080072 = 2131230834;
        public static final int id_7f080073 = 2131230835;
        public static final int id_7f080074;
        public static final int id_7f080075 = 2131230837;
        public static final int id_7f080076 = 2131230838;
        public static final int id_7f08007a = 2131230842;
        public static final int id_7f08007b = 2131230843;
        public static final int id_7f08007c = 2131230844;
        public static final int id_7f08007e;
        public static final int id_7f08007f = 2131230847;
        public static final int id_7f080082 = 2131230850;
        public static final int id_7f080083 = 2131230851;
        public static final int id_7f080085;
        public static final int id_7f080086 = 2131230854;
        public static final int id_7f080087 = 2131230855;
        public static final int id_7f080088 = 2131230856;
        public static final int id_7f08008b = 2131230859;
        public static final int id_7f08008c = 2131230860;
        public static final int id_7f08008d = 2131230861;
        public static final int id_7f08008e = 2131230862;
        public static final int id_7f08008f = 2131230863;
        public static final int id_7f080091;
        public static final int id_7f080092;
        public static final int id_7f080093 = 2131230867;
        public static final int id_7f080094 = 2131230868;
        public static final int id_7f080096 = 2131230870;
        public static final int id_7f080099 = 2131230873;
        public static final int id_7f08009a = 2131230874;
        public static final int id_7f08009b = 2131230875;
        public static final int id_7f08009c = 2131230876;
        public static final int id_7f08009d;
        public static final int id_7f08009e;
        public static final int id_7f08009f;
        public static final int id_7f0800a0;
        public static final int id_7f0800a1 = 2131230881;
        public static final int id_7f0800a2;
        public static final int id_7f0800a7;
        public static final int id_7f0800a8 = 2131230888;
        public static final int id_7f0800a9;
        public static final int id_7f0800aa = 2131230890;
        public static final int id_7f0800ac = 2131230892;
        public static final int id_7f0800ae = 2131230894;
        public static final int id_7f0800af = 2131230895;
        public static final int id_7f0800b0;
        public static final int id_7f0800b1 = 2131230897;
        public static final int id_7f0800b2;
        public static final int id_7f0800b3;
        public static final int id_7f0800b4;
        public static final int id_7f0800b5;
        public static final int id_7f0800b6;
        public static final int id_7f0800b7 = 2131230903;
        public static final int id_7f0800b8 = 2131230904;
        public static final int id_7f0800bb;
        public static final int id_7f0800bc = 2131230908;
        public static final int id_7f0800be = 2131230910;
        public static final int id_7f0800c0 = 2131230912;
        public static final int id_7f0800c1 = 2131230913;
        public static final int id_7f0800c2 = 2131230914;
        public static final int id_7f0800c3 = 2131230915;
        public static final int id_7f0800c4 = 2131230916;
        public static final int id_7f0800c5 = 2131230917;
        public static final int id_7f0800c7 = 2131230919;
        public static final int id_7f0800c8 = 2131230920;
        public static final int id_7f0800c9 = 2131230921;
        public static final int id_7f0800ca = 2131230922;
        public static final int id_7f0800cc = 2131230924;
        public static final int id_7f0800ce;
        public static final int id_7f0800d0;
        public static final int id_7f0800d1 = 2131230929;
        public static final int id_7f0800d2 = 2131230930;
        public static final int id_7f0800d4 = 2131230932;
        public static final int id_7f0800d6 = 2131230934;
        public static final int id_7f0800d7;
        public static final int id_7f0800d8;
        public static final int id_7f0800d9;
        public static final int id_7f0800da;
        public static final int id_7f0800db;
        public static final int id_7f0800de = 2131230942;
        public static final int id_7f0800df = 2131230943;
        public static final int id_7f0800e0 = 2131230944;
        public static final int id_7f0800e1;
        public static final int id_7f0800e2;
        public static final int id_7f0800e4;
        public static final int id_7f0800e5;
        public static final int id_7f0800e7 = 2131230951;
        public static final int id_7f0800e8 = 2131230952;
        public static final int id_7f0800e9 = 2131230953;
        public static final int id_7f0800ea = 2131230954;
        public static final int id_7f0800eb = 2131230955;
        public static final int id_7f0800ec = 2131230956;
        public static final int id_7f0800ed = 2131230957;
        public static final int id_7f0800ee = 2131230958;
        public static final int id_7f0800ef = 2131230959;
        public static final int id_7f0800f0 = 2131230960;
        public static final int id_7f0800f1 = 2131230961;
        public static final int id_7f0800f2 = 2131230962;
        public static final int id_7f0800f3 = 2131230963;
        public static final int id_7f0800f4 = 2131230964;
        public static final int id_7f0800f5 = 2131230965;
        public static final int id_7f0800f6 = 2131230966;
        public static final int id_7f0800fb = 2131230971;
        public static final int id_7f0800fc = 2131230972;
        public static final int id_7f0800fd = 2131230973;
        public static final int id_7f0800fe = 2131230974;
        public static final int id_7f0800ff = 2131230975;
        public static final int id_7f080100;
        public static final int id_7f080101 = 2131230977;
        public static final int id_7f080102;
        public static final int id_7f080103;
        public static final int id_7f080104;
        public static final int id_7f080105;
        public static final int id_7f080106 = 2131230982;
        public static final int id_7f080107;
        public static final int id_7f080108 = 2131230984;
        public static final int id_7f08010a = 2131230986;
        public static final int id_7f08010b = 2131230987;
        public static final int id_7f08010e = 2131230990;
        public static final int id_7f08010f = 2131230991;
        public static final int id_7f080110 = 2131230992;
        public static final int id_7f080111 = 2131230993;
        public static final int id_7f080112 = 2131230994;
        public static final int id_7f080113 = 2131230995;
        public static final int id_7f080114 = 2131230996;
        public static final int id_7f080115 = 2131230997;
        public static final int id_7f080116 = 2131230998;
        public static final int id_7f080118 = 2131231000;
        public static final int id_7f080119 = 2131231001;
        public static final int id_7f08011a = 2131231002;
        public static final int id_7f08011b = 2131231003;
        public static final int id_7f08011d = 2131231005;
        public static final int id_7f080120 = 2131231008;
        public static final int id_7f080121 = 2131231009;
        public static final int id_7f080122 = 2131231010;
        public static final int id_7f080123 = 2131231011;
        public static final int id_7f080124 = 2131231012;
        public static final int id_7f080125;
        public static final int id_7f080126;
        public static final int id_7f080128;
        public static final int id_7f080129;
        public static final int id_7f08012a;
        public static final int id_7f08012b;
        public static final int id_7f08012c;
        public static final int id_7f08012d;
        public static final int id_7f08012f;
        public static final int id_7f080130;
        public static final int id_7f080131;
        public static final int id_7f080132 = 2131231026;
        public static final int id_7f080135;
        public static final int id_7f080136;
        public static final int id_7f080139 = 2131231033;
        public static final int id_7f08013a = 2131231034;
        public static final int id_7f08013b = 2131231035;
        public static final int id_7f08013c;
        public static final int id_7f08013d;
        public static final int id_7f08013e = 2131231038;
        public static final int id_7f080140;
        public static final int id_7f080145;
        public static final int id_7f080147 = 2131231047;
        /**
         * The highest IdRes value: 0x148 is 328, so the static block sets 2131230720 + 328 =
         * 2131231048.
         */
        public static final int id_7f080148;

        static {
            // Runs once, while IdRes is being initialized, and sets all 63 blank finals of the
            // holder. Any of them used in a switch must be compared with if/else instead, since
            // none is a constant expression.
            id_7f080002 = 2131230722;
            id_7f080003 = 2131230723;
            id_7f080007 = 2131230727;
            id_7f080047 = 2131230791;
            id_7f080048 = 2131230792;
            id_7f080049 = 2131230793;
            id_7f08004a = 2131230794;
            id_7f08005b = 2131230811;
            id_7f08005e = 2131230814;
            id_7f080074 = 2131230836;
            id_7f08007e = 2131230846;
            id_7f080085 = 2131230853;
            id_7f080091 = 2131230865;
            id_7f080092 = 2131230866;
            id_7f08009d = 2131230877;
            id_7f08009e = 2131230878;
            id_7f08009f = 2131230879;
            id_7f0800a0 = 2131230880;
            id_7f0800a2 = 2131230882;
            id_7f0800a7 = 2131230887;
            id_7f0800a9 = 2131230889;
            id_7f0800b0 = 2131230896;
            id_7f0800b2 = 2131230898;
            id_7f0800b3 = 2131230899;
            id_7f0800b4 = 2131230900;
            id_7f0800b5 = 2131230901;
            id_7f0800b6 = 2131230902;
            id_7f0800bb = 2131230907;
            id_7f0800ce = 2131230926;
            id_7f0800d0 = 2131230928;
            id_7f0800d7 = 2131230935;
            id_7f0800d8 = 2131230936;
            id_7f0800d9 = 2131230937;
            id_7f0800da = 2131230938;
            id_7f0800db = 2131230939;
            id_7f0800e1 = 2131230945;
            id_7f0800e2 = 2131230946;
            id_7f0800e4 = 2131230948;
            id_7f0800e5 = 2131230949;
            id_7f080100 = 2131230976;
            id_7f080102 = 2131230978;
            id_7f080103 = 2131230979;
            id_7f080104 = 2131230980;
            id_7f080105 = 2131230981;
            id_7f080107 = 2131230983;
            id_7f080125 = 2131231013;
            id_7f080126 = 2131231014;
            id_7f080128 = 2131231016;
            id_7f080129 = 2131231017;
            id_7f08012a = 2131231018;
            id_7f08012b = 2131231019;
            id_7f08012c = 2131231020;
            id_7f08012d = 2131231021;
            id_7f08012f = 2131231023;
            id_7f080130 = 2131231024;
            id_7f080131 = 2131231025;
            id_7f080135 = 2131231029;
            id_7f080136 = 2131231030;
            id_7f08013c = 2131231036;
            id_7f08013d = 2131231037;
            id_7f080140 = 2131231040;
            id_7f080145 = 2131231045;
            id_7f080148 = 2131231048;
        }
    }

    /**
     * Five inline constants, 0x7f090000..0x7f090004, that is 2131296256..2131296260. There is no
     * static block.
     */
    public static final class IntegerRes {
        private IntegerRes() {}

        public static final int integer_7f090000 = 2131296256;
        public static final int integer_7f090001 = 2131296257;
        public static final int integer_7f090002 = 2131296258;
        public static final int integer_7f090003 = 2131296259;
        public static final int integer_7f090004 = 2131296260;
    }

    /**
     * Seven inline constants, 0x7f0a0000 = 2131361792 through 0x7f0a0006 = 2131361798.
     */
    public static final class InterpolatorRes {
        private InterpolatorRes() {}

        public static final int interpolator_7f0a0000 = 2131361792;
        public static final int interpolator_7f0a0001 = 2131361793;
        public static final int interpolator_7f0a0002 = 2131361794;
        public static final int interpolator_7f0a0003 = 2131361795;
        public static final int interpolator_7f0a0004 = 2131361796;
        public static final int interpolator_7f0a0005 = 2131361797;
        public static final int interpolator_7f0a0006 = 2131361798;
    }

    /**
     * Values start at 0x7f0b0000 = 2131427328. Twenty-two fields are blank finals set in the
     * static block at the end.
     */
    public static final class LayoutRes {
        private LayoutRes() {}

        public static final int layout_7f0b0000 = 2131427328;
        public static final int layout_7f0b0001 = 2131427329;
        public static final int layout_7f0b0002 = 2131427330;
        public static final int layout_7f0b0003 = 2131427331;
        public static final int layout_7f0b0004 = 2131427332;
        public static final int layout_7f0b0005 = 2131427333;
        public static final int layout_7f0b0006 = 2131427334;
        public static final int layout_7f0b0007 = 2131427335;
        public static final int layout_7f0b0008 = 2131427336;
        public static final int layout_7f0b0009 = 2131427337;
        public static final int layout_7f0b000a = 2131427338;
        public static final int layout_7f0b000b = 2131427339;
        public static final int layout_7f0b000c = 2131427340;
        public static final int layout_7f0b000d = 2131427341;
        public static final int layout_7f0b000e = 2131427342;
        public static final int layout_7f0b000f = 2131427343;
        public static final int layout_7f0b0010 = 2131427344;
        public static final int layout_7f0b0011 = 2131427345;
        public static final int layout_7f0b0012 = 2131427346;
        public static final int layout_7f0b0013 = 2131427347;
        public static final int layout_7f0b0014 = 2131427348;
        public static final int layout_7f0b0015 = 2131427349;
        public static final int layout_7f0b0016 = 2131427350;
        public static final int layout_7f0b0017 = 2131427351;
        public static final int layout_7f0b0018 = 2131427352;
        public static final int layout_7f0b0019 = 2131427353;
        public static final int layout_7f0b001a = 2131427354;
        public static final int layout_7f0b001b = 2131427355;
        /**
         * A blank final: 0x1c is 28, so the static block sets 2131427328 + 28 = 2131427356.
         */
        public static final int layout_7f0b001c;
        public static final int layout_7f0b001d;
        public static final int layout_7f0b001f;
        public static final int layout_7f0b0020;
        public static final int layout_7f0b0021;
        public static final int layout_7f0b0022;
        public static final int layout_7f0b0023;
        public static final int layout_7f0b0024;
        public static final int layout_7f0b0025;
        public static final int layout_7f0b0029 = 2131427369;
        public static final int layout_7f0b002a;
        public static final int layout_7f0b002b;
        public static final int layout_7f0b0034 = 2131427380;
        public static final int layout_7f0b0035 = 2131427381;
        public static final int layout_7f0b0036 = 2131427382;
        public static final int layout_7f0b0037 = 2131427383;
        public static final int layout_7f0b0038 = 2131427384;
        public static final int layout_7f0b0039 = 2131427385;
        public static final int layout_7f0b003a = 2131427386;
        public static final int layout_7f0b003b = 2131427387;
        public static final int layout_7f0b003c = 2131427388;
        public static final int layout_7f0b003d = 2131427389;
        public static final int layout_7f0b003e = 2131427390;
        public static final int layout_7f0b003f = 2131427391;
        public static final int layout_7f0b0040 = 2131427392;
        public static final int layout_7f0b0041 = 2131427393;
        public static final int layout_7f0b0042 = 2131427394;
        public static final int layout_7f0b0045 = 2131427397;
        public static final int layout_7f0b0046 = 2131427398;
        public static final int layout_7f0b0047 = 2131427399;
        public static final int layout_7f0b004a;
        public static final int layout_7f0b004b;
        public static final int layout_7f0b004d = 2131427405;
        public static final int layout_7f0b004f = 2131427407;
        public static final int layout_7f0b0050;
        public static final int layout_7f0b0051;
        public static final int layout_7f0b0052;
        public static final int layout_7f0b0053 = 2131427411;
        public static final int layout_7f0b0054;
        public static final int layout_7f0b0055;
        public static final int layout_7f0b0056;
        public static final int layout_7f0b0057;
        public static final int layout_7f0b0058;
        public static final int layout_7f0b0059;

        static {
            // Assigns the 22 LayoutRes blank finals. The last, layout_7f0b0059, is 2131427328 +
            // 0x59 (89) = 2131427417.
            layout_7f0b001c = 2131427356;
            layout_7f0b001d = 2131427357;
            layout_7f0b001f = 2131427359;
            layout_7f0b0020 = 2131427360;
            layout_7f0b0021 = 2131427361;
            layout_7f0b0022 = 2131427362;
            layout_7f0b0023 = 2131427363;
            layout_7f0b0024 = 2131427364;
            layout_7f0b0025 = 2131427365;
            layout_7f0b002a = 2131427370;
            layout_7f0b002b = 2131427371;
            layout_7f0b004a = 2131427402;
            layout_7f0b004b = 2131427403;
            layout_7f0b0050 = 2131427408;
            layout_7f0b0051 = 2131427409;
            layout_7f0b0052 = 2131427410;
            layout_7f0b0054 = 2131427412;
            layout_7f0b0055 = 2131427413;
            layout_7f0b0056 = 2131427414;
            layout_7f0b0057 = 2131427415;
            layout_7f0b0058 = 2131427416;
            layout_7f0b0059 = 2131427417;
        }
    }

    /**
     * The base is 0x7f0e0000 = 2131623936, and the first entry is offset 3 (2131623939). Suffixes
     * cluster in 0x0003..0x0049, then 0x0c23, then around 0x117a and 0x131d..0x139b, so values are
     * spread unevenly.
     */
    public static final class StringRes {
        private StringRes() {}

        public static final int string_7f0e0003 = 2131623939;
        public static final int string_7f0e0004 = 2131623940;
        public static final int string_7f0e0005 = 2131623941;
        public static final int string_7f0e0006 = 2131623942;
        public static final int string_7f0e0007 = 2131623943;
        public static final int string_7f0e0008 = 2131623944;
        public static final int string_7f0e0009 = 2131623945;
        public static final int string_7f0e000a = 2131623946;
        public static final int string_7f0e000b = 2131623947;
        public static final int string_7f0e000c = 2131623948;
        public static final int string_7f0e000d = 2131623949;
        public static final int string_7f0e000e = 2131623950;
        public static final int string_7f0e000f = 2131623951;
        public static final int string_7f0e0010 = 2131623952;
        public static final int string_7f0e0011 = 2131623953;
        public static final int string_7f0e0012 = 2131623954;
        public static final int string_7f0e0013 = 2131623955;
        public static final int string_7f0e0014 = 2131623956;
        public static final int string_7f0e0015 = 2131623957;
        public static final int string_7f0e0016 = 2131623958;
        public static final int string_7f0e0017 = 2131623959;
        public static final int string_7f0e0018 = 2131623960;
        public static final int string_7f0e0019 = 2131623961;
        public static final int string_7f0e001a = 2131623962;
        public static final int string_7f0e001b = 2131623963;
        public static final int string_7f0e001c = 2131623964;
        public static final int string_7f0e001d = 2131623965;
        /**
         * The first blank final of StringRes. 0x1e is 30, so the static block sets 2131623936 + 30
         * = 2131623966.
         */
        public static final int string_7f0e001e;
        public static final int string_7f0e001f;
        public static final int string_7f0e0023;
        public static final int string_7f0e0024;
        public static final int string_7f0e0025;
        public static final int string_7f0e0026;
        public static final int string_7f0e0027;
        public static final int string_7f0e0028;
        public static final int string_7f0e0029;
        public static final int string_7f0e002a;
        public static final int string_7f0e002b = 2131623979;
        public static final int string_7f0e002c;
        public static final int string_7f0e002d;
        public static final int string_7f0e002e;
        public static final int string_7f0e002f;
        public static final int string_7f0e0030;
        public static final int string_7f0e0031;
        public static final int string_7f0e0032;
        public static final int string_7f0e0034;
        public static final int string_7f0e0035;
        public static final int string_7f0e0039;
        public static final int string_7f0e003a;
        public static final int string_7f0e0042;
        public static final int string_7f0e0043;
        public static final int string_7f0e0044 = 2131624004;
        public static final int string_7f0e0045 = 2131624005;
        public static final int string_7f0e0046 = 2131624006;
        public static final int string_7f0e0047 = 2131624007;
        public static final int string_7f0e0048 = 2131624008;
        public static final int string_7f0e0049 = 2131624009;
        /**
         * A blank final: 0xc23 is 3107, so the static block sets 2131623936 + 3107 = 2131627043.
         * That is far above 2131624009, the value of string_7f0e0049 just before it.
         */
        public static final int string_7f0e0c23;
        /**
         * 0x117a is 4474, giving 2131623936 + 4474 = 2131628410.
         */
        public static final int string_7f0e117a = 2131628410;
        /**
         * Set in the static block to 2131628411, between the inline constants 2131628410 and
         * 2131628412 that surround it.
         */
        public static final int string_7f0e117b;
        public static final int string_7f0e117c = 2131628412;
        /**
         * A blank final: 0x131d is 4893, so the static block sets 2131623936 + 4893 = 2131628829.
         */
        public static final int string_7f0e131d;
        public static final int string_7f0e131f;
        public static final int string_7f0e1320;
        public static final int string_7f0e1321;
        public static final int string_7f0e1322;
        public static final int string_7f0e1323;
        public static final int string_7f0e1324;
        public static final int string_7f0e1325;
        public static final int string_7f0e1326;
        public static final int string_7f0e1327 = 2131628839;
        public static final int string_7f0e1328;
        public static final int string_7f0e1329;
        public static final int string_7f0e132a = 2131628842;
        public static final int string_7f0e136b = 2131628907;
        public static final int string_7f0e136c = 2131628908;
        public static final int string_7f0e136e;
        public static final int string_7f0e136f = 2131628911;
        public static final int string_7f0e1370 = 2131628912;
        public static final int string_7f0e1371;
        public static final int string_7f0e1372;
        public static final int string_7f0e1373 = 2131628915;
        public static final int string_7f0e1374;
        public static final int string_7f0e1375;
        public static final int string_7f0e1376;
        public static final int string_7f0e1377;
        public static final int string_7f0e1378;
        public static final int string_7f0e1379;
        public static final int string_7f0e137a;
        public static final int string_7f0e137b;
        public static final int string_7f0e137c;
        public static final int string_7f0e137d;
        public static final int string_7f0e137e;
        public static final int string_7f0e137f;
        public static final int string_7f0e1380;
        public static final int string_7f0e1381;
        public static final int string_7f0e1382;
        public static final int string_7f0e1383;
        public static final int string_7f0e1384;
        public static final int string_7f0e1385 = 2131628933;
        public static final int string_7f0e1386 = 2131628934;
        public static final int string_7f0e1387 = 2131628935;
        public static final int string_7f0e1388;
        public static final int string_7f0e1389;
        public static final int string_7f0e138a;
        public static final int string_7f0e138b;
        public static final int string_7f0e138c;
        public static final int string_7f0e138d;
        public static final int string_7f0e138e;
        public static final int string_7f0e138f = 2131628943;
        public static final int string_7f0e1390;
        public static final int string_7f0e1391;
        public static final int string_7f0e1392;
        public static final int string_7f0e1393;
        public static final int string_7f0e1396 = 2131628950;
        public static final int string_7f0e1397;
        public static final int string_7f0e1398;
        public static final int string_7f0e1399;
        public static final int string_7f0e139a = 2131628954;
        /**
         * The highest StringRes value: 0x139b is 5019, giving 2131628955.
         */
        public static final int string_7f0e139b = 2131628955;

        static {
            // Assigns the 70 blank finals of StringRes, the most of any holder's static block
            // apart from Styleable's. It runs once, while StringRes is being initialized.
            string_7f0e001e = 2131623966;
            string_7f0e001f = 2131623967;
            string_7f0e0023 = 2131623971;
            string_7f0e0024 = 2131623972;
            string_7f0e0025 = 2131623973;
            string_7f0e0026 = 2131623974;
            string_7f0e0027 = 2131623975;
            string_7f0e0028 = 2131623976;
            string_7f0e0029 = 2131623977;
            string_7f0e002a = 2131623978;
            string_7f0e002c = 2131623980;
            string_7f0e002d = 2131623981;
            string_7f0e002e = 2131623982;
            string_7f0e002f = 2131623983;
            string_7f0e0030 = 2131623984;
            string_7f0e0031 = 2131623985;
            string_7f0e0032 = 2131623986;
            string_7f0e0034 = 2131623988;
            string_7f0e0035 = 2131623989;
            string_7f0e0039 = 2131623993;
            string_7f0e003a = 2131623994;
            string_7f0e0042 = 2131624002;
            string_7f0e0043 = 2131624003;
            string_7f0e0c23 = 2131627043;
            string_7f0e117b = 2131628411;
            string_7f0e131d = 2131628829;
            string_7f0e131f = 2131628831;
            string_7f0e1320 = 2131628832;
            string_7f0e1321 = 2131628833;
            string_7f0e1322 = 2131628834;
            string_7f0e1323 = 2131628835;
            string_7f0e1324 = 2131628836;
            string_7f0e1325 = 2131628837;
            string_7f0e1326 = 2131628838;
            string_7f0e1328 = 2131628840;
            string_7f0e1329 = 2131628841;
            string_7f0e136e = 2131628910;
            string_7f0e1371 = 2131628913;
            string_7f0e1372 = 2131628914;
            string_7f0e1374 = 2131628916;
            string_7f0e1375 = 2131628917;
            string_7f0e1376 = 2131628918;
            string_7f0e1377 = 2131628919;
            string_7f0e1378 = 2131628920;
            string_7f0e1379 = 2131628921;
            string_7f0e137a = 2131628922;
            string_7f0e137b = 2131628923;
            string_7f0e137c = 2131628924;
            string_7f0e137d = 2131628925;
            string_7f0e137e = 2131628926;
            string_7f0e137f = 2131628927;
            string_7f0e1380 = 2131628928;
            string_7f0e1381 = 2131628929;
            string_7f0e1382 = 2131628930;
            string_7f0e1383 = 2131628931;
            string_7f0e1384 = 2131628932;
            string_7f0e1388 = 2131628936;
            string_7f0e1389 = 2131628937;
            string_7f0e138a = 2131628938;
            string_7f0e138b = 2131628939;
            string_7f0e138c = 2131628940;
            string_7f0e138d = 2131628941;
            string_7f0e138e = 2131628942;
            string_7f0e1390 = 2131628944;
            string_7f0e1391 = 2131628945;
            string_7f0e1392 = 2131628946;
            string_7f0e1393 = 2131628947;
            string_7f0e1397 = 2131628951;
            string_7f0e1398 = 2131628952;
            string_7f0e1399 = 2131628953;
        }
    }

    /**
     * Values run from 0x7f0f0000 = 2131689472 to 0x7f0f0184 = 2131689472 + 388 = 2131689860. Three
     * of them are blank finals.
     */
    public static final class StyleRes {
        private StyleRes() {}

        public static final int style_7f0f0000 = 2131689472;
        public static final int style_7f0f0001 = 2131689473;
        public static final int style_7f0f0002 = 2131689474;
        public static final int style_7f0f0003 = 2131689475;
        public static final int style_7f0f0004 = 2131689476;
        public static final int style_7f0f0005 = 2131689477;
        public static final int style_7f0f0006 = 2131689478;
        /**
         * A blank final: the static block sets 2131689472 + 7 = 2131689479, between the inline
         * 2131689478 and the blank style_7f0f0009.
         */
        public static final int style_7f0f0007;
        public static final int style_7f0f0008 = 2131689480;
        public static final int style_7f0f0009;
        public static final int style_7f0f000a = 2131689482;
        public static final int style_7f0f000b = 2131689483;
        public static final int style_7f0f000c = 2131689484;
        public static final int style_7f0f000d = 2131689485;
        public static final int style_7f0f000e = 2131689486;
        public static final int style_7f0f000f = 2131689487;
        public static final int style_7f0f0010 = 2131689488;
        public static final int style_7f0f0011 = 2131689489;
        public static final int style_7f0f0012 = 2131689490;
        public static final int style_7f0f0015 = 2131689493;
        public static final int style_7f0f0016 = 2131689494;
        public static final int style_7f0f0017 = 2131689495;
        public static final int style_7f0f0018 = 2131689496;
        public static final int style_7f0f0019 = 2131689497;
        public static final int style_7f0f001a = 2131689498;
        public static final int style_7f0f001b = 2131689499;
        public static final int style_7f0f001c = 2131689500;
        public static final int style_7f0f001d = 2131689501;
        public static final int style_7f0f001e = 2131689502;
        public static final int style_7f0f001f = 2131689503;
        public static final int style_7f0f0020 = 2131689504;
        public static final int style_7f0f0021 = 2131689505;
        public static final int style_7f0f0022 = 2131689506;
        public static final int style_7f0f0023 = 2131689507;
        public static final int style_7f0f0024 = 2131689508;
        public static final int style_7f0f0025 = 2131689509;
        public static final int style_7f0f0026 = 2131689510;
        public static final int style_7f0f0027 = 2131689511;
        public static final int style_7f0f0028 = 2131689512;
        public static final int style_7f0f0029 = 2131689513;
        public static final int style_7f0f002a = 2131689514;
        public static final int style_7f0f002b = 2131689515;
        public static final int style_7f0f002c = 2131689516;
        public static final int style_7f0f002d = 2131689517;
        public static final int style_7f0f002e = 2131689518;
        public static final int style_7f0f002f = 2131689519;
        public static final int style_7f0f0030 = 2131689520;
        public static final int style_7f0f0031 = 2131689521;
        public static final int style_7f0f0032 = 2131689522;
        public static final int style_7f0f0033 = 2131689523;
        public static final int style_7f0f0034 = 2131689524;
        public static final int style_7f0f0035 = 2131689525;
        public static final int style_7f0f0036 = 2131689526;
        public static final int style_7f0f0037 = 2131689527;
        public static final int style_7f0f0038 = 2131689528;
        public static final int style_7f0f0039 = 2131689529;
        public static final int style_7f0f003a = 2131689530;
        public static final int style_7f0f003b = 2131689531;
        public static final int style_7f0f003c = 2131689532;
        public static final int style_7f0f003d = 2131689533;
        public static final int style_7f0f003e = 2131689534;
        public static final int style_7f0f003f = 2131689535;
        public static final int style_7f0f0040 = 2131689536;
        public static final int style_7f0f0041 = 2131689537;
        public static final int style_7f0f0042 = 2131689538;
        public static final int style_7f0f0043 = 2131689539;
        public static final int style_7f0f0044 = 2131689540;
        public static final int style_7f0f0045 = 2131689541;
        public static final int style_7f0f0046 = 2131689542;
        public static final int style_7f0f0047 = 2131689543;
        public static final int style_7f0f0048 = 2131689544;
        public static final int style_7f0f0049 = 2131689545;
        public static final int style_7f0f004a = 2131689546;
        public static final int style_7f0f004b = 2131689547;
        public static final int style_7f0f004c = 2131689548;
        public static final int style_7f0f004d = 2131689549;
        public static final int style_7f0f004e = 2131689550;
        public static final int style_7f0f004f = 2131689551;
        public static final int style_7f0f0050 = 2131689552;
        public static final int style_7f0f0051 = 2131689553;
        public static final int style_7f0f0052 = 2131689554;
        public static final int style_7f0f0053 = 2131689555;
        public static final int style_7f0f0054 = 2131689556;
        public static final int style_7f0f0055 = 2131689557;
        public static final int style_7f0f0056 = 2131689558;
        public static final int style_7f0f0057 = 2131689559;
        public static final int style_7f0f0058 = 2131689560;
        public static final int style_7f0f0059 = 2131689561;
        public static final int style_7f0f005a = 2131689562;
        public static final int style_7f0f005b = 2131689563;
        public static final int style_7f0f005c = 2131689564;
        public static final int style_7f0f005d = 2131689565;
        public static final int style_7f0f005e = 2131689566;
        public static final int style_7f0f005f = 2131689567;
        public static final int style_7f0f0060 = 2131689568;
        public static final int style_7f0f0061 = 2131689569;
        public static final int style_7f0f0062 = 2131689570;
        public static final int style_7f0f0063 = 2131689571;
        public static final int style_7f0f0064 = 2131689572;
        public static final int style_7f0f0065 = 2131689573;
        public static final int style_7f0f0066 = 2131689574;
        public static final int style_7f0f0067 = 2131689575;
        public static final int style_7f0f0068 = 2131689576;
        public static final int style_7f0f0069 = 2131689577;
        public static final int style_7f0f006a = 2131689578;
        public static final int style_7f0f006b = 2131689579;
        public static final int style_7f0f006c = 2131689580;
        public static final int style_7f0f006d = 2131689581;
        public static final int style_7f0f006e = 2131689582;
        public static final int style_7f0f006f = 2131689583;
        public static final int style_7f0f0070 = 2131689584;
        public static final int style_7f0f0071 = 2131689585;
        public static final int style_7f0f0072 = 2131689586;
        public static final int style_7f0f0073 = 2131689587;
        public static final int style_7f0f0074 = 2131689588;
        public static final int style_7f0f0075 = 2131689589;
        public static final int style_7f0f0076 = 2131689590;
        public static final int style_7f0f0077 = 2131689591;
        public static final int style_7f0f0078 = 2131689592;
        public static final int style_7f0f0079 = 2131689593;
        public static final int style_7f0f007a = 2131689594;
        public static final int style_7f0f007b = 2131689595;
        public static final int style_7f0f007c = 2131689596;
        public static final int style_7f0f007d = 2131689597;
        public static final int style_7f0f007e = 2131689598;
        public static final int style_7f0f007f = 2131689599;
        public static final int style_7f0f0080 = 2131689600;
        public static final int style_7f0f0081 = 2131689601;
        public static final int style_7f0f0082 = 2131689602;
        public static final int style_7f0f0083 = 2131689603;
        public static final int style_7f0f0084 = 2131689604;
        public static final int style_7f0f0085 = 2131689605;
        public static final int style_7f0f0086 = 2131689606;
        public static final int style_7f0f0087 = 2131689607;
        public static final int style_7f0f0088 = 2131689608;
        public static final int style_7f0f0089 = 2131689609;
        public static final int style_7f0f008a = 2131689610;
        public static final int style_7f0f008b = 2131689611;
        public static final int style_7f0f008c = 2131689612;
        public static final int style_7f0f008d = 2131689613;
        public static final int style_7f0f008e = 2131689614;
        public static final int style_7f0f008f = 2131689615;
        public static final int style_7f0f0090 = 2131689616;
        public static final int style_7f0f0091 = 2131689617;
        public static final int style_7f0f0092 = 2131689618;
        public static final int style_7f0f0093 = 2131689619;
        public static final int style_7f0f0094 = 2131689620;
        public static final int style_7f0f0095 = 2131689621;
        public static final int style_7f0f0096 = 2131689622;
        public static final int style_7f0f0097 = 2131689623;
        public static final int style_7f0f0098 = 2131689624;
        public static final int style_7f0f0099 = 2131689625;
        public static final int style_7f0f009a = 2131689626;
        public static final int style_7f0f009b = 2131689627;
        public static final int style_7f0f009c = 2131689628;
        public static final int style_7f0f009d = 2131689629;
        public static final int style_7f0f009e = 2131689630;
        public static final int style_7f0f009f = 2131689631;
        public static final int style_7f0f00a0 = 2131689632;
        public static final int style_7f0f00a1 = 2131689633;
        public static final int style_7f0f00a2 = 2131689634;
        public static final int style_7f0f00a3 = 2131689635;
        public static final int style_7f0f00a4 = 2131689636;
        public static final int style_7f0f00a5 = 2131689637;
        public static final int style_7f0f00a6 = 2131689638;
        public static final int style_7f0f00a7 = 2131689639;
        public static final int style_7f0f00a8 = 2131689640;
        public static final int style_7f0f00a9 = 2131689641;
        public static final int style_7f0f00aa = 2131689642;
        public static final int style_7f0f00ab = 2131689643;
        public static final int style_7f0f00ac = 2131689644;
        public static final int style_7f0f00ad = 2131689645;
        public static final int style_7f0f00ae = 2131689646;
        public static final int style_7f0f00af = 2131689647;
        public static final int style_7f0f00b0 = 2131689648;
        public static final int style_7f0f00b1 = 2131689649;
        public static final int style_7f0f00b2 = 2131689650;
        public static final int style_7f0f00b9 = 2131689657;
        public static final int style_7f0f00ba = 2131689658;
        public static final int style_7f0f00bc = 2131689660;
        public static final int style_7f0f00bd = 2131689661;
        public static final int style_7f0f00be = 2131689662;
        public static final int style_7f0f00bf = 2131689663;
        public static final int style_7f0f00c0 = 2131689664;
        public static final int style_7f0f00c1 = 2131689665;
        public static final int style_7f0f00c2 = 2131689666;
        public static final int style_7f0f00c3 = 2131689667;
        public static final int style_7f0f00c4 = 2131689668;
        public static final int style_7f0f00c5 = 2131689669;
        public static final int style_7f0f00c6 = 2131689670;
        public static final int style_7f0f00c7 = 2131689671;
        public static final int style_7f0f00c8 = 2131689672;
        public static final int style_7f0f00c9 = 2131689673;
        public static final int style_7f0f00ca = 2131689674;
        public static final int style_7f0f00cb = 2131689675;
        public static final int style_7f0f00cc = 2131689676;
        public static final int style_7f0f00cd = 2131689677;
        public static final int style_7f0f00ce = 2131689678;
        public static final int style_7f0f00cf = 2131689679;
        public static final int style_7f0f00d0 = 2131689680;
        public static final int style_7f0f00d1 = 2131689681;
        public static final int style_7f0f00d2 = 2131689682;
        public static final int style_7f0f00d3 = 2131689683;
        public static final int style_7f0f00d4 = 2131689684;
        public static final int style_7f0f00d5 = 2131689685;
        public static final int style_7f0f00d6 = 2131689686;
        public static final int style_7f0f00d7 = 2131689687;
        public static final int style_7f0f00d8 = 2131689688;
        public static final int style_7f0f00d9 = 2131689689;
        public static final int style_7f0f00da = 2131689690;
        public static final int style_7f0f00db = 2131689691;
        public static final int style_7f0f00dc = 2131689692;
        public static final int style_7f0f00dd = 2131689693;
        public static final int style_7f0f00de = 2131689694;
        public static final int style_7f0f00df = 2131689695;
        public static final int style_7f0f00e0 = 2131689696;
        public static final int style_7f0f00e1 = 2131689697;
        public static final int style_7f0f00e2 = 2131689698;
        public static final int style_7f0f00e3 = 2131689699;
        public static final int style_7f0f00e4 = 2131689700;
        public static final int style_7f0f00e5 = 2131689701;
        public static final int style_7f0f00e6 = 2131689702;
        public static final int style_7f0f00e7 = 2131689703;
        public static final int style_7f0f00e8 = 2131689704;
        public static final int style_7f0f00e9 = 2131689705;
        public static final int style_7f0f00ea = 2131689706;
        public static final int style_7f0f00eb = 2131689707;
        public static final int style_7f0f00ec = 2131689708;
        public static final int style_7f0f00ed = 2131689709;
        public static final int style_7f0f00ee = 2131689710;
        public static final int style_7f0f00ef = 2131689711;
        public static final int style_7f0f00f0 = 2131689712;
        public static final int style_7f0f00f1 = 2131689713;
        public static final int style_7f0f00f2 = 2131689714;
        public static final int style_7f0f00f3 = 2131689715;
        public static final int style_7f0f00f4 = 2131689716;
        public static final int style_7f0f00f5 = 2131689717;
        public static final int style_7f0f00f6 = 2131689718;
        public static final int style_7f0f00f7 = 2131689719;
        public static final int style_7f0f00f8 = 2131689720;
        public static final int style_7f0f00f9 = 2131689721;
        public static final int style_7f0f00fa = 2131689722;
        public static final int style_7f0f00fb = 2131689723;
        public static final int style_7f0f00fc = 2131689724;
        public static final int style_7f0f00fd = 2131689725;
        public static final int style_7f0f00fe = 2131689726;
        public static final int style_7f0f00ff = 2131689727;
        public static final int style_7f0f0100 = 2131689728;
        public static final int style_7f0f0101 = 2131689729;
        public static final int style_7f0f0102 = 2131689730;
        public static final int style_7f0f0103 = 2131689731;
        public static final int style_7f0f0104 = 2131689732;
        public static final int style_7f0f0105 = 2131689733;
        public static final int style_7f0f0106 = 2131689734;
        public static final int style_7f0f0107 = 2131689735;
        public static final int style_7f0f0108 = 2131689736;
        public static final int style_7f0f0109 = 2131689737;
        public static final int style_7f0f010a = 2131689738;
        public static final int style_7f0f010b = 2131689739;
        public static final int style_7f0f010c = 2131689740;
        public static final int style_7f0f010d = 2131689741;
        public static final int style_7f0f010e = 2131689742;
        public static final int style_7f0f010f = 2131689743;
        public static final int style_7f0f0110 = 2131689744;
        public static final int style_7f0f0111 = 2131689745;
        public static final int style_7f0f0112 = 2131689746;
        public static final int style_7f0f0113 = 2131689747;
        public static final int style_7f0f0114 = 2131689748;
        public static final int style_7f0f0115 = 2131689749;
        public static final int style_7f0f0116 = 2131689750;
        public static final int style_7f0f0117 = 2131689751;
        public static final int style_7f0f0118 = 2131689752;
        public static final int style_7f0f0119 = 2131689753;
        public static final int style_7f0f011a = 2131689754;
        public static final int style_7f0f011b = 2131689755;
        public static final int style_7f0f011c = 2131689756;
        public static final int style_7f0f011d = 2131689757;
        public static final int style_7f0f011e = 2131689758;
        public static final int style_7f0f011f = 2131689759;
        public static final int style_7f0f0120 = 2131689760;
        public static final int style_7f0f0122 = 2131689762;
        public static final int style_7f0f0123 = 2131689763;
        public static final int style_7f0f0124 = 2131689764;
        public static final int style_7f0f0125 = 2131689765;
        public static final int style_7f0f0126 = 2131689766;
        public static final int style_7f0f0127 = 2131689767;
        public static final int style_7f0f0128 = 2131689768;
        public static final int style_7f0f0129 = 2131689769;
        public static final int style_7f0f012a = 2131689770;
        public static final int style_7f0f012b = 2131689771;
        public static final int style_7f0f012c = 2131689772;
        public static final int style_7f0f012d = 2131689773;
        public static final int style_7f0f012e = 2131689774;
        public static final int style_7f0f012f = 2131689775;
        public static final int style_7f0f0130 = 2131689776;
        public static final int style_7f0f0131 = 2131689777;
        public static final int style_7f0f0132 = 2131689778;
        public static final int style_7f0f0133 = 2131689779;
        public static final int style_7f0f0134 = 2131689780;
        public static final int style_7f0f0135 = 2131689781;
        public static final int style_7f0f0136 = 2131689782;
        public static final int style_7f0f0137 = 2131689783;
        public static final int style_7f0f0138 = 2131689784;
        public static final int style_7f0f0139 = 2131689785;
        public static final int style_7f0f013a = 2131689786;
        public static final int style_7f0f013b = 2131689787;
        public static final int style_7f0f013c = 2131689788;
        public static final int style_7f0f013d = 2131689789;
        public static final int style_7f0f013e = 2131689790;
        public static final int style_7f0f013f = 2131689791;
        public static final int style_7f0f0140 = 2131689792;
        public static final int style_7f0f0141 = 2131689793;
        public static final int style_7f0f0142 = 2131689794;
        public static final int style_7f0f0143 = 2131689795;
        public static final int style_7f0f0144 = 2131689796;
        public static final int style_7f0f0145 = 2131689797;
        public static final int style_7f0f0146 = 2131689798;
        public static final int style_7f0f0147 = 2131689799;
        public static final int style_7f0f0148 = 2131689800;
        public static final int style_7f0f0149 = 2131689801;
        public static final int style_7f0f014a = 2131689802;
        public static final int style_7f0f014b = 2131689803;
        public static final int style_7f0f014c = 2131689804;
        public static final int style_7f0f014d = 2131689805;
        public static final int style_7f0f014e = 2131689806;
        public static final int style_7f0f014f = 2131689807;
        public static final int style_7f0f0150 = 2131689808;
        public static final int style_7f0f0151 = 2131689809;
        public static final int style_7f0f0152 = 2131689810;
        public static final int style_7f0f0153 = 2131689811;
        public static final int style_7f0f0154 = 2131689812;
        public static final int style_7f0f0155 = 2131689813;
        public static final int style_7f0f0156 = 2131689814;
        public static final int style_7f0f0157 = 2131689815;
        public static final int style_7f0f0158 = 2131689816;
        public static final int style_7f0f0159 = 2131689817;
        public static final int style_7f0f015a = 2131689818;
        public static final int style_7f0f015b = 2131689819;
        public static final int style_7f0f015c = 2131689820;
        public static final int style_7f0f015d = 2131689821;
        public static final int style_7f0f015e = 2131689822;
        public static final int style_7f0f015f = 2131689823;
        public static final int style_7f0f0160 = 2131689824;
        public static final int style_7f0f0161 = 2131689825;
        public static final int style_7f0f0162 = 2131689826;
        public static final int style_7f0f0163 = 2131689827;
        public static final int style_7f0f0164 = 2131689828;
        public static final int style_7f0f0165 = 2131689829;
        public static final int style_7f0f0166 = 2131689830;
        public static final int style_7f0f0167 = 2131689831;
        public static final int style_7f0f0168 = 2131689832;
        public static final int style_7f0f0169 = 2131689833;
        public static final int style_7f0f016a = 2131689834;
        public static final int style_7f0f016b = 2131689835;
        public static final int style_7f0f016c = 2131689836;
        public static final int style_7f0f016d = 2131689837;
        public static final int style_7f0f016e = 2131689838;
        public static final int style_7f0f016f = 2131689839;
        public static final int style_7f0f0170 = 2131689840;
        public static final int style_7f0f0171 = 2131689841;
        public static final int style_7f0f0172 = 2131689842;
        public static final int style_7f0f0173 = 2131689843;
        public static final int style_7f0f0174 = 2131689844;
        public static final int style_7f0f0175 = 2131689845;
        public static final int style_7f0f0176 = 2131689846;
        public static final int style_7f0f0177 = 2131689847;
        public static final int style_7f0f0178 = 2131689848;
        public static final int style_7f0f0179 = 2131689849;
        public static final int style_7f0f017a = 2131689850;
        public static final int style_7f0f017b = 2131689851;
        public static final int style_7f0f017c = 2131689852;
        public static final int style_7f0f017d = 2131689853;
        public static final int style_7f0f017e = 2131689854;
        public static final int style_7f0f017f = 2131689855;
        public static final int style_7f0f0180 = 2131689856;
        public static final int style_7f0f0181 = 2131689857;
        public static final int style_7f0f0182 = 2131689858;
        /**
         * A blank final: 0x183 is 387, so the static block sets 2131689859, one below the inline
         * style_7f0f0184.
         */
        public static final int style_7f0f0183;
        public static final int style_7f0f0184 = 2131689860;

        static {
            // Assigns the three StyleRes blank finals once, while StyleRes is being initialized.
            style_7f0f0007 = 2131689479;
            style_7f0f0009 = 2131689481;
            style_7f0f0183 = 2131689859;
        }
    }

    /** 样式属性集合及各属性在集合中的下标。 */
    public static final class Styleable {
        /**
         * Styleable is never instantiated either. The static block at its end assigns all 55 array
         * references and the blank-final index constants.
         */
        private Styleable() {}

        /**
         * Holds 29 Attr IDs in ascending order, and styleable_00_0..styleable_00_28 are their
         * positions. Because the reference is a blank final, the first read of it initializes
         * Styleable, and that step allocates every array in the class at once.
         */
        public static final int[] styleable_00;
        /**
         * Index constants are positions, not IDs. styleable_00_0 is just 0, and
         * styleable_00[styleable_00_0] is 2130903095, the value of Attr.attr_7f030037.
         */
        public static final int styleable_00_0 = 0;
        public static final int styleable_00_1 = 1;
        public static final int styleable_00_2 = 2;
        /**
         * styleable_00[3] is 2130903135, which is 2130903040 + 0x5f and so equals
         * Attr.attr_7f03005f.
         */
        public static final int styleable_00_3 = 3;
        public static final int styleable_00_4 = 4;
        public static final int styleable_00_5 = 5;
        public static final int styleable_00_6 = 6;
        public static final int styleable_00_7 = 7;
        public static final int styleable_00_8 = 8;
        public static final int styleable_00_9 = 9;
        public static final int styleable_00_10 = 10;
        public static final int styleable_00_11 = 11;
        public static final int styleable_00_12 = 12;
        public static final int styleable_00_13 = 13;
        public static final int styleable_00_14 = 14;
        public static final int styleable_00_15 = 15;
        public static final int styleable_00_16 = 16;
        public static final int styleable_00_17 = 17;
        public static final int styleable_00_18 = 18;
        public static final int styleable_00_19 = 19;
        public static final int styleable_00_20 = 20;
        public static final int styleable_00_21 = 21;
        public static final int styleable_00_22 = 22;
        public static final int styleable_00_23 = 23;
        public static final int styleable_00_24 = 24;
        public static final int styleable_00_25 = 25;
        public static final int styleable_00_26 = 26;
        public static final int styleable_00_27 = 27;
        /**
         * The highest index, one less than the array's length of 29. It selects 2130903429 =
         * 2130903040 + 0x185, the value of attr_7f030185.
         */
        public static final int styleable_00_28 = 28;

        /**
         * A one-element array. Its value, 16842931, is below 0x7f000000 and matches no constant in
         * this class, and styleable_01_0 is its only valid index.
         */
        public static final int[] styleable_01;
        public static final int styleable_01_0 = 0;

        /**
         * Also a single value from outside the Attr span, 16843071. Any index other than
         * styleable_02_0 throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] styleable_02;
        public static final int styleable_02_0 = 0;

        /**
         * An empty array with no index constants. Its length is 0, so any index throws
         * ArrayIndexOutOfBoundsException and a loop over it runs zero times.
         */
        public static final int[] styleable_03;

        /**
         * Six IDs. The first two, 2130903095 and 2130903096, equal the first two of styleable_00,
         * so indices 0 and 1 pick the same values in both. From index 2 on they differ: 2130903119
         * here against 2130903097 there.
         */
        public static final int[] styleable_04;
        public static final int styleable_04_0 = 0;
        public static final int styleable_04_1 = 1;
        public static final int styleable_04_2 = 2;
        public static final int styleable_04_3 = 3;
        public static final int styleable_04_4 = 4;
        public static final int styleable_04_5 = 5;

        /**
         * Two Attr IDs. styleable_05_0 reaches 2130903201 (attr_7f0300a1) and styleable_05_1
         * reaches 2130903231 (attr_7f0300bf).
         */
        public static final int[] styleable_05;
        public static final int styleable_05_0 = 0;
        public static final int styleable_05_1 = 1;

        /**
         * Eight IDs: one below 0x7f000000 at index 0, then seven Attr IDs. styleable_06_1 is the
         * first Attr position, holding 2130903110 (attr_7f030046).
         */
        public static final int[] styleable_06;
        public static final int styleable_06_0 = 0;
        public static final int styleable_06_1 = 1;
        public static final int styleable_06_2 = 2;
        public static final int styleable_06_3 = 3;
        public static final int styleable_06_4 = 4;
        public static final int styleable_06_5 = 5;
        public static final int styleable_06_6 = 6;
        public static final int styleable_06_7 = 7;

        /**
         * Six values, all below 0x7f000000. styleable_46 holds the same six numbers in the same
         * order, so indices 0..5 pick equal values in both.
         */
        public static final int[] styleable_07;
        public static final int styleable_07_0 = 0;
        public static final int styleable_07_1 = 1;
        public static final int styleable_07_2 = 2;
        public static final int styleable_07_3 = 3;
        public static final int styleable_07_4 = 4;
        public static final int styleable_07_5 = 5;

        /**
         * Two outside values. Its index 1, 16843161, is also element 0 of styleable_09 and the
         * only element of styleable_47.
         */
        public static final int[] styleable_08;
        public static final int styleable_08_0 = 0;
        public static final int styleable_08_1 = 1;

        /**
         * Four outside values, starting with 16843161, which styleable_08 holds at index 1. The
         * other three, 16843849..16843851, are consecutive.
         */
        public static final int[] styleable_09;
        public static final int styleable_09_0 = 0;
        public static final int styleable_09_1 = 1;
        public static final int styleable_09_2 = 2;
        public static final int styleable_09_3 = 3;

        /**
         * Index 0 holds 16843033 from outside this class. Indices 1 to 3 hold 2130903318,
         * 2130903418 and 2130903419, the values of attr_7f030116, attr_7f03017a and attr_7f03017b.
         */
        public static final int[] styleable_10;
        public static final int styleable_10_0 = 0;
        public static final int styleable_10_1 = 1;
        public static final int styleable_10_2 = 2;
        public static final int styleable_10_3 = 3;

        /**
         * Same shape as styleable_10: one outside value, then three consecutive Attr IDs,
         * 2130903415..2130903417 (attr_7f030177..attr_7f030179).
         */
        public static final int[] styleable_11;
        public static final int styleable_11_0 = 0;
        public static final int styleable_11_1 = 1;
        public static final int styleable_11_2 = 2;
        public static final int styleable_11_3 = 3;

        /**
         * Seven values, all below 0x7f000000. styleable_12_0 through styleable_12_6 select them in
         * ascending order.
         */
        public static final int[] styleable_12;
        public static final int styleable_12_0 = 0;
        public static final int styleable_12_1 = 1;
        public static final int styleable_12_2 = 2;
        public static final int styleable_12_3 = 3;
        public static final int styleable_12_4 = 4;
        public static final int styleable_12_5 = 5;
        public static final int styleable_12_6 = 6;

        /**
         * Twenty-one values. Index 0 is 16842804, which is also index 0 of styleable_12. Indices 1
         * to 20 are Attr IDs, from 2130903090 up to 2130903409.
         */
        public static final int[] styleable_13;
        public static final int styleable_13_0 = 0;
        public static final int styleable_13_1 = 1;
        public static final int styleable_13_2 = 2;
        public static final int styleable_13_3 = 3;
        public static final int styleable_13_4 = 4;
        public static final int styleable_13_5 = 5;
        public static final int styleable_13_6 = 6;
        public static final int styleable_13_7 = 7;
        public static final int styleable_13_8 = 8;
        public static final int styleable_13_9 = 9;
        public static final int styleable_13_10 = 10;
        public static final int styleable_13_11 = 11;
        public static final int styleable_13_12 = 12;
        public static final int styleable_13_13 = 13;
        public static final int styleable_13_14 = 14;
        public static final int styleable_13_15 = 15;
        public static final int styleable_13_16 = 16;
        public static final int styleable_13_17 = 17;
        public static final int styleable_13_18 = 18;
        public static final int styleable_13_19 = 19;
        public static final int styleable_13_20 = 20;

        /**
         * The largest array, with 125 IDs: two below 0x7f000000 at indices 0 and 1, then 123
         * ascending Attr IDs ending at 2130903451. Inserting an ID at index k moves every later ID
         * up by one. Each styleable_14 constant from k on would then point at the wrong value
         * until renumbered.
         */
        public static final int[] styleable_14;
        public static final int styleable_14_0 = 0;
        public static final int styleable_14_1 = 1;
        /**
         * Selects 2130903046 (attr_7f030006), the first Attr ID in styleable_14.
         */
        public static final int styleable_14_2 = 2;
        public static final int styleable_14_3 = 3;
        public static final int styleable_14_4 = 4;
        public static final int styleable_14_5 = 5;
        public static final int styleable_14_6 = 6;
        public static final int styleable_14_7 = 7;
        public static final int styleable_14_8 = 8;
        public static final int styleable_14_9 = 9;
        public static final int styleable_14_10 = 10;
        public static final int styleable_14_11 = 11;
        public static final int styleable_14_12 = 12;
        public static final int styleable_14_13 = 13;
        public static final int styleable_14_14 = 14;
        public static final int styleable_14_15 = 15;
        public static final int styleable_14_16 = 16;
        public static final int styleable_14_17 = 17;
        public static final int styleable_14_18 = 18;
        public static final int styleable_14_19 = 19;
        public static final int styleable_14_20 = 20;
        public static final int styleable_14_21 = 21;
        public static final int styleable_14_22 = 22;
        public static final int styleable_14_23 = 23;
        public static final int styleable_14_24 = 24;
        public static final int styleable_14_25 = 25;
        public static final int styleable_14_26 = 26;
        public static final int styleable_14_27 = 27;
        public static final int styleable_14_28 = 28;
        public static final int styleable_14_29 = 29;
        public static final int styleable_14_30 = 30;
        public static final int styleable_14_31 = 31;
        public static final int styleable_14_32 = 32;
        public static final int styleable_14_33 = 33;
        public static final int styleable_14_34 = 34;
        public static final int styleable_14_35 = 35;
        public static final int styleable_14_36 = 36;
        public static final int styleable_14_37 = 37;
        public static final int styleable_14_38 = 38;
        public static final int styleable_14_39 = 39;
        public static final int styleable_14_40 = 40;
        public static final int styleable_14_41 = 41;
        public static final int styleable_14_42 = 42;
        public static final int styleable_14_43 = 43;
        public static final int styleable_14_44 = 44;
        public static final int styleable_14_45 = 45;
        public static final int styleable_14_46 = 46;
        public static final int styleable_14_47 = 47;
        public static final int styleable_14_48 = 48;
        public static final int styleable_14_49 = 49;
        public static final int styleable_14_50 = 50;
        public static final int styleable_14_51 = 51;
        public static final int styleable_14_52 = 52;
        public static final int styleable_14_53 = 53;
        public static final int styleable_14_54 = 54;
        public static final int styleable_14_55 = 55;
        public static final int styleable_14_56 = 56;
        public static final int styleable_14_57 = 57;
        public static final int styleable_14_58 = 58;
        public static final int styleable_14_59 = 59;
        public static final int styleable_14_60 = 60;
        public static final int styleable_14_61 = 61;
        /**
         * styleable_14[62] is 2130903182 = 2130903040 + 0x8e, the value of attr_7f03008e.
         */
        public static final int styleable_14_62 = 62;
        public static final int styleable_14_63 = 63;
        public static final int styleable_14_64 = 64;
        public static final int styleable_14_65 = 65;
        public static final int styleable_14_66 = 66;
        public static final int styleable_14_67 = 67;
        public static final int styleable_14_68 = 68;
        public static final int styleable_14_69 = 69;
        public static final int styleable_14_70 = 70;
        public static final int styleable_14_71 = 71;
        public static final int styleable_14_72 = 72;
        public static final int styleable_14_73 = 73;
        public static final int styleable_14_74 = 74;
        public static final int styleable_14_75 = 75;
        public static final int styleable_14_76 = 76;
        public static final int styleable_14_77 = 77;
        public static final int styleable_14_78 = 78;
        public static final int styleable_14_79 = 79;
        public static final int styleable_14_80 = 80;
        public static final int styleable_14_81 = 81;
        public static final int styleable_14_82 = 82;
        public static final int styleable_14_83 = 83;
        public static final int styleable_14_84 = 84;
        public static final int styleable_14_85 = 85;
        public static final int styleable_14_86 = 86;
        public static final int styleable_14_87 = 87;
        public static final int styleable_14_88 = 88;
        public static final int styleable_14_89 = 89;
        public static final int styleable_14_90 = 90;
        public static final int styleable_14_91 = 91;
        public static final int styleable_14_92 = 92;
        public static final int styleable_14_93 = 93;
        public static final int styleable_14_94 = 94;
        public static final int styleable_14_95 = 95;
        public static final int styleable_14_96 = 96;
        public static final int styleable_14_97 = 97;
        public static final int styleable_14_98 = 98;
        public static final int styleable_14_99 = 99;
        public static final int styleable_14_100 = 100;
        public static final int styleable_14_101 = 101;
        public static final int styleable_14_102 = 102;
        public static final int styleable_14_103 = 103;
        public static final int styleable_14_104 = 104;
        public static final int styleable_14_105 = 105;
        public static final int styleable_14_106 = 106;
        public static final int styleable_14_107 = 107;
        public static final int styleable_14_108 = 108;
        public static final int styleable_14_109 = 109;
        public static final int styleable_14_110 = 110;
        public static final int styleable_14_111 = 111;
        public static final int styleable_14_112 = 112;
        public static final int styleable_14_113 = 113;
        public static final int styleable_14_114 = 114;
        public static final int styleable_14_115 = 115;
        public static final int styleable_14_116 = 116;
        public static final int styleable_14_117 = 117;
        public static final int styleable_14_118 = 118;
        public static final int styleable_14_119 = 119;
        public static final int styleable_14_120 = 120;
        public static final int styleable_14_121 = 121;
        public static final int styleable_14_122 = 122;
        public static final int styleable_14_123 = 123;
        /**
         * The last valid index. styleable_14.length is 125, so reading index 125 would throw.
         */
        public static final int styleable_14_124 = 124;

        /**
         * Three Attr IDs whose index constants are blank finals set in the static block. They
         * still equal 0, 1 and 2, but they cannot be switch case labels and are read from the
         * fields at run time.
         */
        public static final int[] styleable_15;
        public static final int styleable_15_0;
        public static final int styleable_15_1;
        public static final int styleable_15_2;

        /**
         * Three IDs: 2130903319, 2130903338 and 2130903369. The first and last also appear in
         * styleable_18, styleable_19 and styleable_43, at other positions.
         */
        public static final int[] styleable_16;
        public static final int styleable_16_0;
        public static final int styleable_16_1;
        public static final int styleable_16_2;

        /**
         * One Attr ID, 2130903084 (attr_7f03002c). styleable_17_0 is an inline constant, although
         * the array reference itself is set in the static block.
         */
        public static final int[] styleable_17;
        public static final int styleable_17_0 = 0;

        /**
         * Eighteen Attr IDs. Every index constant in this group is a blank final.
         */
        public static final int[] styleable_18;
        public static final int styleable_18_0;
        public static final int styleable_18_1;
        public static final int styleable_18_2;
        public static final int styleable_18_3;
        public static final int styleable_18_4;
        public static final int styleable_18_5;
        public static final int styleable_18_6;
        public static final int styleable_18_7;
        public static final int styleable_18_8;
        public static final int styleable_18_9;
        public static final int styleable_18_10;
        public static final int styleable_18_11;
        public static final int styleable_18_12;
        public static final int styleable_18_13;
        public static final int styleable_18_14;
        public static final int styleable_18_15;
        public static final int styleable_18_16;
        public static final int styleable_18_17;

        /**
         * Twenty-two Attr IDs. It shares most of styleable_18's values but not their positions;
         * 2130903339 at index 8 pushes the shared later IDs back. Each array therefore needs its
         * own index constants.
         */
        public static final int[] styleable_19;
        public static final int styleable_19_0;
        public static final int styleable_19_1;
        public static final int styleable_19_2;
        public static final int styleable_19_3;
        /**
         * The only inline index in this group, so it is a compile-time constant inlined into
         * readers. styleable_19_3 and styleable_19_5 are read at run time, yet all three equal
         * their suffix.
         */
        public static final int styleable_19_4 = 4;
        public static final int styleable_19_5;
        public static final int styleable_19_6;
        public static final int styleable_19_7;
        public static final int styleable_19_8;
        public static final int styleable_19_9;
        public static final int styleable_19_10;
        public static final int styleable_19_11;
        public static final int styleable_19_12;
        public static final int styleable_19_13;
        public static final int styleable_19_14;
        public static final int styleable_19_15;
        public static final int styleable_19_16;
        public static final int styleable_19_17;
        public static final int styleable_19_18;
        public static final int styleable_19_19;
        public static final int styleable_19_20;
        public static final int styleable_19_21;

        /**
         * Two outside values, then 2130903085 (attr_7f03002d) at index 2.
         */
        public static final int[] styleable_20;
        public static final int styleable_20_0 = 0;
        public static final int styleable_20_1 = 1;
        public static final int styleable_20_2 = 2;

        /**
         * One outside value, 16843015, then three Attr IDs, 2130903108, 2130903114 and 2130903115,
         * at indices 1..3.
         */
        public static final int[] styleable_21;
        public static final int styleable_21_0 = 0;
        public static final int styleable_21_1 = 1;
        public static final int styleable_21_2 = 2;
        public static final int styleable_21_3 = 3;

        public static final int[] styleable_22;
        public static final int styleable_22_0 = 0;
        public static final int styleable_22_1 = 1;

        /**
         * Seven values. Index 0 is 16842931, the same number as styleable_01's only element, and
         * indices 1..6 are the consecutive Attr IDs 2130903238..2130903243.
         */
        public static final int[] styleable_23;
        public static final int styleable_23_0 = 0;
        public static final int styleable_23_1 = 1;
        public static final int styleable_23_2 = 2;
        public static final int styleable_23_3 = 3;
        public static final int styleable_23_4 = 4;
        public static final int styleable_23_5 = 5;
        public static final int styleable_23_6 = 6;

        /**
         * Thirty-two consecutive Attr IDs, 2130903143 through 2130903174, so element k is
         * 2130903143 + k. For k = 12 that gives 2130903155, the value of attr_7f030073.
         */
        public static final int[] styleable_24;
        public static final int styleable_24_0;
        public static final int styleable_24_1;
        public static final int styleable_24_2;
        public static final int styleable_24_3;
        public static final int styleable_24_4;
        public static final int styleable_24_5;
        public static final int styleable_24_6;
        public static final int styleable_24_7;
        public static final int styleable_24_8;
        public static final int styleable_24_9;
        public static final int styleable_24_10;
        public static final int styleable_24_11;
        /**
         * The only inline index in this group; the rest are blank finals. Position and value agree
         * either way: styleable_24[12] is 2130903155.
         */
        public static final int styleable_24_12 = 12;
        public static final int styleable_24_13;
        public static final int styleable_24_14;
        public static final int styleable_24_15;
        public static final int styleable_24_16;
        public static final int styleable_24_17;
        public static final int styleable_24_18;
        public static final int styleable_24_19;
        public static final int styleable_24_20;
        public static final int styleable_24_21;
        public static final int styleable_24_22;
        public static final int styleable_24_23;
        public static final int styleable_24_24;
        public static final int styleable_24_25;
        public static final int styleable_24_26;
        public static final int styleable_24_27;
        public static final int styleable_24_28;
        public static final int styleable_24_29;
        public static final int styleable_24_30;
        public static final int styleable_24_31;

        /**
         * Eight Attr IDs spread over the span, from 2130903087 (attr_7f03002f) to 2130903411
         * (attr_7f030173).
         */
        public static final int[] styleable_25;
        public static final int styleable_25_0 = 0;
        public static final int styleable_25_1 = 1;
        public static final int styleable_25_2 = 2;
        public static final int styleable_25_3 = 3;
        public static final int styleable_25_4 = 4;
        public static final int styleable_25_5 = 5;
        public static final int styleable_25_6 = 6;
        public static final int styleable_25_7 = 7;

        /**
         * Six consecutive Attr IDs, 2130903210 to 2130903215, so element k is 2130903210 + k.
         * Index 5 gives 2130903215, the value of attr_7f0300af.
         */
        public static final int[] styleable_26;
        public static final int styleable_26_0 = 0;
        public static final int styleable_26_1 = 1;
        public static final int styleable_26_2 = 2;
        public static final int styleable_26_3 = 3;
        public static final int styleable_26_4 = 4;
        public static final int styleable_26_5 = 5;

        /**
         * Ten values: five below 0x7f000000 at indices 0..4, then the Attr IDs 2130903208,
         * 2130903216, 2130903217, 2130903218 and 2130903439 at indices 5..9.
         */
        public static final int[] styleable_27;
        public static final int styleable_27_0 = 0;
        public static final int styleable_27_1 = 1;
        public static final int styleable_27_2 = 2;
        public static final int styleable_27_3 = 3;
        public static final int styleable_27_4 = 4;
        public static final int styleable_27_5 = 5;
        public static final int styleable_27_6 = 6;
        public static final int styleable_27_7 = 7;
        public static final int styleable_27_8 = 8;
        public static final int styleable_27_9 = 9;

        /**
         * Twelve values, none in the Attr span, listed in ascending order.
         */
        public static final int[] styleable_28;
        public static final int styleable_28_0 = 0;
        public static final int styleable_28_1 = 1;
        public static final int styleable_28_2 = 2;
        public static final int styleable_28_3 = 3;
        public static final int styleable_28_4 = 4;
        public static final int styleable_28_5 = 5;
        public static final int styleable_28_6 = 6;
        public static final int styleable_28_7 = 7;
        public static final int styleable_28_8 = 8;
        public static final int styleable_28_9 = 9;
        public static final int styleable_28_10 = 10;
        public static final int styleable_28_11 = 11;

        /**
         * Two values. 16843173 at index 0 is also index 0 of styleable_20.
         */
        public static final int[] styleable_29;
        public static final int styleable_29_0 = 0;
        public static final int styleable_29_1 = 1;

        /**
         * Six consecutive Attr IDs, 2130903277..2130903282 (attr_7f0300ed..attr_7f0300f2). The
         * index constants are blank finals.
         */
        public static final int[] styleable_30;
        public static final int styleable_30_0;
        public static final int styleable_30_1;
        public static final int styleable_30_2;
        public static final int styleable_30_3;
        public static final int styleable_30_4;
        public static final int styleable_30_5;

        /**
         * Five outside values, then four Attr IDs. styleable_31_5 is the first Attr position,
         * holding 2130903181 (attr_7f03008d).
         */
        public static final int[] styleable_31;
        public static final int styleable_31_0 = 0;
        public static final int styleable_31_1 = 1;
        public static final int styleable_31_2 = 2;
        public static final int styleable_31_3 = 3;
        public static final int styleable_31_4 = 4;
        public static final int styleable_31_5 = 5;
        public static final int styleable_31_6 = 6;
        public static final int styleable_31_7 = 7;
        public static final int styleable_31_8 = 8;

        /**
         * Four outside values. 16842931 at index 0 is also styleable_01's only element and index 0
         * of styleable_23.
         */
        public static final int[] styleable_32;
        public static final int styleable_32_0 = 0;
        public static final int styleable_32_1 = 1;
        public static final int styleable_32_2 = 2;
        public static final int styleable_32_3 = 3;

        public static final int[] styleable_33;
        public static final int styleable_33_0 = 0;
        public static final int styleable_33_1 = 1;

        /**
         * Six outside values. Five of them, 16842766, 16842960, 16843156, 16843230 and 16843231,
         * are at indices 0..4 here but at 1, 2, 4, 5 and 6 in styleable_35.
         */
        public static final int[] styleable_34;
        public static final int styleable_34_0 = 0;
        public static final int styleable_34_1 = 1;
        public static final int styleable_34_2 = 2;
        public static final int styleable_34_3 = 3;
        public static final int styleable_34_4 = 4;
        public static final int styleable_34_5 = 5;

        /**
         * Twenty-three values: thirteen below 0x7f000000 at indices 0..12, then ten Attr IDs at
         * 13..22. The last is 2130903434 (attr_7f03018a).
         */
        public static final int[] styleable_35;
        public static final int styleable_35_0 = 0;
        public static final int styleable_35_1 = 1;
        public static final int styleable_35_2 = 2;
        public static final int styleable_35_3 = 3;
        public static final int styleable_35_4 = 4;
        public static final int styleable_35_5 = 5;
        public static final int styleable_35_6 = 6;
        public static final int styleable_35_7 = 7;
        public static final int styleable_35_8 = 8;
        public static final int styleable_35_9 = 9;
        public static final int styleable_35_10 = 10;
        public static final int styleable_35_11 = 11;
        public static final int styleable_35_12 = 12;
        public static final int styleable_35_13 = 13;
        public static final int styleable_35_14 = 14;
        public static final int styleable_35_15 = 15;
        public static final int styleable_35_16 = 16;
        public static final int styleable_35_17 = 17;
        public static final int styleable_35_18 = 18;
        public static final int styleable_35_19 = 19;
        public static final int styleable_35_20 = 20;
        public static final int styleable_35_21 = 21;
        public static final int styleable_35_22 = 22;

        /**
         * Nine values: seven outside ones, then 2130903289 (attr_7f0300f9) and 2130903387
         * (attr_7f03015b) at indices 7 and 8.
         */
        public static final int[] styleable_36;
        public static final int styleable_36_0 = 0;
        public static final int styleable_36_1 = 1;
        public static final int styleable_36_2 = 2;
        public static final int styleable_36_3 = 3;
        public static final int styleable_36_4 = 4;
        public static final int styleable_36_5 = 5;
        public static final int styleable_36_6 = 6;
        public static final int styleable_36_7 = 7;
        public static final int styleable_36_8 = 8;

        /**
         * Three values. 16843126 at index 0 is also index 1 of styleable_45, and 2130903272 sits
         * at index 2.
         */
        public static final int[] styleable_37;
        public static final int styleable_37_0 = 0;
        public static final int styleable_37_1 = 1;
        public static final int styleable_37_2 = 2;

        /**
         * A single Attr ID, 2130903385 (attr_7f030159), at styleable_38_0.
         */
        public static final int[] styleable_38;
        public static final int styleable_38_0 = 0;

        public static final int[] styleable_39;
        public static final int styleable_39_0 = 0;
        public static final int styleable_39_1 = 1;

        /**
         * Twelve values: three outside ones at 0..2, then nine Attr IDs. The last, 2130903384
         * (attr_7f030158), is at index 11.
         */
        public static final int[] styleable_40;
        public static final int styleable_40_0 = 0;
        public static final int styleable_40_1 = 1;
        public static final int styleable_40_2 = 2;
        public static final int styleable_40_3 = 3;
        public static final int styleable_40_4 = 4;
        public static final int styleable_40_5 = 5;
        public static final int styleable_40_6 = 6;
        public static final int styleable_40_7 = 7;
        public static final int styleable_40_8 = 8;
        public static final int styleable_40_9 = 9;
        public static final int styleable_40_10 = 10;
        public static final int styleable_40_11 = 11;

        /**
         * Seventeen values: four outside ones, then thirteen Attr IDs, from 2130903118 at index 4
         * to 2130903441 at index 16.
         */
        public static final int[] styleable_41;
        public static final int styleable_41_0 = 0;
        public static final int styleable_41_1 = 1;
        public static final int styleable_41_2 = 2;
        public static final int styleable_41_3 = 3;
        public static final int styleable_41_4 = 4;
        public static final int styleable_41_5 = 5;
        public static final int styleable_41_6 = 6;
        public static final int styleable_41_7 = 7;
        public static final int styleable_41_8 = 8;
        public static final int styleable_41_9 = 9;
        public static final int styleable_41_10 = 10;
        public static final int styleable_41_11 = 11;
        public static final int styleable_41_12 = 12;
        public static final int styleable_41_13 = 13;
        public static final int styleable_41_14 = 14;
        public static final int styleable_41_15 = 15;
        public static final int styleable_41_16 = 16;

        /**
         * Four Attr IDs with blank-final index constants. Index 0 holds 2130903100, the value of
         * attr_7f03003c.
         */
        public static final int[] styleable_42;
        public static final int styleable_42_0;
        public static final int styleable_42_1;
        public static final int styleable_42_2;
        public static final int styleable_42_3;

        /**
         * Thirty-seven values with blank-final indices 0..36. styleable_43[2] is 2130903319 and
         * styleable_43[35] is 2130903369, the first and last IDs of styleable_16.
         */
        public static final int[] styleable_43;
        public static final int styleable_43_0;
        public static final int styleable_43_1;
        public static final int styleable_43_2;
        public static final int styleable_43_3;
        public static final int styleable_43_4;
        public static final int styleable_43_5;
        public static final int styleable_43_6;
        public static final int styleable_43_7;
        public static final int styleable_43_8;
        public static final int styleable_43_9;
        public static final int styleable_43_10;
        public static final int styleable_43_11;
        public static final int styleable_43_12;
        public static final int styleable_43_13;
        public static final int styleable_43_14;
        public static final int styleable_43_15;
        public static final int styleable_43_16;
        public static final int styleable_43_17;
        public static final int styleable_43_18;
        public static final int styleable_43_19;
        public static final int styleable_43_20;
        public static final int styleable_43_21;
        public static final int styleable_43_22;
        public static final int styleable_43_23;
        public static final int styleable_43_24;
        public static final int styleable_43_25;
        public static final int styleable_43_26;
        public static final int styleable_43_27;
        public static final int styleable_43_28;
        public static final int styleable_43_29;
        public static final int styleable_43_30;
        public static final int styleable_43_31;
        public static final int styleable_43_32;
        public static final int styleable_43_33;
        public static final int styleable_43_34;
        public static final int styleable_43_35;
        public static final int styleable_43_36;

        /**
         * Two adjacent Attr IDs, 2130903244 and 2130903245 (attr_7f0300cc and attr_7f0300cd), with
         * blank-final indices.
         */
        public static final int[] styleable_44;
        public static final int styleable_44_0;
        public static final int styleable_44_1;

        /**
         * Five values. The last, 2130903287, is held by styleable_00 at index 22 and by
         * styleable_50 at index 17.
         */
        public static final int[] styleable_45;
        public static final int styleable_45_0 = 0;
        public static final int styleable_45_1 = 1;
        public static final int styleable_45_2 = 2;
        public static final int styleable_45_3 = 3;
        public static final int styleable_45_4 = 4;

        /**
         * The same six numbers as styleable_07, in the same order. The two arrays are separate
         * objects made by separate new expressions, so a write into one is not seen through the
         * other.
         */
        public static final int[] styleable_46;
        public static final int styleable_46_0 = 0;
        public static final int styleable_46_1 = 1;
        public static final int styleable_46_2 = 2;
        public static final int styleable_46_3 = 3;
        public static final int styleable_46_4 = 4;
        public static final int styleable_46_5 = 5;

        /**
         * A single value, 16843161, the same number as styleable_08[1] and styleable_09[0].
         */
        public static final int[] styleable_47;
        public static final int styleable_47_0 = 0;

        /**
         * Fourteen values: three outside ones at 0..2, then eleven Attr IDs. Index 3 is 2130903308
         * (attr_7f03010c).
         */
        public static final int[] styleable_48;
        public static final int styleable_48_0 = 0;
        public static final int styleable_48_1 = 1;
        public static final int styleable_48_2 = 2;
        public static final int styleable_48_3 = 3;
        public static final int styleable_48_4 = 4;
        public static final int styleable_48_5 = 5;
        public static final int styleable_48_6 = 6;
        public static final int styleable_48_7 = 7;
        public static final int styleable_48_8 = 8;
        public static final int styleable_48_9 = 9;
        public static final int styleable_48_10 = 10;
        public static final int styleable_48_11 = 11;
        public static final int styleable_48_12 = 12;
        public static final int styleable_48_13 = 13;

        /**
         * Sixteen values: twelve outside ones at 0..11, then the Attr IDs 2130903209, 2130903217,
         * 2130903398 and 2130903409 at 12..15. styleable_13 holds those four at indices 15, 16, 19
         * and 20.
         */
        public static final int[] styleable_49;
        public static final int styleable_49_0 = 0;
        public static final int styleable_49_1 = 1;
        public static final int styleable_49_2 = 2;
        public static final int styleable_49_3 = 3;
        public static final int styleable_49_4 = 4;
        public static final int styleable_49_5 = 5;
        public static final int styleable_49_6 = 6;
        public static final int styleable_49_7 = 7;
        public static final int styleable_49_8 = 8;
        public static final int styleable_49_9 = 9;
        public static final int styleable_49_10 = 10;
        public static final int styleable_49_11 = 11;
        public static final int styleable_49_12 = 12;
        public static final int styleable_49_13 = 13;
        public static final int styleable_49_14 = 14;
        public static final int styleable_49_15 = 15;

        /**
         * Thirty values. Indices 5..10 hold 2130903135 through 2130903140, the same six IDs that
         * styleable_00 holds at 3..8, so the index constants for them differ by two between the
         * arrays.
         */
        public static final int[] styleable_50;
        public static final int styleable_50_0 = 0;
        public static final int styleable_50_1 = 1;
        public static final int styleable_50_2 = 2;
        public static final int styleable_50_3 = 3;
        public static final int styleable_50_4 = 4;
        public static final int styleable_50_5 = 5;
        public static final int styleable_50_6 = 6;
        public static final int styleable_50_7 = 7;
        public static final int styleable_50_8 = 8;
        public static final int styleable_50_9 = 9;
        public static final int styleable_50_10 = 10;
        public static final int styleable_50_11 = 11;
        public static final int styleable_50_12 = 12;
        public static final int styleable_50_13 = 13;
        public static final int styleable_50_14 = 14;
        public static final int styleable_50_15 = 15;
        public static final int styleable_50_16 = 16;
        public static final int styleable_50_17 = 17;
        public static final int styleable_50_18 = 18;
        public static final int styleable_50_19 = 19;
        public static final int styleable_50_20 = 20;
        public static final int styleable_50_21 = 21;
        public static final int styleable_50_22 = 22;
        public static final int styleable_50_23 = 23;
        public static final int styleable_50_24 = 24;
        public static final int styleable_50_25 = 25;
        public static final int styleable_50_26 = 26;
        public static final int styleable_50_27 = 27;
        public static final int styleable_50_28 = 28;
        public static final int styleable_50_29 = 29;

        /**
         * Six Attr IDs with blank-final index constants, from 2130903346 (attr_7f030132) to
         * 2130903371 (attr_7f03014b).
         */
        public static final int[] styleable_51;
        public static final int styleable_51_0;
        public static final int styleable_51_1;
        public static final int styleable_51_2;
        public static final int styleable_51_3;
        public static final int styleable_51_4;
        public static final int styleable_51_5;

        /**
         * Five values. The three Attr IDs at indices 2..4 are 2130903274, 2130903275 and
         * 2130903410.
         */
        public static final int[] styleable_52;
        public static final int styleable_52_0 = 0;
        public static final int styleable_52_1 = 1;
        public static final int styleable_52_2 = 2;
        public static final int styleable_52_3 = 3;
        public static final int styleable_52_4 = 4;

        /**
         * Three values. Index 0 is from outside; indices 1 and 2 are 2130903098 and 2130903099
         * (attr_7f03003a and attr_7f03003b).
         */
        public static final int[] styleable_53;
        public static final int styleable_53_0 = 0;
        public static final int styleable_53_1 = 1;
        public static final int styleable_53_2 = 2;

        /**
         * Three values below 0x7f000000. 16842960 at index 0 is also held by styleable_08 (index
         * 0), styleable_34 (index 1) and styleable_35 (index 2).
         */
        public static final int[] styleable_54;
        public static final int styleable_54_0 = 0;
        public static final int styleable_54_1 = 1;
        public static final int styleable_54_2 = 2;

        static {
            // Styleable's initializer first assigns the blank-final index constants and then
            // builds every array. Each array element is a literal, so this block reads no other
            // holder and initializes none. It runs once, when Styleable is initialized, and every
            // later reader shares the same arrays; final fixes only each reference, not the
            // elements.
            styleable_15_0 = 0;
            styleable_15_1 = 1;
            styleable_15_2 = 2;
            styleable_16_0 = 0;
            styleable_16_1 = 1;
            styleable_16_2 = 2;
            styleable_18_0 = 0;
            styleable_18_1 = 1;
            styleable_18_2 = 2;
            styleable_18_3 = 3;
            styleable_18_4 = 4;
            styleable_18_5 = 5;
            styleable_18_6 = 6;
            styleable_18_7 = 7;
            styleable_18_8 = 8;
            styleable_18_9 = 9;
            styleable_18_10 = 10;
            styleable_18_11 = 11;
            styleable_18_12 = 12;
            styleable_18_13 = 13;
            styleable_18_14 = 14;
            styleable_18_15 = 15;
            styleable_18_16 = 16;
            styleable_18_17 = 17;
            styleable_19_0 = 0;
            styleable_19_1 = 1;
            styleable_19_2 = 2;
            styleable_19_3 = 3;
            styleable_19_5 = 5;
            styleable_19_6 = 6;
            styleable_19_7 = 7;
            styleable_19_8 = 8;
            styleable_19_9 = 9;
            styleable_19_10 = 10;
            styleable_19_11 = 11;
            styleable_19_12 = 12;
            styleable_19_13 = 13;
            styleable_19_14 = 14;
            styleable_19_15 = 15;
            styleable_19_16 = 16;
            styleable_19_17 = 17;
            styleable_19_18 = 18;
            styleable_19_19 = 19;
            styleable_19_20 = 20;
            styleable_19_21 = 21;
            styleable_24_0 = 0;
            styleable_24_1 = 1;
            styleable_24_2 = 2;
            styleable_24_3 = 3;
            styleable_24_4 = 4;
            styleable_24_5 = 5;
            styleable_24_6 = 6;
            styleable_24_7 = 7;
            styleable_24_8 = 8;
            styleable_24_9 = 9;
            styleable_24_10 = 10;
            styleable_24_11 = 11;
            styleable_24_13 = 13;
            styleable_24_14 = 14;
            styleable_24_15 = 15;
            styleable_24_16 = 16;
            styleable_24_17 = 17;
            styleable_24_18 = 18;
            styleable_24_19 = 19;
            styleable_24_20 = 20;
            styleable_24_21 = 21;
            styleable_24_22 = 22;
            styleable_24_23 = 23;
            styleable_24_24 = 24;
            styleable_24_25 = 25;
            styleable_24_26 = 26;
            styleable_24_27 = 27;
            styleable_24_28 = 28;
            styleable_24_29 = 29;
            styleable_24_30 = 30;
            styleable_24_31 = 31;
            styleable_30_0 = 0;
            styleable_30_1 = 1;
            styleable_30_2 = 2;
            styleable_30_3 = 3;
            styleable_30_4 = 4;
            styleable_30_5 = 5;
            styleable_42_0 = 0;
            styleable_42_1 = 1;
            styleable_42_2 = 2;
            styleable_42_3 = 3;
            styleable_43_0 = 0;
            styleable_43_1 = 1;
            styleable_43_2 = 2;
            styleable_43_3 = 3;
            styleable_43_4 = 4;
            styleable_43_5 = 5;
            styleable_43_6 = 6;
            styleable_43_7 = 7;
            styleable_43_8 = 8;
            styleable_43_9 = 9;
            styleable_43_10 = 10;
            styleable_43_11 = 11;
            styleable_43_12 = 12;
            styleable_43_13 = 13;
            styleable_43_14 = 14;
            styleable_43_15 = 15;
            styleable_43_16 = 16;
            styleable_43_17 = 17;
            styleable_43_18 = 18;
            styleable_43_19 = 19;
            styleable_43_20 = 20;
            styleable_43_21 = 21;
            styleable_43_22 = 22;
            styleable_43_23 = 23;
            styleable_43_24 = 24;
            styleable_43_25 = 25;
            styleable_43_26 = 26;
            styleable_43_27 = 27;
            styleable_43_28 = 28;
            styleable_43_29 = 29;
            styleable_43_30 = 30;
            styleable_43_31 = 31;
            styleable_43_32 = 32;
            styleable_43_33 = 33;
            styleable_43_34 = 34;
            styleable_43_35 = 35;
            styleable_43_36 = 36;
            styleable_44_0 = 0;
            styleable_44_1 = 1;
            styleable_51_0 = 0;
            styleable_51_1 = 1;
            styleable_51_2 = 2;
            styleable_51_3 = 3;
            styleable_51_4 = 4;
            styleable_51_5 = 5;
            // Twenty-nine literals in ascending order, matching indices 0..28. Reordering them
            // without renumbering the styleable_00_k constants would make every lookup return a
            // different ID.
            styleable_00 = new int[]{2130903095, 2130903096, 2130903097, 2130903135, 2130903136, 2130903137,
                    2130903138, 2130903139, 2130903140, 2130903175, 2130903180, 2130903181, 2130903200, 2130903221,
                    2130903222, 2130903223, 2130903224, 2130903225, 2130903230, 2130903233, 2130903262, 2130903270,
                    2130903287, 2130903290, 2130903291, 2130903389, 2130903392, 2130903420, 2130903429};
            // A new one-element array. Its element is the literal 16842931, not a read of any
            // field.
            styleable_01 = new int[]{16842931};
            styleable_02 = new int[]{16843071};
            // new int[0] gives a non-null array of length 0, so readers can take .length or loop
            // over it without a null check.
            styleable_03 = new int[0];
            styleable_04 = new int[]{2130903095, 2130903096, 2130903119, 2130903221, 2130903392, 2130903429};
            styleable_05 = new int[]{2130903201, 2130903231};
            styleable_06 = new int[]{16842994, 2130903110, 2130903111, 2130903251, 2130903252, 2130903267,
                    2130903309, 2130903310};
            styleable_07 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable_08 = new int[]{16842960, 16843161};
            styleable_09 = new int[]{16843161, 16843849, 16843850, 16843851};
            styleable_10 = new int[]{16843033, 2130903318, 2130903418, 2130903419};
            styleable_11 = new int[]{16843074, 2130903415, 2130903416, 2130903417};
            styleable_12 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleable_13 = new int[]{16842804, 2130903090, 2130903091, 2130903092, 2130903093, 2130903094,
                    2130903185, 2130903186, 2130903187, 2130903188, 2130903190, 2130903191, 2130903192, 2130903193,
                    2130903207, 2130903209, 2130903217, 2130903235, 2130903246, 2130903398, 2130903409};
            // Strictly ascending, as every array built here is. The position of each literal is
            // exactly what the matching styleable_14_k constant records.
            styleable_14 = new int[]{16842839, 16842926, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050,
                    2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058,
                    2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067,
                    2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075,
                    2130903076, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903089, 2130903102,
                    2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903112, 2130903113, 2130903116,
                    2130903117, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129,
                    2130903130, 2130903131, 2130903132, 2130903141, 2130903177, 2130903178, 2130903179, 2130903182,
                    2130903184, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903223, 2130903229,
                    2130903247, 2130903248, 2130903249, 2130903250, 2130903253, 2130903254, 2130903255, 2130903256,
                    2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903283, 2130903284, 2130903285,
                    2130903286, 2130903288, 2130903294, 2130903295, 2130903296, 2130903297, 2130903302, 2130903303,
                    2130903304, 2130903305, 2130903315, 2130903316, 2130903396, 2130903399, 2130903400, 2130903401,
                    2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903430,
                    2130903431, 2130903432, 2130903433, 2130903440, 2130903442, 2130903443, 2130903444, 2130903445,
                    2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451};
            styleable_15 = new int[]{2130903320, 2130903321, 2130903368};
            styleable_16 = new int[]{2130903319, 2130903338, 2130903369};
            styleable_17 = new int[]{2130903084};
            styleable_18 = new int[]{2130903319, 2130903321, 2130903325, 2130903326, 2130903327, 2130903328,
                    2130903329, 2130903330, 2130903352, 2130903369, 2130903372, 2130903373, 2130903374, 2130903375,
                    2130903376, 2130903377, 2130903378, 2130903381};
            styleable_19 = new int[]{2130903319, 2130903321, 2130903325, 2130903326, 2130903327, 2130903328,
                    2130903329, 2130903330, 2130903339, 2130903352, 2130903369, 2130903372, 2130903373, 2130903374,
                    2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383};
            styleable_20 = new int[]{16843173, 16843551, 2130903085};
            styleable_21 = new int[]{16843015, 2130903108, 2130903114, 2130903115};
            styleable_22 = new int[]{2130903234, 2130903386};
            styleable_23 = new int[]{16842931, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242,
                    2130903243};
            // A consecutive run, so the length is 2130903174 - 2130903143 + 1 = 32, matching
            // indices 0..31.
            styleable_24 = new int[]{2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148,
                    2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156,
                    2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164,
                    2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172,
                    2130903173, 2130903174};
            styleable_25 = new int[]{2130903087, 2130903088, 2130903101, 2130903122, 2130903189, 2130903219,
                    2130903314, 2130903411};
            styleable_26 = new int[]{2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215};
            styleable_27 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903208, 2130903216,
                    2130903217, 2130903218, 2130903439};
            styleable_28 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            styleable_29 = new int[]{16843173, 16844052};
            styleable_30 = new int[]{2130903277, 2130903278, 2130903279, 2130903280, 2130903281, 2130903282};
            styleable_31 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903181, 2130903183,
                    2130903265, 2130903307};
            styleable_32 = new int[]{16842931, 16842996, 16842997, 16843137};
            styleable_33 = new int[]{16843436, 16843437};
            styleable_34 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            styleable_35 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130903059, 2130903077, 2130903078, 2130903086,
                    2130903134, 2130903226, 2130903227, 2130903271, 2130903306, 2130903434};
            styleable_36 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                    2130903289, 2130903387};
            styleable_37 = new int[]{16843126, 16843465, 2130903272};
            styleable_38 = new int[]{2130903385};
            styleable_39 = new int[]{2130903273, 2130903276};
            styleable_40 = new int[]{16842948, 16842987, 16842993, 2130903202, 2130903203, 2130903204, 2130903205,
                    2130903206, 2130903237, 2130903299, 2130903313, 2130903384};
            styleable_41 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903118, 2130903133, 2130903176,
                    2130903220, 2130903228, 2130903236, 2130903292, 2130903293, 2130903300, 2130903301, 2130903388,
                    2130903393, 2130903441};
            styleable_42 = new int[]{2130903100, 2130903311, 2130903312, 2130903435};
            // The two values below 0x7f000000 come first because they are smaller, so 2130903319
            // lands at index 2.
            styleable_43 = new int[]{16842986, 16842987, 2130903319, 2130903322, 2130903323, 2130903324, 2130903331,
                    2130903332, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903340, 2130903341,
                    2130903342, 2130903343, 2130903344, 2130903345, 2130903347, 2130903348, 2130903349, 2130903350,
                    2130903353, 2130903354, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362,
                    2130903363, 2130903364, 2130903365, 2130903366, 2130903369, 2130903370};
            styleable_44 = new int[]{2130903244, 2130903245};
            styleable_45 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903287};
            // Built from its own literal list, identical to styleable_07's, rather than sharing
            // that array object.
            styleable_46 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleable_47 = new int[]{16843161};
            styleable_48 = new int[]{16843044, 16843045, 16843074, 2130903308, 2130903317, 2130903394, 2130903395,
                    2130903397, 2130903412, 2130903413, 2130903414, 2130903436, 2130903437, 2130903438};
            styleable_49 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130903209, 2130903217, 2130903398, 2130903409};
            styleable_50 = new int[]{16842927, 16843072, 2130903109, 2130903120, 2130903121, 2130903135, 2130903136,
                    2130903137, 2130903138, 2130903139, 2130903140, 2130903262, 2130903263, 2130903264, 2130903266,
                    2130903268, 2130903269, 2130903287, 2130903389, 2130903390, 2130903391, 2130903420, 2130903421,
                    2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428};
            styleable_51 = new int[]{2130903346, 2130903351, 2130903355, 2130903356, 2130903367, 2130903371};
            styleable_52 = new int[]{16842752, 16842970, 2130903274, 2130903275, 2130903410};
            styleable_53 = new int[]{16842964, 2130903098, 2130903099};
            styleable_54 = new int[]{16842960, 16842994, 16842995};
        }
    }

    /**
     * A single inline entry: the suffix 0x7f110002 gives 2131820544 + 2 = 2131820546. With no
     * blank finals, XmlRes has no static initializer.
     */
    public static final class XmlRes {
        private XmlRes() {}

        public static final int xml_7f110002 = 2131820546;
    }
}
