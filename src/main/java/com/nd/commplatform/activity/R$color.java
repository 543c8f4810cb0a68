/*
 * Maps fifteen names to int IDs 0x7f060000 through 0x7f06000e, and each value in that range is
 * used exactly once. The lines run in name order, so the order of the lines is not the order of
 * the values.
 */
package com.nd.commplatform.activity;

public final class R$color {
    public static final int nd2_background=0x7f060009;
    public static final int nd2_black=0x7f060008;
    public static final int nd2_blue=0x7f06000a;
    public static final int nd2_dark_blue=0x7f06000b;
    public static final int nd2_gray=0x7f06000e;
    public static final int nd2_recharge_pay_record_bg_color=0x7f06000d;
    public static final int nd2_user_setting_hint_color=0x7f06000c;
    public static final int nd2_white=0x7f060007;
    public static final int nd_blue_color=0x7f060004;
    public static final int nd_btn_font_color=0x7f060003;
    public static final int nd_conform_pay_font_color=0x7f060002;
    public static final int nd_font_color=0x7f060001;
    public static final int nd_red=0x7f060006;
    public static final int nd_regist_greement_bg=0x7f060005;
    /**
     * The nd_ names hold indexes 0x00 to 0x06 and the nd2_ names hold 0x07 to 0x0e. This lowest
     * value, 0x7f060000, is 2131099648 in decimal.
     */
    public static final int nd_regist_tip_color=0x7f060000;
}
