/*
 * Maps 148 names to int IDs from 0x7f080000 to 0x7f080093, listed in name order with the values in
 * a different order. For example, the first line, nd2_91bean_manage, is 0x7f080002, while
 * 0x7f080000 belongs to nd2_topbar_layout further down. Each is a compile-time constant that Java
 * copies into its readers and that may serve as a switch case label. Several simple names recur in
 * the other classes here with different values; nd2_91bean_manage, for instance, is 0x7f030000 in
 * the layout class, so the class prefix decides which int a reference gets.
 */
package com.nd.commplatform.activity;

public final class R$id {
    public static final int nd2_91bean_manage = 0x7f080002;
    public static final int nd2_accountmanage_imageview = 0x7f080027;
    public static final int nd2_accountmanage_layout = 0x7f080026;
    /**
     * title1 (0x7f080010) and title2 (0x7f080013) are three apart, with nd2_oldpsw_edit and
     * nd2_newpsw_layout holding 0x11 and 0x12 between them.
     */
    public static final int nd2_accountmanage_title1 = 0x7f080010;
    public static final int nd2_accountmanage_title2 = 0x7f080013;
    public static final int nd2_accountmanage_txt = 0x7f080028;
    public static final int nd2_add_friend_layout = 0x7f080004;
    public static final int nd2_autologin_checkbox = 0x7f08001a;
    public static final int nd2_autologin_txt = 0x7f080017;
    public static final int nd2_autologinsetting_layout = 0x7f080018;
    public static final int nd2_autologinsetting_txt = 0x7f080019;
    public static final int nd2_back_btn = 0x7f080006;
    public static final int nd2_balancemanage_imageview = 0x7f08002f;
    public static final int nd2_balancemanage_layout = 0x7f08002e;
    public static final int nd2_balancemanage_txt = 0x7f080030;
    public static final int nd2_close_imageview = 0x7f080001;
    public static final int nd2_consume_layout = 0x7f080076;
    public static final int nd2_consumemanage_imageview = 0x7f080033;
    public static final int nd2_consumemanage_layout = 0x7f080032;
    public static final int nd2_consumemanage_txt = 0x7f080034;
    public static final int nd2_consumemanage_txt_hint = 0x7f080035;
    public static final int nd2_content_panel = 0x7f080025;
    public static final int nd2_empty_listview_txt = 0x7f08001b;
    /**
     * The itemsplit suffixes 1, 2 and 4 have the IDs 0x7f080029, 0x7f08002d and 0x7f080031, four
     * apart each time. No itemsplit_3 constant exists in this class.
     */
    public static final int nd2_itemsplit_1 = 0x7f080029;
    public static final int nd2_itemsplit_2 = 0x7f08002d;
    public static final int nd2_itemsplit_4 = 0x7f080031;
    public static final int nd2_layout_id = 0x7f08008c;
    /**
     * nd2_modify_btn (0x7f080015) and nd_modify_btn (0x7f080057) differ only in prefix but are
     * separate IDs. Choosing the wrong prefix still compiles, because both are plain int.
     */
    public static final int nd2_modify_btn = 0x7f080015;
    public static final int nd2_modifypsw_layout = 0x7f08000d;
    public static final int nd2_modifypsw_txt = 0x7f08000e;
    public static final int nd2_newpsw_edit = 0x7f080014;
    public static final int nd2_newpsw_layout = 0x7f080012;
    public static final int nd2_nickname_edit = 0x7f080021;
    public static final int nd2_nickname_layout = 0x7f08001f;
    public static final int nd2_nickname_tip = 0x7f080022;
    public static final int nd2_nickname_title = 0x7f080020;
    public static final int nd2_nickname_txt = 0x7f08000b;
    public static final int nd2_old_nickname_edit = 0x7f08001e;
    public static final int nd2_old_nickname_layout = 0x7f08001c;
    public static final int nd2_old_nickname_title = 0x7f08001d;
    public static final int nd2_oldpsw_edit = 0x7f080011;
    public static final int nd2_oldpsw_layout = 0x7f08000f;
    public static final int nd2_panel_btn_group = 0x7f080016;
    /**
     * This name matches the string nd2_pay_after_recharged plus an _id suffix, but the values
     * differ: 0x7f08003d here and 0x7f04011d in the string class.
     */
    public static final int nd2_pay_after_recharged_id = 0x7f08003d;
    public static final int nd2_recharge_layout = 0x7f080075;
    public static final int nd2_save_btn = 0x7f080023;
    public static final int nd2_title_panel_layout = 0x7f080005;
    /**
     * This is the lowest value in the class: 0x7f080000 is 2131230720 in decimal, and every other
     * ID here is that base plus its low byte.
     */
    public static final int nd2_topbar_layout = 0x7f080000;
    public static final int nd2_userbalance_txt = 0x7f08000c;
    public static final int nd2_usercenter_title_txt = 0x7f080007;
    public static final int nd2_userhead_imageview = 0x7f08000a;
    public static final int nd2_userhead_layout = 0x7f080009;
    public static final int nd2_userinfomanage_imageview = 0x7f08002b;
    public static final int nd2_userinfomanage_layout = 0x7f08002a;
    public static final int nd2_userinfomanage_txt = 0x7f08002c;
    public static final int nd2_usersetting_layout = 0x7f080024;
    public static final int nd2_web_load_progress = 0x7f080003;
    /**
     * The nd_ names start here, but unlike in the drawable and layout classes their values mix
     * with the nd2_ ones. For example, nd_user_panel is 0x7f080008, between
     * nd2_usercenter_title_txt at 0x07 and nd2_userhead_layout at 0x09.
     */
    public static final int nd_91account_id = 0x7f080039;
    public static final int nd_91acount_input = 0x7f08005f;
    public static final int nd_91beans_passwd_desc_id = 0x7f080046;
    public static final int nd_91beans_recharge_id = 0x7f08003e;
    public static final int nd_amount_id = 0x7f080078;
    public static final int nd_auto_login = 0x7f080063;
    public static final int nd_balance_id = 0x7f08003a;
    public static final int nd_body = 0x7f08008f;
    public static final int nd_btn = 0x7f080080;
    public static final int nd_cancel_btn = 0x7f08003f;
    public static final int nd_caution_image = 0x7f080043;
    public static final int nd_caution_tip = 0x7f080044;
    public static final int nd_channel_id = 0x7f080077;
    public static final int nd_chargehelp_tip_btn = 0x7f080041;
    public static final int nd_consum_id = 0x7f080050;
    public static final int nd_consum_records_id = 0x7f080053;
    public static final int nd_consum_view = 0x7f080073;
    public static final int nd_control_center = 0x7f080054;
    public static final int nd_control_panel_title = 0x7f08006f;
    public static final int nd_count_text = 0x7f080086;
    public static final int nd_counts_id = 0x7f08004f;
    /**
     * The string class also has an nd_customer_service, at 0x7f04006f. It is a different int from
     * this one, 0x7f08004a.
     */
    public static final int nd_customer_service = 0x7f08004a;
    public static final int nd_edit_desc = 0x7f08005a;
    public static final int nd_fifth_id = 0x7f080084;
    public static final int nd_fourth_id = 0x7f08006e;
    /**
     * The ordinal-style names do not follow numeric order: nd_frist_id is 0x6c, nd_second_id 0x5b,
     * nd_fourth_id 0x6e and nd_fifth_id 0x84.
     */
    public static final int nd_frist_id = 0x7f08006c;
    public static final int nd_head_image = 0x7f08005c;
    public static final int nd_icon = 0x7f080069;
    public static final int nd_image_id = 0x7f080082;
    public static final int nd_imagelayout_id = 0x7f080081;
    public static final int nd_lable_name_id = 0x7f08005e;
    public static final int nd_layout_id = 0x7f08007e;
    public static final int nd_layout_top = 0x7f08007b;
    public static final int nd_login_btn = 0x7f080065;
    public static final int nd_login_password_input = 0x7f080061;
    public static final int nd_modify_btn = 0x7f080057;
    public static final int nd_money_text = 0x7f080087;
    public static final int nd_new_nickname_id = 0x7f080056;
    public static final int nd_new_password_id = 0x7f080059;
    public static final int nd_next_btn = 0x7f080042;
    public static final int nd_nickname_input = 0x7f080089;
    public static final int nd_number_id = 0x7f080092;
    public static final int nd_old_password_id = 0x7f080058;
    public static final int nd_orc_nickname_id = 0x7f080055;
    /**
     * This constant shares both its simple name and its low byte 0x4b with the string nd_order_id
     * (0x7f04004b), and only the middle byte tells the two ints apart. Because both are plain int,
     * passing one where the other is expected is not caught when compiling.
     */
    public static final int nd_order_id = 0x7f08004b;
    public static final int nd_other_btn = 0x7f080060;
    public static final int nd_pay_id = 0x7f080049;
    public static final int nd_pay_passwd_id = 0x7f080047;
    public static final int nd_pay_password_error_tip = 0x7f080048;
    /**
     * nd_pay_password_id (0x7f080090) and nd_pay_passwd_id (0x7f080047) are separate constants,
     * and nd_pay_password_error_tip sits at 0x48, next to the shorter spelling.
     */
    public static final int nd_pay_password_id = 0x7f080090;
    public static final int nd_person_head_id = 0x7f080038;
    public static final int nd_product_id = 0x7f08004e;
    public static final int nd_products_records_id = 0x7f08003c;
    public static final int nd_project_id = 0x7f08004d;
    public static final int nd_radioGroup01 = 0x7f080071;
    public static final int nd_recharge_btn = 0x7f080091;
    public static final int nd_recharge_desc2_id = 0x7f08007c;
    public static final int nd_recharge_desc_id = 0x7f08007d;
    public static final int nd_recharge_head_id = 0x7f080052;
    public static final int nd_recharge_help_desc_id = 0x7f080040;
    public static final int nd_recharge_label_id = 0x7f080083;
    public static final int nd_recharge_records_id = 0x7f080079;
    public static final int nd_recharge_tile_id = 0x7f08007a;
    public static final int nd_recharge_view = 0x7f080072;
    public static final int nd_records_id = 0x7f080074;
    public static final int nd_records_item_id = 0x7f08006b;
    public static final int nd_regist_btn = 0x7f08008e;
    public static final int nd_regist_new_account_btn = 0x7f080064;
    public static final int nd_regist_xy_image = 0x7f08008a;
    public static final int nd_remember_password = 0x7f080062;
    public static final int nd_return_btn = 0x7f080036;
    /**
     * nd_return_btn1 is 0x7f080051 and nd_return_btn is 0x7f080036; the trailing digit makes it a
     * different ID.
     */
    public static final int nd_return_btn1 = 0x7f080051;
    public static final int nd_second_id = 0x7f08005b;
    public static final int nd_setpay_passw_layout_id = 0x7f080045;
    public static final int nd_show_consum_records_id = 0x7f080067;
    public static final int nd_show_xy = 0x7f08008b;
    public static final int nd_text_id = 0x7f08007f;
    public static final int nd_third_id = 0x7f08006d;
    /**
     * nd_third_id (0x7f08006d), nd_thrid_id (0x7f08005d) and nd_thurd_id (0x7f080066) are three
     * separate constants, so each spelling yields a different int.
     */
    public static final int nd_thrid_id = 0x7f08005d;
    public static final int nd_thurd_id = 0x7f080066;
    public static final int nd_time_text = 0x7f080088;
    public static final int nd_times_id = 0x7f08004c;
    public static final int nd_tips = 0x7f08003b;
    public static final int nd_title = 0x7f080037;
    public static final int nd_title_tip = 0x7f08006a;
    public static final int nd_type_text = 0x7f080085;
    public static final int nd_use_other_account_btn = 0x7f08008d;
    public static final int nd_user_panel = 0x7f080008;
    /**
     * This is the highest value in the class: 0x7f080093 is 2131230867 in decimal, index 147.
     */
    public static final int nd_value_type_id = 0x7f080093;
    public static final int nd_view_by_month = 0x7f080070;
    public static final int nd_yes_id = 0x7f080068;
}
