/*
 * Holds a table of named int constants and nothing else: every field is public static final with a
 * literal initializer, so each is a compile-time constant that Java copies into any class reading
 * it, and each may serve as a switch case label. All values lie between 2131034112 and 2131034959,
 * but declaration order does not follow value order, so a field's neighbours say nothing about its
 * number. Several groups do hold unbroken numeric runs, traced below with their end points.
 * Because readers get the numbers inlined, a changed value reaches them only when they are
 * recompiled.
 */
package com.MideDex;

/**
 * Declared final, so no subclass can add or shadow constants. Every field is static and no
 * instance state exists, so code reads the table through the class name.
 */
public final class R$string
{

	/**
	 * Spelled in upper case unlike its neighbours, so references must match that case exactly. Its
	 * value 2131034455 sits between exec_sql_error (2131034454) and app_name (2131034456). It
	 * differs from both http_error (2131034467) and nd_http_error (2131034420). All three are
	 * plain ints, so passing the wrong one compiles without complaint and only shows up as a
	 * different number at run time.
	 */
	public static final int HTTP_COMMUNICATION_ERROR = 2131034455;
	public static final int aa = 2131034716;
	public static final int ab = 2131034717;
	
	/**
	 * about_content holds 2131034759, while about_me, declared after it, holds 2131034758, one
	 * less. A new field therefore cannot simply take the number after whatever is declared above
	 * it; the value must be checked against the whole table. A switch whose case labels name two
	 * fields with the same value fails to compile with a duplicate case label, and any lookup
	 * keyed on the number would confuse the two.
	 */
	public static final int about_content = 2131034759;
	public static final int about_invite = 2131034838;
	public static final int about_invite_txt = 2131034839;

	public static final int about_me = 2131034758;	
	public static final int account = 2131034574;
	public static final int account_deal = 2131034920;
	public static final int account_manage = 2131034560;
	public static final int account_no_found =	2131034529;
	public static final int account_page = 2131034559;
	public static final int active_authcode_error = 2131034495;
	public static final int active_password_protect= 2131034832;
	/**
	 * The trailing underscore is part of the identifier, so references must carry it to compile.
	 * Its value 2131034589 comes directly after budget_ (2131034588) and just before
	 * please_select_subject (2131034590).
	 */
	public static final int actuality_=2131034589;
	public static final int add= 2131034880;
	public static final int add_account= 2131034911;
	public static final int add_budget= 2131034795;
	public static final int add_cash_account_error= 2131034463;
	public static final int add_deal= 2131034571;
	public static final int add_group_charge= 2131034700;
	public static final int add_group_deal= 2131034699;
	public static final int add_group_deal_error= 2131034506;
	public static final int add_group_error= 2131034499;
	public static final int add_group_member= 2131034702;
	public static final int add_group_person_error= 2131034498;
	public static final int add_group_return= 2131034701;
	public static final int add_income_deal_error= 2131034464;
	public static final int add_label= 2131034622;
	  /**
	   * add_member (2131034632) sits in a run of five: member_manage 2131034631, add_member 632,
	   * del_member 633, mod_member 634, please_input_member_name 635. The label fields repeat that
	   * shape at 621 to 625 (label_manage, add_label, del_label, mod_label,
	   * please_input_label_name), and the shop fields do so at 626 to 630. By name, though, these
	   * fields are declared far apart.
	   */
	  public static final int add_member=2131034632;
	  public static final int add_new_response=2131034718;
	  public static final int add_new_response_error=2131034510;
	  public static final int add_shop=2131034627;
	  public static final int add_subject=2131034612;
	  public static final int all_subject= 2131034860;
	  public static final int already_exists= 2131034876;
	  /**
	   * app_name holds 2131034456 and nd_app_name holds 2131034214, so the two names lead to
	   * unrelated numbers. Code that switches between them must name the one it means, because
	   * both are plain ints and the compiler cannot tell a swap.
	   */
	  public static final int app_name= 2131034456;
	  public static final int auto_backup= 2131034890;
	  public static final int auto_on= 2131034894;
	  public static final int average_member_star=2131034697;
	  /**
	   * Three fields end in back: back 2131034460, nd_back 2131034426 and suggest_back 2131034959,
	   * which is the largest value in the table. The name a caller picks alone decides the number
	   * it receives.
	   */
	  public static final int back= 2131034460;
	  public static final int backup_data= 2131034888;
	  public static final int backup_data_ok= 2131034909;
	  
	  
	  
