package com.nd.commplatform.resource;

/**
 * Resource ids of the platform's colors, filled by name in ResourceIds.loadResourceIds.
 */
public final class ColorRes {
	/**
	 * A field read before ResourceIds.loadResourceIds has run is still 0, which is not a valid
	 * resource id.
	 */
	public static int nd2Background;
	public static int nd2Black;
	public static int nd2Blue;
	public static int nd2DarkBlue;
	public static int nd2Gray;
	public static int ndRechargePayRecordBgColor;
	public static int ndUserSettingHintColor;
	public static int nd2White;
	public static int ndBlueColor;
	public static int ndBtnFontColor;
	public static int ndConformPayFontColor;
	public static int ndFontColor;
	public static int ndRed;
	public static int ndRegistGreementBg;
	public static int ndRegistTipColor;
	// names the pages use
	public static int denomTextColor;
}
