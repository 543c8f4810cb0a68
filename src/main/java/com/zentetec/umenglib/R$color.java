/*
 * Integer IDs for 62 color resources in the 0x7f07 type range, running without gaps from
 * 0x7f070000 to 0x7f07003d. A field value is a reference, not an ARGB color: it must be resolved
 * through Resources before drawing, and using the raw 0x7f07... number as a color would paint with
 * that bit pattern instead.
 */
package com.zentetec.umenglib;

public final class R$color {
    /**
     * 0x7f07000f splits into package 0x7f, type 0x07 and entry 15.
     */
    public static final int black=0x7f07000f;
    public static final int black_grey=0x7f070020;
    public static final int blue=0x7f070013;
    public static final int dark_black=0x7f070014;
    public static final int dark_blue=0x7f07001f;
    public static final int dark_grey=0x7f070015;
    public static final int date_range_selector=0x7f070039;
    /**
     * The same name appears in R$dimen as 0x7f06001a; the two are separate IDs, and only the class
     * used decides which one is meant.
     */
    public static final int deal_list_group=0x7f070036;
    public static final int goal=0x7f07001c;
    public static final int green=0x7f070021;
    public static final int grey=0x7f070011;
    public static final int grey_blue=0x7f070022;
    public static final int hhs=0x7f07002b;
    public static final int hls=0x7f070028;
    public static final int hs=0x7f07002a;
    public static final int income=0x7f070017;
    public static final int invite_date=0x7f07003d;
    public static final int invite_history_click=0x7f07003c;
    public static final int invite_history_gray=0x7f07003b;
    /**
     * The four invite_ entries take the last indices of this range, 0x3a through 0x3d.
     */
    public static final int invite_history_red=0x7f07003a;
    public static final int jhzs=0x7f070029;
    public static final int lcs=0x7f07002e;
    public static final int light_grey=0x7f070023;
    public static final int lvse=0x7f070024;
    public static final int more_title=0x7f070035;
    public static final int nd2_background=0x7f070009;
    public static final int nd2_black=0x7f070008;
    public static final int nd2_blue=0x7f07000a;
    public static final int nd2_dark_blue=0x7f07000b;
    public static final int nd2_gray=0x7f07000e;
    public static final int nd2_recharge_pay_record_bg_color=0x7f07000d;
    public static final int nd2_user_setting_hint_color=0x7f07000c;
    public static final int nd2_white=0x7f070007;
    public static final int nd_blue_color=0x7f070004;
    public static final int nd_btn_font_color=0x7f070003;
    public static final int nd_conform_pay_font_color=0x7f070002;
    public static final int nd_font_color=0x7f070001;
    public static final int nd_red=0x7f070006;
    public static final int nd_regist_greement_bg=0x7f070005;
    /**
     * Entry 0 of this range; the lowest index sits in the middle of the file because the fields
     * follow name order, not ID order.
     */
    public static final int nd_regist_tip_color=0x7f070000;
    public static final int nd_text=0x7f070012;
    public static final int payout=0x7f070016;
    public static final int qcs=0x7f070025;
    public static final int qhhs=0x7f07002d;
    public static final int qls=0x7f070026;
    public static final int qzs=0x7f070027;
    public static final int red=0x7f07001e;
    public static final int report_pic_income=0x7f070033;
    public static final int report_pic_pay=0x7f070032;
    public static final int report_text_income=0x7f070031;
    public static final int report_text_pay=0x7f070030;
    public static final int score_color=0x7f07001d;
    public static final int setting_text_color=0x7f07001b;
    public static final int setting_title_color=0x7f07001a;
    public static final int subject_button_color=0x7f070019;
    public static final int subject_color=0x7f070018;
    public static final int suject_analyse_left=0x7f070037;
    public static final int suject_analyse_right=0x7f070038;
    public static final int trans=0x7f070034;
    public static final int white=0x7f070010;
    public static final int wwcs=0x7f07002f;
    public static final int zs=0x7f07002c;
  }
