/*
 * Gives one process-wide entry point for login, registration, session queries and account
 * requests, mostly by building the matching request or act object and passing the caller's Context
 * and CallbackListener through. Results of network operations come back through those listeners,
 * not through return values. Session state lives in static GlobalState fields shared by every
 * method here: the login paths reset it first, and the getters read it only after
 * GlobalState.loggedIn is set. Saved credentials are read by loadSavedConfig from PreferenceStore,
 * falling back to UserPrefs, and loginWithSavedPassword depends on that lookup.
 */
package com.nd.commplatform.account;

import android.content.Context;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.core.PhoneBindSmsReceiver;
import com.nd.commplatform.core.PreferenceStore;
import com.nd.commplatform.core.RequestDispatcher;
import com.nd.commplatform.core.UserPrefs;
import com.nd.commplatform.account2.BalanceSearchAct;
import com.nd.commplatform.account2.LoginAct;
import com.nd.commplatform.account2.ReadyRegistAccountAct;
import com.nd.commplatform.account2.RegistAct;
import com.nd.commplatform.account2.VirtualRechargeRecordsAct;
import com.nd.commplatform.account2.AccountListRequest;
import com.nd.commplatform.account2.SzxRechargeRequest;
import com.nd.commplatform.account2.ConsumRecordsRequest;
import com.nd.commplatform.account2.CheckPayPasswordRequest;
import com.nd.commplatform.account2.OrderStatusRequest;
import com.nd.commplatform.account2.ModifyPayPasswordRequest;
import com.nd.commplatform.account2.SmsRechargeAct;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.profile.UserInfoRequest;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdMiscCallbackListener.OnLoginProcessListener;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdPagination;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 登录及账户相关接口，将各请求转发给对应的请求类。
 * 
 */
public class LoginManager {
	private LoginManager() {
	}

	/**
	 * Returns false and sends nothing when the config is null or fails isValid; otherwise returns
	 * true as soon as the login has started, and the real outcome arrives through
	 * callbackListener.
	 */
	public boolean login(NdLoginConfig loginCfg, Context context, CallbackListener callbackListener, OnLoginProcessListener listener) {
		if (loginCfg == null || !loginCfg.isValid()) {
			return false;
		}
		return doLogin(loginCfg, context, callbackListener, listener);
	}

	private boolean doLogin(NdLoginConfig loginCfg, Context context, CallbackListener callbackListener, OnLoginProcessListener listener) {
		// Clears the shared session state before the new attempt, so values from an earlier
		// session are not read while this login is in progress.
		GlobalState.resetState();
		LoginAct login = new LoginAct();
		// A null listener skips the call, so the current registration is left untouched.
		if (listener != null) {
			NdMiscCallbackListener.setOnLoginProcessListener(listener);
		}
		login.login(loginCfg.getUserName(), loginCfg.getPassword(), loginCfg.isAutoLogin(), loginCfg.isSavePassword(), context, callbackListener);
		return true;
	}

	/**
	 * Returns true only when a saved config exists, is valid, has save-password set and a
	 * non-empty sign is stored. The stored sign replaces the masked password from loadSavedConfig,
	 * and the username, autoLogin and savePassword arguments override the saved values.
	 */
	public boolean loginWithSavedPassword(String username, boolean savePassword, boolean autoLogin, Context context,
			CallbackListener callbackListener, OnLoginProcessListener listener) {
		boolean bResult = false;
		NdLoginConfig loginCfg = loadSavedConfig(context);
		if (loginCfg != null && loginCfg.isValid() && loginCfg.isSavePassword()) {
			String password = UserPrefs.getAutoLoginSign(context);
			if (password != null && !password.equals("")) {
				loginCfg.setUserName(username);
				loginCfg.setPassword(password);
				loginCfg.setAutoLogin(autoLogin);
				loginCfg.setSavePassword(savePassword);
				bResult = doLogin(loginCfg, context, callbackListener, listener);
			}
		}
		return bResult;
	}

	private static LoginManager instance = null;

	/**
	 * Created lazily on the first call; the private constructor means this is the only way to get
	 * an instance.
	 */
	public static LoginManager getInstance() {
		if (instance == null)
			instance = new LoginManager();
		return instance;
	}

	/**
	 * Several of these constants share a value, e.g. VALUE_2 through VALUE_2_FIFTH are all 2, so
	 * code that branches on them cannot tell them apart by value.
	 */
	public static final int VALUE_2 = 2;

	public static final int VALUE_2_SECOND = 2;

	public static final int VALUE_1001 = 1001;

	public static final int VALUE_1000 = 1000;

	public static final int VALUE_3 = 3;

	public static final int VALUE_1 = 1;

	public static final int VALUE_4 = 4;

	public static final int VALUE_1005 = 1005;