	  public static final int backup_recover= 2131034885;
	  public static final int backup_text= 2131034889;
	  
	  
	  public static final int bak_manage= 2131034887;
	  /**
	   * The three bakup_ fields take consecutive values: bakup_no_sdcard 2131034524, bakup_fail
	   * 525 and bakup_read_fail 526, followed at 527 by data_overflow. make_bakeup_fail is spelled
	   * differently and holds 2131034533, so a text search for one spelling will not find the
	   * other.
	   */
	  public static final int bakup_fail= 2131034525;
	  public static final int bakup_no_sdcard= 2131034524;
	  public static final int bakup_read_fail= 2131034526;
	  public static final int balance= 2131034784;
	  public static final int balance_desc_text= 2131034709;
	  public static final int balance_desc_title= 2131034708;
	  public static final int begin_date= 2131034643;
	  public static final int book_manage= 2131034883;
	  public static final int book_switch= 2131034884;
	  /**
	   * budget holds 2131034587 and budget_, differing only by the underscore, holds 2131034588. A
	   * dropped or added underscore still compiles and silently yields the neighbouring number.
	   */
	  public static final int budget= 2131034587;
	  public static final int budget_= 2131034588;
	  public static final int budget_begindt_big_enddt= 2131034752;
	  public static final int budget_onoff= 2131034798;
	  public static final int budget_setting= 2131034638;
	  public static final int budget_sum= 2131034796;
	  public static final int budget_value=2131034640;
	  public static final int budget_value_couldnt_lessthan_0= 2131034642;
	  /**
	   * cancel 2131034602, confirm 2131034601 and ok 2131034600 are adjacent, and confirm_del
	   * holds 2131034598. Their nd_ look-alikes are unrelated numbers: nd_cancel 2131034326,
	   * nd_confirm 2131034448, nd_ok 2131034450 and nd_confirm_del 2131034452. Any case label or
	   * comparison must use the exact field, because a one-off slip lands on a valid, different
	   * constant.
	   */
	  public static final int cancel= 2131034602;
	  public static final int cancel_budget= 2131034639;
	  public static final int cash_account= 2131034558;
	  public static final int cash_change_star=2131034578;
	  public static final int cash_list=2131034782;
	  public static final int cash_sum= 2131034797;
	  public static final int charge_info= 2131034671;
	  public static final int charge_tip_content= 2131034669;
	  public static final int charge_tip_title= 2131034668;
	  public static final int charge_to_use_synch= 2131034658;
	  public static final int charging=2131034657;
	  public static final int click_show= 2131034924;
	  public static final int click_show_more=2131034923;
	  public static final int confirm= 2131034601;
	  public static final int confirm_del=2131034598;
	  public static final int confirm_password= 2131034553;
	  public static final int confirm_password_hint= 2131034820;
	  public static final int content_info= 2131034845;
	  public static final int create_cash_account= 2131034539;
	  /**
	   * Together with exec_sql_error, HTTP_COMMUNICATION_ERROR, app_name, download, recommend_btn,
	   * soft91_btn and back, this field (2131034461) and db_not_exists (2131034462) fill every
	   * value from 2131034454 to 2131034462, one each, though by name they are declared far apart.
	   */
	  public static final int create_database_error=2131034461;
	  public static final int create_deal_not_allow_del=2131034753;
	  public static final int create_group= 2131034692;
	  public static final int create_new_account= 2131034540;
	  public static final int cur_month= 2131034792;
	  public static final int cur_year= 2131034791;
	  public static final int curr_month_not_budget= 2131034844;
	  public static final int curr_month_not_data= 2131034843;
	  public static final int current_balance= 2131034561;
	  public static final int current_day_income= 2131034567;
	  public static final int current_day_payout= 2131034568;
	  public static final int current_month_budget= 2131034570;
	  public static final int current_month_cash= 2131034569;
	  public static final int current_month_income= 2131034565;
	  public static final int current_month_payout= 2131034566;
	  public static final int custom= 2131034595;
	  public static final int cycle_txt= 2131034891;
	  /**
	   * data_overflow holds 2131034527. It lies inside the stretch of failure-named fields from
	   * 2131034522 (shop_empty) to 2131034536 (get_shop_list_fail), between bakup_read_fail at 526
	   * and shop_no_found at 528.
	   */
	  public static final int data_overflow= 2131034527;
	  public static final int data_syn_conflict_error= 2131034488;
	  public static final int data_syn_error= 2131034484;
	  public static final int data_sync= 2131034789;
	  public static final int data_txt= 2131034895;
	  public static final int date_end= 2131034863;
	  public static final int date_star= 2131034580;
	  public static final int date_start= 2131034862;
	  public static final int day= 2131034562;
	  public static final int db_not_exists= 2131034462;
	  public static final int default_password= 2131034555;
	  public static final int del= 2131034882;
	  public static final int del_account_warning= 2131034905;
	  public static final int del_budget_error= 2131034476;
	  public static final int del_deal= 2131034573;
	  public static final int del_group_deal_error= 2131034508;
	  public static final int del_group_error= 2131034512;
	  public static final int del_group_member= 2131034730;
	  public static final int del_group_member_hint= 2131034732;
	  public static final int del_group_person_error= 2131034505;
	  public static final int del_label= 2131034623;
	  public static final int del_label_error= 2131034472;
	  public static final int del_label_used_error= 2131034465;
	  public static final int del_member= 2131034633;
	  public static final int del_shop= 2131034628;
	  public static final int del_subject= 2131034613;
	  public static final int del_subject_error= 2131034474;
	  public static final int del_subject_used_error= 2131034473;
	  /**
	   * delay_date (2131034946) continues a chain: setting_pay_ivite 2131034943,
	   * invite_show_no_list 944, get_invite_data_show 945, delay_date 946. The suggest_ run then
	   * starts at 947, so any new value placed above 946 must avoid that run.
	   */
	  public static final int delay_date= 2131034946;
	  public static final int delay_invite= 2131034814;
	  public static final int delete_all_account= 2131034921;
	  public static final int delete_book_error= 2131034491;
	  public static final int delete_current_fail= 2131034531;
	  public static final int delete_ok= 2131034908;
	  public static final int desc= 2131034581;
	  public static final int difference_password= 2131034546;
	  public static final int difference_user= 2131034489;
	  public static final int disband= 2131034741;
	  public static final int disband_group_confirm= 2131034743;
	  /**
	   * do_not_synch holds 2131034648, in a run of six that interleaves synch and account fields:
	   * immediately_synch 647, do_not_synch 648, switch_account_warning_anonymity 649,
	   * mmediately_synch_anonymity 650, do_not_synch_anonymity 651, switch_account 652. The
	   * -anonymity variants therefore differ from their base fields by 3 (do_not_synch to
	   * do_not_synch_anonymity), not by 1.
	   */
	  public static final int do_not_synch= 2131034648;
	  	  
	  public static final int do_not_synch_anonymity= 2131034651;
	  public static final int download= 2131034457;
	  public static final int download_account= 2131034541;
	  public static final int download_group= 2131034706;
	  public static final int edit_deal= 2131034803;
	  public static final int edit_group_member= 2131034736;
	  public static final int edit_hint= 2131034913;
	  public static final int email_format_error= 2131034830;
	  public static final int email_qq_tel= 2131034846;
	  public static final int end_date= 2131034644;
	  public static final int end_time= 2131034786;
	  /**
	   * exec_sql_error holds 2131034454, while nd_exec_sql_error holds 2131034424, exactly 30
	   * lower. Code that reports the same kind of failure through both must name each separately,
	   * since no arithmetic in this table maps one to the other.
	   */
	  public static final int exec_sql_error= 2131034454;
	  
	  
	  public static final int exist_account_name= 2131034922;
	  public static final int exit= 2131034742;
	  public static final int exit_group_confirm= 2131034744;
	  public static final int file_delete_fail= 2131034530;
	  public static final int file_number= 2131034893;
	  public static final int finish= 2131034556;
	  /**
	   * forever_synchronizing (2131034926) sits between success_invite_time (925) and setting_pay
	   * (927), at the start of the run that holds the setting_pay_ fields.
	   */
	  public static final int forever_synchronizing= 2131034926;
	  
