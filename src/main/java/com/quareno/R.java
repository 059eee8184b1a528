package com.quareno;

public final class R {

    public static final class attr {
        public static final int adId = 0x7f010001;
        public static final int adSize = 0x7f010000;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f040000;
        public static final int activity_vertical_margin = 0x7f040001;
    }

    public static final class drawable {
        public static final int android_btn = 0x7f020000;
        public static final int android_btn_pressed = 0x7f020001;
        public static final int app_star_get = 0x7f020002;
        public static final int arrowdown = 0x7f020003;
        public static final int arrowdown_down = 0x7f020004;
        public static final int arrowleft = 0x7f020005;
        public static final int arrowleft_down = 0x7f020006;
        public static final int arrowok = 0x7f020007;
        public static final int arrowok_down = 0x7f020008;
        public static final int arrowright = 0x7f020009;
        public static final int arrowright_down = 0x7f02000a;
        public static final int arrowup = 0x7f02000b;
        public static final int arrowup_down = 0x7f02000c;
        public static final int bkbtn = 0x7f02000d;
        public static final int btbk = 0x7f02000e;
        public static final int btn_11_sel = 0x7f02000f;
        public static final int btn_arrowdown = 0x7f020010;
        public static final int btn_arrowleft = 0x7f020011;
        public static final int btn_arrowright = 0x7f020012;
        public static final int btn_arrowup = 0x7f020013;
        public static final int btn_arrowyok = 0x7f020014;
        public static final int btn_exit = 0x7f020015;
        public static final int btn_fastnext = 0x7f020016;
        public static final int btn_fastprev = 0x7f020017;
        public static final int btn_forward_re_07_sel = 0x7f020018;
        public static final int btn_fullscreen = 0x7f020019;
        public static final int btn_music = 0x7f02001a;
        public static final int btn_mute = 0x7f02001b;
        public static final int btn_next = 0x7f02001c;
        public static final int btn_photo = 0x7f02001d;
        public static final int btn_play = 0x7f02001e;
        public static final int btn_prev = 0x7f02001f;
        public static final int btn_refresh = 0x7f020020;
        public static final int btn_searchip = 0x7f020021;
        public static final int btn_shutdown = 0x7f020022;
        public static final int btn_television = 0x7f020023;
        public static final int btn_video = 0x7f020024;
        public static final int btn_voladd = 0x7f020025;
        public static final int btn_voldec = 0x7f020026;
        public static final int btns_style = 0x7f020027;
        public static final int button_style = 0x7f020028;
        public static final int check_on = 0x7f020029;
        public static final int check_on1 = 0x7f02002a;
        public static final int clearpl = 0x7f02002b;
        public static final int colorkey_a_02_nor = 0x7f02002c;
        public static final int colorkey_a_02_sel = 0x7f02002d;
        public static final int colorkey_b_02_nor = 0x7f02002e;
        public static final int colorkey_b_02_sel = 0x7f02002f;
        public static final int colorkey_c_02_nor = 0x7f020030;
        public static final int colorkey_c_02_sel = 0x7f020031;
        public static final int colorkey_d_02_nor = 0x7f020032;
        public static final int colorkey_d_02_nor1 = 0x7f020033;
        public static final int colorkey_d_02_sel = 0x7f020034;
        public static final int colorkey_d_02_sel1 = 0x7f020035;
        public static final int datamanage_checked = 0x7f020036;
        public static final int datamanage_unchecked = 0x7f020037;
        public static final int dx_checkbox_off = 0x7f020038;
        public static final int dx_checkbox_off_disabled = 0x7f020039;
        public static final int dx_checkbox_on = 0x7f02003a;
        public static final int edittxt_style = 0x7f02003b;
        public static final int exit = 0x7f02003c;
        public static final int exit_down = 0x7f02003d;
        public static final int fastnext = 0x7f02003e;
        public static final int fastnext_down = 0x7f02003f;
        public static final int fastprev = 0x7f020040;
        public static final int fastprev_down = 0x7f020041;
        public static final int floating_flash_bg = 0x7f020042;
        public static final int fullscreen = 0x7f020043;
        public static final int fullscreen1 = 0x7f020044;
        public static final int fullscreen4 = 0x7f020045;
        public static final int fullscreen_down = 0x7f020046;
        public static final int hdd1 = 0x7f020047;
        public static final int helpinfo = 0x7f020048;
        public static final int home1 = 0x7f020049;
        public static final int ic_launcher = 0x7f02004a;
        public static final int ic_launcher11 = 0x7f02004b;
        public static final int ipsearch = 0x7f02004c;
        public static final int ipsearch_down = 0x7f02004d;
        public static final int keypad_bg_1 = 0x7f02004e;
        public static final int main_bg = 0x7f02004f;
        public static final int media = 0x7f020050;
        public static final int menu_exit = 0x7f020051;
        public static final int menu_favorite = 0x7f020052;
        public static final int menu_home = 0x7f020053;
        public static final int menu_next = 0x7f020054;
        public static final int menu_upfolder = 0x7f020055;
        public static final int menu_upfolder1 = 0x7f020056;
        public static final int moives = 0x7f020057;
        public static final int movies = 0x7f020058;
        public static final int movies2 = 0x7f020059;
        public static final int mute = 0x7f02005a;
        public static final int mute1 = 0x7f02005b;
        public static final int mute_down = 0x7f02005c;
        public static final int mute_down1 = 0x7f02005d;
        public static final int next = 0x7f02005e;
        public static final int next_down = 0x7f02005f;
        public static final int ok = 0x7f020060;
        public static final int ok_down = 0x7f020061;
        public static final int panel = 0x7f020062;
        public static final int panel3 = 0x7f020063;
        public static final int panel31 = 0x7f020064;
        public static final int pause = 0x7f020065;
        public static final int pause_down = 0x7f020066;
        public static final int play = 0x7f020067;
        public static final int play_down = 0x7f020068;
        public static final int playlist = 0x7f020069;
        public static final int playloop1 = 0x7f02006a;
        public static final int plnext = 0x7f02006b;
        public static final int prev = 0x7f02006c;
        public static final int prev_down = 0x7f02006d;
        public static final int public_btn_check_off_disable = 0x7f02006e;
        public static final int radio_off = 0x7f02006f;
        public static final int radio_on = 0x7f020070;
        public static final int refresh = 0x7f020071;
        public static final int refresh_down = 0x7f020072;
        public static final int score_star1 = 0x7f020073;
        public static final int score_star_small = 0x7f020074;
        public static final int searchip2 = 0x7f020075;
        public static final int show_edit_close_normal = 0x7f020076;
        public static final int show_edit_close_pressed = 0x7f020077;
        public static final int shutdown = 0x7f020078;
        public static final int shutdown_down = 0x7f020079;
        public static final int stop = 0x7f02007a;
        public static final int stop_down = 0x7f02007b;
        public static final int sysclear_ic_storage_left = 0x7f02007c;
        public static final int sysclear_ic_storage_used = 0x7f02007d;
        public static final int tc_title_btpower_nor = 0x7f02007e;
        public static final int tc_title_power_nor = 0x7f02007f;
        public static final int voladd = 0x7f020080;
        public static final int voladd3 = 0x7f020081;
        public static final int voladd_down = 0x7f020082;
        public static final int voldec = 0x7f020083;
        public static final int voldec3 = 0x7f020084;
        public static final int voldec_down = 0x7f020085;
    }

