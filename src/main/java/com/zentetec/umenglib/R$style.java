/*
 * Integer IDs for 56 style resources under type byte 0x08, covering 0x7f080000 through 0x7f080037
 * with no gaps. Views and dialogs take these IDs as theme or appearance arguments, and the style's
 * attributes are read from the resources at run time. The fields are sorted by name, so
 * neighbouring fields rarely hold neighbouring indices.
 */
package com.zentetec.umenglib;

public final class R$style {
    public static final int account_txt=0x7f080036;
    public static final int dialog=0x7f080025;
    public static final int main_tab_bottom=0x7f080024;
    /**
     * Entry 0 of this type.
     */
    public static final int nd_title_bar_title=0x7f080000;
    public static final int rightButton_w_b=0x7f080033;
    public static final int setup_main_tab=0x7f080010;
    public static final int shadow_black=0x7f080034;
    public static final int style_btn=0x7f08002c;
    public static final int style_btn_back=0x7f080026;
    public static final int style_btn_back_report=0x7f080027;
    public static final int style_btn_report_left=0x7f080028;
    public static final int style_btn_report_right=0x7f080029;
    public static final int style_btn_title=0x7f08002a;
    /**
     * Distinct from style_btn: the two similar names point at separate style entries, 18 here and
     * 0x2c (44) there.
     */
    public static final int style_button=0x7f080012;
    public static final int style_edittext=0x7f08002b;
    public static final int style_font_black=0x7f08000e;
    public static final int style_font_black_big=0x7f08000d;
    public static final int style_font_black_grey_normal=0x7f08001a;
    public static final int style_font_black_grey_small=0x7f08001b;
    public static final int style_font_black_large=0x7f080021;
    public static final int style_font_black_normal=0x7f080020;
    public static final int style_font_black_small=0x7f08000f;
    public static final int style_font_blue_big=0x7f080009;
    public static final int style_font_dark_black_normal=0x7f08000c;
    public static final int style_font_dark_blue_big=0x7f080018;
    public static final int style_font_dark_blue_huge=0x7f080016;
    public static final int style_font_dark_blue_large=0x7f080017;
    public static final int style_font_dark_blue_normal=0x7f080019;
    public static final int style_font_dark_grey_large=0x7f080015;
    public static final int style_font_dark_grey_normal=0x7f080014;
    public static final int style_font_dark_grey_small=0x7f080013;
    public static final int style_font_green_normal=0x7f08001c;
    public static final int style_font_grey_blue_normal=0x7f080022;
    public static final int style_font_grey_small=0x7f080011;
    public static final int style_font_num=0x7f08001e;
    public static final int style_font_payout_normal=0x7f08001d;
    public static final int style_font_red_normal=0x7f080023;
    public static final int style_font_white_big=0x7f08000a;
    public static final int style_font_white_little_normal=0x7f08000b;
    public static final int style_font_white_normal=0x7f08001f;
    public static final int style_num_edittext=0x7f08002e;
    public static final int style_pay_btn=0x7f08002d;
    public static final int style_text_report_date=0x7f08002f;
    public static final int style_text_report_date_small=0x7f080030;
    public static final int style_text_report_menu=0x7f080031;
    public static final int style_text_report_menu_big=0x7f080032;
    /**
     * 0x7f080037 is entry 55, the highest of the 56, which shows the last index is the count minus
     * one.
     */
    public static final int txt_shadow=0x7f080037;
    /**
     * The eight styles that share this prefix hold indices 1 through 8, directly after
     * nd_title_bar_title at 0.
     */
    public static final int umeng_xp_dialog_animations=0x7f080008;
    public static final int umeng_xp_dialog_but=0x7f080004;
    public static final int umeng_xp_dialog_cancel=0x7f080006;
    public static final int umeng_xp_dialog_download=0x7f080005;
    public static final int umeng_xp_dialog_download_window=0x7f080007;
    public static final int umeng_xp_download_but=0x7f080002;
    public static final int umeng_xp_grad_but=0x7f080001;
    public static final int umeng_xp_more_but=0x7f080003;
    public static final int view_line=0x7f080035;
  }