	  public static final int from_android= 2131034755;
	  /**
	   * The get_*_error fields are scattered from 2131034481 (get_web_booklist_error) to
	   * 2131034515 (get_book_account_error), interleaved with add_, del_ and update_ error fields.
	   * For example, update_group_person_error 501, get_other_group_person_error 502,
	   * get_group_list_error 503, get_group_member_list_error 504 and del_group_person_error 505
	   * run in that order. get_shop_list_fail at 536 and get_member_deal_list_error at 735 lie
	   * outside that stretch.
	   */
	  public static final int get_book_account_error= 2131034515;
	  public static final int get_book_version_error= 2131034497;
	  public static final int get_group_deal_list_error= 2131034511;
	  public static final int get_group_list_error= 2131034503;
	  public static final int get_group_member_list_error= 2131034504;
	  public static final int get_invite_data_show= 2131034945;
	  public static final int get_local_user_info_error= 2131034496;
	  public static final int get_member_deal_list_error= 2131034735;
	  public static final int get_new_version_error= 2131034493;
	  public static final int get_other_group_person_error= 2131034502;
	  public static final int get_shop_list_fail= 2131034536;
	  public static final int get_sync_info_error= 2131034519;
	  public static final int get_user_authinfo_error= 2131034494;
	  public static final int get_user_friends_error= 2131034509;
	  public static final int get_user_score_error= 2131034513;
	  public static final int get_web_account_balance_error= 2131034492;
	  public static final int get_web_accountlist_error= 2131034482;
	  public static final int get_web_booklist_error= 2131034481;
	  public static final int gold= 2131034675;
	  public static final int group= 2131034577;
	  /**
	   * The group_ fields hold values from 2131034721 (group_admin) to 2131034738
	   * (group_return_sum), with other names mixed in. please_select_page takes 729,
	   * del_group_member 730, del_group_member_hint 732 and get_member_deal_list_error 735.
	   * group_name (695), group_desc (808) and group_assign_type (837) lie outside that run.
	   */
	  public static final int group_admin= 2131034721;
	  public static final int group_assign_type= 2131034837;
	  public static final int group_balance= 2131034724;
	  public static final int group_cash_change= 2131034728;
	  public static final int group_charge= 2131034731;
	  public static final int group_charge_sum= 2131034737;
	  public static final int group_desc= 2131034808;
	  public static final int group_last_deal=2131034722;
	  public static final int group_list= 2131034725;
	  public static final int group_manage= 2131034726;
	  public static final int group_member_deled= 2131034754;
	  public static final int group_member_manager= 2131034727;
	  public static final int group_name= 2131034695;
	  public static final int group_not_last_deal= 2131034723;
	  public static final int group_pay_sum= 2131034734;
	  public static final int group_return= 2131034733;
	  public static final int group_return_sum= 2131034738;
	  public static final int has_not_labels= 2131034807;
	  public static final int http_error= 2131034467;
	  public static final int immediately_charge= 2131034660;
	  public static final int immediately_synch= 2131034647;
	  public static final int income= 2131034608;
	  public static final int input_your_balance= 2131034548;
	  public static final int input_your_balance_hint= 2131034549;
	  
	  
	  public static final int insert_account= 2131034584;
	  public static final int insert_label= 2131034583;
	  public static final int insert_ok= 2131034906;
	  public static final int insert_shop= 2131034585;
	  
	  
	  public static final int invite= 2131034810;
	  public static final int invite_content= 2131034842;
	  public static final int invite_friend= 2131034816;
	  public static final int invite_from_mobile= 2131034840;
	  public static final int invite_hint1=2131034826;
	  public static final int invite_hint2=2131034827;
	  public static final int invite_hint3= 2131034828;
	  public static final int invite_history=2131034811;
	  public static final int invite_share= 2131034841;
	  public static final int invite_show_no_list= 2131034944;
	  public static final int is_backup_data=2131034897;
	  public static final int is_delete_data=2131034901;
	  public static final int is_recover_data=2131034900;
	  /**
	   * json_error holds 2131034477 and nd_json_error holds 2131034422, 55 apart. Both are
	   * ordinary ints, so nothing checks which one a caller hands on.
	   */
	  public static final int json_error=2131034477;
	  public static final int label=2131034582;
	  public static final int label_all_deal=2131034597;
	  public static final int label_exists_error=2131034468;
	  public static final int label_manage=2131034621;
	  public static final int label_manage_del_information=2131034637;
	  public static final int last_sync_time= 2131034787;
	  public static final int local_bakup= 2131034878;
	  public static final int local_manage= 2131034879;
	  /**
	   * login holds 2131034557; nd_login holds 2131034255, login_error 2131034490 and login_title
	   * 2131034835. Among these four, only login and nd_login share a stem without a suffix, and
	   * their values are unrelated.
	   */
	  public static final int login= 2131034557;
	  public static final int login_error= 2131034490;
	  public static final int login_out_limit= 2131034480;
	  public static final int login_password_error= 2131034479;
	  public static final int login_title= 2131034835;
	  public static final int login_wait_please= 2131034745;
	  public static final int make_bakeup_fail= 2131034533;
	  public static final int make_dir_fail= 2131034532;
	  public static final int max_deal_label_count=2131034750;
	  public static final int member_add_first_charge=2131034682;
	  public static final int member_add_join_date=2131034683;
	  public static final int member_add_name= 2131034681;
	  public static final int member_add_title_friend= 2131034685;
	  public static final int member_add_title_group= 2131034686;
	  public static final int member_add_title_manual= 2131034684;
	  public static final int member_add_type= 2131034677;
	  public static final int member_add_type_friend= 2131034679;
	  public static final int member_add_type_group= 2131034680;
	  public static final int member_add_type_manual= 2131034678;
	  public static final int member_link= 2131034687;
	  public static final int member_manage= 2131034631;
	  /**
	   * The value 2131034650 lies inside the synch run traced at do_not_synch, right after
	   * switch_account_warning_anonymity (649). Because the name lacks the leading letter of
	   * immediately_synch (647), a text search for that stem skips this field.
	   */
	  public static final int mmediately_synch_anonymity= 2131034650;
	  public static final int mod_deal= 2131034572;
	  public static final int mod_label= 2131034624;
	  public static final int mod_member= 2131034634;
	  public static final int mod_shop= 2131034629;
	  public static final int mod_subject= 2131034614;
	  public static final int modify= 2131034881;
	  public static final int modify_account= 2131034912;
	  public static final int modify_ok= 2131034907;
	  public static final int money_type= 2131034916;
	  public static final int month= 2131034563;
	  public static final int more_91= 2131034871;
	  public static final int more_91soft= 2131034809;
	  public static final int more_download=2131034873;
	  public static final int more_more= 2131034872;
	  public static final int more_recommend= 2131034870;
	  public static final int msg_group_user_name= 2131034703;
	  public static final int new_deal= 2131034802;
	  public static final int new_version_available= 2131034874;
	  public static final int newest_version=2131034674;
	  public static final int nick_name=2131034551;
	  public static final int nickname_hint= 2131034818;
	  public static final int nickname_length_error=2131034543;
	  public static final int no_data_matched= 2131034875;
	  public static final int no_deal_in_3_month= 2131034707;
	  public static final int no_group= 2131034691;
	  public static final int no_group_matched= 2131034877;
	  public static final int no_kaihu_deal= 2131034535;
	  public static final int no_label= 2131034869;
	  public static final int no_record_recently= 2131034868;
	  public static final int not_bing_91account= 2131034790;
	  public static final int not_sync= 2131034788;
	  public static final int off= 2131034654;
	  /**
	   * ok, on (2131034653) and off (2131034654) are short names whose values sit among longer
	   * ones: regist_title is 655 and regist is 656. Short names are easy to mistype into one
	   * another, and any such slip still compiles.
	   */
	  public static final int ok= 2131034600;
	  public static final int on= 2131034653;
	  public static final int one_year= 2131034794;
	  public static final int only_group_admin_can_charge= 2131034747;
	  public static final int only_group_admin_can_rename= 2131034749;
	  public static final int only_group_admin_can_return= 2131034748;
	  public static final int participator= 2131034705;
	  public static final int password= 2131034552;
	  public static final int password_format_error= 2131034547;
	  public static final int password_hint= 2131034819;
	  public static final int payout= 2131034609;
	  /**
	   * The twenty-two pin_ fields take every value from 2131034760 (pin_already_open) to
	   * 2131034781 (pin_error_wronghint), one each, and no other field here falls in that range.
	   * Their declaration order is by name, so pin_error_wrongpin (777) appears before
	   * pin_function (762) even though its number is higher.
	   */
	  public static final int pin_already_open= 2131034760;
	  public static final int pin_close= 2131034776;
	  public static final int pin_closewarning= 2131034768;
	  public static final int pin_closing= 2131034772;
	  public static final int pin_confirm= 2131034770;
	  public static final int pin_error_notmatch= 2131034779;
	  public static final int pin_error_wrongchar= 2131034780;
	  public static final int pin_error_wronghint= 2131034781;
	  public static final int pin_error_wronglength= 2131034778;
	  public static final int pin_error_wrongpin= 2131034777;
	  public static final int pin_function= 2131034762;
	  public static final int pin_hint= 2131034765;
	  public static final int pin_hintwithstar= 2131034766;
	  public static final int pin_localpin= 2131034763;
	  public static final int pin_localpinwithstar= 2131034764;
	  public static final int pin_opening= 2131034771;
	  public static final int pin_originalpin= 2131034769;
	  public static final int pin_protect= 2131034761;
	  public static final int pin_setting= 2131034773;
	  public static final int pin_toclose= 2131034775;
	  public static final int pin_touse= 2131034774;
	  public static final int pin_warning= 2131034767;
	  /**
	   * The please_ fields are declared together, but their values range from
	   * please_input_username (2131034544) to please_insert_account_name (2131034915). A new
	   * please_ field cannot take a value by position among its neighbours.
	   */
	  public static final int please_enable_network= 2131034712;
	  public static final int please_input_budget_value= 2131034641;
	  public static final int please_input_cash= 2131034593;
	  public static final int please_input_desc= 2131034806;
	  public static final int please_input_group_name= 2131034698;
	  public static final int please_input_label_name= 2131034625;
	  public static final int please_input_member_name= 2131034635;
	  public static final int please_input_password= 2131034545;
	  public static final int please_input_project= 2131034714;
	  public static final int please_input_response= 2131034720;
	  public static final int please_input_response_text= 2131034719;
	  public static final int please_input_shop_name= 2131034630;
	  public static final int please_input_sn= 2131034670;
	  public static final int please_input_subject_name= 2131034618;
	  public static final int please_input_username= 2131034544;
	  public static final int please_insert_account_name= 2131034915;
	  public static final int please_select_date= 2131034591;
	  public static final int please_select_item_first= 2131034599;
	  public static final int please_select_label_report= 2131034636;
	  public static final int please_select_member= 2131034715;
	  public static final int please_select_one_member= 2131034704;
	  public static final int please_select_page= 2131034729;
	  public static final int please_select_subject= 2131034590;
	  public static final int please_select_subject_image= 2131034619;
	  public static final int please_select_sync_account= 2131034689;
	  public static final int please_select_sync_group= 2131034690;
	  public static final int project_star= 2131034713;
	  public static final int querying_please_wait= 2131034662;
	  public static final int quit_out_hint= 2131034710;
	  /**
	   * recommend_btn (2131034458) and soft91_btn (2131034459) are adjacent numbers but are
	   * declared far apart by name. Together they sit inside the 2131034454 to 2131034462 run
	   * described at create_database_error.
	   */
	  public static final int recommend_btn= 2131034458;
	  public static final int recover_data= 2131034898;
	  public static final int reg_user_book_error= 2131034487;
	  public static final int regist= 2131034656;
	  public static final int regist_success= 2131034831;
	  public static final int regist_title= 2131034655;
	  public static final int regist_wait_please= 2131034746;
	  public static final int registrar= 2131034696;
	  public static final int rename= 2131034740;
	  public static final int report= 2131034575;
	  public static final int report_balance= 2131034850;
	  public static final int report_budget= 2131034853;
	  public static final int report_filter= 2131034848;
	  public static final int report_get_subject_fail= 2131034520;
	  public static final int report_income= 2131034857;
	  public static final int report_income_and_pay= 2131034852;
	  public static final int report_label= 2131034851;
	  public static final int report_pay= 2131034858;
	  public static final int report_startdate_bigger= 2131034521;
	  public static final int report_subject= 2131034849;
	  public static final int report_total= 2131034859;
	  public static final int report_upto_all= 2131034854;
	  public static final int report_upto_subject= 2131034855;
	  public static final int report_upto_year_month= 2131034856;
	  public static final int response_length_desc= 2131034739;
	  public static final int restore_finish= 2131034904;
	  public static final int save= 2131034801;
	  public static final int save_and_new_deal= 2131034804;
	  public static final int save_password= 2131034554;
	  public static final int score= 2131034676;
	  public static final int score_info= 2131034673;
	  public static final int score_query= 2131034661;
	  public static final int score_query_title= 2131034672;
	  public static final int select_image= 2131034847;
	  public static final int select_subject= 2131034785;
	  public static final int sensitive_is_not_allowed1= 2131034833;
	  public static final int sensitive_is_not_allowed2= 2131034834;
	  public static final int set_budget_error= 2131034475;
	  public static final int set_cycle= 2131034903;
	  public static final int set_label_error= 2131034470;
	  public static final int set_off= 2131034800;
	  public static final int set_on= 2131034799;
	  public static final int set_subject_error= 2131034471;
	  public static final int setting= 2131034576;
	  /**
	   * setting_91 (2131034929) lies inside the setting_ run from setting_pay (927) to
	   * setting_pay_ivite (943). setting_recommend takes 928 and setting_pay_account 930, so the
	   * setting_pay_ fields alone do not form an unbroken stretch.
	   */
	  public static final int setting_91= 2131034929;
	  public static final int setting_auto=2131034886;
	  public static final int setting_network= 2131034711;
	  public static final int setting_pay= 2131034927;
	  public static final int setting_pay_account= 2131034930;
	  public static final int setting_pay_bought= 2131034942;
	  public static final int setting_pay_buy= 2131034941;
	  public static final int setting_pay_check_state= 2131034936;
	  public static final int setting_pay_draw= 2131034935;
	  public static final int setting_pay_draw_already= 2131034939;
	  public static final int setting_pay_draw_fail= 2131034938;
	  public static final int setting_pay_draw_success= 2131034940;
	  public static final int setting_pay_drawing= 2131034937;
	  public static final int setting_pay_forever= 2131034932;
	  public static final int setting_pay_free= 2131034931;
	  public static final int setting_pay_ivite= 2131034943;
	  public static final int setting_pay_not_draw= 2131034934;
	  public static final int setting_pay_note= 2131034933;
	  public static final int setting_recommend= 2131034928;
	  /**
	   * The shop_ fields spread widely: shop_empty 2131034522, shop_empty_id 523, shop_no_found
	   * 528, shop_name_exist 534, shop_manage 626 and shop_in_use 902. The first four fall in the
	   * failure-named stretch; shop_manage falls in the manage/add/del/mod run traced at
	   * add_member.
	   */
	  public static final int shop_empty= 2131034522;
	  public static final int shop_empty_id= 2131034523;
	  public static final int shop_in_use= 2131034902;
	  public static final int shop_manage= 2131034626;
	  public static final int shop_name_exist= 2131034534;
	  public static final int shop_no_found= 2131034528;
	  public static final int soft91_btn= 2131034459;
	  public static final int sort= 2131034910;
	  public static final int start_backup_data= 2131034899;
	  public static final int subject= 2131034586;
	  public static final int subject_all_deal= 2131034596;
	  public static final int subject_custom= 2131034611;
	  public static final int subject_image_star= 2131034617;
	  public static final int subject_income= 2131034605;
	  public static final int subject_manage= 2131034603;
	  public static final int subject_manage_del_information= 2131034620;
	  public static final int subject_name_exists_error= 2131034469;
	  public static final int subject_name_star= 2131034615;
	  public static final int  subject_payout= 2131034604;
	  public static final int  subject_payout_star= 2131034805;
	  public static final int subject_recent= 2131034610;
	  public static final int  subject_star= 2131034579;
	  public static final int  subject_system_income= 2131034607;
	  public static final int  subject_system_payout= 2131034606;
	  public static final int  subject_type_star= 2131034616;
	  public static final int  success_invite_count= 2131034813;
	  public static final int  success_invite_time= 2131034925;
	  /**
	   * The thirteen suggest_ fields take every value from 2131034947 (suggest_remain) to
	   * 2131034959 (suggest_back), one each. Nothing else here lies above 2131034946, so these
	   * include the highest numbers in the table.
	   */
	  public static final int  suggest_advise= 2131034957;
	  public static final int  suggest_back= 2131034959;
	  public static final int  suggest_empty= 2131034953;
	  public static final int  suggest_fail= 2131034952;
	  public static final int  suggest_remain= 2131034947;
	  public static final int  suggest_reply= 2131034956;
	  public static final int  suggest_sns_count_hint= 2131034948;
	  public static final int  suggest_submit= 2131034958;
	  public static final int  suggest_success= 2131034951;
	  public static final int  suggest_title= 2131034955;
	  public static final int  suggest_too_long= 2131034954;
	  public static final int   suggest_uploading= 2131034949;
	  public static final int   suggest_waiting= 2131034950;
	  public static final int  switch_account= 2131034652;
	  public static final int  switch_account_warning= 2131034646;
	  public static final int  switch_account_warning_anonymity= 2131034649;
	  public static final int   switch_group= 2131034694;
	  public static final int  syn_receive_dispose_error= 2131034516;
	  public static final int  sync= 2131034783;
	  public static final int  sync_end_date_hint= 2131034822;
	  public static final int  sync_history= 2131034821;
	  public static final int  sync_info= 2131034836;
	  public static final int  sync_invite_date= 2131034812;
	  public static final int  sync_limit_hint= 2131034823;
	  /**
	   * sync_log_error (2131034518) sits between write_log_error (517) and get_sync_info_error
	   * (519). The sync_ fields otherwise range from sync (783) to sync_platform_desc (829), so
	   * the prefix does not place a field in one stretch.
	   */
	  public static final int sync_log_error= 2131034518;
	  public static final int sync_platform_desc= 2131034829;
	  public static final int  sync_success= 2131034751;
	  public static final int	  sync_times_remain_hint= 2131034824;
	  public static final int	  sync_txt= 2131034815;
	  public static final int	  synch_tip_content= 2131034667;
	  public static final int	  synch_tip_title= 2131034666;
	  public static final int	  synch_way= 2131034665;
	  public static final int	  synchronizing_please_wait= 2131034645;
	  public static final int	  system_subject= 2131034861;
	  public static final int	  time_txt= 2131034892;
	  public static final int	  times= 2131034825;
	  public static final int	  title_warning= 2131034896;
	  public static final int	  today= 2131034793;
	  public static final int	  total_account= 2131034867;
	  public static final int	  total_balance= 2131034866;
	  public static final int	  total_income= 2131034865;
	  public static final int	  total_pay= 2131034864;
	  public static final int	  txt_hide= 2131034917;
	  public static final int	  type_card= 2131034919;
	  public static final int	  type_cash= 2131034918;
	  public static final int	  type_txt= 2131034914;
	  public static final int	  update= 2131034664;
	  public static final int	  update_group= 2131034693;
	  public static final int	  update_group_deal_error= 2131034507;
	  public static final int	  update_group_error= 2131034500;
	  public static final int	  update_group_person_error= 2131034501;
	  public static final int	  update_income_deal_error= 2131034466;
	  public static final int	  user_auth_is_expire= 2131034514;
	  public static final int	  user_name= 2131034550;
	  public static final int	  user_not_exists= 2131034478;
	  public static final int	  user_registor_error= 2131034483;
	  public static final int	  username_hint= 2131034817;
	  public static final int	  username_length_error= 2131034542;
	  public static final int	  version= 2131034663;
	  public static final int	  view_deal= 2131034592;
	  public static final int	  view_more_record= 2131034688;
	  public static final int	  web_book_del= 2131034485;
	  public static final int	  web_book_not_exists= 2131034486;
	  public static final int	  welcome= 2131034538;
	  public static final int	  welcome_to_use= 2131034756;
	  public static final int	  welcome_to_use1= 2131034757;
	  public static final int	  write_log_error= 2131034517;
	  public static final int	  wrong_input= 2131034594;
	  public static final int	  year= 2131034564;
	  public static final int	  you_can_synch_to= 2131034659;
	  