	public static final int VALUE_1002 = 1002;

	public static final int VALUE_4_SECOND = 4;

	public static final int VALUE_1_SECOND = 1;

	public static final int VALUE_2_THIRD = 2;

	public static final int VALUE_8 = 8;

	public static final int VALUE_11 = 11;

	public static final int VALUE_2_FOURTH = 2;

	public static final int VALUE_2_FIFTH = 2;

	public static final int VALUE_1_THIRD = 1;

	public static final int VALUE_10003 = 10003;

	public static final int VALUE_20 = 20;

	public static final int VALUE_1004 = 1004;

	public static final int VALUE_23 = 23;

	public static final int VALUE_21 = 21;

	public static final int VALUE_22 = 22;

	public static final int VALUE_0 = 0;

	public static final int VALUE_4_THIRD = 4;

	public static final int VALUE_24 = 24;

	public static final int VALUE_3_SECOND = 3;

	public static final int VALUE_1_FOURTH = 1;

	public static final int VALUE_10 = 10;

	/**
	 * Each call registers a new receiver for incoming SMS broadcasts on the given context, then
	 * records the phone-to-user binding through BitmapDecoder.saveBinding.
	 */
	public void registerSmsReceiver(String phoneNumber, String userName, Context context, CallbackListener callbackListener) {
		IntentFilter smsReceiverFilter = new IntentFilter();
		smsReceiverFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		PhoneBindSmsReceiver receiver = new PhoneBindSmsReceiver(userName, callbackListener, context);
		context.registerReceiver(receiver, smsReceiverFilter);
		BitmapDecoder.saveBinding(phoneNumber, userName, context);
	}

	public void loginWithCredentials(String userName, String password, String token, boolean autoLogin, boolean savePassword,
			Context context, CallbackListener callbackListener) {
		// Resets session state as login does, then runs registration through RegistAct, which also
		// receives the token and the autoLogin flag.
		GlobalState.resetState();
		RegistAct regist = new RegistAct(savePassword);
		regist.regist(userName, password, token, autoLogin, context, callbackListener);
	}

	public boolean requestWithType(String userName, String password, int requestType, Context context,
			CallbackListener callbackListener) {
		RequestDispatcher requestDispatcher = RequestDispatcher.getInstance();
		// The dispatcher's user name comes from the current session, while the userName argument
		// is passed separately to sendRequest; the return value is whatever sendRequest reports.
		requestDispatcher.setUserName(GlobalState.userName);
		return requestDispatcher.sendRequest(userName, requestType, password, context, callbackListener);
	}

	public void setSavedCredentials(boolean autoLogin, Context context) {
		UserPrefs.setAutoLogin(context, autoLogin);
		// The autoLogin flag is written before restoreSession runs, so the restore reads the new
		// value.
		UserPrefs.restoreSession(context);
	}

	public void setLoginMode(int mode) {
		// Stored in GlobalState.retryCount, the same field requestPage passes as the first
		// argument of queryConsumeRecords.
		GlobalState.retryCount = mode;
	}

	public int getLoginMode() {
		return GlobalState.retryCount;
	}

	public void requestPage(NdPagination pagination, Context context, CallbackListener callbackListener) {
		ConsumRecordsRequest request = new ConsumRecordsRequest();
		int start = pagination.getPageIndex();
		int pageSize = pagination.getPageSize();
		request.queryConsumeRecords(GlobalState.retryCount, start, pageSize, context, callbackListener);
	}

	public void requestByName(String userName, Context context, CallbackListener callbackListener) {
		CheckPayPasswordRequest request = new CheckPayPasswordRequest();
		request.checkPayPassword(userName, context, callbackListener);
	}

	public void requestByCode(int amount, Context context, CallbackListener callbackListener) {
		SmsRechargeAct act = new SmsRechargeAct();
		// The amount is sent as its decimal string, e.g. 10 becomes "10".
		String itemCode = String.valueOf(amount);
		act.startRecharge(itemCode, context, callbackListener);
	}

	public void requestByMonth(NdPagination pagination, int year, int month, Context context, CallbackListener callbackListener) {
		VirtualRechargeRecordsAct act = new VirtualRechargeRecordsAct();
		String dateStr = null;
		// -1 means "not given". For example, year 2020 and month 3 give "202003". Year -1 and
		// month 7 give the current year followed by "07". Year 2021 and month -1 give "2021"
		// followed by the current two-digit month. When both are -1, dateStr stays null and is
		// passed as null.
		if (year != -1 && month != -1) {
			// A given month outside 1..12 ends the call with no request and no callback.
			if (month <= 0 || month > 12) {
				return;
			} else {
				dateStr = String.format("%04d%02d", year, month);
			}
		} else if (-1 == year && month != -1) {
			if (month <= 0 || month > 12) {
				return;
			} else {
				long currTime = System.currentTimeMillis();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
				String strDate = sdf.format(new Date(currTime));
				dateStr = String.format("%s%02d", strDate, month);
			}
		} else if (year != -1 && -1 == month) {
			long currTime = System.currentTimeMillis();
			SimpleDateFormat sdf = new SimpleDateFormat("MM");
			String strDate = sdf.format(new Date(currTime));
			dateStr = String.format("%04d%s", year, strDate);
		}
		int pageIndex = pagination.getPageIndex();
		int pageSize = pagination.getPageSize();
		act.startRequest(pageIndex, pageSize, dateStr, context, callbackListener);
	}

