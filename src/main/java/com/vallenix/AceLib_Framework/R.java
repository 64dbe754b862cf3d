package com.vallenix.AceLib_Framework;

public final class R {
    public static final class color {
        public static int card_background=0x7f070017;
        public static int card_shadow=0x7f070018;
        public static int lite_blue=0x7f070019;
        public static int window_background=0x7f07001a;
    }
    public static final class drawable {
        public static int button=0x7f020000;
        public static int icon=0x7f02001f;
        public static int material_card=0x7f020020;
        public static int material_card_nos=0x7f020021;
        public static int material_card_nos_pressed=0x7f020022;
        public static int material_dialog_window=0x7f020023;
    }
    public static final class id {
        public static int buttonLayout=0x7f090021;
        public static int cameraview=0x7f09001b;
        public static int contentView=0x7f09001e;
        public static int empty_view=0x7f090022;
        public static int material_background=0x7f09001d;
        public static int message=0x7f090020;
        public static int message_content_view=0x7f09001f;
        public static int title=0x7f090019;
    }
    public static final class layout {
        public static int camera=0x7f030001;
        public static int layout_materialdialog=0x7f030003;
    }
    public static final class raw {
        public static int menu_select=0x7f040005;
        public static int popup=0x7f040006;
    }
    public static final class string {
        public static int alert_title=0x7f050032;
        public static int app_name=0x7f050000;
        public static int err_network=0x7f05002f;
        public static int err_outofmemory=0x7f050038;
        public static int err_sceneinit=0x7f050039;
        public static int kakao_err=0x7f05003a;
        public static int popup_cancel=0x7f050036;
        public static int popup_no=0x7f050034;
        public static int popup_ok=0x7f050035;
        public static int popup_yes=0x7f050033;
        public static int recommend_listfail=0x7f050031;
        public static int recommend_not=0x7f050030;
        public static int rooting=0x7f050037;
    }
}