	  /**
	   * The seventy nd2_sdk_error_ fields take every value from 2131034112 to 2131034181, one
	   * each, and no other field here falls in that range. 2131034112, held by
	   * nd2_sdk_error_not_found, is the lowest value in the table. The fields are listed by name,
	   * not by number: nd2_sdk_error_unknown (113) appears far below
	   * nd2_sdk_error_account_has_exist (131).
	   */
	  public static final int	  nd2_sdk_error_account_has_exist = 2131034131;
	  public static final int	  nd2_sdk_error_account_invalid = 2131034124;
	  public static final int	  nd2_sdk_error_account_not_exist = 2131034127;
	  public static final int	  nd2_sdk_error_account_password_error = 2131034128;
	  public static final int	  nd2_sdk_error_activity_type_invalid = 2131034169;
	  public static final int	  nd2_sdk_error_already_be_your_friend = 2131034165;
	  public static final int	  nd2_sdk_error_app_id_invalid = 2131034168;
	  public static final int	  nd2_sdk_error_app_key_invalid = 2131034120;
	  public static final int	  nd2_sdk_error_app_not_exist = 2131034146;
	  public static final int	  nd2_sdk_error_app_unpass_checked = 2131034181;
	  public static final int	  nd2_sdk_error_arrive_max_friend_num = 2131034167;
	  public static final int	  nd2_sdk_error_balance_not_enough = 2131034153;
	  public static final int	  nd2_sdk_error_can_not_send_msg_to_self = 2131034173;
	  public static final int	  nd2_sdk_error_client_app_id_invalid = 2131034118;
	  public static final int	  nd2_sdk_error_client_tag = 2131034174;
	  public static final int	  nd2_sdk_error_content_length_invalid = 2131034171;
	  public static final int	  nd2_sdk_error_custom_tag_arg_not_enough = 2131034177;
	  public static final int	  nd2_sdk_error_custom_tag_arg_not_invalid = 2131034178;
	  public static final int	  nd2_sdk_error_emotion_content_invalid = 2131034140;
	  public static final int	  nd2_sdk_error_emotion_length_too_long = 2131034139;
	  public static final int	  nd2_sdk_error_feedback_id_invalid = 2131034179;
	  public static final int	  nd2_sdk_error_friend_not_exist = 2131034163;
	  public static final int	  nd2_sdk_error_has_not_login = 2131034123;
	  public static final int	  nd2_sdk_error_has_set_phone_num = 2131034137;
	  public static final int	  nd2_sdk_error_icon_not_changed = 2131034147;
	  public static final int	  nd2_sdk_error_image_data_invalid = 2131034143;
	  public static final int	  nd2_sdk_error_image_size_too_large = 2131034142;
	  public static final int	  nd2_sdk_error_invalid_command_tag = 2131034175;
	  public static final int	  nd2_sdk_error_invalid_content_tag = 2131034176;
	  public static final int	  nd2_sdk_error_login_fail = 2131034126;
	  public static final int	  nd2_sdk_error_msg_not_exist = 2131034170;
	  public static final int	  nd2_sdk_error_network_error = 2131034119;
	  /**
	   * nd2_sdk_error_network_fail holds 2131034114 and nd2_sdk_error_network_error holds
	   * 2131034119. The two similar names differ by 5, so code that maps both to one handling path
	   * must list both.
	   */
	  public static final int	  nd2_sdk_error_network_fail = 2131034114;
	  public static final int	  nd2_sdk_error_new_password_invalid = 2131034134;
	  public static final int	  nd2_sdk_error_nickname_invalid = 2131034133;
	  public static final int	  nd2_sdk_error_no_custom_app_icon = 2131034148;
	  public static final int	  nd2_sdk_error_no_custom_photo = 2131034145;
	  public static final int	  nd2_sdk_error_no_phone_num = 2131034158;
	  public static final int	  nd2_sdk_error_no_sim = 2131034121;
	  public static final int	  nd2_sdk_error_not_allowed_to_be_added = 2131034164;
	  public static final int	  nd2_sdk_error_not_allowed_to_send_msg = 2131034172;
	  public static final int	  nd2_sdk_error_not_found = 2131034112;
	  public static final int	  nd2_sdk_error_note_length_invalid = 2131034166;
	  public static final int	  nd2_sdk_error_old_password_error = 2131034136;
	  public static final int	  nd2_sdk_error_old_password_invalid = 2131034135;
	  public static final int	  nd2_sdk_error_order_serial_duplicate = 2131034154;
	  public static final int	  nd2_sdk_error_package_invalid = 2131034115;
	  public static final int	  nd2_sdk_error_page_required_not_valid = 2131034155;
	  public static final int	  nd2_sdk_error_param = 2131034117;
	  public static final int	  nd2_sdk_error_password_invalid = 2131034125;
	  public static final int	  nd2_sdk_error_pay_account_not_actived = 2131034150;
	  public static final int	  nd2_sdk_error_pay_password_error = 2131034149;
	  public static final int	  nd2_sdk_error_pay_password_not_set = 2131034151;
	  public static final int	  nd2_sdk_error_pay_password_not_verify = 2131034152;
	  public static final int	  nd2_sdk_error_permission_not_enough = 2131034141;
	  public static final int	  nd2_sdk_error_photo_not_changed = 2131034144;
	  public static final int	  nd2_sdk_error_recharge_card_number_error = 2131034159;
	  public static final int	  nd2_sdk_error_recharge_card_password_error = 2131034160;
	  public static final int	  nd2_sdk_error_recharge_card_type_not_support = 2131034161;
	  public static final int	  nd2_sdk_error_recharge_money_invalid = 2131034156;
	  public static final int	  nd2_sdk_error_regist_fail = 2131034130;
	  public static final int	  nd2_sdk_error_server_return_error = 2131034122;
	  public static final int	  nd2_sdk_error_sessionid_invalid = 2131034116;
	  public static final int	  nd2_sdk_error_sms_recharge_account_invalid = 2131034157;
	  public static final int	  nd2_sdk_error_too_much_account_logined = 2131034180;
	  public static final int	  nd2_sdk_error_too_much_account_registed = 2131034129;
	  public static final int	  nd2_sdk_error_true_name_invalid = 2131034138;
	  public static final int	  nd2_sdk_error_unknown = 2131034113;
	  public static final int	  nd2_sdk_error_user_not_exist = 2131034162;
	  public static final int	  nd2_sdk_error_verify_account_fail = 2131034132;
	  
