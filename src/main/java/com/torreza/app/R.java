package com.torreza.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int color_7f060022 = 0x7f060022;
        public static final int color_7f06002e = 0x7f06002e;
        public static final int color_7f0602c8 = 0x7f0602c8;
    }

    public static final class drawable {
        private drawable() {}

        public static final int drawable_7f08007a = 0x7f08007a;
        public static final int drawable_7f08007b = 0x7f08007b;
        public static final int drawable_7f08007f = 0x7f08007f;
        public static final int drawable_7f080086 = 0x7f080086;
        public static final int drawable_7f080087 = 0x7f080087;
        public static final int drawable_7f080088 = 0x7f080088;
        public static final int drawable_7f080089 = 0x7f080089;
        public static final int drawable_7f08008a = 0x7f08008a;
        public static final int drawable_7f08008b = 0x7f08008b;
        public static final int drawable_7f08008c = 0x7f08008c;
        public static final int drawable_7f08008d = 0x7f08008d;
        public static final int drawable_7f08008e = 0x7f08008e;
        public static final int drawable_7f08008f = 0x7f08008f;
        public static final int drawable_7f080090 = 0x7f080090;
        public static final int drawable_7f080091 = 0x7f080091;
        public static final int drawable_7f0800a9 = 0x7f0800a9;
        public static final int drawable_7f0800c4 = 0x7f0800c4;
        public static final int drawable_7f0800c5 = 0x7f0800c5;
        public static final int drawable_7f0800cb = 0x7f0800cb;
        public static final int drawable_7f0800cc = 0x7f0800cc;
        public static final int drawable_7f0801c0 = 0x7f0801c0;
        public static final int drawable_7f0801e6 = 0x7f0801e6;
        public static final int drawable_7f0801e7 = 0x7f0801e7;
        public static final int drawable_7f0801e8 = 0x7f0801e8;
        public static final int drawable_7f0801e9 = 0x7f0801e9;
        public static final int drawable_7f0801ea = 0x7f0801ea;
        public static final int drawable_7f0801eb = 0x7f0801eb;
        public static final int drawable_7f0801ec = 0x7f0801ec;
        public static final int drawable_7f0801fd = 0x7f0801fd;
        public static final int drawable_7f080208 = 0x7f080208;
        public static final int drawable_7f08020d = 0x7f08020d;
        public static final int drawable_7f080256 = 0x7f080256;
    }

    public static final class id {
        private id() {}

        public static final int id_7f09007d = 0x7f09007d;
        public static final int id_7f090082 = 0x7f090082;
        public static final int id_7f0900c9 = 0x7f0900c9;
        public static final int id_7f09010d = 0x7f09010d;
        public static final int id_7f09010f = 0x7f09010f;
        public static final int id_7f09014f = 0x7f09014f;
        public static final int id_7f090150 = 0x7f090150;
        public static final int id_7f090157 = 0x7f090157;
        public static final int id_7f090158 = 0x7f090158;
        public static final int id_7f090177 = 0x7f090177;
        public static final int id_7f090179 = 0x7f090179;
        public static final int id_7f090185 = 0x7f090185;
        public static final int id_7f090186 = 0x7f090186;
        public static final int id_7f0903dc = 0x7f0903dc;
        public static final int id_7f0903e1 = 0x7f0903e1;
        public static final int id_7f090429 = 0x7f090429;
        public static final int id_7f0904b0 = 0x7f0904b0;
        public static final int id_7f09053e = 0x7f09053e;
        public static final int id_7f090564 = 0x7f090564;
        public static final int id_7f090565 = 0x7f090565;
        public static final int id_7f090566 = 0x7f090566;
        public static final int id_7f09056c = 0x7f09056c;
        public static final int id_7f09056d = 0x7f09056d;
        public static final int id_7f09056f = 0x7f09056f;
        public static final int id_7f090570 = 0x7f090570;
        public static final int id_7f090572 = 0x7f090572;
        public static final int id_7f090573 = 0x7f090573;
        public static final int id_7f090575 = 0x7f090575;
        public static final int id_7f090577 = 0x7f090577;
        public static final int id_7f090581 = 0x7f090581;
        public static final int id_7f090585 = 0x7f090585;
        public static final int id_7f090590 = 0x7f090590;
        public static final int id_7f090592 = 0x7f090592;
        public static final int id_7f09059d = 0x7f09059d;
        public static final int id_7f0905a3 = 0x7f0905a3;
        public static final int id_7f0905ad = 0x7f0905ad;
        public static final int id_7f0905ae = 0x7f0905ae;
        public static final int id_7f0905af = 0x7f0905af;
        public static final int id_7f0905b0 = 0x7f0905b0;
        public static final int id_7f0905b1 = 0x7f0905b1;
        public static final int id_7f0905b2 = 0x7f0905b2;
        public static final int id_7f0905ba = 0x7f0905ba;
        public static final int id_7f0905c0 = 0x7f0905c0;
        public static final int id_7f0905ca = 0x7f0905ca;
    }

    public static final class string {
        private string() {}

        public static final int string_7f0e0000 = 0x7f0e0000;
        public static final int string_7f0e0001 = 0x7f0e0001;
        public static final int string_7f0e0004 = 0x7f0e0004;
        public static final int string_7f0e0005 = 0x7f0e0005;
        public static final int string_7f0e0006 = 0x7f0e0006;
        public static final int string_7f0e000a = 0x7f0e000a;
        public static final int string_7f0e000d = 0x7f0e000d;
        public static final int string_7f0e000e = 0x7f0e000e;
        public static final int string_7f0e0012 = 0x7f0e0012;
        public static final int string_7f0e0014 = 0x7f0e0014;
        public static final int string_7f0e0015 = 0x7f0e0015;
        public static final int string_7f0e0016 = 0x7f0e0016;
        public static final int string_7f0e001c = 0x7f0e001c;
        public static final int string_7f0e001d = 0x7f0e001d;
        public static final int string_7f0e001f = 0x7f0e001f;
        public static final int string_7f0e0020 = 0x7f0e0020;
        public static final int string_7f0e0021 = 0x7f0e0021;
        public static final int string_7f0e0022 = 0x7f0e0022;
        public static final int string_7f0e0023 = 0x7f0e0023;
        public static final int string_7f0e0024 = 0x7f0e0024;
        public static final int string_7f0e0025 = 0x7f0e0025;
        public static final int string_7f0e0026 = 0x7f0e0026;
        public static final int string_7f0e0027 = 0x7f0e0027;
        public static final int string_7f0e0028 = 0x7f0e0028;
        public static final int string_7f0e0029 = 0x7f0e0029;
        public static final int string_7f0e002a = 0x7f0e002a;
        public static final int string_7f0e002b = 0x7f0e002b;
        public static final int string_7f0e002c = 0x7f0e002c;
        public static final int string_7f0e002d = 0x7f0e002d;
        public static final int string_7f0e002e = 0x7f0e002e;
        public static final int string_7f0e002f = 0x7f0e002f;
        public static final int string_7f0e0030 = 0x7f0e0030;
        public static final int string_7f0e0031 = 0x7f0e0031;
        public static final int string_7f0e0032 = 0x7f0e0032;
        public static final int string_7f0e0033 = 0x7f0e0033;
        public static final int string_7f0e0036 = 0x7f0e0036;
        public static final int string_7f0e0037 = 0x7f0e0037;
        public static final int string_7f0e0038 = 0x7f0e0038;
        public static final int string_7f0e0039 = 0x7f0e0039;
        public static final int string_7f0e003b = 0x7f0e003b;
        public static final int string_7f0e003c = 0x7f0e003c;
        public static final int string_7f0e0041 = 0x7f0e0041;
        public static final int string_7f0e0042 = 0x7f0e0042;
        public static final int string_7f0e0044 = 0x7f0e0044;
        public static final int string_7f0e0045 = 0x7f0e0045;
        public static final int string_7f0e0046 = 0x7f0e0046;
        public static final int string_7f0e0047 = 0x7f0e0047;
        public static final int string_7f0e0048 = 0x7f0e0048;
        public static final int string_7f0e0049 = 0x7f0e0049;
        public static final int string_7f0e004a = 0x7f0e004a;
        public static final int string_7f0e004b = 0x7f0e004b;
        public static final int string_7f0e004c = 0x7f0e004c;
        public static final int string_7f0e004d = 0x7f0e004d;
        public static final int string_7f0e004e = 0x7f0e004e;
        public static final int string_7f0e004f = 0x7f0e004f;
        public static final int string_7f0e0052 = 0x7f0e0052;
        public static final int string_7f0e0053 = 0x7f0e0053;
        public static final int string_7f0e0065 = 0x7f0e0065;
        public static final int string_7f0e0066 = 0x7f0e0066;
        public static final int string_7f0e0067 = 0x7f0e0067;
        public static final int string_7f0e006a = 0x7f0e006a;
        public static final int string_7f0e00cf = 0x7f0e00cf;
        public static final int string_7f0e00d7 = 0x7f0e00d7;
        public static final int string_7f0e00d8 = 0x7f0e00d8;
        public static final int string_7f0e00d9 = 0x7f0e00d9;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dimen_7f11001b = 0x7f11001b;
        public static final int dimen_7f11001d = 0x7f11001d;
        public static final int dimen_7f110025 = 0x7f110025;
        public static final int dimen_7f110095 = 0x7f110095;
        public static final int dimen_7f110096 = 0x7f110096;
    }

    public static final class style {
        private style() {}

        public static final int style_7f140000 = 0x7f140000;
        public static final int style_7f140007 = 0x7f140007;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_about = 0x7f0c001c;
        public static final int activity_effect = 0x7f0c001d;
        public static final int activity_effect_result = 0x7f0c001e;
        public static final int activity_main = 0x7f0c0020;
        public static final int activity_nature_main = 0x7f0c0021;
        public static final int activity_nature_writing = 0x7f0c0022;
        public static final int activity_pay = 0x7f0c0023;
        public static final int activity_push = 0x7f0c0024;
        public static final int activity_splash = 0x7f0c0026;
        public static final int activity_web = 0x7f0c0029;
        public static final int adapter_effect_item = 0x7f0c002a;
        public static final int adapter_home = 0x7f0c002b;
        public static final int adapter_my = 0x7f0c002c;
        public static final int adapter_nature_history = 0x7f0c002d;
        public static final int adapter_nature_home = 0x7f0c002e;
        public static final int dialog_agreement = 0x7f0c0046;
        public static final int dialog_delete = 0x7f0c004a;
        public static final int dialog_loading_nature = 0x7f0c004b;
        public static final int dialog_restrict = 0x7f0c004d;
        public static final int fragment_home = 0x7f0c004f;
        public static final int fragment_my = 0x7f0c0051;
        public static final int fragment_nature_history = 0x7f0c0052;
        public static final int fragment_nature_home = 0x7f0c0053;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int mipmap_7f12000a = 0x7f12000a;
        public static final int mipmap_7f120076 = 0x7f120076;
        public static final int mipmap_7f120285 = 0x7f120285;
        public static final int mipmap_7f120471 = 0x7f120471;
        public static final int mipmap_7f120472 = 0x7f120472;
        public static final int mipmap_7f120473 = 0x7f120473;
        public static final int mipmap_7f12047e = 0x7f12047e;
        public static final int mipmap_7f12047f = 0x7f12047f;
        public static final int mipmap_7f120480 = 0x7f120480;
        public static final int mipmap_7f120481 = 0x7f120481;
        public static final int mipmap_7f120482 = 0x7f120482;
        public static final int mipmap_7f120483 = 0x7f120483;
    }
}
