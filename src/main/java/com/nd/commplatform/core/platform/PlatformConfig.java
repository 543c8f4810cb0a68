/*
 * Holds shared constants and static settings: the text encoding, version, vendor name and resource
 * file names, plus a callback listener, service address, blank-page URL prefix and background
 * listener that other code may assign. Both listeners start null.
 */
package com.nd.commplatform.core.platform;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdMiscCallbackListener;

public class PlatformConfig {
	public static final String ENCODING = "utf-8";
	public static final String VERSION = "P2.0.0";
	public static final String VENDOR_NAME = "EXAMPLECORP";
	public static final String AGREEMENT_ZIP_FILE = "nd_regist_agreement.zip";
	public static final String AGREEMENT_FILE = "nd_regist_agreement.txt";
	public static final String CITY_DATA_FILE = "city.csv";

	public static CallbackListener callbackListener = null;

	public static String serviceUrl = "http://service.example/AppCenter/index.aspx";

	public static String blankPageUrlPrefix = "about:blank?Do=";
	
	public static NdMiscCallbackListener.OnPlatformBackground platformBackgroundListener = null;
}