	  /**
	   * From here through nd2_usersetting_recharge_only_tip_str, each field is one higher than the
	   * one before, running from 2131034349 to 2131034369 in declaration order. This run starts
	   * directly after nd_zfb_recharge_confrim_tip4 at 348.
	   */
	  public static final int	  nd2_link_server = 2131034349;
	  public static final int	  nd2_logining = 2131034350;
	  public static final int	  nd2_return_str = 2131034351;
	  public static final int	  nd2_empty_listview_tip = 2131034352;
	  public static final int	  nd2_no_recharge_tip = 2131034353;
	  public static final int	  nd2_no_consume_tip = 2131034354;
	  public static final int 	  nd2_usersetting_title_str = 2131034355;
	  public static final int	  nd2_usersetting_accountmanage_str = 2131034356;
	  public static final int	  nd2_usersetting_accountmanage_tip_str = 2131034357;
	  public static final int	  nd2_usersetting_usefinfo_str = 2131034358;
	  public static final int	  nd2_usersetting_userinfo_tip_str = 2131034359;
	  public static final int	  nd2_usersetting_permission_str = 2131034360;
	  public static final int	  nd2_usersetting_permission_tip_str = 2131034361;
	  public static final int	  nd2_usersetting_virtualbalance_str = 2131034362;
	  public static final int	  nd2_usersetting_virtualbalance_tip_str = 2131034363;
	  public static final int	  nd2_usersetting_consume_str = 2131034364;
	  public static final int	  nd2_usersetting_consume_tip_str = 2131034365;
	  public static final int	  nd2_usersetting_consume_only_str = 2131034366;
	  public static final int	  nd2_usersetting_consume_only_tip_str = 2131034367;
	  public static final int	  nd2_usersetting_recharge_only_str = 2131034368;
	  public static final int	  nd2_usersetting_recharge_only_tip_str = 2131034369;
	  
