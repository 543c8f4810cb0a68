/*
 * Binds a pay account to the current user by posting the pay user name, login password and pay
 * password to the credit URL, reporting under action code 203. bindPayAccount stores the inputs,
 * context and listener, registers fresh listeners and sends. The BodyHolder for the returned id
 * waits in pendingRequests until handleResponse reads it. Every reply that passes validation ends
 * in a single callback after the switch, carrying the raw result code and no payload; only a 0
 * result copies account fields into GlobalState. Empty or invalid replies give -3, connection
 * failures -2 and processing errors -1.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.Logger;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class BindPayAccountAct extends BaseRequestAct {

	CallbackListener listener;
	private final String actionName = "BindPayAccountAct";
    private String payUserName;
    private String payUserLoginPassword;
    private String payPassword;
    /**
     * Maps request id to BodyHolder; cancelRequest removes the entry for the current id.
     */
    private HashMap pendingRequests = new HashMap();
  	/**
  	 * Set by sendRequest and compared by each listener, so events for other ids are ignored.
  	 */
  	int requestId;
    private ResponsePacket response;
    private ResultHandler requestCallbacks;
	
    final void handleResponse(int requestId) {
        BodyHolder responseHolder = (BodyHolder)pendingRequests.get(requestId);
        // The holder is already in hand, so removing its entry here does not lose the reply.
        cancelRequest();
        if ((responseHolder.getData() == null) || (responseHolder.getData().length == 0)) {
            listener.callback(203, -3, null);
            return;
        }

        response = new ResponsePacket(responseHolder.getData());
        if (!response.isValid()) {
            Logger.error(actionName, "Invalid data!", context);
            listener.callback(203, -3, null);
            return;
        }

        // The value from getLength serves as the result code, both for the switch and for the
        // final callback.
        int resultCode = response.getLength();
        switch (resultCode) {
        case 0: // Success
            Logger.info(actionName, "success request data!", context);
            // Stores the returned account identity before the listener hears of success, so the
            // callback can read GlobalState directly.
            this.saveAccount();
            break;
        case 2: // User have not login
            Logger.error(actionName,"this error code is "+resultCode, context);
            // Result 2 marks the shared session as logged out; the listener still receives 2
            // below.
            GlobalState.loggedIn = false;
            break;
        default: // Other error.
        	Logger.error(actionName,"this error code is "+resultCode, context);
            break;
        }
        // All three cases reach this line, so the listener hears once per valid reply; for
        // example, result 7 arrives as callback(203, 7, null).
        listener.callback(203, resultCode, null);
    }

    /**
     * Each of the three stored credentials goes in under its key through putOrEmpty. The map is
     * returned as a HashMap for buildWithParams.
     */
    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", context);
        EmptyValueMap nameValues = new EmptyValueMap();

        nameValues.putOrEmpty("PayUserName", payUserName);
        nameValues.putOrEmpty("PayUserLoginPassword", payUserLoginPassword);
        nameValues.putOrEmpty("PayPassword", payPassword);
        return nameValues;
    }

    /**
     * Rebuilt on each call. The anonymous listeners read the current listener and requestId fields
     * when an event arrives, not copies taken here.
     */
    private void registerCallbacks() {
        requestCallbacks = new ResultHandler();
        requestCallbacks.setCompleteListener(new CompleteListener() {
            public void onProcessComplete(int requestId, int responseCode)
            {
                if (requestId != BindPayAccountAct.this.requestId) {
                    return;
                }
                handleResponse(requestId);
            }
        });
        requestCallbacks.setBuildListener(new BuildConnectListener() {
            public void onBuildConnect(int requestId, int status)
            {
                if (requestId != BindPayAccountAct.this.requestId) {
                    return;
                }

                // Only a nonzero connection status is reported, and it is reported as -2.
                if (status != 0){
                	listener.callback(203, -2, null);
                }
            }
        });
        requestCallbacks.setErrorListener(new ProcessErrorListener() {
            public void onProcessError(int requestId, int errCode, Exception exception)
            {
                if (requestId != BindPayAccountAct.this.requestId) {
                    return;
                }
                // A nonzero errCode is reported as -1; zero is ignored.
                if (errCode != 0){
                	listener.callback(203, -1, null);
                }
            }
        });
    }
    
    /**
     * PayUin goes to GlobalState.channelId and PayUserName to GlobalState.imei. LoginAct fills the
     * same imei field from PayUserName on login.
     */
    private void saveAccount() {
    	GlobalState.channelId = response.getString("PayUin");
    	GlobalState.imei = response.getString("PayUserName");
    }

    private byte[] buildRequestBody() {
        // The short 203 matches the action code used in every callback of this class.
        RequestPacket requestData = new RequestPacket((byte)2, (short)203, context);
        return requestData.buildWithParams(buildParams());
    }

    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        requestId = HttpClient.getInstance().post(
                AppConstants.CREDIT_URL, buildRequestBody(), bodyHolder,
                requestCallbacks, context);
        pendingRequests.put(requestId, bodyHolder);
        return requestId;
    }

    /**
     * An exception here is printed and swallowed, and the entry for requestId then stays in the
     * map.
     */
    private void cancelRequest() {
    	try {
    		HttpClient.getInstance().cancelRequest(requestId,
                    requestCallbacks);
    		pendingRequests.remove(requestId);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        
    }

    /**
     * Returns the request id at once; the outcome arrives only through the listener.
     */
    public int bindPayAccount(String payUserName, String payUserLoginPassword, String payPassword, Context context, CallbackListener listener) {
    	this.payUserName = payUserName;
    	this.payUserLoginPassword = payUserLoginPassword;
    	this.payPassword = payPassword;
    	this.context = context;
    	this.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", context);
        return sendRequest();
    }
}