    public static final class id {
        public static final int adView = 0x7f080028;
        public static final int bts_tv1 = 0x7f080044;
        public static final int bts_tv10 = 0x7f08004d;
        public static final int bts_tv2 = 0x7f080045;
        public static final int bts_tv3 = 0x7f080046;
        public static final int bts_tv4 = 0x7f080047;
        public static final int bts_tv5 = 0x7f080048;
        public static final int bts_tv6 = 0x7f080049;
        public static final int bts_tv7 = 0x7f08004a;
        public static final int bts_tv8 = 0x7f08004b;
        public static final int bts_tv9 = 0x7f08004c;
        public static final int button = 0x7f08002e;
        public static final int button1 = 0x7f08002f;
        public static final int button2 = 0x7f080030;
        public static final int button4 = 0x7f080031;
        public static final int buttonads = 0x7f080043;
        public static final int buttonfindip = 0x7f08002c;
        public static final int buttonhelp = 0x7f08002d;
        public static final int edit_ip = 0x7f08002b;
        public static final int firstBar = 0x7f080029;
        public static final int imageB1 = 0x7f08001d;
        public static final int imageB2 = 0x7f08001e;
        public static final int imageB3 = 0x7f08001f;
        public static final int imageB4 = 0x7f080021;
        public static final int imageBnext = 0x7f080020;
        public static final int imageBtH1 = 0x7f080005;
        public static final int imageBtH10 = 0x7f080017;
        public static final int imageBtH11 = 0x7f080019;
        public static final int imageBtH12 = 0x7f08001b;
        public static final int imageBtH2 = 0x7f080007;
        public static final int imageBtH3 = 0x7f080009;
        public static final int imageBtH4 = 0x7f08000b;
        public static final int imageBtH5 = 0x7f08000d;
        public static final int imageBtH6 = 0x7f08000f;
        public static final int imageBtH7 = 0x7f080011;
        public static final int imageBtH8 = 0x7f080013;
        public static final int imageBtH9 = 0x7f080015;
        public static final int imageButton1 = 0x7f08003a;
        public static final int imageButton10 = 0x7f080040;
        public static final int imageButton101 = 0x7f080032;
        public static final int imageButton102 = 0x7f080033;
        public static final int imageButton103 = 0x7f080034;
        public static final int imageButton104 = 0x7f080035;
        public static final int imageButton105 = 0x7f080036;
        public static final int imageButton11 = 0x7f080042;
        public static final int imageButton2 = 0x7f08003d;
        public static final int imageButton3 = 0x7f08003f;
        public static final int imageButton4 = 0x7f08003b;
        public static final int imageButton5 = 0x7f080037;
        public static final int imageButton6 = 0x7f080038;
        public static final int imageButton7 = 0x7f08003e;
        public static final int imageButton8 = 0x7f080039;
        public static final int imageButton9 = 0x7f080041;
        public static final int imageButtonMute = 0x7f08003c;
        public static final int mybtncctv1 = 0x7f080050;
        public static final int mybtncctv10 = 0x7f080059;
        public static final int mybtncctv11 = 0x7f08005a;
        public static final int mybtncctv12 = 0x7f08005b;
        public static final int mybtncctv13 = 0x7f08005c;
        public static final int mybtncctv14 = 0x7f08005d;
        public static final int mybtncctv15 = 0x7f08005e;
        public static final int mybtncctv2 = 0x7f080051;
        public static final int mybtncctv3 = 0x7f080052;
        public static final int mybtncctv4 = 0x7f080053;
        public static final int mybtncctv5 = 0x7f080054;
        public static final int mybtncctv6 = 0x7f080055;
        public static final int mybtncctv7 = 0x7f080056;
        public static final int mybtncctv8 = 0x7f080057;
        public static final int mybtncctv9 = 0x7f080058;
        public static final int mybtnreturn = 0x7f08004f;
        public static final int scrollview1 = 0x7f08004e;
        public static final int scrollview2 = 0x7f080027;
        public static final int scrollviewHelp = 0x7f080004;
        public static final int textView1 = 0x7f08002a;
        public static final int textViewH1 = 0x7f080006;
        public static final int textViewH10 = 0x7f080018;
        public static final int textViewH11 = 0x7f08001a;
        public static final int textViewH12 = 0x7f08001c;
        public static final int textViewH2 = 0x7f080008;
        public static final int textViewH3 = 0x7f08000a;
        public static final int textViewH4 = 0x7f08000c;
        public static final int textViewH5 = 0x7f08000e;
        public static final int textViewH6 = 0x7f080010;
        public static final int textViewH7 = 0x7f080012;
        public static final int textViewH8 = 0x7f080014;
        public static final int textViewH9 = 0x7f080016;
        public static final int textViewHt0 = 0x7f080000;
        public static final int textViewHt1 = 0x7f080001;
        public static final int textViewHt2 = 0x7f080002;
        public static final int textViewHt3 = 0x7f080003;
        public static final int textmenu1 = 0x7f080022;
        public static final int textmenu2 = 0x7f080023;
        public static final int textmenu3 = 0x7f080024;
        public static final int textmenu4 = 0x7f080025;
        public static final int textmenu5 = 0x7f080026;
    }

    public static final class layout {
        public static final int activity_help = 0x7f030000;
        public static final int activity_helpeng = 0x7f030001;
        public static final int activity_local = 0x7f030002;
        public static final int activity_main = 0x7f030003;
        public static final int activity_playlist = 0x7f030004;
        public static final int activity_tvmy = 0x7f030005;
        public static final int activity_tvsys = 0x7f030006;
        public static final int android_button = 0x7f030007;
        public static final int titlebar = 0x7f030008;
    }

    public static final class menu {
        public static final int main = 0x7f070000;
    }

    public static final class string {
        public static final int action_settings = 0x7f050001;
        public static final int app_name = 0x7f050000;
        public static final int hello_world = 0x7f050002;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f060000;
        public static final int AppTheme = 0x7f060001;
    }

    public static final class styleable {
        public static final int[] com_baidu_mobads_AdView = { 0x7f010000, 0x7f010001 };
        public static final int com_baidu_mobads_AdView_adId = 1;
        public static final int com_baidu_mobads_AdView_adSize = 0;
    }
}
