/*
 * Keeps layout resource ids in mutable static ints that are set at run time. They are not final,
 * so the compiler does not inline them and every reader sees the value assigned later. Every field
 * stays 0 until something assigns it.
 */
package com.nd.commplatform.resource;

/**
 * Resource ids of the platform's layouts, filled by name in ResourceIds.loadResourceIds.
 */
public final class LayoutRes {
	/**
	 * Each id must be filled before a page inflates with it, because 0 is no valid resource id and
	 * inflating it fails.
	 */
	public static int nd291beanManage;
	public static int nd2AccountManage;
	public static int nd2EmptyListviewExt;
	public static int nd2UserinfoManage;
	public static int nd2Usersetting;
	public static int ndBalanceNotEnough;
	public static int ndBindNumber;
	public static int ndConfimPay;
	public static int ndConsumDetail;
	public static int ndConsumRecords;
	public static int ndControlCenter;
	public static int ndEditNickname;
	public static int ndEditPassword;
	public static int ndLogin;
	public static int ndPaySuccess;
	public static int ndPersonalCenterItem;
	public static int ndProductsItem;
	public static int ndRechargeConsumRecords;
	public static int ndRechargeConsumeChoose;
	public static int ndRechargeDetail;
	public static int ndRechargeRecords;
	public static int ndRechargeResult;
	public static int ndRechargeTypeItem;
	public static int ndRecordsFooter;
	public static int ndRecordsItem;
	public static int ndRecordsItem2;
	public static int ndRegist;
	public static int ndRegistAgreement;
	public static int ndSetPayPassword;
	public static int ndSmsRecharge;
	public static int ndSmsRechargeValue;
	// names the pages use
	public static int CARD_INPUT_LAYOUT;
	/**
	 * This second group is read by the pages under these names. A field here that loadResourceIds
	 * does not assign keeps the value 0, just like one in the first group.
	 */
	public static int LOGIN_VIEW;
	public static int ORDER_PAY_LAYOUT;
	public static int PAY_FAILURE_LAYOUT;
	public static int PRODUCT_ROW;
	public static int PRODUCT_ROW_LAYOUT;
	public static int RECHARGE_CONSUM_RECORDS;
	public static int RECHARGE_MENU_VIEW;
	public static int RECHARGE_VIEW;
	public static int agreement_view;
	public static int bindAccountLayout;
	public static int denomRechargeLayout;
	public static int item_personal_center;
	public static int listFooter;
	public static int loadingView;
	public static int payRecordList;
	public static int pay_record_view;
	public static int phone_bind_view;
	public static int previewLayout;
	public static int productItem;
	public static int purchaseInfoView;
	public static int quickRegisterLayout;
	public static int rechargeDetailLayout;
	public static int rechargeRecordList;
	public static int recordListItem;
	public static int smsSendLayout;
	public static int sns_control_center;
	public static int userCenterLayout;
	public static int user_info_view;
	public static int view_change_password;
	public static int view_nickname;
	public static int view_personal_center;
	public static int webPayView;
}
