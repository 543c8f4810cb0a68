/*
 * Fetches the account list from AppConstants.UP_URL in one asynchronous round trip.
 * requestAccountList stores the caller's context, listener and flags, wires the HTTP callbacks,
 * and then posts a packet carrying device data, a public key and encrypted values. When the
 * matching response completes, handleResponse reads its code and does one of three things: it
 * fills GlobalState from the body, saves a new public key and re-posts once, or reports the code
 * to the listener with action 1. A successful list may go on to LoginAct for automatic login
 * instead of straight back to the caller.
 */
package com.nd.commplatform.account2;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.nd.crypto.cipher.ByteEncoder;
import com.nd.crypto.RsaCipher;
import com.nd.crypto.TripleDesCipher;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.GuidManager;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.core.UserPrefs;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AccountListRequest extends BaseRequestAct {
	
	private final String tag = "AccountListAct";
	
	private ResponsePacket response;
	private ResultHandler listenerHolder;
	CallbackListener listener;
	private HashMap pendingRequests = new HashMap();
	int requestId;
	private boolean directMode;
	private boolean autoLogin;
	/**
	 * Starts true, is cleared after the first public-key refresh and is never reset, so one
	 * instance re-posts at most once and a second 1002 goes to the listener.
	 */
	private boolean retryAllowed = true;//是否获取通信期间密钥
	
	/**
	 * 登录加密
	 */
	private String encryptParam(String param){
		// The key from BitmapDecoder.getDesKey is the one buildRequestParams RSA-encrypts into
		// Sign. Null or blank input returns null, and any exception while encrypting is printed
		// and also yields null.
		TripleDesCipher cipher = new TripleDesCipher(BitmapDecoder.getDesKey());
		if (param == null || param.trim().equals("".trim())) {
			return null;
		}
		
		String encodeString = null;
		try {
			byte[] paramBytes = cipher.encryptString(param);
			encodeString = ByteEncoder.encode(paramBytes);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encodeString;
	}
	
	/**
	 * RSA-encrypts the bytes with the key from BitmapDecoder.getPublicKey and encodes the result
	 * with ByteEncoder; null input gives null.
	 */
	private String signData(byte[] data){
		if (data == null) {
			return null;
		}
		return ByteEncoder.encode(RsaCipher.encrypt(BitmapDecoder.getPublicKey(context), data));
	}
	
	/**
	 * The body holder is fetched before cancelRequest because cancelRequest removes it from
	 * pendingRequests. An empty body or a packet failing isValid reports -3; otherwise the
	 * getLength value serves as the result code.
	 */
	final void handleResponse(final int id) {
		final BodyHolder asyncResult = (BodyHolder) pendingRequests.get(id);
		
		cancelRequest();
		
		if (asyncResult.getData() == null
				|| asyncResult.getData().length == 0) {
			listener.callback(1, -3, null);
			return;
		}
		
		response = new ResponsePacket(asyncResult.getData());
		
		if (response.isValid() == false) {
			Logger.warn(tag, "Invalid data!", context);

			listener.callback(1, -3, null);
			
			return;
		}
		
		// Codes 0 and 1005 both take the list path and pass their own code on; 2 also clears
		// GlobalState.loggedIn; anything unhandled goes straight to the listener.
		final int responseCode = response.getLength();
		switch (responseCode) {
			case 0: {
				Logger.info(tag, "success request data!", context);
				
				handleAccountList(responseCode);
				break;
			}
			case 2: {
				Logger.warn(tag, "this error code is " + responseCode, context);
				GlobalState.loggedIn = false;
				listener.callback(1, responseCode, null);
				break;
			}
			case 1002: {
				// 公钥失效时更新公钥并重发一次
				if (retryAllowed) {
					// The re-post replaces requestId, so later events for the old id are ignored
					// by the listeners.
					refreshPublicKey();
					retryAllowed = false;
				} else {
					listener.callback(1, responseCode, null);
				}
				break;
			}
			case 1005: {
				handleAccountList(responseCode);
				break;
			}
			default :
				Logger.warn(tag, "this error code is " + responseCode, context);
				
				listener.callback(1, responseCode, null);
				break;
		}
	
	}
	
	
	/**
	 * Example: AccountList "a,b" gives the list [a, b]; a missing AccountList leaves
	 * GlobalState.contactList null, and an empty one gives a single empty entry.
	 */
	private void handleAccountList(int responseCode) {
		GlobalState.token = response.getString("SessionId");
		
		GlobalState.packageName = response.getString("ServerTime");
		
		String accountListString = response.getString("AccountList");

		ArrayList<String> contactList = null;
		if (accountListString != null) {
			contactList = new ArrayList<String>();
			String[] contacts = accountListString.split(",");
			for (int i = 0; i < contacts.length; i++) {
				contactList.add(contacts[i]);
			}
		}
		
		// A missing or blank HasPhoneNum sets GlobalState.messageCount to 0; "3" sets it to 3.
		String hasPhoneNumStr = response.getString("HasPhoneNum");
		if (hasPhoneNumStr == null || hasPhoneNumStr.trim().equals("".trim())) {
			GlobalState.messageCount = 0;
		} else {
			GlobalState.messageCount = Integer.valueOf(hasPhoneNumStr);
		}
		
		GlobalState.appName = response.getString("ServicePhone");
		
		GlobalState.deviceId = response.getString("AppName");
		
		GlobalState.contactList = contactList;
		
		boolean isAutoLogin = UserPrefs.isAutoLogin(context);
		boolean isSavePassword = UserPrefs.isSavePassword(context);
		String autoSign = UserPrefs.getAutoLoginSign(context);
		// Automatic login needs the caller's autoLogin flag, the saved auto-login preference and a
		// stored sign. LoginAct then takes over, and only its error callback dismisses the dialog
		// and calls the listener, passing the login's code with the stored contact list.
		if (autoLogin && isAutoLogin && autoSign != null) {
			CallbackListener listenerLocal = new CallbackListener();
			listenerLocal.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener() {
				
				@Override
				public void callback(int errorCode, Object data) {
					if(progressDialog!=null){
						progressDialog.dismiss();
					}
					Log.d("MainActivity", ";responseCode="+errorCode);
					listener.callback(1, errorCode, GlobalState.contactList);
				}
			});
			LoginAct loginAct = new LoginAct();
			loginAct.login(UserPrefs.getUserName(context), autoSign, isAutoLogin, isSavePassword, context, listenerLocal);
			return;
		}
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
		// In direct mode the listener is not called at all; the control center opens only when
		// ActivityNavigator reports no current activity.
		if (directMode) {
			if (ActivityNavigator.getCurrentActivity() == null){
				ActivityNavigator.openControlCenter(14, context, null);
			}
		} else {
			listener.callback(1, responseCode, contactList);
		}
	}
	
	/**
	 * Stores the PubKey field of the 1002 response through BitmapDecoder.savePublicKey before
	 * posting the request again.
	 */
	private void refreshPublicKey(){
		Logger.warn("Login", "Public key is invalid!", context);
		
		String publicKeyString = response.getString("PubKey");

		BitmapDecoder.savePublicKey(context, publicKeyString);			
		sendRequest();
	}
	
	/**
	 * Sign carries the triple-DES key used by encryptParam, encrypted by signData. SignAppKey
	 * carries GlobalState.serverName encrypted with that key.
	 */
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", context);
		
		EmptyValueMap params = new EmptyValueMap();
		params.putOrEmpty("PubKey", BitmapDecoder.getPublicKeyString(context));
		params.putOrEmpty("Sign", signData(BitmapDecoder.getDesKey()));
		params.putOrEmpty("IMSI", GuidManager.getImei(context));
		params.putOrEmpty("IMEI", GuidManager.getGuid(context));
		params.putOrEmpty("Platform", "8");
		params.putOrEmpty("ScreenWidth", String.valueOf(BitmapDecoder.getScreenWidth(context)));
		params.putOrEmpty("ScreenHeight", String.valueOf(BitmapDecoder.getScreenHeight(context)));
		params.putOrEmpty("PhoneType", BitmapDecoder.getPhoneType());		
		//平台密钥
		params.putOrEmpty("SignAppKey", encryptParam(GlobalState.serverName));		
		return params;
	}

	/**
	 * Each callback drops events whose id is not the current requestId. A build or process error
	 * with a nonzero second argument reports -2.
	 */
	private void initListeners() {
		listenerHolder = new ResultHandler();
		
		listenerHolder.setCompleteListener(new CompleteListener() {

			public void onProcessComplete(final int id, final int something) {
				if (id != requestId) {
					
					return;
				}
				
				handleResponse(id);
			}
			
		});
		listenerHolder.setBuildListener(new BuildConnectListener() {
			
			public void onBuildConnect(final int id, final int something) {
				if (something == 0 || id != requestId) {
					
					return;
				}
				
				listener.callback(1, -2, null);
			}
		});
		listenerHolder.setErrorListener(new ProcessErrorListener() {
			
			public void onProcessError(final int id, final int something,
					final Exception ex) {
				if (id != requestId || something == 0) {
					
					return;
				}
				
				listener.callback(1, -2, null);
			}
		});
	}

	private byte[] buildRequestPacket() {
		// Action code 1 matches the first argument of every listener callback in this class.
		final RequestPacket request = new RequestPacket((byte) 0, (short) 1, context);
		
		return request.buildWithParams(buildRequestParams());
	}

	/**
	 * The returned id becomes the current requestId and keys the body holder that handleResponse
	 * later reads.
	 */
	private int sendRequest() {
		final BodyHolder asyncResult = new BodyHolder();
		requestId = HttpClient.getInstance().post(AppConstants.UP_URL, buildRequestPacket(), asyncResult, listenerHolder, context);
		pendingRequests.put(requestId, asyncResult);
		
		return requestId;
	}


	/**
	 * Cancellation errors are printed and swallowed, so handleResponse continues either way.
	 */
	private void cancelRequest() {
		try {
			final HttpClient httpClient = HttpClient.getInstance();
			httpClient.cancelRequest(requestId, listenerHolder);
			pendingRequests.remove(requestId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	ProgressDialog progressDialog;
	/**
	 * initListeners must run before sendRequest, because the post takes listenerHolder and the
	 * callbacks read listener, context and the flags set here.
	 */
	public void requestAccountList(Context context, CallbackListener listener,
			boolean directMode,ProgressDialog dialog,boolean autoLogin) {
		this.context = context;
		this.listener = listener;
		this.directMode = directMode;
		this.progressDialog = dialog;
		this.autoLogin = autoLogin;
		initListeners();
		Logger.info(tag, "begin request data!", context);
		sendRequest();
	}
	
}