	  /**
	   * The run continues without a gap from 2131034370 to 2131034384, ending at nd2_save. Each
	   * declaration adds one, so inserting a field in the middle with the next number would
	   * collide with the field that already holds it.
	   */
	  public static final int	  nd2_accountmanage_title_str = 2131034370;
	  public static final int	  nd2_accountmanage_title1_str = 2131034371;
	  public static final int	  nd2_accountmanage_title2_str = 2131034372;
	  public static final int	  nd2_accountmanage_subtitle_str = 2131034373;
	  public static final int	  nd2_accountmanage_tip_str = 2131034374;
	  public static final int	  nd2_accountmanage_ok_str = 2131034375;
	  public static final int	  nd2_accountmanage_loginsetting_str = 2131034376;
	  public static final int	  nd2_accountmanage_loginsetting_title_str = 2131034377;
	  public static final int	  nd2_accountmanage_loginerror_msg_str = 2131034378;
	  public static final int	  nd2_error_oldpsw_empty = 2131034379;
	  public static final int	  nd2_error_oldpsw_invalid = 2131034380;
	  public static final int	  nd2_error_newpsw_empty = 2131034381;
	  public static final int	  nd2_error_newpsw_invalid = 2131034382;
	  public static final int	  nd2_error_code_5000 = 2131034383;
	  public static final int	  nd2_save = 2131034384;
	  
	  /**
	   * The run continues from 2131034385 at nd2_userinfomanage_title_str. It keeps adding one per
	   * declaration through nd2_loading_tip (2131034404), even where the prefix changes to
	   * nd_records_.
	   */
	  public static final int	  nd2_userinfomanage_title_str = 2131034385;
	  public static final int	  nd2_userinfomanage_title1_str = 2131034386;
	  public static final int	  nd2_userinfomanage_title1_tip_str = 2131034387;
	  public static final int	  nd2_userinfomanage_title2_str = 2131034388;
	  public static final int	  nd2_userinfomanage_title2_tip_str = 2131034389;
	  public static final int	  nd2_userinfomanage_title3_str_old = 2131034390;
	  public static final int	  nd2_userinfomanage_title3_str = 2131034391;
	  public static final int	  nd2_userinfomanage_title3_tip_str = 2131034392;
	  public static final int	  nd2_userinfomanage_title4_item_str = 2131034393;
	  public static final int	  nd2_age_unit = 2131034394;
	  public static final int	  nd2_login_desc = 2131034395;
	  public static final int	  nd2_91account_login = 2131034396;
	  public static final int	  nd2_pay_after_recharged = 2131034397;
	  public static final int	  nd_recharge_consume_records = 2131034398;
	  public static final int	  nd_records_unit = 2131034399;
	  public static final int	  nd_records_more = 2131034400;
	  public static final int	  nd_records_no_more = 2131034401;
	  public static final int	  nd_records_view_by_month = 2131034402;
	  public static final int	  nd_records_view_by_format = 2131034403;
	  public static final int	  nd2_loading_tip = 2131034404;
	  /**
	   * This field and the fourteen after it continue the same one-per-declaration run, from
	   * 2131034405 to 2131034419.
	   */
	  public static final int	  umeng_xp_size = 2131034405;
	  public static final int	  umeng_xp_action_open = 2131034406;
	  public static final int	  umeng_xp_action_browse = 2131034407;
	  public static final int umeng_xp_action_download = 2131034408;
	  public static final int umeng_xp_network_break_alert = 2131034409;
	  public static final int umeng_xp_back_to_top = 2131034410;
	  public static final int umeng_xp_more = 2131034411;
	  public static final int umeng_xp_back = 2131034412;
	  public static final int umeng_xp_title_info = 2131034413;
	  public static final int umeng_xp_dowload_dialog_dinfo = 2131034414;
	  public static final int umeng_xp_dowload_dialog_cinfo = 2131034415;
	  public static final int umeng_xp_dowloadOrNot = 2131034416;
	  public static final int  umeng_xp_failed_loading = 2131034417;
	  public static final int umeng_xp_action_callphone = 2131034418;
	  public static final int umeng_xp_no_browser_tips = 2131034419;
	  /**
	   * The values 2131034420 to 2131034425 are split between two places. nd_connect_server_error
	   * takes 421, nd_unknow_error 423 and nd_open_db_error 425, while the even numbers go to
	   * nd_http_error (420), nd_json_error (422) and nd_exec_sql_error (424), declared further
	   * down among the name-ordered nd_ fields.
	   */
	  public static final int nd_connect_server_error = 2131034421;
	  public static final int nd_unknow_error = 2131034423;
	  public static final int  nd_open_db_error = 2131034425;
	  /**
	   * nd_cancel_login holds 2131034286, which breaks the local run: the fields before it reach
	   * 425, and the next one resumes at 426. Its number belongs to the 2131034182 to 2131034348
	   * stretch used by the later nd_ block, between nd_set (285) and nd_tips (287).
	   */
	  public static final int nd_cancel_login = 2131034286;
	  
