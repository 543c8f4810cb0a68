/*
 * Integer IDs for twelve array resources, all under type byte 0x09. A value such as 0x7f090003
 * names entry 3 and is resolved through the Resources getter that matches the array's item type.
 */
package com.zentetec.umenglib;

public final class R$array {
    public static final int account_type=0x7f090003;
    public static final int bak_arr=0x7f090001;
    public static final int bak_cycle=0x7f090002;
    public static final int budget_progress_hor_size=0x7f09000b;
    public static final int budget_progress_ver_size=0x7f09000a;
    public static final int label_color_size=0x7f090007;
    public static final int label_grid_size=0x7f090008;
    public static final int label_padding=0x7f090009;
    public static final int label_size=0x7f090006;
    public static final int months=0x7f090004;
    /**
     * Holds index 0 although it is declared near the end, because the fields are in name order and
     * that order says nothing about the IDs.
     */
    public static final int report_subject_filter=0x7f090000;
    public static final int simple_months=0x7f090005;
  }
