/*
 * Requests an SMS recharge for a given fee from the credit URL. On success it hands back the
 * message content and the destination gateway named in the reply. startRecharge stores the fee,
 * context and listener, registers fresh listeners and posts the Fee parameter; the BodyHolder for
 * the returned id waits in pendingRequests until handleResponse reads it. All callbacks use
 * actionCode 206. A 0 result goes through notifySuccess with a two-string array, other results are
 * passed through with null, and empty or invalid data, connection failure and processing error
 * give -3, -2 and -1.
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

public class SmsRechargeAct extends BaseRequestAct {
  
	private final String actionName = "SMSRechargeAct";
	/**
	 * Used both as the packet's action argument and as the first argument of every callback, so
	 * the two stay in step.
	 */
	private final short actionCode = 206;
	CallbackListener listener;
    /**
     * Sent as the string passed in; nothing in this class checks its format.
     */
    private String fee;
    /**
     * Maps request id to BodyHolder until cancelRequest removes the entry.
     */
    private HashMap pendingRequests = new HashMap();
  	int requestId;
    private ResponsePacket response;
    private ResultHandler requestCallbacks;
	
    final void handleResponse(int requestId) {
        BodyHolder responseHolder = (BodyHolder)pendingRequests.get(requestId);
        // Called after the holder is fetched, since it removes that entry.
        cancelRequest();
        if ((responseHolder.getData() == null) || (responseHolder.getData().length == 0)) {
            listener.callback(actionCode, -3, null);
            return;
        }

        response = new ResponsePacket(responseHolder.getData());
        if (!response.isValid()) {
            Logger.error(actionName, "Invalid data!", context);
            listener.callback(actionCode, -3, null);
            return;
        }

        // The getLength value is the result code here.
        int resultCode = response.getLength();
        switch (resultCode) {
        case 0: // Success
            Logger.info(actionName, "success request data!", context);
            // Success has its own callback in notifySuccess, so no shared callback follows the
            // switch.
            notifySuccess();
            break;
        case 2: // User have not login
            Logger.error(actionName,"this error code is "+resultCode, context);
            // Result 2 clears the shared login flag before the listener hears of it.
            GlobalState.loggedIn = false;
            listener.callback(actionCode, resultCode, null);
            break;
        default: // Other error.
        	Logger.error(actionName,"this error code is "+resultCode, context);
        	listener.callback(actionCode, resultCode, null);
            break;
        }
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", context);
        EmptyValueMap nameValues = new EmptyValueMap();

        nameValues.putOrEmpty("Fee", fee);
        return nameValues;
    }

    /**
     * Built fresh for each recharge, and each listener ignores events whose id is not the current
     * requestId.
     */
    private void registerCallbacks() {
        requestCallbacks = new ResultHandler();
        requestCallbacks.setCompleteListener(new CompleteListener() {
            public void onProcessComplete(int requestId, int responseCode)
            {
                if (requestId != SmsRechargeAct.this.requestId) {
                    return;
                }
                handleResponse(requestId);
            }
        });
        requestCallbacks.setBuildListener(new BuildConnectListener() {
            public void onBuildConnect(int requestId, int status)
            {
                if (requestId != SmsRechargeAct.this.requestId) {
                    return;
                }

                // A nonzero status is reported as -2.
                if (status != 0){
                	listener.callback(actionCode, -2, null);
                }
            }
        });
        requestCallbacks.setErrorListener(new ProcessErrorListener() {
            public void onProcessError(int requestId, int errCode, Exception exception)
            {
                if (requestId != SmsRechargeAct.this.requestId) {
                    return;
                }
                // A nonzero errCode is reported as -1.
                if (errCode != 0){
                	listener.callback(actionCode, -1, null);
                }
            }
        });
    }
    
    /**
     * Callers must read the array in this order: index 0 is the Content string and index 1 is the
     * Gateway string.
     */
    private void notifySuccess() {
    	String dstGateway = response.getString("Gateway");
    	String content = response.getString("Content");
    	listener.callback(actionCode, 0, new String[]{content, dstGateway});
    	
    }

    private byte[] buildRequestBody() {
        RequestPacket requestData = new RequestPacket((byte)2, actionCode, context);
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
     * An exception is printed only, and the map entry then remains.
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
     * Returns the request id; the SMS content and gateway arrive later through the listener.
     */
    public int startRecharge(String fee, Context context, CallbackListener listener) {
    	this.fee = fee;
    	this.context = context;
    	this.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", context);
        return sendRequest();
    }
}