	  /**
	   * From nd_back (2131034426) to nd_already_login (2131034453), each declaration adds one,
	   * across the blank lines. The next higher value, 2131034454, belongs to exec_sql_error.
	   */
	  public static final int nd_back = 2131034426;
	  public static final int nd_user_login = 2131034427;
	  public static final int nd_save_password = 2131034428;
	  public static final int nd_user_regist = 2131034429;
	  public static final int nd_account = 2131034430;
	  public static final int nd_nickname = 2131034431;
	  public static final int nd_password = 2131034432;
	  public static final int nd_show_password = 2131034433;
	  public static final int nd_confirm_password = 2131034434;
	  public static final int nd_already_registed = 2131034435;
	  public static final int nd_forget_password = 2131034436;
	  public static final int nd_not_registed = 2131034437;
	  public static final int nd_account_hint = 2131034438;
	  public static final int nd_password_hint = 2131034439;
	  public static final int nd_hint_username = 2131034440;
	  public static final int nd_hint_password = 2131034441;
	  
	  
	  public static final int nd_login_logining = 2131034442;
	  public static final int nd_login_success = 2131034443;
	  public static final int nd_regist_registing = 2131034444;
	  public static final int nd_regist_success = 2131034445;
	  public static final int nd_login_u = 2131034446;
	  public static final int nd_regist_u = 2131034447;
	  public static final int nd_confirm = 2131034448;
	  public static final int nd_cancel_confirm = 2131034449;
	  public static final int nd_ok = 2131034450;
	  public static final int nd_user_cancel = 2131034451;
	  public static final int nd_confirm_del = 2131034452;
	  public static final int nd_already_login = 2131034453;
	  
	  
	  /**
	   * nd_activity_dispose holds 2131034182, one above the last nd2_sdk_error_ value (181).
	   * nd_password_null (269) and nd_nickname_null (271) sit two apart, and nd_password_check
	   * takes 270 between them.
	   */
	  public static final int nd_activity_dispose = 2131034182;
	  public static final int nd_nickname_null = 2131034271;
	  public static final int nd_password_null = 2131034269;
	  
	  public static final int nd_error = 2131034276;
	  