	public void requestByKey(String orderId, Context context, CallbackListener callbackListener) {
		OrderStatusRequest request = new OrderStatusRequest();
		request.queryOrderStatus(orderId, context, callbackListener);
	}

	/**
	 * 修改密码
	 * 
	 * @param oldPassword
	 *            原密码
	 * @param newPassword
	 *            新密码
	 * @param context
	 *            调用的上下文
	 * @param callbackListener
	 *            响应消息的回调
	 */
	public void requestWithPair(final String oldPassword, String newPassword, final Context context, final CallbackListener callbackListener) {

		ModifyPayPasswordRequest request = new ModifyPayPasswordRequest();
		request.modifyPayPassword(oldPassword, newPassword, context, callbackListener);
	}

	public void setFlag(boolean enable) {
		GlobalState.soundEnabled = enable;
	}

	/**
	 * This and the other session getters below return null until GlobalState.loggedIn is true, so
	 * callers must handle null before login.
	 */
	public String getPassToken() {
		if (!isLoggedIn()) {
			return null;
		}
		return GlobalState.networkType;
	}

	public String getUserName() {
		if (!isLoggedIn()) {
			return null;
		}
		return GlobalState.token;
	}

	public String getToken() {
		if (!isLoggedIn()) {
			return null;
		}
		return GlobalState.pendingText;
	}

	public String getSessionId() {
		if (!isLoggedIn()) {
			return null;
		}
		return GlobalState.deviceId;
	}

	public boolean isLoggedIn() {
		return GlobalState.loggedIn;
	}

	public void setUserId(String userId) {
		GlobalState.serverName = userId;
	}

	public String getUserId() {
		if (!isLoggedIn()) {
			return null;
		}
		return GlobalState.userName;
	}

	public boolean isVipUser() {
		// Requires both an active login and a non-zero GlobalState.messageCount.
		return isLoggedIn() && GlobalState.messageCount != 0;
	}

	public void requestWithParams(int price, String cardNo, String cardPass, int cardType, Context context,
			CallbackListener callbackListener) {
		SzxRechargeRequest request = new SzxRechargeRequest();
		// Price and card type are sent as decimal strings, e.g. price 50 and cardType 1 become
		// "50" and "1".
		String money = String.valueOf(price);
		String cardtype = String.valueOf(cardType);
		request.recharge(money, cardNo, cardPass, cardtype, context, callbackListener);
	}

	public String getAccountKey() {
		if (!isLoggedIn()) {
			return null;
		}
		return GlobalState.appName;
	}

	public int getCode() {
		// Always returns SUCCESS (0); no state is read.
		int bResult = ErrorCode.SUCCESS;
		return bResult;
	}

	public boolean isSessionValid() {
		String flag = GlobalState.flagValue;
		// Only the exact string "0" gives false; null or any other value counts as valid, and the
		// login state is not checked.
		return (flag == null || !flag.equals("0"));
	}

