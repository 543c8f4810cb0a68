/*
 * IDs for six menu resources under type byte 0x0a, with indices 0 to 5 in the same order as the
 * fields.
 */
package com.zentetec.umenglib;

public final class R$menu {
    public static final int all_deal_menu=0x7f0a0000;
    public static final int edit_deal_menu=0x7f0a0001;
    public static final int group_member_menu=0x7f0a0002;
    public static final int label_manage_menu=0x7f0a0003;
    public static final int subject_manage_menu=0x7f0a0004;
    public static final int subject_statistics_menu=0x7f0a0005;
  }
