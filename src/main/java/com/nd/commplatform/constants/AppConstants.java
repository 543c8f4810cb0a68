package com.nd.commplatform.constants;

/**
 * Addresses of the platform's services. The system property "commplatform.server" sets the
 * server they are on; debugUrl.xml (NdCommplatform) or a caller may replace each one.
 */
public final class AppConstants {
	/**
	 * Read once when the class loads; reassigning SERVER later does not change the four URLs
	 * below.
	 */
	public static String SERVER = System.getProperty("commplatform.server", "http://platform.example");
	public static String UP_URL = SERVER + "/usercenter.ashx";
	public static String PAY_URL = SERVER + "/pay.ashx";
	public static String CREDIT_URL = SERVER + "/recharge.ashx";
	public static String RECHARGE_INTRO_URL = SERVER + "/rechargeintro.aspx";
}
