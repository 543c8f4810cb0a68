/*
 * Holds integer IDs for the twenty animation resources, which code passes to animation-loading
 * calls in place of a file name. Every ID has the form 0x7f04NNNN, where 0x7f is the app package
 * byte, 0x04 is the type byte for this group and the low 16 bits are the entry index.
 */
package com.zentetec.umenglib;

public final class R$anim {
    /**
     * Entry index 0; the indices then run in field order without gaps up to 0x13 (19) on the last
     * field.
     */
    public static final int fade_out=0x7f040000;
    public static final int push_left_in=0x7f040001;
    public static final int push_right_out=0x7f040002;
    public static final int umeng_xp_fade_in=0x7f040003;
    public static final int umeng_xp_fade_out=0x7f040004;
    public static final int umeng_xp_large_gallery_in=0x7f040005;
    public static final int umeng_xp_progressbar=0x7f040006;
    public static final int umeng_xp_push_down_out=0x7f040007;
    public static final int umeng_xp_push_up_in=0x7f040008;
    public static final int umeng_xp_push_up_out=0x7f040009;
    public static final int umeng_xp_slide_in_from_bottom=0x7f04000a;
    public static final int umeng_xp_slide_in_from_left=0x7f04000b;
    public static final int umeng_xp_slide_in_from_right=0x7f04000c;
    public static final int umeng_xp_slide_in_from_top=0x7f04000d;
    public static final int umeng_xp_slide_out_from_bottom=0x7f04000e;
    public static final int umeng_xp_slide_out_from_left=0x7f04000f;
    public static final int umeng_xp_slide_out_from_right=0x7f040010;
    public static final int umeng_xp_slide_out_from_top=0x7f040011;
    public static final int umeng_xp_zoom_in=0x7f040012;
    public static final int umeng_xp_zoom_out=0x7f040013;
  }
