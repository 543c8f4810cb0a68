/*
 * Logs a user in by posting the user name, the password and an auto-login flag to the UP URL. On
 * success it copies the returned profile fields into GlobalState and saves the session
 * preferences. login stores its arguments, registers fresh listeners and sends; handleResponse
 * then picks up the reply through pendingRequests. A valid reply with result 0 is checked again
 * through its ResultCode string, and only a zero there marks the user logged in and runs
 * saveSession. Every callback passes the errorCode field, which starts at -2 and is not changed in
 * this class, as its first argument. The second argument is -3 for empty or invalid data, -2 for a
 * connection or processing failure, or otherwise the resulting code.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.core.UserPrefs;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class LoginAct extends BaseRequestAct {

	CallbackListener listener;
    private final String actionName = "LoginAct";
    private String userName;
    private String password;
    /**
     * Not sent itself, because the AutoLogin parameter depends on the stored sign instead.
     * saveSession stores it after a successful login, and a reply whose result is neither 0 nor 2
     * triggers UserPrefs.logout when it is set.
     */
    private boolean autoLogin;
    /**
     * Saved by saveSession as the save-password preference.
     */
    private boolean rememberUser;
    private HashMap pendingRequests = new HashMap();
    int requestId;
    private ResponsePacket response;
    private ResultHandler requestCallbacks;
    /**
     * Passed as the first argument of every listener callback in this class. handleResponse
     * declares a local with the same name, so it refers to this field as this.errorCode.
     */
    int errorCode = -2;

    final void handleResponse(int requestId) {
        BodyHolder responseHolder = (BodyHolder)pendingRequests.get(requestId);
        // Must come after the get above, since it removes the holder's map entry.
        cancelRequest();
        if ((responseHolder.getData() == null) || (responseHolder.getData().length == 0)) {
        	listener.callback(errorCode, -3, null);
            return;
        }

        response = new ResponsePacket(responseHolder.getData());
        if (!response.isValid()) {
            Logger.error(actionName, "Invalid data!", context);
            listener.callback(errorCode, -3, null);
            return;
        }

        int rspCode = response.getLength();
        // This local shadows the field and becomes the second callback argument.
        int errorCode = rspCode;
        switch (rspCode) {
        case 0: // Success
            Logger.info(actionName, "success request data!", context);
            // The code from handleLoginResult replaces rspCode. For example, rspCode 0 with
            // ResultCode "1005" leads to callback(-2, 1005, null), while a reply with no
            // ResultCode gives 0.
            errorCode = handleLoginResult();
            if (errorCode == 0) {
            	errorCode = rspCode;
            }
            
            break;
        case 2: // User have not login
            Logger.error(actionName,"this error code is "+rspCode, context);
            GlobalState.loggedIn = false;
            errorCode = rspCode;
            break;
        default: // Other error.
        	 Logger.error(actionName,"this error code is "+rspCode, context);
        	 // Only an auto-login attempt clears the saved login on such a reply; a manual attempt
        	 // leaves the preferences as they were.
        	 if(autoLogin){
                 UserPrefs.logout(context);
             }
             errorCode = rspCode;
             break;
        }
        listener.callback(this.errorCode, errorCode, null);
    }

    /**
     * Returns 0 when ResultCode is absent, its integer value when it is numeric, and 2001 when it
     * is present but not numeric; for example, "abc" gives 2001.
     */
    private int handleLoginResult() {
    	int errorCode = 0;
        String resultCode = response.getString("ResultCode");
        if (resultCode != null) {
            errorCode = 2001;
            try {
            	errorCode = Integer.parseInt(resultCode);
            } catch (Exception e) {
                // a non-numeric result code keeps 2001
            }
        }
        // Only a zero code applies the login. Shared state is reset and then refilled from the
        // reply, and only after that are loggedIn set and the session saved.
        if (errorCode == 0) {
            AccountState.getInstance().reset();
            GlobalState.userName = response.getString("Uin");
            GlobalState.networkType = response.getString("UserName");
            GlobalState.pendingText = response.getString("NickName");
            GlobalState.imei = response.getString("PayUserName");
            GlobalState.loginToken = response.getString("PhoneNum");
            GlobalState.avatarUrl = response.getString("LastUploadContactTime");
            GlobalState.imsi = response.getString("AutoLoginSign");
            GlobalState.avatarPath = response.getString("CheckSum");
            String errorCountStr = response.getString("MaxUserCount");
            // A missing or blank MaxUserCount leaves GlobalState.errorCount at its previous value.
            if (errorCountStr != null && !errorCountStr.trim().equals("".trim())) {
            	GlobalState.errorCount = Integer.valueOf(errorCountStr);
        	}
            GlobalState.loggedIn = true;
            // Runs after the GlobalState writes, because saveSession reads networkType and imsi,
            // which were just taken from UserName and AutoLoginSign.
            saveSession();
        }
		return errorCode;
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", context);
        HashMap nameValues = new HashMap();

        nameValues.put("UserName", userName);
        // The sign stored by an earlier successful login (see saveSession) can be passed back in
        // as the password.
        String autoLoginSign = UserPrefs.getAutoLoginSign(context);
        // AutoLogin is "1" only when the given password equals that stored sign, and a null sign
        // always gives "0". The password is sent unchanged in both branches.
        if (autoLoginSign != null && autoLoginSign.equals(password)) {
            nameValues.put("Password", password);
            nameValues.put("AutoLogin", "1");
        } else {
            nameValues.put("Password", password);
            nameValues.put("AutoLogin", "0");
        }

        return nameValues;
    }

    /**
     * Preferences are written first and restoreSession is called last, after the new user name and
     * sign are in place.
     */
    private void saveSession() {
        UserPrefs.setSavePassword(context, rememberUser);
        UserPrefs.setAutoLogin(context, autoLogin);
        UserPrefs.setUserName(context, GlobalState.networkType);
        UserPrefs.setAutoLoginSign(context, GlobalState.imsi);
        // The SIM number comes from BitmapDecoder.readSimNum and is saved alongside the sign.
        UserPrefs.setSimNum(context, BitmapDecoder.readSimNum(context));
        UserPrefs.restoreSession(context);
    }

    private void registerCallbacks() {
        requestCallbacks = new ResultHandler();
        requestCallbacks.setCompleteListener(new CompleteListener() {
            public void onProcessComplete(int requestId, int responseCode)
            {
                if (requestId != LoginAct.this.requestId) {
                    return;
                }
                handleResponse(requestId);
            }
        });
        requestCallbacks.setBuildListener(new BuildConnectListener() {
            public void onBuildConnect(int requestId, int status)
            {
                if (requestId != LoginAct.this.requestId) {
                    return;
                }
                // A nonzero connection status is reported as -2.
                if (status != 0) {
                	listener.callback(errorCode, -2, null);
                }

            }
        });
        requestCallbacks.setErrorListener(new ProcessErrorListener() {
            public void onProcessError(int requestId, int errCode, Exception exception)
            {
                if (requestId != LoginAct.this.requestId) {
                    return;
                }
                // Processing errors are also reported as -2 here, so a caller of this class cannot
                // tell them apart from connection failures.
                if (errCode != 0) {
                	listener.callback(errorCode, -2, null);
                }
            }
        });
    }

    private byte[] buildRequestBody() {
        RequestPacket requestData = new RequestPacket((byte) 2, (short)2, context);
        return requestData.buildWithParams(buildParams());
    }

    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        requestId = HttpClient.getInstance().post(
                AppConstants.UP_URL, buildRequestBody(), bodyHolder,
                requestCallbacks, context);
        pendingRequests.put(requestId, bodyHolder);
        return requestId;
    }

    private void cancelRequest() {
        try {
            HttpClient.getInstance().cancelRequest(requestId, requestCallbacks);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
        	e.printStackTrace();
        }

    }

    /**
     * Returns the request id right away; the login outcome, including any ResultCode value,
     * arrives only through the listener.
     */
    public int login(String userName, String password, boolean autoLogin,
            boolean rememberUser, Context context, CallbackListener listener) {
    	this.userName = userName;
    	this.password = password;
    	this.autoLogin = autoLogin;
    	this.rememberUser = rememberUser;
    	this.context = context;
    	this.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", context);
        return sendRequest();
    }
}