	  /**
	   * From here to the end, the nd_ fields follow name order, and their values lie between
	   * 2131034182 and 2131034348. The exceptions are nd_http_error 420, nd_json_error 422,
	   * nd_exec_sql_error 424 and nd_get_wlsid_error 537. nd_11bit (334) and
	   * nd_91account_balance_recharge (301) show that neighbours by name can be dozens apart by
	   * number.
	   */
	  public static final int nd_11bit = 2131034334;
	  public static final int nd_91account_balance_recharge = 2131034301;
	  public static final int nd_91acount = 2131034248;
	  public static final int nd_91acount_check = 2131034258;
	  public static final int nd_91acount_desc = 2131034257;
	  public static final int nd_91beans_count = 2131034319;
	  public static final int nd_91beans_passw_desc = 2131034320;
	  public static final int nd_91dou_recharge = 2131034218;
	  public static final int nd_91website_recharge = 2131034313;
	  public static final int nd_91website_recharge_desc = 2131034314;
	  public static final int nd_app_name = 2131034214;
	  public static final int nd_auto_login = 2131034253;
	  public static final int nd_balance_recharge = 2131034305;
	  public static final int nd_blance_not_enough = 2131034203;
	  public static final int nd_blance_not_enough_desc = 2131034204;
	  public static final int nd_blance_not_enough_desc_1 = 2131034205;
	  public static final int nd_cancel = 2131034326;
	  public static final int nd_cannot_null = 2131034316;
	  public static final int nd_channel = 2131034197;
	  public static final int nd_choose_recharge_type = 2131034298;
	  public static final int nd_confim_pay = 2131034228;
	  public static final int nd_consum = 2131034193;
	  public static final int nd_consum_91bean = 2131034202;
	  public static final int nd_consum_detail = 2131034188;
	  public static final int nd_consum_product = 2131034201;
	  public static final int nd_consum_records = 2131034200;
	  public static final int nd_count = 2131034216;
	  public static final int nd_counts = 2131034192;
	  public static final int nd_cumson_records = 2131034274;
	  public static final int nd_customer_service = 2131034223;
	  public static final int nd_dataing = 2131034278;
	  public static final int nd_detail = 2131034186;
	  public static final int nd_down_page = 2131034337;
	  public static final int nd_edit_login_password = 2131034293;
	  public static final int nd_edit_nickname = 2131034292;
	  public static final int nd_edit_pay_password = 2131034296;
	  public static final int nd_edit_success = 2131034339;
	  public static final int nd_exec_sql_error = 2131034424;
	  public static final int nd_get_telnumber_fail = 2131034237;
	  /**
	   * nd_get_wlsid_error holds 2131034537, far from the other nd_ values. It falls between
	   * get_shop_list_fail (536) and welcome (538), in the stretch otherwise used by unprefixed
	   * fields.
	   */
	  public static final int nd_get_wlsid_error = 2131034537;
	  public static final int nd_hellow = 2131034327;
	  public static final int nd_http_error = 2131034420;
	  public static final int nd_important_tip = 2131034288;
	  public static final int nd_json_error = 2131034422;
	  public static final int nd_login = 2131034255;
	  public static final int nd_logining = 2131034279;
	  public static final int nd_manage_panl = 2131034291;
	  public static final int nd_modify = 2131034325;
	  public static final int nd_more = 2131034280;
	  public static final int nd_neet_91beans = 2131034217;
	  public static final int nd_new_nickname = 2131034324;
	  public static final int nd_new_password = 2131034283;
	  public static final int nd_newpassword_null = 2131034295;
	  public static final int nd_next = 2131034210;
	  public static final int nd_no_sim_card = 2131034277;
	  public static final int nd_null_data = 2131034315;
	  public static final int nd_number = 2131034207;
	  public static final int nd_number_error = 2131034233;
	  public static final int nd_number_null = 2131034232;
	  public static final int nd_old_password = 2131034282;
	  public static final int nd_oldpassword_null = 2131034294;
	  public static final int nd_orc_nickname = 2131034323;
	  public static final int nd_order_id = 2131034187;
	  public static final int nd_page_index = 2131034338;
	  public static final int nd_passw_desc = 2131034221;
	  public static final int nd_password_check = 2131034270;
	  public static final int nd_pay_failure = 2131034229;
	  public static final int nd_pay_failure_tips = 2131034231;
	  public static final int nd_pay_password = 2131034284;
	  public static final int nd_pay_reguid_tips = 2131034230;
	  public static final int nd_pay_success = 2131034227;
	  public static final int nd_person_center = 2131034290;
	  public static final int nd_product = 2131034191;
	  public static final int nd_product_name = 2131034215;
	  public static final int nd_products_list = 2131034219;
	  public static final int nd_project = 2131034190;
	  public static final int nd_re_recharge = 2131034333;
	  public static final int nd_recharge = 2131034312;
	  public static final int nd_recharge_91bean = 2131034185;
	  public static final int nd_recharge_amount = 2131034198;
	  public static final int nd_recharge_card_attention = 2131034317;
	  public static final int nd_recharge_card_attention_desc = 2131034318;
	  public static final int nd_recharge_card_failure_desc = 2131034331;
	  public static final int nd_recharge_card_failure_title = 2131034330;
	  public static final int nd_recharge_card_recharge = 2131034306;
	  public static final int nd_recharge_card_recharge_desc = 2131034332;
	  public static final int nd_recharge_card_result2_desc = 2131034329;
	  public static final int nd_recharge_card_result_desc = 2131034212;
	  public static final int nd_recharge_card_result_title = 2131034328;
	  public static final int nd_recharge_card_tip = 2131034289;
	  public static final int nd_recharge_card_value = 2131034308;
	  public static final int nd_recharge_channel = 2131034309;
	  public static final int nd_recharge_cumson_records = 2131034273;
	  public static final int nd_recharge_desc = 2131034299;
	  public static final int nd_recharge_detail = 2131034195;
	  public static final int nd_recharge_help_center = 2131034302;
	  public static final int nd_recharge_other_desc = 2131034303;
	  public static final int nd_recharge_records = 2131034199;
	  public static final int nd_recharge_times = 2131034196;
	  public static final int nd_recharge_type = 2131034184;
	  public static final int nd_recharge_value_amount = 2131034341;
	  public static final int nd_recharge_value_null = 2131034340;
	  public static final int nd_rechargecard_num = 2131034310;
	  public static final int nd_rechargecard_password = 2131034311;
	  public static final int nd_records_91bean = 2131034194;
	  /**
	   * nd_regist holds 2131034267, regist holds 2131034656 and nd_regist_u holds 2131034447. The
	   * nearby nd_regist_agreement (272) and nd_regist_desc (268) show that even one prefix does
	   * not keep the values together.
	   */
	  public static final int nd_regist = 2131034267;
	  public static final int nd_regist_agreement = 2131034272;
	  public static final int nd_regist_desc = 2131034268;
	  public static final int nd_regist_fast = 2131034256;
	  public static final int nd_regist_new_account = 2131034254;
	  public static final int nd_regist_show_xy = 2131034265;
	  public static final int nd_regist_xy = 2131034264;
	  public static final int nd_remember_password = 2131034252;
	  public static final int nd_resend = 2131034242;
	  public static final int nd_reset = 2131034275;
	  public static final int nd_reset_91beans_passw = 2131034322;
	  public static final int nd_return = 2131034281;
	  public static final int nd_select = 2131034245;
	  public static final int nd_send_sms = 2131034239;
	  public static final int nd_send_sms_failure = 2131034243;
	  public static final int nd_send_sms_success = 2131034244;
	  public static final int nd_sendsms_content = 2131034235;
	  public static final int nd_sendsmsing = 2131034234;
	  public static final int nd_set = 2131034285;
	  public static final int nd_set_91beans_passw = 2131034220;
	  public static final int nd_set_91beans_passw_error = 2131034321;
	  /**
	   * The nd_set_login_ fields split into two pairs of numbers: nd_set_login_account_hint1 249,
	   * nd_set_login_password 250 and nd_set_login_password_hint1 251 form one group, while
	   * nd_set_login_password_desc 262 and nd_set_login_password_hint 263 form another. A name
	   * with and without the 1 suffix therefore differs by 12.
	   */
	  public static final int nd_set_login_account_hint1 = 2131034249;
	  public static final int nd_set_login_password = 2131034250;
	  public static final int nd_set_login_password_desc = 2131034262;
	  public static final int nd_set_login_password_hint = 2131034263;
	  public static final int nd_set_login_password_hint1 = 2131034251;
	  public static final int nd_set_nickname = 2131034259;
	  public static final int nd_set_nickname_desc = 2131034260;
	  public static final int nd_set_nickname_hint = 2131034261;
	  public static final int nd_shopping = 2131034222;
	  public static final int nd_show_consum_records = 2131034225;
	  public static final int nd_show_recharge_records = 2131034213;
	  public static final int nd_sms_recharge = 2131034206;
	  public static final int nd_sms_recharge_desc = 2131034335;
	  public static final int nd_sms_recharge_desc0 = 2131034208;
	  public static final int nd_sms_recharge_desc1 = 2131034209;
	  public static final int nd_sms_recharge_number_error = 2131034236;
	  public static final int nd_sms_recharge_value_desc = 2131034211;
	  public static final int nd_smspay_body_desc = 2131034241;
	  public static final int nd_smspay_desc = 2131034238;
	  public static final int nd_smspay_title_desc = 2131034240;
	  public static final int nd_success_shopping = 2131034224;
	  public static final int nd_szx_czk_recharge = 2131034300;
	  public static final int nd_time = 2131034183;
	  public static final int nd_times = 2131034189;
	  public static final int nd_tips = 2131034287;
	  public static final int nd_undisplay_next = 2131034304;
	  public static final int nd_up_page = 2131034336;
	  public static final int nd_use_other_account = 2131034266;
	  public static final int nd_value = 2131034246;
	  public static final int nd_value_type_desc = 2131034247;
	  public static final int nd_yes = 2131034226;
	  public static final int nd_yj_fk = 2131034297;
	  /**
	   * nd_yuan (2131034342) is followed in value by the nd_zfb_ fields. Those run from
	   * nd_zfb_recharge_desc 343 and nd_zfb_recharge_tip 344 to nd_zfb_recharge_confrim_tip4 348,
	   * directly below nd2_link_server at 349. nd_zfb_recharge itself holds 307, apart from the
	   * rest of its prefix.
	   */
	  public static final int nd_yuan = 2131034342;
	  public static final int nd_zfb_recharge = 2131034307;
	  public static final int nd_zfb_recharge_confrim_tip1 = 2131034345;
	  public static final int nd_zfb_recharge_confrim_tip2 = 2131034346;
	  public static final int nd_zfb_recharge_confrim_tip3 = 2131034347;
	  public static final int nd_zfb_recharge_confrim_tip4 = 2131034348;
	  public static final int nd_zfb_recharge_desc = 2131034343;
	  public static final int nd_zfb_recharge_tip = 2131034344;
		  
  /**
   * The explicit public no-argument constructor lets code write new R$string(). The resulting
   * object carries no fields of its own, because every constant is static.
   */
  public R$string()
  {
  }
}
