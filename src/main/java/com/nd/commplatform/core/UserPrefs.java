/*
 * Persists login and device settings in a SharedPreferences file named by the subscriber id from
 * BitmapDecoder, and mirrors part of them in a shared PreferenceStore held in sessionData. Setters
 * write only to the file. The getters for user name, auto-login sign, auto-login and save-password
 * read the file, but once sessionData holds a non-empty user name its values override the file.
 * restoreSession copies the file values into sessionData and saves it, and logout clears the login
 * fields before calling it.
 */
package com.nd.commplatform.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences序号化工具类
 */

public class UserPrefs {

	/**
	 * Shared by every call and stays null until the first getPrefs, getEditor or restoreSession
	 * call builds it with a null argument and loads it.
	 */
	public static PreferenceStore sessionData;
	private static final int MODE_MULTI_PROCESS = 32768;

	/**
	 * Besides returning the file, this guarantees that sessionData exists; each overriding getter
	 * calls getPrefs before it dereferences sessionData, and that order must be kept.
	 */
	private static SharedPreferences getPrefs(Context context) {
		if (sessionData == null) {
			sessionData = new PreferenceStore(null);
			sessionData.load();
		}
		return context.getSharedPreferences(BitmapDecoder.getSubscriberId(context),
				MODE_MULTI_PROCESS);
	}

	/**
	 * Like the other setters, it returns false only when an exception is thrown, and the commit
	 * result is ignored. It does not touch sessionData, so the overriding getters keep returning
	 * the old session value until restoreSession runs.
	 */
	public static boolean setAutoLoginSign(Context context, String uuid) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("autoLoginSign", uuid);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public static String getAutoLoginSign(Context context) {
		String uuid = getPrefs(context).getString("autoLoginSign", null);
		// Example: if the file holds sign A and sessionData holds user name "u" with sign B, the
		// result is B; if the session user name is empty, the result is A, or null when A is
		// unset.
		if(sessionData.getUserName().length() > 0)
			uuid = sessionData.getAutoLoginSign();
		return uuid;
	}

	public static boolean setAutoLogin(Context context, boolean autoLogin) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putBoolean("autoLogin", autoLogin);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;

	}

	public static boolean isAutoLogin(Context context) {
		boolean isAutoLogin = getPrefs(context).getBoolean("autoLogin", false);
		if(sessionData.getUserName().length() > 0)
			isAutoLogin = sessionData.isAutoLogin();
		return isAutoLogin;
	}
	
	public static boolean setSavePassword(Context context, boolean isSavePassword) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putBoolean("isSavePassword", isSavePassword);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;

	}

	public static boolean isSavePassword(Context context) {
		boolean isSavePassword = getPrefs(context).getBoolean("isSavePassword", false);
		if(sessionData.getUserName().length() > 0)
			isSavePassword = sessionData.isSavePassword();
		return isSavePassword;
	}
	
	/**
	 * putString with null removes the sign key, the two flags become false, and restoreSession
	 * then copies these into sessionData while the user name is kept. The setter results and the
	 * restoreSession result are all ignored, so false comes back only when an exception escapes.
	 */
	public static boolean logout(Context context) {
		boolean result = true;
		try {
			setAutoLoginSign(context, null);
			setAutoLogin(context, false);
			setSavePassword(context, false);
			restoreSession(context);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public static boolean setLocalTelNumber(Context context,
			String localTelNumber) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("localTelNumber", localTelNumber);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * Read only from the file; sessionData never overrides this value.
	 */
	public static String getLocalTelNumber(Context context) {
		return getPrefs(context).getString("localTelNumber", null);
	}

	public static boolean setUserName(Context context, String userName) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("userName", userName);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public static String getUserName(Context context) {
		String userName = getPrefs(context).getString("userName", null);
		if(sessionData.getUserName().length() > 0)
			userName = sessionData.getUserName();
		return userName;
	}
	
	public static boolean setSimNum(Context context, String simNum) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("simNum", simNum);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public static String getSimNum (Context context) {
		// restoreSession copies simNum into sessionData, but this getter still reads only the
		// file.
		String simNum = getPrefs(context).getString("simNum", null);
		return simNum;
	}
	public static boolean setUploadTime(Context context, String uploadTime) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("uploadTime", uploadTime);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}
	
	public static String getUploadTime(Context context) {
		String uploadTime = getPrefs(context).getString("uploadTime", null);
		return uploadTime;
	}
	
	public static boolean setPubKeyModel(Context context, String pubKeyModel) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("pubKeyModel", pubKeyModel);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}
	
	public static String getPubKeyModel(Context context) {
		return getPrefs(context).getString("pubKeyModel", null);
	}

	public static boolean setContactsMd5(Context context, String md5code) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putString("contacts_md5code", md5code);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public static String getContactsMd5(Context context) {
		return getPrefs(context).getString("contacts_md5code", null);
	}
	
	public static boolean setShowRechargeHelpTips(Context context, boolean isShow) {
		boolean result = true;
		try {
			SharedPreferences.Editor e = getEditor(context);
			e.putBoolean("showRechargeHelpTips", isShow);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public static boolean isShowRechargeHelpTips(Context context) {
		return getPrefs(context).getBoolean("showRechargeHelpTips", false);
	}

	private static SharedPreferences.Editor getEditor(Context context) {
		SharedPreferences.Editor editor = null;
		if(sessionData == null) {
			sessionData = new PreferenceStore(null);
			sessionData.load();
		}
		
		SharedPreferences prefs = getPrefs(context);
		editor = prefs.edit();
		return editor;
	}
	
	/**
	 * Missing keys become "" or false in the session rather than null, so after logout the session
	 * sign is an empty string; the return value is whatever sessionData.save() reports.
	 */
	public static boolean restoreSession(Context context) {
		if(sessionData == null) {
			sessionData = new PreferenceStore(null);
			sessionData.load();
		}
		
		sessionData.setUserName(getPrefs(context).getString(
				"userName", ""));
		
		sessionData.setAutoLoginSign(getPrefs(context).getString(
				"autoLoginSign", ""));
		
		sessionData.setAutoLogin(getPrefs(context).getBoolean("autoLogin", false));
		
		sessionData.setSavePassword(getPrefs(context).getBoolean("isSavePassword", false));

		sessionData.setSimNum(getPrefs(context).getString("simNum", ""));
		
		return sessionData.save();
	}
}
