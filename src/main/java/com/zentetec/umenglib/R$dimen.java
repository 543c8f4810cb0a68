/*
 * Integer IDs for 28 dimension resources under type byte 0x06, with indices 0 through 0x1b and no
 * gaps. A value is a lookup key, not a size: Resources converts the stored dimension to pixels for
 * the current screen density, so the raw int must never be used as a measurement.
 */
package com.zentetec.umenglib;

public final class R$dimen {
    public static final int deal_list_group=0x7f06001a;
    public static final int drawable_padding=0x7f06000e;
    public static final int height_common=0x7f060007;
    public static final int height_item=0x7f060005;
    public static final int height_scroll_item=0x7f060006;
    public static final int height_title=0x7f060004;
    public static final int member_value_item_height=0x7f06001b;
    public static final int min_touch_size=0x7f06000a;
    /**
     * Holds entry 0; the lowest index is not on the first field because the fields are listed by
     * name.
     */
    public static final int nd2_btn_text_size=0x7f060000;
    public static final int nd_big=0x7f060001;
    public static final int nd_normal=0x7f060003;
    public static final int nd_title=0x7f060002;
    public static final int setting_item_height=0x7f060016;
    public static final int space_mini=0x7f060008;
    public static final int subject_item_height=0x7f060012;
    public static final int subject_item_height_min=0x7f060013;
    public static final int subject_item_space=0x7f060015;
    public static final int subject_item_width=0x7f060011;
    public static final int subject_list_padding=0x7f060014;
    public static final int textsize_big=0x7f06000c;
    public static final int textsize_huge=0x7f060018;
    public static final int textsize_large=0x7f060017;
    public static final int textsize_little_big=0x7f06000f;
    public static final int textsize_little_normal=0x7f060010;
    public static final int textsize_normal=0x7f06000b;
    public static final int textsize_small=0x7f06000d;
    public static final int title_height=0x7f060009;
    /**
     * 0x7f060019 is entry 25 of the 28, so it is not the highest index even though it is the last
     * field.
     */
    public static final int toolbarsize=0x7f060019;
  }
