/*
 * Maps 31 names to int IDs 0x7f030000 through 0x7f03001e, numbered in line order so that each
 * entry's index is its position in the list minus one. The five nd2_ names come first, at indexes
 * 0x00 to 0x04.
 */
package com.nd.commplatform.activity;

public final class R$layout {
    public static final int nd2_91bean_manage=0x7f030000;
    public static final int nd2_account_manage=0x7f030001;
    /**
     * nd2_empty_listview_ext here is 0x7f030002. That is a separate int from the id class's
     * nd2_empty_listview_txt, 0x7f08001b.
     */
    public static final int nd2_empty_listview_ext=0x7f030002;
    public static final int nd2_userinfo_manage=0x7f030003;
    public static final int nd2_usersetting=0x7f030004;
    public static final int nd_balance_not_enough=0x7f030005;
    public static final int nd_bind_number=0x7f030006;
    public static final int nd_confim_pay=0x7f030007;
    public static final int nd_consum_detail=0x7f030008;
    public static final int nd_consum_records=0x7f030009;
    public static final int nd_control_center=0x7f03000a;
    public static final int nd_edit_nickname=0x7f03000b;
    public static final int nd_edit_password=0x7f03000c;
    /**
     * nd_login here (0x7f03000d) and the string nd_login (0x7f04008f) share a name but not a
     * value.
     */
    public static final int nd_login=0x7f03000d;
    public static final int nd_pay_success=0x7f03000e;
    public static final int nd_personal_center_item=0x7f03000f;
    public static final int nd_products_item=0x7f030010;
    public static final int nd_recharge_consum_records=0x7f030011;
    public static final int nd_recharge_consume_choose=0x7f030012;
    public static final int nd_recharge_detail=0x7f030013;
    public static final int nd_recharge_records=0x7f030014;
    public static final int nd_recharge_result=0x7f030015;
    public static final int nd_recharge_type_item=0x7f030016;
    public static final int nd_records_footer=0x7f030017;
    public static final int nd_records_item=0x7f030018;
    public static final int nd_records_item_2=0x7f030019;
    public static final int nd_regist=0x7f03001a;
    public static final int nd_regist_agreement=0x7f03001b;
    public static final int nd_set_pay_password=0x7f03001c;
    public static final int nd_sms_recharge=0x7f03001d;
    /**
     * This is the last entry, index 30. Its value, 0x7f03001e, is 2130903070 in decimal.
     */
    public static final int nd_sms_recharge_value=0x7f03001e;
}
