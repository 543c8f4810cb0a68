package com.nd.commplatform.constants;

import com.nd.commplatform.NdCommplatform$PersonalCenterItem;
import com.nd.commplatform.entry.RechargeTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Process-wide state of the platform: the application's registration, the session and the
 * logged-in user as the server last reported them.
 */
public final class GlobalState {
	/** Application id given to NdCommplatform.setAppId; also written into every request header. */
	public static int retryCount;
	/** Application key given to NdCommplatform.setAppKey. */
	public static String serverName;
	/** Session id the server gave at the account-list request. */
	public static String token;
	/** Session key of the triple-DES body encryption. */
	public static byte[] imageBytes;
	public static String packageName;
	public static String appName;
	public static String deviceId;
	public static String channelId;
	public static ArrayList contactList;

	/**
	 * Every field is static, so the values last for the process and are shared by all screens.
	 */
	public static boolean loggedIn;
	public static boolean isOnline;
	public static int serverPort;
	public static String userName;
	public static String networkType;
	public static String pendingText;
	public static String imei;
	public static String loginToken;
	public static String avatarUrl;
	public static String imsi;
	public static String avatarPath;
	public static String checkSum;
	public static String nickname;
	public static int errorCount;
	public static int messageCount;
	public static String phoneNumber;
	public static String smsContent;
	public static String lastMessage;

	public static String displayBalance;
	public static String flagValue;
	public static String sessionKey;
	/** Pay results by order serial. */
	public static HashMap settingsMap = new HashMap();
	public static RechargeTypeInfo rechargeInfo;

	public static boolean vibrateEnabled = true;
	public static boolean showLoading = true;
	public static boolean soundEnabled;
	public static int pageIndex;
	public static Vector<Object> platformList;
	public static Vector<NdCommplatform$PersonalCenterItem> personalCenterItems;

	/** Forgets the logged-in user. */
	public static void resetState() {
		// Only the user's fields are cleared; retryCount, serverName, token, imageBytes, nickname
		// and phoneNumber are kept, so the DES key survives a logout.
		loggedIn = false;
		userName = null;
		networkType = null;
		pendingText = null;
		imei = null;
		loginToken = null;
		avatarUrl = null;
		imsi = null;
		avatarPath = null;
		checkSum = null;
		errorCount = 0;
		displayBalance = null;
		flagValue = null;
		sessionKey = null;
		lastMessage = null;
		// Pay results of earlier orders are dropped along with the user.
		settingsMap.clear();
	}
}
