/*
 * Keeps one shared cache of the signed-in user's info and formatted balance, filled through
 * LoginManager requests. requestUserInfo answers from the cached NdUserInfo or fetches it,
 * queryBalance answers from the cached balance string or fetches and formats it, and
 * refreshUserInfo sends a new request every time. Both cached fetches set LoginManager's flag
 * before sending and report to the caller's listener with a fixed first code: -11 for user info
 * and -103 for balance. reset clears both caches.
 */
package com.nd.commplatform.core.platform;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.entry.NdUserInfo;

import java.text.DecimalFormat;

public class AccountState {
	/**
	 * Created lazily by getInstance, so every caller reads and writes the caches of this one
	 * object.
	 */
	private static AccountState instance = null;

	/**
	 * Set from LoginManager.isSessionValid after a successful balance fetch; reset and a forced
	 * refresh put it back to true.
	 */
	boolean loaded = true;
	String formattedBalance;

	NdUserInfo userInfo = null;

	private AccountState() {

	}

	private void fetchUserInfo(Context context, CallbackListener listener) {
		fetchUserInfoWithType(1, context,
				listener);
	}

	private void fetchUserInfoWithType(int requestType, Context context,
			CallbackListener listener) {
		// Sends the cached info's checksum when there is one, else GlobalState.avatarPath; the
		// listener goes straight to LoginManager, so the answer does not update userInfo here.
		LoginManager.getInstance().requestWithType(
				LoginManager.getInstance().getUserId(),
				userInfo != null ? userInfo.getCheckSum()
						: GlobalState.avatarPath, requestType, context,
				listener);
	}

	private void loadUserInfo(final Context context,
			final CallbackListener listener) {
		if (userInfo == null) {
			String userId = LoginManager.getInstance().getUserId();
			CallbackListener cb = new CallbackListener();
			cb.setErrorCallbackListener(new ErrorCallbackListener() {
				@Override
				public void callback(int errCode, Object data) {
					// The response is stored whatever errCode is; if data is null, userInfo stays
					// null and the next call requests again.
					NdUserInfo userInfo = (NdUserInfo) data;
					AccountState.this.userInfo = userInfo;
					if (listener != null) {
						listener.callback(-11, errCode, userInfo);
					}
				}
			});
			LoginManager.getInstance().setFlag(true);
			LoginManager.getInstance().requestWithFlags(userId, 7, context, cb);
		} else {
			if (listener != null)
				listener.callback(-11, 0,
						userInfo);
		}

	}

	public static AccountState getInstance() {
		if (instance == null)
			instance = new AccountState();
		return instance;
	}

	public void reset() {
		userInfo = null;
		loaded = true;
		formattedBalance = null;
	}

	public void setBalance(float balance) {
		// Formats to two decimals, so 12.5 becomes 12.50 and 0 becomes 0.00.
		DecimalFormat df = new DecimalFormat("0.00");
		formattedBalance = df.format(balance);
	}

	public void queryBalance(Context context, final CallbackListener listener,
			boolean forceRefresh) {
		// Clearing the cached string is what makes the branch below fetch again.
		if (forceRefresh) {
			formattedBalance = null;
			loaded = true;
		}
		final LoginManager loginManager = LoginManager.getInstance();
		if (formattedBalance != null) {
			if (listener != null)
				listener.callback(-103, 0,
						formattedBalance);
		} else {
			CallbackListener cb = new CallbackListener();
			cb.setErrorCallbackListener(new ErrorCallbackListener() {
				@Override
				public void callback(int errCode, Object data) {
					Float balance = (Float) data;
					// Only code 0 stores and reports a balance; other codes leave the cache empty
					// and the listener is not called.
					switch (errCode) {
					case 0:
						DecimalFormat df = new DecimalFormat("0.00");
						formattedBalance = df.format(balance.doubleValue());
						AccountState.this.loaded = LoginManager.getInstance()
								.isSessionValid();
						if (listener != null)
							listener.callback(-103, 0,
									formattedBalance);
						break;
					default:
					}
				}
			});
			LoginManager.getInstance().setFlag(true);
			loginManager.requestLogout(context, cb);
		}
	}

	public void requestUserInfo(CallbackListener listener, Context context) {
		loadUserInfo(context, listener);
	}

	public void setFormattedBalance(String formattedBalance) {
		this.formattedBalance = formattedBalance;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public String getFormattedBalance() {
		return formattedBalance;
	}

	public void refreshUserInfo(CallbackListener listener, Context context) {
		fetchUserInfo(context, listener);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public NdUserInfo getUserInfo() {
		return userInfo;
	}
}
