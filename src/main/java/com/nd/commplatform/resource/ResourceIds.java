package com.nd.commplatform.resource;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks up the SDK's resource identifiers by name at run time instead of through compile-time R
 * constants. This lets the same code work inside whichever application package bundles the
 * resources. The class is final and holds only a static method, so nothing here keeps state of its
 * own; every result is written into the static fields of ColorRes, DrawableRes, IdRes, LayoutRes
 * and StringRes.
 */
public final class ResourceIds
{
	/**
	 * Must run before any code reads those static fields. Until then each field still holds its
	 * default int value of 0, and 0 is also what Resources.getIdentifier returns for a name it
	 * cannot find. pCon must not be null, or the first line throws a NullPointerException. Calling
	 * this again with a context of the same package writes the same identifiers back, so a repeat
	 * call is harmless but gains nothing. There is no locking, so readers on other threads may see
	 * a mix of old and new values while it runs.
	 */
	public static void loadResourceIds(Context pCon)
	{
		// Every lookup below goes through this one Resources object. Name lookups are slower than
		// reading an R constant, so the values are resolved once here and cached in fields rather
		// than looked up at each use.
		Resources res = pCon.getResources();
		// Identifiers are searched only in the package named by the context. If the resources were
		// packaged under another package name, every lookup returns 0 instead of failing loudly. A
		// 0 that reaches a call such as setContentView, findViewById or getString will fail or
		// find nothing at that later point, not here.
		String packageName = pCon.getPackageName();
		
	//--------------------------- Color Start ---------------------------
		ColorRes.nd2Background = res.getIdentifier("nd2_background", "color", packageName);
		// Each name string must match the resource file name exactly, case included. Renaming a
		// resource without changing its string here leaves the field at 0, and no compile error
		// warns of it. The "color" type argument restricts the search to color resources.
		ColorRes.nd2Black = res.getIdentifier("nd2_black", "color", packageName);
		ColorRes.nd2Blue = res.getIdentifier("nd2_blue", "color", packageName);
		ColorRes.nd2DarkBlue = res.getIdentifier("nd2_dark_blue", "color", packageName);
		ColorRes.nd2Gray = res.getIdentifier("nd2_gray", "color", packageName);
		ColorRes.ndRechargePayRecordBgColor = res.getIdentifier("nd2_recharge_pay_record_bg_color", "color", packageName);
		ColorRes.ndUserSettingHintColor = res.getIdentifier("nd2_user_setting_hint_color", "color", packageName);
		ColorRes.nd2White = res.getIdentifier("nd2_white", "color", packageName);
		ColorRes.ndBlueColor = res.getIdentifier("nd_blue_color", "color", packageName);
		ColorRes.ndBtnFontColor = res.getIdentifier("nd_btn_font_color", "color", packageName);
		ColorRes.ndConformPayFontColor = res.getIdentifier("nd_conform_pay_font_color", "color", packageName);
		ColorRes.ndFontColor = res.getIdentifier("nd_font_color", "color", packageName);
		ColorRes.ndRed = res.getIdentifier("nd_red", "color", packageName);
		ColorRes.ndRegistGreementBg = res.getIdentifier("nd_regist_greement_bg", "color", packageName);
		ColorRes.ndRegistTipColor = res.getIdentifier("nd_regist_tip_color", "color", packageName);
	//--------------------------- Color End ---------------------------
		
	//--------------------------- Drawable Start ---------------------------
		DrawableRes.nd2AutologinButton = res.getIdentifier("nd2_autologin_button", "drawable", packageName);
		// Drawable names are looked up with the "drawable" type. Similar-looking names such as
		// nd2_sub_tag01 and nd2_sub_tag_01 are separate resources, and each must exist on its own
		// to get a non-zero identifier.
		DrawableRes.nd2BackButton = res.getIdentifier("nd2_back_button", "drawable", packageName);
		DrawableRes.nd2Button130 = res.getIdentifier("nd2_button_130", "drawable", packageName);
		DrawableRes.nd2Button13001 = res.getIdentifier("nd2_button_130_01", "drawable", packageName);
		DrawableRes.nd2Button13003 = res.getIdentifier("nd2_button_130_03", "drawable", packageName);
		DrawableRes.nd2ButtonBack = res.getIdentifier("nd2_button_back", "drawable", packageName);
		DrawableRes.nd2ButtonBackCurrent = res.getIdentifier("nd2_button_back_current", "drawable", packageName);
		DrawableRes.nd2ButtonOff = res.getIdentifier("nd2_button_off", "drawable", packageName);
		DrawableRes.nd2ButtonOn = res.getIdentifier("nd2_button_on", "drawable", packageName);
		DrawableRes.nd2CenterBg = res.getIdentifier("nd2_center_bg", "drawable", packageName);
		DrawableRes.nd2CommLine01 = res.getIdentifier("nd2_comm_line01", "drawable", packageName);
		DrawableRes.nd2Contentbg240 = res.getIdentifier("nd2_contentbg_240", "drawable", packageName);
		DrawableRes.nd2Contentbg250 = res.getIdentifier("nd2_contentbg_250", "drawable", packageName);
		DrawableRes.nd2Contentbg313 = res.getIdentifier("nd2_contentbg_313", "drawable", packageName);
		DrawableRes.nd2Contentbg374 = res.getIdentifier("nd2_contentbg_374", "drawable", packageName);
		DrawableRes.nd2Contentbg90 = res.getIdentifier("nd2_contentbg_90", "drawable", packageName);
		DrawableRes.nd2Head = res.getIdentifier("nd2_head", "drawable", packageName);
		DrawableRes.nd2HeadBg = res.getIdentifier("nd2_head_bg", "drawable", packageName);
		DrawableRes.nd2HeadbarPersonal = res.getIdentifier("nd2_headbar_personal", "drawable", packageName);
		DrawableRes.nd2Highlight = res.getIdentifier("nd2_highlight", "drawable", packageName);
		DrawableRes.nd2Icon01 = res.getIdentifier("nd2_icon_01", "drawable", packageName);
		DrawableRes.nd2Icon02 = res.getIdentifier("nd2_icon_02", "drawable", packageName);
		DrawableRes.nd2Icon03 = res.getIdentifier("nd2_icon_03", "drawable", packageName);
		DrawableRes.nd2Icon04 = res.getIdentifier("nd2_icon_04", "drawable", packageName);
		DrawableRes.nd2Icon05 = res.getIdentifier("nd2_icon_05", "drawable", packageName);
		DrawableRes.nd2Inpu02selected = res.getIdentifier("nd2_inpu_02selected", "drawable", packageName);
		DrawableRes.nd2Input02 = res.getIdentifier("nd2_input_02", "drawable", packageName);
		DrawableRes.nd2Input02normal = res.getIdentifier("nd2_input_02normal", "drawable", packageName);
		DrawableRes.nd2Inputbox_bg2 = res.getIdentifier("nd2_inputbox_bg2", "drawable", packageName);
		DrawableRes.nd2Inputbox_bg3 = res.getIdentifier("nd2_inputbox_bg3", "drawable", packageName);
		DrawableRes.nd2Logobar01 = res.getIdentifier("nd2_logobar_01", "drawable", packageName);
		DrawableRes.nd2Logobar02 = res.getIdentifier("nd2_logobar_02", "drawable", packageName);
		DrawableRes.nd2SubTag01 = res.getIdentifier("nd2_sub_tag01", "drawable", packageName);
		DrawableRes.nd2SubTag01Current = res.getIdentifier("nd2_sub_tag01_current", "drawable", packageName);
		DrawableRes.nd2SubTag02 = res.getIdentifier("nd2_sub_tag02", "drawable", packageName);
		DrawableRes.nd2SubTag02Current = res.getIdentifier("nd2_sub_tag02_current", "drawable", packageName);
		DrawableRes.nd2SubTag_01 = res.getIdentifier("nd2_sub_tag_01", "drawable", packageName);
		DrawableRes.nd2SubTag_02 = res.getIdentifier("nd2_sub_tag_02", "drawable", packageName);
		DrawableRes.nd2SubTitle1 = res.getIdentifier("nd2_sub_title1", "drawable", packageName);
		DrawableRes.nd2Titlebar = res.getIdentifier("nd2_titlebar", "drawable", packageName);
		DrawableRes.nd2UsersettingItemBg = res.getIdentifier("nd2_usersetting_item_bg", "drawable", packageName);
		DrawableRes.ndButton = res.getIdentifier("nd_button", "drawable", packageName);
		DrawableRes.ndButton02 = res.getIdentifier("nd_button_02", "drawable", packageName);
		DrawableRes.ndButtonBg = res.getIdentifier("nd_button_bg", "drawable", packageName);
		DrawableRes.ndButtonBg02 = res.getIdentifier("nd_button_bg_02", "drawable", packageName);
		DrawableRes.ndButtonBg02Press = res.getIdentifier("nd_button_bg_02_press", "drawable", packageName);
		DrawableRes.ndButtonBgDis = res.getIdentifier("nd_button_bg_dis", "drawable", packageName);
		DrawableRes.ndButtonBgDis02 = res.getIdentifier("nd_button_bg_dis02", "drawable", packageName);
		DrawableRes.ndButtonDown = res.getIdentifier("nd_button_down", "drawable", packageName);
		DrawableRes.ndButtonGrayBack = res.getIdentifier("nd_button_gray_back", "drawable", packageName);
		DrawableRes.ndButtonGrayBig = res.getIdentifier("nd_button_gray_big", "drawable", packageName);
		DrawableRes.ndButtonGraySamll = res.getIdentifier("nd_button_gray_samll", "drawable", packageName);
		DrawableRes.ndButtonRadio = res.getIdentifier("nd_button_radio", "drawable", packageName);
		DrawableRes.ndButtonRadioCurrent = res.getIdentifier("nd_button_radio_current", "drawable", packageName);
		DrawableRes.ndCenterBg = res.getIdentifier("nd_center_bg", "drawable", packageName);
		DrawableRes.ndHead = res.getIdentifier("nd_head", "drawable", packageName);
		DrawableRes.ndHeadColumnBg = res.getIdentifier("nd_head_column_bg", "drawable", packageName);
		DrawableRes.ndHeadbar = res.getIdentifier("nd_headbar", "drawable", packageName);
		DrawableRes.ndIcon09 = res.getIdentifier("nd_icon_09", "drawable", packageName);
		DrawableRes.ndIcon91 = res.getIdentifier("nd_icon_91", "drawable", packageName);
		DrawableRes.ndIconAttention = res.getIdentifier("nd_icon_attention", "drawable", packageName);
		DrawableRes.ndIconDetails = res.getIdentifier("nd_icon_details", "drawable", packageName);
		DrawableRes.ndIconEnter = res.getIdentifier("nd_icon_enter", "drawable", packageName);
		DrawableRes.ndIconError = res.getIdentifier("nd_icon_error", "drawable", packageName);
		DrawableRes.ndIconLogin = res.getIdentifier("nd_icon_login", "drawable", packageName);
		DrawableRes.ndIconLogo = res.getIdentifier("nd_icon_logo", "drawable", packageName);
		DrawableRes.ndIconPoint = res.getIdentifier("nd_icon_point", "drawable", packageName);
		DrawableRes.ndIconPop = res.getIdentifier("nd_icon_pop", "drawable", packageName);
		DrawableRes.ndIconRecharge = res.getIdentifier("nd_icon_recharge", "drawable", packageName);
		DrawableRes.ndIconRegister = res.getIdentifier("nd_icon_register", "drawable", packageName);
		DrawableRes.ndIconRight = res.getIdentifier("nd_icon_right", "drawable", packageName);
		DrawableRes.ndIconSelected = res.getIdentifier("nd_icon_selected", "drawable", packageName);
		DrawableRes.ndIconShengzhouka = res.getIdentifier("nd_icon_shengzhouka", "drawable", packageName);
		DrawableRes.ndIconSns = res.getIdentifier("nd_icon_sns", "drawable", packageName);
		DrawableRes.ndInputbox = res.getIdentifier("nd_inputbox", "drawable", packageName);
		DrawableRes.ndLine = res.getIdentifier("nd_line", "drawable", packageName);
		DrawableRes.ndLine1 = res.getIdentifier("nd_line1", "drawable", packageName);
		DrawableRes.ndListBg = res.getIdentifier("nd_list_bg", "drawable", packageName);
		DrawableRes.ndListBg1 = res.getIdentifier("nd_list_bg_1", "drawable", packageName);
		DrawableRes.ndListBg2 = res.getIdentifier("nd_list_bg_2", "drawable", packageName);
		DrawableRes.ndListBgB = res.getIdentifier("nd_list_bg_b", "drawable", packageName);
		DrawableRes.ndListBgG = res.getIdentifier("nd_list_bg_g", "drawable", packageName);
		DrawableRes.ndListBgW = res.getIdentifier("nd_list_bg_w", "drawable", packageName);
		DrawableRes.ndListItemBg = res.getIdentifier("nd_list_item_bg", "drawable", packageName);
		DrawableRes.ndListItemBgW = res.getIdentifier("nd_list_item_bg_w", "drawable", packageName);
		DrawableRes.ndLogo = res.getIdentifier("nd_logo", "drawable", packageName);
		DrawableRes.ndLogoBg = res.getIdentifier("nd_logo_bg", "drawable", packageName);
		DrawableRes.ndNavBg = res.getIdentifier("nd_nav_bg", "drawable", packageName);
		DrawableRes.ndPopButton = res.getIdentifier("nd_pop_button", "drawable", packageName);
		DrawableRes.ndRadio = res.getIdentifier("nd_radio", "drawable", packageName);
		DrawableRes.ndRechargeBg = res.getIdentifier("nd_recharge_bg", "drawable", packageName);
		DrawableRes.ndRechargeBgFoot1 = res.getIdentifier("nd_recharge_bg_foot1", "drawable", packageName);
		DrawableRes.ndRegistAgreeBg = res.getIdentifier("nd_regist_agree_bg", "drawable", packageName);
		DrawableRes.ndRegistChecked = res.getIdentifier("nd_regist_checked", "drawable", packageName);
		DrawableRes.ndRoundedBg = res.getIdentifier("nd_rounded_bg", "drawable", packageName);
		DrawableRes.ndTag01 = res.getIdentifier("nd_tag01", "drawable", packageName);
		DrawableRes.ndTag01Bg = res.getIdentifier("nd_tag01_bg", "drawable", packageName);
		DrawableRes.ndTag01BgCurrent = res.getIdentifier("nd_tag01_bg_current", "drawable", packageName);
		DrawableRes.ndTag02 = res.getIdentifier("nd_tag02", "drawable", packageName);
		DrawableRes.ndTag02Bg = res.getIdentifier("nd_tag02_bg", "drawable", packageName);
		DrawableRes.ndTag02BgCurrent = res.getIdentifier("nd_tag02_bg_current", "drawable", packageName);
		DrawableRes.ndTestBgSmall = res.getIdentifier("nd_test_bg_small", "drawable", packageName);
		DrawableRes.ndTestBgSmallBotton = res.getIdentifier("nd_test_bg_small_botton", "drawable", packageName);
		DrawableRes.ndTestBgSmallHead = res.getIdentifier("nd_test_bg_small_head", "drawable", packageName);
		DrawableRes.ndTitleBg = res.getIdentifier("nd_title_bg", "drawable", packageName);
		DrawableRes.ndTopBg = res.getIdentifier("nd_top_bg", "drawable", packageName);
	//--------------------------- Drawable End ---------------------------
		
	//--------------------------- ID Start ---------------------------
		IdRes.nd291beanManage = res.getIdentifier("nd2_91bean_manage", "id", packageName);
		// View identifiers are looked up with the "id" type. The same name may also be used by a
		// layout or string, as nd_control_center and nd_auto_login are; the type argument keeps
		// those lookups apart, so the values stored in IdRes and LayoutRes need not be equal.
		IdRes.nd2AccountmanageImageview = res.getIdentifier("nd2_accountmanage_imageview", "id", packageName);
		IdRes.nd2AccountmanageLayout = res.getIdentifier("nd2_accountmanage_layout", "id", packageName);
		IdRes.nd2AccountmanageTitle1 = res.getIdentifier("nd2_accountmanage_title1", "id", packageName);
		IdRes.nd2AccountmanageTitle2 = res.getIdentifier("nd2_accountmanage_title2", "id", packageName);
		IdRes.nd2AccountmanageTxt = res.getIdentifier("nd2_accountmanage_txt", "id", packageName);
		IdRes.nd2AddFriendLayout = res.getIdentifier("nd2_add_friend_layout", "id", packageName);
		IdRes.nd2AutologinCheckbox = res.getIdentifier("nd2_autologin_checkbox", "id", packageName);
		IdRes.nd2AutologinTxt = res.getIdentifier("nd2_autologin_txt", "id", packageName);
		IdRes.nd2AutologinsettingLayout = res.getIdentifier("nd2_autologinsetting_layout", "id", packageName);
		IdRes.nd2AutologinsettingTxt = res.getIdentifier("nd2_autologinsetting_txt", "id", packageName);
		IdRes.nd2BackBtn = res.getIdentifier("nd2_back_btn", "id", packageName);
		IdRes.nd2BalancemanageImageview = res.getIdentifier("nd2_balancemanage_imageview", "id", packageName);
		IdRes.nd2BalancemanageLayout = res.getIdentifier("nd2_balancemanage_layout", "id", packageName);
		IdRes.nd2BalancemanageTxt = res.getIdentifier("nd2_balancemanage_txt", "id", packageName);
		IdRes.nd2CloseImageview = res.getIdentifier("nd2_close_imageview", "id", packageName);
		IdRes.nd2ConsumeLayout = res.getIdentifier("nd2_consume_layout", "id", packageName);
		IdRes.nd2ConsumemanageImageview = res.getIdentifier("nd2_consumemanage_imageview", "id", packageName);
		IdRes.nd2ConsumemanageLayout = res.getIdentifier("nd2_consumemanage_layout", "id", packageName);
		IdRes.nd2ConsumemanageTxt = res.getIdentifier("nd2_consumemanage_txt", "id", packageName);
		IdRes.nd2ConsumemanageTxtHint = res.getIdentifier("nd2_consumemanage_txt_hint", "id", packageName);
		IdRes.nd2ContentPanel = res.getIdentifier("nd2_content_panel", "id", packageName);
		IdRes.nd2EmptyListviewTxt = res.getIdentifier("nd2_empty_listview_txt", "id", packageName);
		IdRes.nd2Itemsplit1 = res.getIdentifier("nd2_itemsplit_1", "id", packageName);
		IdRes.nd2Itemsplit2 = res.getIdentifier("nd2_itemsplit_2", "id", packageName);
		IdRes.nd2Itemsplit4 = res.getIdentifier("nd2_itemsplit_4", "id", packageName);
		IdRes.nd2LayoutId = res.getIdentifier("nd2_layout_id", "id", packageName);
		IdRes.nd2ModifyBtn = res.getIdentifier("nd2_modify_btn", "id", packageName);
		IdRes.nd2ModifypswLayout = res.getIdentifier("nd2_modifypsw_layout", "id", packageName);
		IdRes.nd2ModifypswTxt = res.getIdentifier("nd2_modifypsw_txt", "id", packageName);
		IdRes.nd2NewpswEdit = res.getIdentifier("nd2_newpsw_edit", "id", packageName);
		IdRes.nd2NewpswLayout = res.getIdentifier("nd2_newpsw_layout", "id", packageName);
		IdRes.nd2NicknameEdit = res.getIdentifier("nd2_nickname_edit", "id", packageName);
		IdRes.nd2NicknameLayout = res.getIdentifier("nd2_nickname_layout", "id", packageName);
		IdRes.nd2NicknameTip = res.getIdentifier("nd2_nickname_tip", "id", packageName);
		IdRes.nd2NicknameTitle = res.getIdentifier("nd2_nickname_title", "id", packageName);
		IdRes.nd2NicknameTxt = res.getIdentifier("nd2_nickname_txt", "id", packageName);
		IdRes.nd2OldNicknameEdit = res.getIdentifier("nd2_old_nickname_edit", "id", packageName);
		IdRes.nd2OldNicknameLayout = res.getIdentifier("nd2_old_nickname_layout", "id", packageName);
		IdRes.nd2OldNicknameTitle = res.getIdentifier("nd2_old_nickname_title", "id", packageName);
		IdRes.nd2OldpswEdit = res.getIdentifier("nd2_oldpsw_edit", "id", packageName);
		IdRes.nd2OldpswLayout = res.getIdentifier("nd2_oldpsw_layout", "id", packageName);
		IdRes.nd2PanelBtnGroup = res.getIdentifier("nd2_panel_btn_group", "id", packageName);
		IdRes.nd2PayAfterRechargedId = res.getIdentifier("nd2_pay_after_recharged_id", "id", packageName);
		IdRes.nd2RechargeLayout = res.getIdentifier("nd2_recharge_layout", "id", packageName);
		IdRes.nd2SaveBtn = res.getIdentifier("nd2_save_btn", "id", packageName);
		IdRes.nd2TitlePanelLayout = res.getIdentifier("nd2_title_panel_layout", "id", packageName);
		IdRes.nd2TopbarLayout = res.getIdentifier("nd2_topbar_layout", "id", packageName);
		IdRes.nd2UserbalanceTxt = res.getIdentifier("nd2_userbalance_txt", "id", packageName);
		IdRes.nd2UsercenterTitleTxt = res.getIdentifier("nd2_usercenter_title_txt", "id", packageName);
		IdRes.nd2UserheadImageview = res.getIdentifier("nd2_userhead_imageview", "id", packageName);
		IdRes.nd2UserheadLayout = res.getIdentifier("nd2_userhead_layout", "id", packageName);
		IdRes.nd2UserinfomanageImageview = res.getIdentifier("nd2_userinfomanage_imageview", "id", packageName);
		IdRes.nd2UserinfomanageLayout = res.getIdentifier("nd2_userinfomanage_layout", "id", packageName);
		IdRes.nd2UserinfomanageTxt = res.getIdentifier("nd2_userinfomanage_txt", "id", packageName);
		IdRes.nd2UsersettingLayout = res.getIdentifier("nd2_usersetting_layout", "id", packageName);
		IdRes.nd2WebLoadProgress = res.getIdentifier("nd2_web_load_progress", "id", packageName);
		IdRes.nd91accountId = res.getIdentifier("nd_91account_id", "id", packageName);
		IdRes.nd91acountInput = res.getIdentifier("nd_91acount_input", "id", packageName);
		IdRes.nd91beansPasswDescId = res.getIdentifier("nd_91beans_passwd_desc_id", "id", packageName);
		IdRes.nd91beansRechargeId = res.getIdentifier("nd_91beans_recharge_id", "id", packageName);
		IdRes.ndAmountId = res.getIdentifier("nd_amount_id", "id", packageName);
		IdRes.ndAutoLogin = res.getIdentifier("nd_auto_login", "id", packageName);
		IdRes.ndBalanceId = res.getIdentifier("nd_balance_id", "id", packageName);
		IdRes.ndBody = res.getIdentifier("nd_body", "id", packageName);
		IdRes.ndBtn = res.getIdentifier("nd_btn", "id", packageName);
		IdRes.ndCancelBtn = res.getIdentifier("nd_cancel_btn", "id", packageName);
		IdRes.ndCautionImage = res.getIdentifier("nd_caution_image", "id", packageName);
		IdRes.ndCautionTip = res.getIdentifier("nd_caution_tip", "id", packageName);
		IdRes.ndChannelId = res.getIdentifier("nd_channel_id", "id", packageName);
		IdRes.ndChargehelpTipBtn = res.getIdentifier("nd_chargehelp_tip_btn", "id", packageName);
		IdRes.ndConsumId = res.getIdentifier("nd_consum_id", "id", packageName);
		IdRes.ndConsumRecordsId = res.getIdentifier("nd_consum_records_id", "id", packageName);
		IdRes.ndConsumView = res.getIdentifier("nd_consum_view", "id", packageName);
		IdRes.ndControlCenter = res.getIdentifier("nd_control_center", "id", packageName);
		IdRes.ndControlPanelTitle = res.getIdentifier("nd_control_panel_title", "id", packageName);
		IdRes.ndCountText = res.getIdentifier("nd_count_text", "id", packageName);
		IdRes.ndCountsId = res.getIdentifier("nd_counts_id", "id", packageName);
		IdRes.ndCustomerService = res.getIdentifier("nd_customer_service", "id", packageName);
		IdRes.ndEditDesc = res.getIdentifier("nd_edit_desc", "id", packageName);
		IdRes.ndFifthId = res.getIdentifier("nd_fifth_id", "id", packageName);
		IdRes.ndFourthId = res.getIdentifier("nd_fourth_id", "id", packageName);
		IdRes.ndFristId = res.getIdentifier("nd_frist_id", "id", packageName);
		IdRes.ndHeadImage = res.getIdentifier("nd_head_image", "id", packageName);
		IdRes.ndIcon = res.getIdentifier("nd_icon", "id", packageName);
		IdRes.ndImageId = res.getIdentifier("nd_image_id", "id", packageName);
		IdRes.ndImagelayoutId = res.getIdentifier("nd_imagelayout_id", "id", packageName);
		IdRes.ndLableNameId = res.getIdentifier("nd_lable_name_id", "id", packageName);
		IdRes.ndLayoutId = res.getIdentifier("nd_layout_id", "id", packageName);
		IdRes.ndLayoutTop = res.getIdentifier("nd_layout_top", "id", packageName);
		IdRes.ndLoginBtn = res.getIdentifier("nd_login_btn", "id", packageName);
		IdRes.ndLoginPasswordInput = res.getIdentifier("nd_login_password_input", "id", packageName);
		IdRes.ndModifyBtn = res.getIdentifier("nd_modify_btn", "id", packageName);
		IdRes.ndMoneyText = res.getIdentifier("nd_money_text", "id", packageName);
		IdRes.ndNewNicknameId = res.getIdentifier("nd_new_nickname_id", "id", packageName);
		IdRes.ndNewPasswordId = res.getIdentifier("nd_new_password_id", "id", packageName);
		IdRes.ndNextBtn = res.getIdentifier("nd_next_btn", "id", packageName);
		IdRes.ndNicknameInput = res.getIdentifier("nd_nickname_input", "id", packageName);
		IdRes.ndNumberId = res.getIdentifier("nd_number_id", "id", packageName);
		IdRes.ndOldPasswordId = res.getIdentifier("nd_old_password_id", "id", packageName);
		IdRes.ndOrcNicknameId = res.getIdentifier("nd_orc_nickname_id", "id", packageName);
		IdRes.ndOrderId = res.getIdentifier("nd_order_id", "id", packageName);
		IdRes.ndOtherBtn = res.getIdentifier("nd_other_btn", "id", packageName);
		IdRes.ndPayId = res.getIdentifier("nd_pay_id", "id", packageName);
		IdRes.ndPayPasswdId = res.getIdentifier("nd_pay_passwd_id", "id", packageName);
		IdRes.ndPayPasswordErrorTip = res.getIdentifier("nd_pay_password_error_tip", "id", packageName);
		IdRes.ndPayPasswordId = res.getIdentifier("nd_pay_password_id", "id", packageName);
		IdRes.ndPersonHeadId = res.getIdentifier("nd_person_head_id", "id", packageName);
		IdRes.ndProductId = res.getIdentifier("nd_product_id", "id", packageName);
		IdRes.ndProductsRecordsId = res.getIdentifier("nd_products_records_id", "id", packageName);
		IdRes.ndProjectId = res.getIdentifier("nd_project_id", "id", packageName);
		// The name here mixes case ("radioGroup01"), and the lookup is case-sensitive, so the id
		// must be declared with exactly that spelling.
		IdRes.ndRadioGroup01 = res.getIdentifier("nd_radioGroup01", "id", packageName);
		IdRes.ndRechargeBtn = res.getIdentifier("nd_recharge_btn", "id", packageName);
		IdRes.ndRechargeDesc2Id = res.getIdentifier("nd_recharge_desc2_id", "id", packageName);
		IdRes.ndRechargeDescId = res.getIdentifier("nd_recharge_desc_id", "id", packageName);
		IdRes.ndRechargeHeadId = res.getIdentifier("nd_recharge_head_id", "id", packageName);
		IdRes.ndRechargeHelpDescId = res.getIdentifier("nd_recharge_help_desc_id", "id", packageName);
		IdRes.ndRechargeLabelId = res.getIdentifier("nd_recharge_label_id", "id", packageName);
		IdRes.ndRechargeRecordsId = res.getIdentifier("nd_recharge_records_id", "id", packageName);
		IdRes.ndRechargeTileId = res.getIdentifier("nd_recharge_tile_id", "id", packageName);
		IdRes.ndRechargeView = res.getIdentifier("nd_recharge_view", "id", packageName);
		IdRes.ndRecordsId = res.getIdentifier("nd_records_id", "id", packageName);
		IdRes.ndRecordsItemId = res.getIdentifier("nd_records_item_id", "id", packageName);
		IdRes.ndRegistBtn = res.getIdentifier("nd_regist_btn", "id", packageName);
		IdRes.ndRegistNewAccountBtn = res.getIdentifier("nd_regist_new_account_btn", "id", packageName);
		IdRes.ndRegistXyImage = res.getIdentifier("nd_regist_xy_image", "id", packageName);
		IdRes.ndRememberPassword = res.getIdentifier("nd_remember_password", "id", packageName);
		IdRes.ndReturnBtn = res.getIdentifier("nd_return_btn", "id", packageName);
		IdRes.ndReturnBtn1 = res.getIdentifier("nd_return_btn1", "id", packageName);
		IdRes.ndSecondId = res.getIdentifier("nd_second_id", "id", packageName);
		IdRes.ndSetpayPasswLayoutId = res.getIdentifier("nd_setpay_passw_layout_id", "id", packageName);
		IdRes.ndShowConsumRecordsId = res.getIdentifier("nd_show_consum_records_id", "id", packageName);
		IdRes.ndShowXy = res.getIdentifier("nd_show_xy", "id", packageName);
		IdRes.ndTextId = res.getIdentifier("nd_text_id", "id", packageName);
		IdRes.ndThirdId = res.getIdentifier("nd_third_id", "id", packageName);
		IdRes.ndThridId = res.getIdentifier("nd_thrid_id", "id", packageName);
		IdRes.ndThurdId = res.getIdentifier("nd_thurd_id", "id", packageName);
		IdRes.ndTimeText = res.getIdentifier("nd_time_text", "id", packageName);
		IdRes.ndTimesId = res.getIdentifier("nd_times_id", "id", packageName);
		IdRes.ndTips = res.getIdentifier("nd_tips", "id", packageName);
		IdRes.ndTitle = res.getIdentifier("nd_title", "id", packageName);
		IdRes.ndTitleTip = res.getIdentifier("nd_title_tip", "id", packageName);
		IdRes.ndTypeText = res.getIdentifier("nd_type_text", "id", packageName);
		IdRes.ndUseOtherAccountBtn = res.getIdentifier("nd_use_other_account_btn", "id", packageName);
		IdRes.ndUserPanel = res.getIdentifier("nd_user_panel", "id", packageName);
		IdRes.ndValueTypeId = res.getIdentifier("nd_value_type_id", "id", packageName);
		IdRes.ndViewByMonth = res.getIdentifier("nd_view_by_month", "id", packageName);
		IdRes.ndYesId = res.getIdentifier("nd_yes_id", "id", packageName);
	//--------------------------- ID End ---------------------------
		
	//--------------------------- Layout Start ---------------------------
		LayoutRes.nd291beanManage = res.getIdentifier("nd2_91bean_manage", "layout", packageName);
		// Layout names are looked up with the "layout" type. nd2_91bean_manage is resolved both
		// here and as an id above, and the two results are distinct identifiers.
		LayoutRes.nd2AccountManage = res.getIdentifier("nd2_account_manage", "layout", packageName);
		LayoutRes.nd2EmptyListviewExt = res.getIdentifier("nd2_empty_listview_ext", "layout", packageName);
		LayoutRes.nd2UserinfoManage = res.getIdentifier("nd2_userinfo_manage", "layout", packageName);
		LayoutRes.nd2Usersetting = res.getIdentifier("nd2_usersetting", "layout", packageName);
		LayoutRes.ndBalanceNotEnough = res.getIdentifier("nd_balance_not_enough", "layout", packageName);
		LayoutRes.ndBindNumber = res.getIdentifier("nd_bind_number", "layout", packageName);
		LayoutRes.ndConfimPay = res.getIdentifier("nd_confim_pay", "layout", packageName);
		LayoutRes.ndConsumDetail = res.getIdentifier("nd_consum_detail", "layout", packageName);
		LayoutRes.ndConsumRecords = res.getIdentifier("nd_consum_records", "layout", packageName);
		// The same name was resolved as an id above. Here the "layout" type yields the layout
		// resource instead.
		LayoutRes.ndControlCenter = res.getIdentifier("nd_control_center", "layout", packageName);
		LayoutRes.ndEditNickname = res.getIdentifier("nd_edit_nickname", "layout", packageName);
		LayoutRes.ndEditPassword = res.getIdentifier("nd_edit_password", "layout", packageName);
		LayoutRes.ndLogin = res.getIdentifier("nd_login", "layout", packageName);
		LayoutRes.ndPaySuccess = res.getIdentifier("nd_pay_success", "layout", packageName);
		LayoutRes.ndPersonalCenterItem = res.getIdentifier("nd_personal_center_item", "layout", packageName);
		LayoutRes.ndProductsItem = res.getIdentifier("nd_products_item", "layout", packageName);
		LayoutRes.ndRechargeConsumRecords = res.getIdentifier("nd_recharge_consum_records", "layout", packageName);
		LayoutRes.ndRechargeConsumeChoose = res.getIdentifier("nd_recharge_consume_choose", "layout", packageName);
		LayoutRes.ndRechargeDetail = res.getIdentifier("nd_recharge_detail", "layout", packageName);
		LayoutRes.ndRechargeRecords = res.getIdentifier("nd_recharge_records", "layout", packageName);
		LayoutRes.ndRechargeResult = res.getIdentifier("nd_recharge_result", "layout", packageName);
		LayoutRes.ndRechargeTypeItem = res.getIdentifier("nd_recharge_type_item", "layout", packageName);
		LayoutRes.ndRecordsFooter = res.getIdentifier("nd_records_footer", "layout", packageName);
		LayoutRes.ndRecordsItem = res.getIdentifier("nd_records_item", "layout", packageName);
		LayoutRes.ndRecordsItem2 = res.getIdentifier("nd_records_item_2", "layout", packageName);
		LayoutRes.ndRegist = res.getIdentifier("nd_regist", "layout", packageName);
		LayoutRes.ndRegistAgreement = res.getIdentifier("nd_regist_agreement", "layout", packageName);
		LayoutRes.ndSetPayPassword = res.getIdentifier("nd_set_pay_password", "layout", packageName);
		LayoutRes.ndSmsRecharge = res.getIdentifier("nd_sms_recharge", "layout", packageName);
		LayoutRes.ndSmsRechargeValue = res.getIdentifier("nd_sms_recharge_value", "layout", packageName);
	//--------------------------- Layout End ---------------------------
		
	//--------------------------- String Start ---------------------------
		StringRes.nd291accountLogin = res.getIdentifier("nd2_91account_login", "string", packageName);
		// String names are looked up with the "string" type. The many error-message entries below
		// each need a matching string resource. One that is missing leaves its field at 0, and
		// getString(0) throws Resources.NotFoundException when it is used.
		StringRes.nd2AccountmanageLoginerrorMsgStr = res.getIdentifier("nd2_accountmanage_loginerror_msg_str", "string", packageName);
		StringRes.nd2AccountmanageLoginsettingStr = res.getIdentifier("nd2_accountmanage_loginsetting_str", "string", packageName);
		StringRes.nd2AccountmanageLoginsettingTitleStr = res.getIdentifier("nd2_accountmanage_loginsetting_title_str", "string", packageName);
		StringRes.nd2AccountmanageOkStr = res.getIdentifier("nd2_accountmanage_ok_str", "string", packageName);
		StringRes.nd2AccountmanageSubtitleStr = res.getIdentifier("nd2_accountmanage_subtitle_str", "string", packageName);
		StringRes.nd2AccountmanageTipStr = res.getIdentifier("nd2_accountmanage_tip_str", "string", packageName);
		StringRes.nd2AccountmanageTitle1Str = res.getIdentifier("nd2_accountmanage_title1_str", "string", packageName);
		StringRes.nd2AccountmanageTitle2Str = res.getIdentifier("nd2_accountmanage_title2_str", "string", packageName);
		StringRes.nd2AccountmanageTitleStr = res.getIdentifier("nd2_accountmanage_title_str", "string", packageName);
		StringRes.nd2AgeUnit = res.getIdentifier("nd2_age_unit", "string", packageName);
		StringRes.nd2EmptyListviewTip = res.getIdentifier("nd2_empty_listview_tip", "string", packageName);
		StringRes.nd2ErrorCode5000 = res.getIdentifier("nd2_error_code_5000", "string", packageName);
		StringRes.nd2ErrorNewpswEmpty = res.getIdentifier("nd2_error_newpsw_empty", "string", packageName);
		StringRes.nd2ErrorNewpswInvalid = res.getIdentifier("nd2_error_newpsw_invalid", "string", packageName);
		StringRes.nd2ErrorOldpswEmpty = res.getIdentifier("nd2_error_oldpsw_empty", "string", packageName);
		StringRes.nd2ErrorOldpswInvalid = res.getIdentifier("nd2_error_oldpsw_invalid", "string", packageName);
		StringRes.nd2LinkServer = res.getIdentifier("nd2_link_server", "string", packageName);
		StringRes.nd2LoadingTip = res.getIdentifier("nd2_loading_tip", "string", packageName);
		StringRes.nd2LoginDesc = res.getIdentifier("nd2_login_desc", "string", packageName);
		StringRes.nd2Logining = res.getIdentifier("nd2_logining", "string", packageName);
		StringRes.nd2NoConsumeTip = res.getIdentifier("nd2_no_consume_tip", "string", packageName);
		StringRes.nd2NoRechargeTip = res.getIdentifier("nd2_no_recharge_tip", "string", packageName);
		StringRes.nd2PayAfterRecharged = res.getIdentifier("nd2_pay_after_recharged", "string", packageName);
		StringRes.nd2ReturnStr = res.getIdentifier("nd2_return_str", "string", packageName);
		StringRes.nd2Save = res.getIdentifier("nd2_save", "string", packageName);
		StringRes.nd2SdkErrorAccountHasExist = res.getIdentifier("nd2_sdk_error_account_has_exist", "string", packageName);
		StringRes.nd2SdkErrorAccountInvalid = res.getIdentifier("nd2_sdk_error_account_invalid", "string", packageName);
		StringRes.nd2SdkErrorAccountNotExist = res.getIdentifier("nd2_sdk_error_account_not_exist", "string", packageName);
		StringRes.nd2SdkErrorAccountPasswordError = res.getIdentifier("nd2_sdk_error_account_password_error", "string", packageName);
		StringRes.nd2SdkErrorActivityTypeInvalid = res.getIdentifier("nd2_sdk_error_activity_type_invalid", "string", packageName);
		StringRes.nd2SdkErrorAlreadyBeYourFriend = res.getIdentifier("nd2_sdk_error_already_be_your_friend", "string", packageName);
		StringRes.nd2SdkErrorAppIdInvalid = res.getIdentifier("nd2_sdk_error_app_id_invalid", "string", packageName);
		StringRes.nd2SdkErrorAppKeyInvalid = res.getIdentifier("nd2_sdk_error_app_key_invalid", "string", packageName);
		StringRes.nd2SdkErrorAppNotExist = res.getIdentifier("nd2_sdk_error_app_not_exist", "string", packageName);
		StringRes.nd2SdkErrorAppUnpassChecked = res.getIdentifier("nd2_sdk_error_app_unpass_checked", "string", packageName);
		StringRes.nd2SdkErrorArriveMaxFriendNum = res.getIdentifier("nd2_sdk_error_arrive_max_friend_num", "string", packageName);
		StringRes.nd2SdkErrorBalanceNotEnough = res.getIdentifier("nd2_sdk_error_balance_not_enough", "string", packageName);
		StringRes.nd2SdkErrorCanNotSendMsgToSelf = res.getIdentifier("nd2_sdk_error_can_not_send_msg_to_self", "string", packageName);
		StringRes.nd2SdkErrorClientAppIdInvalid = res.getIdentifier("nd2_sdk_error_client_app_id_invalid", "string", packageName);
		StringRes.nd2SdkErrorClientTag = res.getIdentifier("nd2_sdk_error_client_tag", "string", packageName);
		StringRes.nd2SdkErrorContentLengthInvalid = res.getIdentifier("nd2_sdk_error_content_length_invalid", "string", packageName);
		StringRes.nd2SdkErrorCustomTagArgNotEnough = res.getIdentifier("nd2_sdk_error_custom_tag_arg_not_enough", "string", packageName);
		StringRes.nd2SdkErrorCustomTagArgNotInvalid = res.getIdentifier("nd2_sdk_error_custom_tag_arg_not_invalid", "string", packageName);
		StringRes.nd2SdkErrorEmotionContentInvalid = res.getIdentifier("nd2_sdk_error_emotion_content_invalid", "string", packageName);
		StringRes.nd2SdkErrorEmotionLengthTooLong = res.getIdentifier("nd2_sdk_error_emotion_length_too_long", "string", packageName);
		StringRes.nd2SdkErrorFeedbackIdInvalid = res.getIdentifier("nd2_sdk_error_feedback_id_invalid", "string", packageName);
		StringRes.nd2SdkErrorFriendNotExist = res.getIdentifier("nd2_sdk_error_friend_not_exist", "string", packageName);
		StringRes.nd2SdkErrorHasNotLogin = res.getIdentifier("nd2_sdk_error_has_not_login", "string", packageName);
		StringRes.nd2SdkErrorHasSetPhoneNum = res.getIdentifier("nd2_sdk_error_has_set_phone_num", "string", packageName);
		StringRes.nd2SdkErrorIconNotChanged = res.getIdentifier("nd2_sdk_error_icon_not_changed", "string", packageName);
		StringRes.nd2SdkErrorImageDataInvalid = res.getIdentifier("nd2_sdk_error_image_data_invalid", "string", packageName);
		StringRes.nd2SdkErrorImageSizeTooLarge = res.getIdentifier("nd2_sdk_error_image_size_too_large", "string", packageName);
		StringRes.nd2SdkErrorInvalidCommandTag = res.getIdentifier("nd2_sdk_error_invalid_command_tag", "string", packageName);
		StringRes.nd2SdkErrorInvalidContentTag = res.getIdentifier("nd2_sdk_error_invalid_content_tag", "string", packageName);
		StringRes.nd2SdkErrorLoginFail = res.getIdentifier("nd2_sdk_error_login_fail", "string", packageName);
		StringRes.nd2SdkErrorMsgNotExist = res.getIdentifier("nd2_sdk_error_msg_not_exist", "string", packageName);
		StringRes.nd2SdkErrorNetworkError = res.getIdentifier("nd2_sdk_error_network_error", "string", packageName);
		StringRes.nd2SdkErrorNetworkFail = res.getIdentifier("nd2_sdk_error_network_fail", "string", packageName);
		StringRes.nd2SdkErrorNewPasswordInvalid = res.getIdentifier("nd2_sdk_error_new_password_invalid", "string", packageName);
		StringRes.nd2SdkErrorNicknameInvalid = res.getIdentifier("nd2_sdk_error_nickname_invalid", "string", packageName);
		StringRes.nd2SdkErrorNoCustomAppIcon = res.getIdentifier("nd2_sdk_error_no_custom_app_icon", "string", packageName);
		StringRes.nd2SdkErrorNoCustomPhoto = res.getIdentifier("nd2_sdk_error_no_custom_photo", "string", packageName);
		StringRes.nd2SdkErrorNoPhoneNum = res.getIdentifier("nd2_sdk_error_no_phone_num", "string", packageName);
		StringRes.nd2SdkErrorNoSim = res.getIdentifier("nd2_sdk_error_no_sim", "string", packageName);
		StringRes.nd2SdkErrorNotAllowedToBeAdded = res.getIdentifier("nd2_sdk_error_not_allowed_to_be_added", "string", packageName);
		StringRes.nd2SdkErrorNotAllowedToSendMsg = res.getIdentifier("nd2_sdk_error_not_allowed_to_send_msg", "string", packageName);
		StringRes.nd2SdkErrorNotFound = res.getIdentifier("nd2_sdk_error_not_found", "string", packageName);
		StringRes.nd2SdkErrorNoteLengthInvalid = res.getIdentifier("nd2_sdk_error_note_length_invalid", "string", packageName);
		StringRes.nd2SdkErrorOldPasswordError = res.getIdentifier("nd2_sdk_error_old_password_error", "string", packageName);
		StringRes.nd2SdkErrorOldPasswordInvalid = res.getIdentifier("nd2_sdk_error_old_password_invalid", "string", packageName);
		StringRes.nd2SdkErrorOrderSerialDuplicate = res.getIdentifier("nd2_sdk_error_order_serial_duplicate", "string", packageName);
		StringRes.nd2SdkErrorPackageInvalid = res.getIdentifier("nd2_sdk_error_package_invalid", "string", packageName);
		StringRes.nd2SdkErrorPageRequiredNotValid = res.getIdentifier("nd2_sdk_error_page_required_not_valid", "string", packageName);
		StringRes.nd2SdkErrorParam = res.getIdentifier("nd2_sdk_error_param", "string", packageName);
		StringRes.nd2SdkErrorPasswordInvalid = res.getIdentifier("nd2_sdk_error_password_invalid", "string", packageName);
		StringRes.nd2SdkErrorPayAccountNotActived = res.getIdentifier("nd2_sdk_error_pay_account_not_actived", "string", packageName);
		StringRes.nd2SdkErrorPayPasswordError = res.getIdentifier("nd2_sdk_error_pay_password_error", "string", packageName);
		StringRes.nd2SdkErrorPayPasswordNotSet = res.getIdentifier("nd2_sdk_error_pay_password_not_set", "string", packageName);
		StringRes.nd2SdkErrorPayPasswordNotVerify = res.getIdentifier("nd2_sdk_error_pay_password_not_verify", "string", packageName);
		StringRes.nd2SdkErrorPermissionNotEnough = res.getIdentifier("nd2_sdk_error_permission_not_enough", "string", packageName);
		StringRes.nd2SdkErrorPhotoNotChanged = res.getIdentifier("nd2_sdk_error_photo_not_changed", "string", packageName);
		StringRes.nd2SdkErrorRechargeCardNumberError = res.getIdentifier("nd2_sdk_error_recharge_card_number_error", "string", packageName);
		StringRes.nd2SdkErrorRechargeCardPasswordError = res.getIdentifier("nd2_sdk_error_recharge_card_password_error", "string", packageName);
		StringRes.nd2SdkErrorRechargeCardTypeNotSupport = res.getIdentifier("nd2_sdk_error_recharge_card_type_not_support", "string", packageName);
		StringRes.nd2SdkErrorRechargeMoneyInvalid = res.getIdentifier("nd2_sdk_error_recharge_money_invalid", "string", packageName);
		StringRes.nd2SdkErrorRegistFail = res.getIdentifier("nd2_sdk_error_regist_fail", "string", packageName);
		StringRes.nd2SdkErrorServerReturnError = res.getIdentifier("nd2_sdk_error_server_return_error", "string", packageName);
		StringRes.nd2SdkErrorSessionidInvalid = res.getIdentifier("nd2_sdk_error_sessionid_invalid", "string", packageName);
		StringRes.nd2SdkErrorSmsRechargeAccountInvalid = res.getIdentifier("nd2_sdk_error_sms_recharge_account_invalid", "string", packageName);
		StringRes.nd2SdkErrorTooMuchAccountLogined = res.getIdentifier("nd2_sdk_error_too_much_account_logined", "string", packageName);
		StringRes.nd2SdkErrorTooMuchAccountRegisted = res.getIdentifier("nd2_sdk_error_too_much_account_registed", "string", packageName);
		StringRes.nd2SdkErrorTrueNameInvalid = res.getIdentifier("nd2_sdk_error_true_name_invalid", "string", packageName);
		StringRes.nd2SdkErrorUnknown = res.getIdentifier("nd2_sdk_error_unknown", "string", packageName);
		StringRes.nd2SdkErrorUserNotExist = res.getIdentifier("nd2_sdk_error_user_not_exist", "string", packageName);
		StringRes.nd2SdkErrorVerifyAccountFail = res.getIdentifier("nd2_sdk_error_verify_account_fail", "string", packageName);
		StringRes.nd2UserinfomanageTitle1Str = res.getIdentifier("nd2_userinfomanage_title1_str", "string", packageName);
		StringRes.nd2UserinfomanageTitle1TipStr = res.getIdentifier("nd2_userinfomanage_title1_tip_str", "string", packageName);
		StringRes.nd2UserinfomanageTitle2Str = res.getIdentifier("nd2_userinfomanage_title2_str", "string", packageName);
		StringRes.nd2UserinfomanageTitle2TipStr = res.getIdentifier("nd2_userinfomanage_title2_tip_str", "string", packageName);
		StringRes.nd2UserinfomanageTitle3Str = res.getIdentifier("nd2_userinfomanage_title3_str", "string", packageName);
		StringRes.nd2UserinfomanageTitle3StrOld = res.getIdentifier("nd2_userinfomanage_title3_str_old", "string", packageName);
		StringRes.nd2UserinfomanageTitle3TipStr = res.getIdentifier("nd2_userinfomanage_title3_tip_str", "string", packageName);
		StringRes.nd2UserinfomanageTitle4ItemStr = res.getIdentifier("nd2_userinfomanage_title4_item_str", "string", packageName);
		StringRes.nd2UserinfomanageTitleStr = res.getIdentifier("nd2_userinfomanage_title_str", "string", packageName);
		StringRes.nd2UsersettingAccountmanageStr = res.getIdentifier("nd2_usersetting_accountmanage_str", "string", packageName);
		StringRes.nd2UsersettingAccountmanageTipStr = res.getIdentifier("nd2_usersetting_accountmanage_tip_str", "string", packageName);
		StringRes.nd2UsersettingConsumeOnlyStr = res.getIdentifier("nd2_usersetting_consume_only_str", "string", packageName);
		StringRes.nd2UsersettingConsumeOnlyTipStr = res.getIdentifier("nd2_usersetting_consume_only_tip_str", "string", packageName);
		StringRes.nd2UsersettingConsumeStr = res.getIdentifier("nd2_usersetting_consume_str", "string", packageName);
		StringRes.nd2UsersettingConsumeTipStr = res.getIdentifier("nd2_usersetting_consume_tip_str", "string", packageName);
		StringRes.nd2UsersettingPermissionStr = res.getIdentifier("nd2_usersetting_permission_str", "string", packageName);
		StringRes.nd2UsersettingPermissionTipStr = res.getIdentifier("nd2_usersetting_permission_tip_str", "string", packageName);
		StringRes.nd2UsersettingRechargeOnlyStr = res.getIdentifier("nd2_usersetting_recharge_only_str", "string", packageName);
		StringRes.nd2UsersettingRechargeOnlyTipStr = res.getIdentifier("nd2_usersetting_recharge_only_tip_str", "string", packageName);
		StringRes.nd2UsersettingTitleStr = res.getIdentifier("nd2_usersetting_title_str", "string", packageName);
		StringRes.nd2UsersettingUsefinfoStr = res.getIdentifier("nd2_usersetting_usefinfo_str", "string", packageName);
		StringRes.nd2UsersettingUserinfoTipStr = res.getIdentifier("nd2_usersetting_userinfo_tip_str", "string", packageName);
		StringRes.nd2UsersettingVirtualbalanceStr = res.getIdentifier("nd2_usersetting_virtualbalance_str", "string", packageName);
		StringRes.nd2UsersettingVirtualbalanceTipStr = res.getIdentifier("nd2_usersetting_virtualbalance_tip_str", "string", packageName);
		StringRes.nd11bit = res.getIdentifier("nd_11bit", "string", packageName);
		StringRes.nd91accountBalanceRecharge = res.getIdentifier("nd_91account_balance_recharge", "string", packageName);
		StringRes.nd91acount = res.getIdentifier("nd_91acount", "string", packageName);
		StringRes.nd91acountCheck = res.getIdentifier("nd_91acount_check", "string", packageName);
		StringRes.nd91acountDesc = res.getIdentifier("nd_91acount_desc", "string", packageName);
		StringRes.nd91beansCount = res.getIdentifier("nd_91beans_count", "string", packageName);
		StringRes.nd91beansPasswDesc = res.getIdentifier("nd_91beans_passw_desc", "string", packageName);
		StringRes.nd91douRecharge = res.getIdentifier("nd_91dou_recharge", "string", packageName);
		StringRes.nd91websiteRecharge = res.getIdentifier("nd_91website_recharge", "string", packageName);
		StringRes.nd91websiteRechargeDesc = res.getIdentifier("nd_91website_recharge_desc", "string", packageName);
		StringRes.ndActivityDispose = res.getIdentifier("nd_activity_dispose", "string", packageName);
		StringRes.ndAppName = res.getIdentifier("nd_app_name", "string", packageName);
		StringRes.ndAutoLogin = res.getIdentifier("nd_auto_login", "string", packageName);
		StringRes.ndBalanceRecharge = res.getIdentifier("nd_balance_recharge", "string", packageName);
		StringRes.ndBlanceNotEnough = res.getIdentifier("nd_blance_not_enough", "string", packageName);
		StringRes.ndBlanceNotEnoughDesc = res.getIdentifier("nd_blance_not_enough_desc", "string", packageName);
		StringRes.ndBlanceNotEnoughDesc1 = res.getIdentifier("nd_blance_not_enough_desc_1", "string", packageName);
		StringRes.ndCancel = res.getIdentifier("nd_cancel", "string", packageName);
		StringRes.ndCancelLogin = res.getIdentifier("nd_cancel_login", "string", packageName);
		StringRes.ndCannotNull = res.getIdentifier("nd_cannot_null", "string", packageName);
		StringRes.ndChannel = res.getIdentifier("nd_channel", "string", packageName);
		StringRes.ndChooseRechargeType = res.getIdentifier("nd_choose_recharge_type", "string", packageName);
		StringRes.ndConfimPay = res.getIdentifier("nd_confim_pay", "string", packageName);
		StringRes.ndConsum = res.getIdentifier("nd_consum", "string", packageName);
		StringRes.ndConsum91bean = res.getIdentifier("nd_consum_91bean", "string", packageName);
		StringRes.ndConsumDetail = res.getIdentifier("nd_consum_detail", "string", packageName);
		StringRes.ndConsumProduct = res.getIdentifier("nd_consum_product", "string", packageName);
		StringRes.ndConsumRecords = res.getIdentifier("nd_consum_records", "string", packageName);
		StringRes.ndCount = res.getIdentifier("nd_count", "string", packageName);
		StringRes.ndCounts = res.getIdentifier("nd_counts", "string", packageName);
		StringRes.ndCumsonRecords = res.getIdentifier("nd_cumson_records", "string", packageName);
		StringRes.ndCustomerService = res.getIdentifier("nd_customer_service", "string", packageName);
		StringRes.ndDataing = res.getIdentifier("nd_dataing", "string", packageName);
		StringRes.ndDetail = res.getIdentifier("nd_detail", "string", packageName);
		StringRes.ndDownPage = res.getIdentifier("nd_down_page", "string", packageName);
		StringRes.ndEditLoginPassword = res.getIdentifier("nd_edit_login_password", "string", packageName);
		StringRes.ndEditNickname = res.getIdentifier("nd_edit_nickname", "string", packageName);
		StringRes.ndEditPayPassword = res.getIdentifier("nd_edit_pay_password", "string", packageName);
		StringRes.ndEditSuccess = res.getIdentifier("nd_edit_success", "string", packageName);
		StringRes.ndError = res.getIdentifier("nd_error", "string", packageName);
		StringRes.ndGetTelnumberFail = res.getIdentifier("nd_get_telnumber_fail", "string", packageName);
		StringRes.ndHellow = res.getIdentifier("nd_hellow", "string", packageName);
		StringRes.ndImportantTip = res.getIdentifier("nd_important_tip", "string", packageName);
		StringRes.ndLogin = res.getIdentifier("nd_login", "string", packageName);
		StringRes.ndLogining = res.getIdentifier("nd_logining", "string", packageName);
		StringRes.ndManagePanl = res.getIdentifier("nd_manage_panl", "string", packageName);
		StringRes.ndModify = res.getIdentifier("nd_modify", "string", packageName);
		StringRes.ndMore = res.getIdentifier("nd_more", "string", packageName);
		StringRes.ndNeet91beans = res.getIdentifier("nd_neet_91beans", "string", packageName);
		StringRes.ndNewNickname = res.getIdentifier("nd_new_nickname", "string", packageName);
		StringRes.ndNewPassword = res.getIdentifier("nd_new_password", "string", packageName);
		StringRes.ndNewpasswordNull = res.getIdentifier("nd_newpassword_null", "string", packageName);
		// The field name and the resource name differ here. The lookup uses "nd_next", so that is
		// the name the resource must carry.
		StringRes.ndNextStr = res.getIdentifier("nd_next", "string", packageName);
		StringRes.ndNicknameNull = res.getIdentifier("nd_nickname_null", "string", packageName);
		StringRes.ndNoSimCard = res.getIdentifier("nd_no_sim_card", "string", packageName);
		StringRes.ndNullData = res.getIdentifier("nd_null_data", "string", packageName);
		StringRes.ndNumber = res.getIdentifier("nd_number", "string", packageName);
		StringRes.ndNumberError = res.getIdentifier("nd_number_error", "string", packageName);
		StringRes.ndNumberNull = res.getIdentifier("nd_number_null", "string", packageName);
		StringRes.ndOldPassword = res.getIdentifier("nd_old_password", "string", packageName);
		StringRes.ndOldpasswordNull = res.getIdentifier("nd_oldpassword_null", "string", packageName);
		StringRes.ndOrcNickname = res.getIdentifier("nd_orc_nickname", "string", packageName);
		StringRes.ndOrderId = res.getIdentifier("nd_order_id", "string", packageName);
		StringRes.ndPageIndex = res.getIdentifier("nd_page_index", "string", packageName);
		StringRes.ndPasswDesc = res.getIdentifier("nd_passw_desc", "string", packageName);
		StringRes.ndPasswordCheck = res.getIdentifier("nd_password_check", "string", packageName);
		StringRes.ndPasswordNull = res.getIdentifier("nd_password_null", "string", packageName);
		StringRes.ndPayFailure = res.getIdentifier("nd_pay_failure", "string", packageName);
		StringRes.ndPayFailureTips = res.getIdentifier("nd_pay_failure_tips", "string", packageName);
		StringRes.ndPayPassword = res.getIdentifier("nd_pay_password", "string", packageName);
		StringRes.ndPayReguidTips = res.getIdentifier("nd_pay_reguid_tips", "string", packageName);
		StringRes.ndPaySuccess = res.getIdentifier("nd_pay_success", "string", packageName);
		StringRes.ndPersonCenter = res.getIdentifier("nd_person_center", "string", packageName);
		StringRes.ndProduct = res.getIdentifier("nd_product", "string", packageName);
		StringRes.ndProductName = res.getIdentifier("nd_product_name", "string", packageName);
		StringRes.ndProductsList = res.getIdentifier("nd_products_list", "string", packageName);
		StringRes.ndProject = res.getIdentifier("nd_project", "string", packageName);
		StringRes.ndReRecharge = res.getIdentifier("nd_re_recharge", "string", packageName);
		StringRes.ndRecharge = res.getIdentifier("nd_recharge", "string", packageName);
		StringRes.ndRecharge91bean = res.getIdentifier("nd_recharge_91bean", "string", packageName);
		StringRes.ndRechargeAmount = res.getIdentifier("nd_recharge_amount", "string", packageName);
		StringRes.ndRechargeCardAttention = res.getIdentifier("nd_recharge_card_attention", "string", packageName);
		StringRes.ndRechargeCardAttentionDesc = res.getIdentifier("nd_recharge_card_attention_desc", "string", packageName);
		StringRes.ndRechargeCardFailureDesc = res.getIdentifier("nd_recharge_card_failure_desc", "string", packageName);
		StringRes.ndRechargeCardFailureTitle = res.getIdentifier("nd_recharge_card_failure_title", "string", packageName);
		StringRes.ndRechargeCardRecharge = res.getIdentifier("nd_recharge_card_recharge", "string", packageName);
		StringRes.ndRechargeCardRechargeDesc = res.getIdentifier("nd_recharge_card_recharge_desc", "string", packageName);
		StringRes.ndRechargeCardResult2Desc = res.getIdentifier("nd_recharge_card_result2_desc", "string", packageName);
		StringRes.ndRechargeCardResultDesc = res.getIdentifier("nd_recharge_card_result_desc", "string", packageName);
		StringRes.ndRechargeCardResultTitle = res.getIdentifier("nd_recharge_card_result_title", "string", packageName);
		StringRes.ndRechargeCardTip = res.getIdentifier("nd_recharge_card_tip", "string", packageName);
		StringRes.ndRechargeCardValue = res.getIdentifier("nd_recharge_card_value", "string", packageName);
		StringRes.ndRechargeChannel = res.getIdentifier("nd_recharge_channel", "string", packageName);
		StringRes.ndRechargeConsumeRecords = res.getIdentifier("nd_recharge_consume_records", "string", packageName);
		StringRes.ndRechargeCumsonRecords = res.getIdentifier("nd_recharge_cumson_records", "string", packageName);
		StringRes.ndRechargeDesc = res.getIdentifier("nd_recharge_desc", "string", packageName);
		StringRes.ndRechargeDetail = res.getIdentifier("nd_recharge_detail", "string", packageName);
		StringRes.ndRechargeHelpCenter = res.getIdentifier("nd_recharge_help_center", "string", packageName);
		StringRes.ndRechargeOtherDesc = res.getIdentifier("nd_recharge_other_desc", "string", packageName);
		StringRes.ndRechargeRecords = res.getIdentifier("nd_recharge_records", "string", packageName);
		StringRes.ndRechargeTimes = res.getIdentifier("nd_recharge_times", "string", packageName);
		StringRes.ndRechargeType = res.getIdentifier("nd_recharge_type", "string", packageName);
		StringRes.ndRechargeValueAmount = res.getIdentifier("nd_recharge_value_amount", "string", packageName);
		StringRes.ndRechargeValueNull = res.getIdentifier("nd_recharge_value_null", "string", packageName);
		StringRes.ndRechargecardNum = res.getIdentifier("nd_rechargecard_num", "string", packageName);
		StringRes.ndRechargecardPassword = res.getIdentifier("nd_rechargecard_password", "string", packageName);
		StringRes.ndRecords91bean = res.getIdentifier("nd_records_91bean", "string", packageName);
		StringRes.ndRecordsMore = res.getIdentifier("nd_records_more", "string", packageName);
		StringRes.ndRecordsNoMore = res.getIdentifier("nd_records_no_more", "string", packageName);
		StringRes.ndRecordsUnit = res.getIdentifier("nd_records_unit", "string", packageName);
		StringRes.ndRecordsViewByFormat = res.getIdentifier("nd_records_view_by_format", "string", packageName);
		StringRes.ndRecordsViewByMonth = res.getIdentifier("nd_records_view_by_month", "string", packageName);
		StringRes.ndRegist = res.getIdentifier("nd_regist", "string", packageName);
		StringRes.ndRegistAgreement = res.getIdentifier("nd_regist_agreement", "string", packageName);
		StringRes.ndRegistDesc = res.getIdentifier("nd_regist_desc", "string", packageName);
		StringRes.ndRegistFast = res.getIdentifier("nd_regist_fast", "string", packageName);
		StringRes.ndRegistNewAccount = res.getIdentifier("nd_regist_new_account", "string", packageName);
		StringRes.ndRegistShowXy = res.getIdentifier("nd_regist_show_xy", "string", packageName);
		StringRes.ndRegistXy = res.getIdentifier("nd_regist_xy", "string", packageName);
		StringRes.ndRememberPassword = res.getIdentifier("nd_remember_password", "string", packageName);
		StringRes.ndResend = res.getIdentifier("nd_resend", "string", packageName);
		StringRes.ndReset = res.getIdentifier("nd_reset", "string", packageName);
		// The resource name "nd_reset_91beans_passw" differs from the field name. Only the string
		// literal decides which resource is found.
		StringRes.ndResetBeansPassw = res.getIdentifier("nd_reset_91beans_passw", "string", packageName);
		StringRes.ndReturn = res.getIdentifier("nd_return", "string", packageName);
		StringRes.ndSelect = res.getIdentifier("nd_select", "string", packageName);
		StringRes.ndSendSms = res.getIdentifier("nd_send_sms", "string", packageName);
		StringRes.ndSendSmsFailure = res.getIdentifier("nd_send_sms_failure", "string", packageName);
		StringRes.ndSendSmsSuccess = res.getIdentifier("nd_send_sms_success", "string", packageName);
		StringRes.ndSendsmsContent = res.getIdentifier("nd_sendsms_content", "string", packageName);
		StringRes.ndSendsmsing = res.getIdentifier("nd_sendsmsing", "string", packageName);
		StringRes.ndSet = res.getIdentifier("nd_set", "string", packageName);
		StringRes.ndSet91beansPassw = res.getIdentifier("nd_set_91beans_passw", "string", packageName);
		StringRes.ndSet91beansPasswError = res.getIdentifier("nd_set_91beans_passw_error", "string", packageName);
		StringRes.ndSetLoginAccountHint1 = res.getIdentifier("nd_set_login_account_hint1", "string", packageName);
		StringRes.ndSetLoginPassword = res.getIdentifier("nd_set_login_password", "string", packageName);
		StringRes.ndSetLoginPasswordDesc = res.getIdentifier("nd_set_login_password_desc", "string", packageName);
		StringRes.ndSetLoginPasswordHint = res.getIdentifier("nd_set_login_password_hint", "string", packageName);
		StringRes.ndSetLoginPasswordHint1 = res.getIdentifier("nd_set_login_password_hint1", "string", packageName);
		StringRes.ndSetNickname = res.getIdentifier("nd_set_nickname", "string", packageName);
		StringRes.ndSetNicknameDesc = res.getIdentifier("nd_set_nickname_desc", "string", packageName);
		StringRes.ndSetNicknameHint = res.getIdentifier("nd_set_nickname_hint", "string", packageName);
		StringRes.ndShopping = res.getIdentifier("nd_shopping", "string", packageName);
		StringRes.ndShowConsumRecords = res.getIdentifier("nd_show_consum_records", "string", packageName);
		StringRes.ndShowRechargeRecords = res.getIdentifier("nd_show_recharge_records", "string", packageName);
		StringRes.ndSmsRecharge = res.getIdentifier("nd_sms_recharge", "string", packageName);
		StringRes.ndSmsRechargeDesc = res.getIdentifier("nd_sms_recharge_desc", "string", packageName);
		StringRes.ndSmsRechargeDesc0 = res.getIdentifier("nd_sms_recharge_desc0", "string", packageName);
		StringRes.ndSmsRechargeDesc1 = res.getIdentifier("nd_sms_recharge_desc1", "string", packageName);
		StringRes.ndSmsRechargeNumberError = res.getIdentifier("nd_sms_recharge_number_error", "string", packageName);
		StringRes.ndSmsRechargeValueDesc = res.getIdentifier("nd_sms_recharge_value_desc", "string", packageName);
		StringRes.ndSmspayBodyDesc = res.getIdentifier("nd_smspay_body_desc", "string", packageName);
		StringRes.ndSmspayDesc = res.getIdentifier("nd_smspay_desc", "string", packageName);
		StringRes.ndSmspayTitleDesc = res.getIdentifier("nd_smspay_title_desc", "string", packageName);
		StringRes.ndSuccessShopping = res.getIdentifier("nd_success_shopping", "string", packageName);
		StringRes.ndSzxCzkRecharge = res.getIdentifier("nd_szx_czk_recharge", "string", packageName);
		StringRes.ndTime = res.getIdentifier("nd_time", "string", packageName);
		StringRes.ndTimes = res.getIdentifier("nd_times", "string", packageName);
		StringRes.ndTips = res.getIdentifier("nd_tips", "string", packageName);
		StringRes.ndUndisplayNext = res.getIdentifier("nd_undisplay_next", "string", packageName);
		StringRes.ndUpPage = res.getIdentifier("nd_up_page", "string", packageName);
		StringRes.ndUseOtherAccount = res.getIdentifier("nd_use_other_account", "string", packageName);
		StringRes.ndValue = res.getIdentifier("nd_value", "string", packageName);
		StringRes.ndValueTypeDesc = res.getIdentifier("nd_value_type_desc", "string", packageName);
		StringRes.ndYes = res.getIdentifier("nd_yes", "string", packageName);
		StringRes.ndYjFk = res.getIdentifier("nd_yj_fk", "string", packageName);
		StringRes.ndYuan = res.getIdentifier("nd_yuan", "string", packageName);
		StringRes.ndZfbRecharge = res.getIdentifier("nd_zfb_recharge", "string", packageName);
		StringRes.ndZfbRechargeConfrimTip1 = res.getIdentifier("nd_zfb_recharge_confrim_tip1", "string", packageName);
		StringRes.ndZfbRechargeConfrimTip2 = res.getIdentifier("nd_zfb_recharge_confrim_tip2", "string", packageName);
		StringRes.ndZfbRechargeConfrimTip3 = res.getIdentifier("nd_zfb_recharge_confrim_tip3", "string", packageName);
		StringRes.ndZfbRechargeConfrimTip4 = res.getIdentifier("nd_zfb_recharge_confrim_tip4", "string", packageName);
		StringRes.ndZfbRechargeDesc = res.getIdentifier("nd_zfb_recharge_desc", "string", packageName);
		StringRes.ndZfbRechargeTip = res.getIdentifier("nd_zfb_recharge_tip", "string", packageName);
	//--------------------------- String End ---------------------------
	}
}
