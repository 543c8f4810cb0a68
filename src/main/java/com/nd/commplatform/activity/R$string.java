/*
 * Maps 293 names to int IDs from 0x7f040000 to 0x7f040124, declared in name order, so line order
 * and value order differ. The values fall in blocks that only loosely follow the name prefixes.
 * The nd2_sdk_error_ names fill 0x000 to 0x045 and the nd_ names 0x046 to 0x0ec. The other nd2_
 * names fill 0x0ed to 0x11d, six more nd_ names fill 0x11e to 0x123, and nd2_loading_tip sits
 * alone at 0x124. Each constant is a compile-time int that Java copies into its readers, and
 * nothing in the type stops a string ID from being passed where an ID from another class is
 * expected.
 */
package com.nd.commplatform.activity;

public final class R$string {
    /**
     * This is listed first, yet its value, 0x7f04011c, is near the top of the range. The lowest
     * value, 0x7f040000, belongs to nd2_sdk_error_not_found further down.
     */
    public static final int nd2_91account_login=0x7f04011c;
    /**
     * The nd2_accountmanage_ names span 0x102 to 0x10a. In value order the plain title_str comes
     * first at 0x102, followed by title1, title2, subtitle, tip, ok, loginsetting,
     * loginsetting_title and loginerror_msg.
     */
    public static final int nd2_accountmanage_loginerror_msg_str=0x7f04010a;
    public static final int nd2_accountmanage_loginsetting_str=0x7f040108;
    public static final int nd2_accountmanage_loginsetting_title_str=0x7f040109;
    public static final int nd2_accountmanage_ok_str=0x7f040107;
    public static final int nd2_accountmanage_subtitle_str=0x7f040105;
    public static final int nd2_accountmanage_tip_str=0x7f040106;
    public static final int nd2_accountmanage_title1_str=0x7f040103;
    public static final int nd2_accountmanage_title2_str=0x7f040104;
    public static final int nd2_accountmanage_title_str=0x7f040102;
    public static final int nd2_age_unit=0x7f04011a;
    /**
     * Three similar names live in three classes with three values: nd2_empty_listview_tip here is
     * 0x7f0400f0, the layout nd2_empty_listview_ext is 0x7f030002, and the id
     * nd2_empty_listview_txt is 0x7f08001b.
     */
    public static final int nd2_empty_listview_tip=0x7f0400f0;
    public static final int nd2_error_code_5000=0x7f04010f;
    /**
     * The nd2_error_ group spans 0x10b to 0x10f, but not in line order. oldpsw_empty is 0x10b and
     * oldpsw_invalid 0x10c; then come newpsw_empty at 0x10d, newpsw_invalid at 0x10e and code_5000
     * at 0x10f.
     */
    public static final int nd2_error_newpsw_empty=0x7f04010d;
    public static final int nd2_error_newpsw_invalid=0x7f04010e;
    public static final int nd2_error_oldpsw_empty=0x7f04010b;
    public static final int nd2_error_oldpsw_invalid=0x7f04010c;
    /**
     * This is the lowest of the nd2_ names outside the sdk_error block: 0x7f0400ed is 2130968813
     * in decimal, right after the nd_ block's top value of 0x0ec.
     */
    public static final int nd2_link_server=0x7f0400ed;
    /**
     * This is the highest ID in the class: 0x7f040124 is 2130968868 in decimal. It sits after the
     * six trailing nd_ entries rather than with the other nd2_ names.
     */
    public static final int nd2_loading_tip=0x7f040124;
    public static final int nd2_login_desc=0x7f04011b;
    public static final int nd2_logining=0x7f0400ee;
    public static final int nd2_no_consume_tip=0x7f0400f2;
    public static final int nd2_no_recharge_tip=0x7f0400f1;
    /**
     * The id class has nd2_pay_after_recharged_id at 0x7f08003d, a different int from this one at
     * 0x7f04011d.
     */
    public static final int nd2_pay_after_recharged=0x7f04011d;
    public static final int nd2_return_str=0x7f0400ef;
    public static final int nd2_save=0x7f040110;
    /**
     * The nd2_sdk_error_ run begins here. Its 70 constants span indexes 0x000 to 0x045 but appear
     * in name order, so neighbouring lines are not neighbouring values: account_has_exist is
     * 0x013, while account_invalid just below it is 0x00c.
     */
    public static final int nd2_sdk_error_account_has_exist=0x7f040013;
    public static final int nd2_sdk_error_account_invalid=0x7f04000c;
    public static final int nd2_sdk_error_account_not_exist=0x7f04000f;
    public static final int nd2_sdk_error_account_password_error=0x7f040010;
    public static final int nd2_sdk_error_activity_type_invalid=0x7f040039;
    public static final int nd2_sdk_error_already_be_your_friend=0x7f040035;
    public static final int nd2_sdk_error_app_id_invalid=0x7f040038;
    public static final int nd2_sdk_error_app_key_invalid=0x7f040008;
    public static final int nd2_sdk_error_app_not_exist=0x7f040022;
    public static final int nd2_sdk_error_app_unpass_checked=0x7f040045;
    public static final int nd2_sdk_error_arrive_max_friend_num=0x7f040037;
    /**
     * nd2_sdk_error_balance_not_enough (0x7f040029) and nd_blance_not_enough (0x7f04005b) are
     * distinct constants, so each caller gets only the one it names.
     */
    public static final int nd2_sdk_error_balance_not_enough=0x7f040029;
    public static final int nd2_sdk_error_can_not_send_msg_to_self=0x7f04003d;
    public static final int nd2_sdk_error_client_app_id_invalid=0x7f040006;
    public static final int nd2_sdk_error_client_tag=0x7f04003e;
    public static final int nd2_sdk_error_content_length_invalid=0x7f04003b;
    public static final int nd2_sdk_error_custom_tag_arg_not_enough=0x7f040041;
    public static final int nd2_sdk_error_custom_tag_arg_not_invalid=0x7f040042;
    public static final int nd2_sdk_error_emotion_content_invalid=0x7f04001c;
    public static final int nd2_sdk_error_emotion_length_too_long=0x7f04001b;
    public static final int nd2_sdk_error_feedback_id_invalid=0x7f040043;
    public static final int nd2_sdk_error_friend_not_exist=0x7f040033;
    public static final int nd2_sdk_error_has_not_login=0x7f04000b;
    public static final int nd2_sdk_error_has_set_phone_num=0x7f040019;
    public static final int nd2_sdk_error_icon_not_changed=0x7f040023;
    public static final int nd2_sdk_error_image_data_invalid=0x7f04001f;
    public static final int nd2_sdk_error_image_size_too_large=0x7f04001e;
    public static final int nd2_sdk_error_invalid_command_tag=0x7f04003f;
    public static final int nd2_sdk_error_invalid_content_tag=0x7f040040;
    public static final int nd2_sdk_error_login_fail=0x7f04000e;
    public static final int nd2_sdk_error_msg_not_exist=0x7f04003a;
    public static final int nd2_sdk_error_network_error=0x7f040007;
    public static final int nd2_sdk_error_network_fail=0x7f040002;
    public static final int nd2_sdk_error_new_password_invalid=0x7f040016;
    public static final int nd2_sdk_error_nickname_invalid=0x7f040015;
    public static final int nd2_sdk_error_no_custom_app_icon=0x7f040024;
    public static final int nd2_sdk_error_no_custom_photo=0x7f040021;
    public static final int nd2_sdk_error_no_phone_num=0x7f04002e;
    public static final int nd2_sdk_error_no_sim=0x7f040009;
    public static final int nd2_sdk_error_not_allowed_to_be_added=0x7f040034;
    public static final int nd2_sdk_error_not_allowed_to_send_msg=0x7f04003c;
    /**
     * This is the lowest string ID: 0x7f040000 is 2130968576 in decimal, and every other ID in
     * this class is that base plus its index.
     */
    public static final int nd2_sdk_error_not_found=0x7f040000;
    public static final int nd2_sdk_error_note_length_invalid=0x7f040036;
    /**
     * Two groups carry similar names. For example, nd2_sdk_error_old_password_invalid is
     * 0x7f040017 while nd2_error_oldpsw_invalid is 0x7f04010c, so swapping one for the other in a
     * caller changes the int that is passed.
     */
    public static final int nd2_sdk_error_old_password_error=0x7f040018;
    public static final int nd2_sdk_error_old_password_invalid=0x7f040017;
    public static final int nd2_sdk_error_order_serial_duplicate=0x7f04002a;
    public static final int nd2_sdk_error_package_invalid=0x7f040003;
    public static final int nd2_sdk_error_page_required_not_valid=0x7f04002b;
    public static final int nd2_sdk_error_param=0x7f040005;
    public static final int nd2_sdk_error_password_invalid=0x7f04000d;
    public static final int nd2_sdk_error_pay_account_not_actived=0x7f040026;
    /**
     * The four pay_ error IDs are consecutive, 0x025 through 0x028. In value order
     * pay_password_error comes before pay_account_not_actived, then pay_password_not_set and
     * pay_password_not_verify.
     */
    public static final int nd2_sdk_error_pay_password_error=0x7f040025;
    public static final int nd2_sdk_error_pay_password_not_set=0x7f040027;
    public static final int nd2_sdk_error_pay_password_not_verify=0x7f040028;
    public static final int nd2_sdk_error_permission_not_enough=0x7f04001d;
    public static final int nd2_sdk_error_photo_not_changed=0x7f040020;
    /**
     * recharge_card_number_error, recharge_card_password_error and recharge_card_type_not_support
     * take 0x02f, 0x030 and 0x031, a run in which line order and value order agree.
     */
    public static final int nd2_sdk_error_recharge_card_number_error=0x7f04002f;
    public static final int nd2_sdk_error_recharge_card_password_error=0x7f040030;
    public static final int nd2_sdk_error_recharge_card_type_not_support=0x7f040031;
    public static final int nd2_sdk_error_recharge_money_invalid=0x7f04002c;
    public static final int nd2_sdk_error_regist_fail=0x7f040012;
    public static final int nd2_sdk_error_server_return_error=0x7f04000a;
    public static final int nd2_sdk_error_sessionid_invalid=0x7f040004;
    public static final int nd2_sdk_error_sms_recharge_account_invalid=0x7f04002d;
    public static final int nd2_sdk_error_too_much_account_logined=0x7f040044;
    public static final int nd2_sdk_error_too_much_account_registed=0x7f040011;
    public static final int nd2_sdk_error_true_name_invalid=0x7f04001a;
    public static final int nd2_sdk_error_unknown=0x7f040001;
    public static final int nd2_sdk_error_user_not_exist=0x7f040032;
    /**
     * This is the last sdk_error line, yet its value is 0x014. The block's top value, 0x045,
     * belongs to nd2_sdk_error_app_unpass_checked, so the block ends at 0x7f040045, which is
     * 2130968645 in decimal.
     */
    public static final int nd2_sdk_error_verify_account_fail=0x7f040014;
    /**
     * The nd2_userinfomanage_ names run from 0x111 (title_str) to 0x119 (title4_item_str).
     * title3_str_old at 0x116 comes before title3_str at 0x117 in value, although it follows it in
     * the lines.
     */
    public static final int nd2_userinfomanage_title1_str=0x7f040112;
    public static final int nd2_userinfomanage_title1_tip_str=0x7f040113;
    public static final int nd2_userinfomanage_title2_str=0x7f040114;
    public static final int nd2_userinfomanage_title2_tip_str=0x7f040115;
    public static final int nd2_userinfomanage_title3_str=0x7f040117;
    public static final int nd2_userinfomanage_title3_str_old=0x7f040116;
    public static final int nd2_userinfomanage_title3_tip_str=0x7f040118;
    public static final int nd2_userinfomanage_title4_item_str=0x7f040119;
    public static final int nd2_userinfomanage_title_str=0x7f040111;
    public static final int nd2_usersetting_accountmanage_str=0x7f0400f4;
    public static final int nd2_usersetting_accountmanage_tip_str=0x7f0400f5;
    public static final int nd2_usersetting_consume_only_str=0x7f0400fe;
    public static final int nd2_usersetting_consume_only_tip_str=0x7f0400ff;
    public static final int nd2_usersetting_consume_str=0x7f0400fc;
    public static final int nd2_usersetting_consume_tip_str=0x7f0400fd;
    public static final int nd2_usersetting_permission_str=0x7f0400f8;
    public static final int nd2_usersetting_permission_tip_str=0x7f0400f9;
    public static final int nd2_usersetting_recharge_only_str=0x7f040100;
    public static final int nd2_usersetting_recharge_only_tip_str=0x7f040101;
    /**
     * Listed last among the usersetting names, this one holds the group's lowest value, 0x0f3. The
     * rest follow in pairs of name and tip up to recharge_only_tip_str at 0x101.
     */
    public static final int nd2_usersetting_title_str=0x7f0400f3;
    public static final int nd2_usersetting_usefinfo_str=0x7f0400f6;
    public static final int nd2_usersetting_userinfo_tip_str=0x7f0400f7;
    public static final int nd2_usersetting_virtualbalance_str=0x7f0400fa;
    public static final int nd2_usersetting_virtualbalance_tip_str=0x7f0400fb;
    /**
     * The nd_ lines start here at 0x0de. Their lowest value, 0x7f040046, is nd_activity_dispose a
     * few lines down, immediately after the sdk_error block's 0x045.
     */
    public static final int nd_11bit=0x7f0400de;
    public static final int nd_91account_balance_recharge=0x7f0400bd;
    public static final int nd_91acount=0x7f040088;
    public static final int nd_91acount_check=0x7f040092;
    public static final int nd_91acount_desc=0x7f040091;
    public static final int nd_91beans_count=0x7f0400cf;
    public static final int nd_91beans_passw_desc=0x7f0400d0;
    public static final int nd_91dou_recharge=0x7f04006a;
    public static final int nd_91website_recharge=0x7f0400c9;
    public static final int nd_91website_recharge_desc=0x7f0400ca;
    public static final int nd_activity_dispose=0x7f040046;
    public static final int nd_app_name=0x7f040066;
    public static final int nd_auto_login=0x7f04008d;
    public static final int nd_balance_recharge=0x7f0400c1;
    /**
     * nd_blance_not_enough, _desc and _desc_1 take the consecutive values 0x05b, 0x05c and 0x05d.
     */
    public static final int nd_blance_not_enough=0x7f04005b;
    public static final int nd_blance_not_enough_desc=0x7f04005c;
    public static final int nd_blance_not_enough_desc_1=0x7f04005d;
    public static final int nd_cancel=0x7f0400d6;
    public static final int nd_cancel_login=0x7f0400ae;
    public static final int nd_cannot_null=0x7f0400cc;
    public static final int nd_channel=0x7f040055;
    public static final int nd_choose_recharge_type=0x7f0400ba;
    public static final int nd_confim_pay=0x7f040074;
    public static final int nd_consum=0x7f040051;
    public static final int nd_consum_91bean=0x7f04005a;
    public static final int nd_consum_detail=0x7f04004c;
    public static final int nd_consum_product=0x7f040059;
    public static final int nd_consum_records=0x7f040058;
    public static final int nd_count=0x7f040068;
    public static final int nd_counts=0x7f040050;
    /**
     * Several near names are separate IDs. nd_recharge_records is 0x057, nd_consum_records 0x058,
     * nd_recharge_cumson_records 0x0a1 and nd_cumson_records 0x0a2, while
     * nd_recharge_consume_records sits far higher, at 0x11e.
     */
    public static final int nd_cumson_records=0x7f0400a2;
    public static final int nd_customer_service=0x7f04006f;
    public static final int nd_dataing=0x7f0400a6;
    public static final int nd_detail=0x7f04004a;
    public static final int nd_down_page=0x7f0400e1;
    public static final int nd_edit_login_password=0x7f0400b5;
    public static final int nd_edit_nickname=0x7f0400b4;
    public static final int nd_edit_pay_password=0x7f0400b8;
    public static final int nd_edit_success=0x7f0400e3;
    public static final int nd_error=0x7f0400a4;
    public static final int nd_get_telnumber_fail=0x7f04007d;
    public static final int nd_hellow=0x7f0400d7;
    public static final int nd_important_tip=0x7f0400b0;
    public static final int nd_login=0x7f04008f;
    public static final int nd_logining=0x7f0400a7;
    public static final int nd_manage_panl=0x7f0400b3;
    public static final int nd_modify=0x7f0400d5;
    public static final int nd_more=0x7f0400a8;
    public static final int nd_neet_91beans=0x7f040069;
    public static final int nd_new_nickname=0x7f0400d4;
    public static final int nd_new_password=0x7f0400ab;
    public static final int nd_newpassword_null=0x7f0400b7;
    public static final int nd_next=0x7f040062;
    public static final int nd_nickname_null=0x7f04009f;
    public static final int nd_no_sim_card=0x7f0400a5;
    public static final int nd_null_data=0x7f0400cb;
    public static final int nd_number=0x7f04005f;
    public static final int nd_number_error=0x7f040079;
    public static final int nd_number_null=0x7f040078;
    public static final int nd_old_password=0x7f0400aa;
    public static final int nd_oldpassword_null=0x7f0400b6;
    public static final int nd_orc_nickname=0x7f0400d3;
    /**
     * This shares its simple name and its low byte 0x4b with the id-class constant nd_order_id,
     * 0x7f08004b. Only the middle byte 04 marks this one as the string ID.
     */
    public static final int nd_order_id=0x7f04004b;
    public static final int nd_page_index=0x7f0400e2;
    public static final int nd_passw_desc=0x7f04006d;
    public static final int nd_password_check=0x7f04009e;
    public static final int nd_password_null=0x7f04009d;
    public static final int nd_pay_failure=0x7f040075;
    public static final int nd_pay_failure_tips=0x7f040077;
    public static final int nd_pay_password=0x7f0400ac;
    public static final int nd_pay_reguid_tips=0x7f040076;
    public static final int nd_pay_success=0x7f040073;
    public static final int nd_person_center=0x7f0400b2;
    public static final int nd_product=0x7f04004f;
    public static final int nd_product_name=0x7f040067;
    public static final int nd_products_list=0x7f04006b;
    public static final int nd_project=0x7f04004e;
    public static final int nd_re_recharge=0x7f0400dd;
    public static final int nd_recharge=0x7f0400c8;
    public static final int nd_recharge_91bean=0x7f040049;
    public static final int nd_recharge_amount=0x7f040056;
    public static final int nd_recharge_card_attention=0x7f0400cd;
    public static final int nd_recharge_card_attention_desc=0x7f0400ce;
    public static final int nd_recharge_card_failure_desc=0x7f0400db;
    public static final int nd_recharge_card_failure_title=0x7f0400da;
    public static final int nd_recharge_card_recharge=0x7f0400c2;
    public static final int nd_recharge_card_recharge_desc=0x7f0400dc;
    public static final int nd_recharge_card_result2_desc=0x7f0400d9;
    public static final int nd_recharge_card_result_desc=0x7f040064;
    public static final int nd_recharge_card_result_title=0x7f0400d8;
    public static final int nd_recharge_card_tip=0x7f0400b1;
    public static final int nd_recharge_card_value=0x7f0400c4;
    public static final int nd_recharge_channel=0x7f0400c5;
    /**
     * This is one of six nd_ names placed after the nd2_ block, at 0x11e. The others are
     * nd_records_unit, more, no_more, view_by_month and view_by_format, at 0x11f through 0x123.
     */
    public static final int nd_recharge_consume_records=0x7f04011e;
    public static final int nd_recharge_cumson_records=0x7f0400a1;
    public static final int nd_recharge_desc=0x7f0400bb;
    public static final int nd_recharge_detail=0x7f040053;
    public static final int nd_recharge_help_center=0x7f0400be;
    public static final int nd_recharge_other_desc=0x7f0400bf;
    public static final int nd_recharge_records=0x7f040057;
    public static final int nd_recharge_times=0x7f040054;
    public static final int nd_recharge_type=0x7f040048;
    public static final int nd_recharge_value_amount=0x7f0400e5;
    public static final int nd_recharge_value_null=0x7f0400e4;
    public static final int nd_rechargecard_num=0x7f0400c6;
    public static final int nd_rechargecard_password=0x7f0400c7;
    public static final int nd_records_91bean=0x7f040052;
    /**
     * In value order nd_records_unit (0x11f) comes before more (0x120) and no_more (0x121), and
     * view_by_month (0x122) comes before view_by_format (0x123).
     */
    public static final int nd_records_more=0x7f040120;
    public static final int nd_records_no_more=0x7f040121;
    public static final int nd_records_unit=0x7f04011f;
    public static final int nd_records_view_by_format=0x7f040123;
    public static final int nd_records_view_by_month=0x7f040122;
    public static final int nd_regist=0x7f04009b;
    public static final int nd_regist_agreement=0x7f0400a0;
    public static final int nd_regist_desc=0x7f04009c;
    public static final int nd_regist_fast=0x7f040090;
    public static final int nd_regist_new_account=0x7f04008e;
    /**
     * nd_regist_xy is 0x098 and nd_regist_show_xy is 0x099: adjacent values under names that sort
     * in the opposite order.
     */
    public static final int nd_regist_show_xy=0x7f040099;
    public static final int nd_regist_xy=0x7f040098;
    public static final int nd_remember_password=0x7f04008c;
    public static final int nd_resend=0x7f040082;
    public static final int nd_reset=0x7f0400a3;
    public static final int nd_reset_91beans_passw=0x7f0400d2;
    public static final int nd_return=0x7f0400a9;
    public static final int nd_select=0x7f040085;
    public static final int nd_send_sms=0x7f04007f;
    public static final int nd_send_sms_failure=0x7f040083;
    public static final int nd_send_sms_success=0x7f040084;
    public static final int nd_sendsms_content=0x7f04007b;
    public static final int nd_sendsmsing=0x7f04007a;
    public static final int nd_set=0x7f0400ad;
    public static final int nd_set_91beans_passw=0x7f04006c;
    /**
     * nd_set_91beans_passw is 0x06c, but its _error variant is 0x0d1, far away; shared name stems
     * do not imply nearby values.
     */
    public static final int nd_set_91beans_passw_error=0x7f0400d1;
    public static final int nd_set_login_account_hint1=0x7f040089;
    public static final int nd_set_login_password=0x7f04008a;
    public static final int nd_set_login_password_desc=0x7f040096;
    public static final int nd_set_login_password_hint=0x7f040097;
    /**
     * Two hint1 names exist: nd_set_login_account_hint1 at 0x089 and nd_set_login_password_hint1
     * at 0x08b, with nd_set_login_password at 0x08a between them.
     */
    public static final int nd_set_login_password_hint1=0x7f04008b;
    public static final int nd_set_nickname=0x7f040093;
    public static final int nd_set_nickname_desc=0x7f040094;
    public static final int nd_set_nickname_hint=0x7f040095;
    public static final int nd_shopping=0x7f04006e;
    public static final int nd_show_consum_records=0x7f040071;
    public static final int nd_show_recharge_records=0x7f040065;
    public static final int nd_sms_recharge=0x7f04005e;
    public static final int nd_sms_recharge_desc=0x7f0400df;
    public static final int nd_sms_recharge_desc0=0x7f040060;
    public static final int nd_sms_recharge_desc1=0x7f040061;
    public static final int nd_sms_recharge_number_error=0x7f04007c;
    public static final int nd_sms_recharge_value_desc=0x7f040063;
    public static final int nd_smspay_body_desc=0x7f040081;
    public static final int nd_smspay_desc=0x7f04007e;
    public static final int nd_smspay_title_desc=0x7f040080;
    public static final int nd_success_shopping=0x7f040070;
    public static final int nd_szx_czk_recharge=0x7f0400bc;
    public static final int nd_time=0x7f040047;
    public static final int nd_times=0x7f04004d;
    public static final int nd_tips=0x7f0400af;
    public static final int nd_undisplay_next=0x7f0400c0;
    public static final int nd_up_page=0x7f0400e0;
    public static final int nd_use_other_account=0x7f04009a;
    public static final int nd_value=0x7f040086;
    public static final int nd_value_type_desc=0x7f040087;
    public static final int nd_yes=0x7f040072;
    public static final int nd_yj_fk=0x7f0400b9;
    public static final int nd_yuan=0x7f0400e6;
    public static final int nd_zfb_recharge=0x7f0400c3;
    /**
     * nd_zfb_recharge_confrim_tip1 to tip4 run from 0x0e9 to 0x0ec in line order. tip4, at
     * 0x7f0400ec, is the top of the main nd_ range, and nd2_link_server follows it at 0x0ed.
     */
    public static final int nd_zfb_recharge_confrim_tip1=0x7f0400e9;
    public static final int nd_zfb_recharge_confrim_tip2=0x7f0400ea;
    public static final int nd_zfb_recharge_confrim_tip3=0x7f0400eb;
    public static final int nd_zfb_recharge_confrim_tip4=0x7f0400ec;
    public static final int nd_zfb_recharge_desc=0x7f0400e7;
    /**
     * This is the last line but not the last value: nd_zfb_recharge_tip is 0x0e8, just after
     * nd_zfb_recharge_desc at 0x0e7.
     */
    public static final int nd_zfb_recharge_tip=0x7f0400e8;
}