	public NdLoginConfig loadSavedConfig(Context context) {
		NdLoginConfig loginCfg;

		// The current SIM's IMSI, compared below with the one cached in UserPrefs.
		String simNo = BitmapDecoder.getImsi(context);

		String userName = "";
		boolean autoLogin = false;
		loginCfg = new NdLoginConfig();
		PreferenceStore store = new PreferenceStore(null);
		// PreferenceStore takes priority: if it loads and holds a non-empty user name, the config
		// is built only from it and returned.
		if (store.load()) {
			userName = store.getUserName();
			autoLogin = store.isAutoLogin();
			store.getSimNum();

			if (store.getUserName().length() > 0) {
				loginCfg.setUserName(store.getUserName());
				boolean storedAutoLogin = store.isAutoLogin();
				boolean storedSavePwd = store.isSavePassword();
				if (storedAutoLogin || storedSavePwd) {
					String pwd = store.getAutoLoginSign();
					if (pwd != null && !pwd.equals("")) {
						// The real password is never put into the config; a fixed mask only marks
						// that a non-empty sign is stored, and callers such as
						// loginWithSavedPassword fetch the sign itself.
						loginCfg.setPassword("********");
					}
				}
				loginCfg.setAutoLogin(storedAutoLogin);
				loginCfg.setSavePassword(storedSavePwd);
				return loginCfg;
			}
		}

		String originalSimNo = UserPrefs.getSimNum(context);
		// UserPrefs is used only when the SIM has not changed. A null IMSI on either side counts
		// as a match, so a device with no readable SIM still gets the cached login. A different
		// SIM, or no cached name, returns null.
		if (simNo == null || originalSimNo == null || simNo.equals(originalSimNo)) {
			String cachedName = UserPrefs.getUserName(context);
			if (cachedName == null) {
				loginCfg = null;
			} else {
				loginCfg.setUserName(cachedName);
				boolean cachedAutoLogin = UserPrefs.isAutoLogin(context);
				boolean enableAutoLogin = false;
				// 存储中有用户名但未开启自动登录时，不沿用缓存的自动登录设置
				if (userName.length() <= 0 || autoLogin) {
					enableAutoLogin = cachedAutoLogin;
				}
				boolean savePwd = UserPrefs.isSavePassword(context);
				if (enableAutoLogin || savePwd) {
					String pwd = UserPrefs.getAutoLoginSign(context);
					if (pwd != null && !pwd.equals("")) {
						loginCfg.setPassword("********");
					}
				}
				loginCfg.setAutoLogin(enableAutoLogin);
				loginCfg.setSavePassword(savePwd);
			}
		} else {
			loginCfg = null;
		}

		return loginCfg;
	}

	/**
	 * @param context
	 */
	public boolean isAutoLogin(Context context) {
		boolean bResult = false;
		NdLoginConfig loginCfg = loadSavedConfig(context);
		// Returns false when there is no saved config or it fails isValid.
		if (loginCfg != null && loginCfg.isValid()) {
			bResult = loginCfg.isAutoLogin();
		}
		return bResult;
	}

	public void removeCacheEntry(String key) {
		// A null key is ignored.
		if (key != null) {
			GlobalState.settingsMap.remove(key);
		}
	}

	public void reset() {
	}

	public String buildQueryString(Context context) {
		boolean flag = false;
		TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = phone.getSubscriberId();
		// HasSimCard is "1" only when the telephony service reports a subscriber ID.
		if (imsi != null) {
			flag = true;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.RECHARGE_INTRO_URL);
		// When no one is logged in, getUserName returns null and StringBuffer appends the text
		// "null".
		sb.append(getUserName());
		sb.append("&HasSimCard=");
		sb.append(flag ? "1" : "0");
		return sb.toString();
	}

	public void requestReadyRegist(Context context, CallbackListener callbackListener) {
		ReadyRegistAccountAct act = new ReadyRegistAccountAct();
		act.startRequest(context, callbackListener);
	}

	public void requestLogout(Context context, CallbackListener callbackListener) {
		BalanceSearchAct accountBalance = new BalanceSearchAct();
		// Only starts a balance query through BalanceSearchAct; login state is not changed here.
		accountBalance.queryBalance(context, callbackListener);
	}

	public void requestRefresh(Context context, CallbackListener callbackListener) {
		AccountListRequest request = new AccountListRequest();
		request.requestAccountList(context, callbackListener, false, null, true);
	}

	public void requestWithFlags(String userId, int filterFlag, Context context, CallbackListener callbackListener) {
		UserInfoRequest request = new UserInfoRequest();
		// Bit 1 asks for the icon URL, bit 2 for detail and bit 4 for online status, each sent as
		// "1" or "0"; e.g. filterFlag 5 sends "1", "0", "1". Higher bits are ignored.
		boolean needIconUrl = (filterFlag & 1) != 0;
		String needIconUrlStr = needIconUrl ? "1" : "0";
		boolean needDetail = (filterFlag & 2) != 0;
		String needDetailStr = needDetail ? "1" : "0";
		boolean isOnline = (filterFlag & 4) != 0;
		String isOnlineStr = isOnline ? "1" : "0";
		request.requestUserInfo(userId, needIconUrlStr, needDetailStr, isOnlineStr, context, callbackListener);
	}

	public int validateKey(String key) {
		int result = ErrorCode.SUCCESS;
		// Returns -18004 when the map or key is null, or when the value is missing or blank after
		// trimming. It returns -18003 for any other value that is not exactly "0", and SUCCESS
		// only for "0"; for example " 0 " gives -18003, because the equality check is made on the
		// untrimmed string.
		if (GlobalState.settingsMap == null || key == null) {
			return -18004;
		}
		String skey = (String) GlobalState.settingsMap.get(key);
		if (skey == null || skey.trim().equals("".trim())) {
			return -18004;
		} else {
			if (skey == null || skey.trim().equals("".trim()) || !skey.equals("0")) {
				result = -18003;
			}
		}
		return result;
	}
}
