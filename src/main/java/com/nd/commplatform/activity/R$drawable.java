/*
 * Maps 106 names to int IDs numbered in line order: the first line holds 0x7f020000 and each later
 * line adds one, ending at 0x7f020069. The 41 nd2_ names take indexes 0x00 to 0x28 and the 65 nd_
 * names take 0x29 to 0x69. Each value is a compile-time constant, so Java copies it into every
 * class that reads it. A changed number therefore reaches a reader only once that reader is
 * recompiled.
 */
package com.nd.commplatform.activity;

public final class R$drawable {
    /**
     * This is index 0. Its value, 0x7f020000, is 2130837504 in decimal, the base to which every
     * later entry adds its index.
     */
    public static final int nd2_autologin_button=0x7f020000;
    public static final int nd2_back_button=0x7f020001;
    public static final int nd2_button_130=0x7f020002;
    public static final int nd2_button_130_01=0x7f020003;
    public static final int nd2_button_130_03=0x7f020004;
    public static final int nd2_button_back=0x7f020005;
    public static final int nd2_button_back_current=0x7f020006;
    public static final int nd2_button_off=0x7f020007;
    public static final int nd2_button_on=0x7f020008;
    public static final int nd2_center_bg=0x7f020009;
    public static final int nd2_comm_line01=0x7f02000a;
    /**
     * The contentbg suffixes sort as text, not as numbers. So contentbg_90 comes last and takes
     * 0x0f, after contentbg_374 at 0x0e, and the suffix gives no way to compute an ID.
     */
    public static final int nd2_contentbg_240=0x7f02000b;
    public static final int nd2_contentbg_250=0x7f02000c;
    public static final int nd2_contentbg_313=0x7f02000d;
    public static final int nd2_contentbg_374=0x7f02000e;
    public static final int nd2_contentbg_90=0x7f02000f;
    public static final int nd2_head=0x7f020010;
    public static final int nd2_head_bg=0x7f020011;
    public static final int nd2_headbar_personal=0x7f020012;
    public static final int nd2_highlight=0x7f020013;
    /**
     * Within this run, suffix k gives 0x7f020013 + k, so nd2_icon_03 is 0x7f020016. The rule holds
     * only for icons 01 to 05.
     */
    public static final int nd2_icon_01=0x7f020014;
    public static final int nd2_icon_02=0x7f020015;
    public static final int nd2_icon_03=0x7f020016;
    public static final int nd2_icon_04=0x7f020017;
    public static final int nd2_icon_05=0x7f020018;
    /**
     * nd2_inpu_02selected, nd2_input_02 and nd2_input_02normal are three separate IDs, 0x19, 0x1a
     * and 0x1b. A reference must match a name exactly as written.
     */
    public static final int nd2_inpu_02selected=0x7f020019;
    public static final int nd2_input_02=0x7f02001a;
    public static final int nd2_input_02normal=0x7f02001b;
    public static final int nd2_inputbox_bg2=0x7f02001c;
    public static final int nd2_inputbox_bg3=0x7f02001d;
    public static final int nd2_logobar_01=0x7f02001e;
    public static final int nd2_logobar_02=0x7f02001f;
    /**
     * The six sub_tag names are distinct: nd2_sub_tag01 is 0x7f020020, but nd2_sub_tag_01, with
     * the extra underscore, is 0x7f020024. Each _current variant is its base plus one.
     */
    public static final int nd2_sub_tag01=0x7f020020;
    public static final int nd2_sub_tag01_current=0x7f020021;
    public static final int nd2_sub_tag02=0x7f020022;
    public static final int nd2_sub_tag02_current=0x7f020023;
    public static final int nd2_sub_tag_01=0x7f020024;
    public static final int nd2_sub_tag_02=0x7f020025;
    public static final int nd2_sub_title1=0x7f020026;
    public static final int nd2_titlebar=0x7f020027;
    public static final int nd2_usersetting_item_bg=0x7f020028;
    /**
     * This is the first nd_ entry, at index 0x29, directly after nd2_usersetting_item_bg at 0x28,
     * so the two prefix groups form one unbroken sequence.
     */
    public static final int nd_button=0x7f020029;
    public static final int nd_button_02=0x7f02002a;
    public static final int nd_button_bg=0x7f02002b;
    public static final int nd_button_bg_02=0x7f02002c;
    public static final int nd_button_bg_02_press=0x7f02002d;
    public static final int nd_button_bg_dis=0x7f02002e;
    public static final int nd_button_bg_dis02=0x7f02002f;
    public static final int nd_button_down=0x7f020030;
    public static final int nd_button_gray_back=0x7f020031;
    public static final int nd_button_gray_big=0x7f020032;
    public static final int nd_button_gray_samll=0x7f020033;
    public static final int nd_button_radio=0x7f020034;
    public static final int nd_button_radio_current=0x7f020035;
    public static final int nd_center_bg=0x7f020036;
    public static final int nd_head=0x7f020037;
    public static final int nd_head_column_bg=0x7f020038;
    public static final int nd_headbar=0x7f020039;
    /**
     * nd_icon_09 and nd_icon_91 are neighbouring IDs, 0x7f02003a and 0x7f02003b. The digits in a
     * name say nothing about its value.
     */
    public static final int nd_icon_09=0x7f02003a;
    public static final int nd_icon_91=0x7f02003b;
    public static final int nd_icon_attention=0x7f02003c;
    public static final int nd_icon_details=0x7f02003d;
    public static final int nd_icon_enter=0x7f02003e;
    public static final int nd_icon_error=0x7f02003f;
    public static final int nd_icon_login=0x7f020040;
    public static final int nd_icon_logo=0x7f020041;
    public static final int nd_icon_point=0x7f020042;
    public static final int nd_icon_pop=0x7f020043;
    public static final int nd_icon_recharge=0x7f020044;
    public static final int nd_icon_register=0x7f020045;
    public static final int nd_icon_right=0x7f020046;
    public static final int nd_icon_selected=0x7f020047;
    public static final int nd_icon_shengzhouka=0x7f020048;
    public static final int nd_icon_sns=0x7f020049;
    public static final int nd_inputbox=0x7f02004a;
    public static final int nd_line=0x7f02004b;
    public static final int nd_line1=0x7f02004c;
    /**
     * The eight nd_list_ names occupy 0x4d through 0x54 in line order, from nd_list_bg first to
     * nd_list_item_bg_w last.
     */
    public static final int nd_list_bg=0x7f02004d;
    public static final int nd_list_bg_1=0x7f02004e;
    public static final int nd_list_bg_2=0x7f02004f;
    public static final int nd_list_bg_b=0x7f020050;
    public static final int nd_list_bg_g=0x7f020051;
    public static final int nd_list_bg_w=0x7f020052;
    public static final int nd_list_item_bg=0x7f020053;
    public static final int nd_list_item_bg_w=0x7f020054;
    public static final int nd_logo=0x7f020055;
    public static final int nd_logo_bg=0x7f020056;
    public static final int nd_nav_bg=0x7f020057;
    public static final int nd_pop_button=0x7f020058;
    public static final int nd_radio=0x7f020059;
    public static final int nd_recharge_bg=0x7f02005a;
    public static final int nd_recharge_bg_foot1=0x7f02005b;
    public static final int nd_regist_agree_bg=0x7f02005c;
    public static final int nd_regist_checked=0x7f02005d;
    public static final int nd_rounded_bg=0x7f02005e;
    /**
     * The tag names pair each base with _bg and _bg_current: nd_tag01 is 0x5f, nd_tag01_bg 0x60
     * and nd_tag01_bg_current 0x61, and the tag02 trio follows at 0x62 to 0x64.
     */
    public static final int nd_tag01=0x7f02005f;
    public static final int nd_tag01_bg=0x7f020060;
    public static final int nd_tag01_bg_current=0x7f020061;
    public static final int nd_tag02=0x7f020062;
    public static final int nd_tag02_bg=0x7f020063;
    public static final int nd_tag02_bg_current=0x7f020064;
    public static final int nd_test_bg_small=0x7f020065;
    public static final int nd_test_bg_small_botton=0x7f020066;
    public static final int nd_test_bg_small_head=0x7f020067;
    public static final int nd_title_bg=0x7f020068;
    /**
     * This is the last and highest entry, index 105. Its value, 0x7f020069, is 2130837609 in
     * decimal.
     */
    public static final int nd_top_bg=0x7f020069;
}
