/*
 * Changes the user's nickname on the server. When the reply's result is 0, it stores the requested
 * name in GlobalState.pendingText, the field that LoginAct fills from NickName. modifyNickName
 * saves the name, context and listener, registers fresh listeners and posts a single NickName
 * parameter to the UP URL; the BodyHolder for the returned id waits in pendingRequests.
 * handleResponse pulls the holder, cancels the request, validates the packet and sends one
 * callback under action code 4 that carries the result code. Empty or invalid replies give -3,
 * connection failures -2 and processing errors -1.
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

public class ModifyNickNameAct extends BaseRequestAct {
	private final String actionName = "ModifyNickName";
	CallbackListener listener;
    /**
     * Kept until the reply arrives, so the success path can store exactly the name that was sent.
     */
    private String nickName;
    /**
     * Maps request id to BodyHolder; sendRequest fills it and cancelRequest clears the entry for
     * the current id.
     */
    private HashMap pendingRequests = new HashMap();
  	/**
  	 * Compared against each incoming event id, so events for earlier requests are dropped.
  	 */
  	int requestId;
    private ResponsePacket response;
    private ResultHandler requestCallbacks;
	
    final void handleResponse(int requestId) {
        BodyHolder responseHolder = (BodyHolder)pendingRequests.get(requestId);
        // The holder has already been taken, so removing its entry here does not lose the reply.
        cancelRequest();
        if ((responseHolder.getData() == null) || (responseHolder.getData().length == 0)) {
            listener.callback(4, -3, null);
            return;
        }

        response = new ResponsePacket(responseHolder.getData());
        if (!response.isValid()) {
            Logger.error(actionName, "Invalid data!", context);
            listener.callback(4, -3, null);
            return;
        }

        // The getLength value acts as the result code.
        int resultCode = response.getLength();
        switch (resultCode) {
        case 0: // Success
            Logger.info(actionName, "success request data!", context);
            // Nothing is read from the reply body on success. The stored value is the name that
            // was sent, not one echoed back by the server.
            GlobalState.pendingText = nickName;
            break;
        case 2: // User have not login
            Logger.error(actionName,"this error code is "+resultCode, context);
            // Result 2 clears the shared login flag before the listener is told.
            GlobalState.loggedIn = false;
            break;
        default: // Other error.
        	Logger.error(actionName,"this error code is "+resultCode, context);
            break;
        }
        // One callback per valid reply; for example, a result of 0 gives callback(4, 0, null).
        listener.callback(4, resultCode, null);
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", context);
        EmptyValueMap nameValues = new EmptyValueMap();

        nameValues.putOrEmpty("NickName", nickName);
        return nameValues;
    }

    /**
     * A new handler is built on each call, and the listeners read the current requestId and
     * listener fields when events arrive.
     */
    private void registerCallbacks() {
        requestCallbacks = new ResultHandler();
        requestCallbacks.setCompleteListener(new CompleteListener() {
            public void onProcessComplete(int requestId, int responseCode)
            {
                if (requestId != ModifyNickNameAct.this.requestId) {
                    return;
                }
                handleResponse(requestId);
            }
        });
        requestCallbacks.setBuildListener(new BuildConnectListener() {
            public void onBuildConnect(int requestId, int status)
            {
                if (requestId != ModifyNickNameAct.this.requestId) {
                    return;
                }

                // A status of 0 is ignored; any other value is reported as -2.
                if (status != 0){
                	listener.callback(4, -2, null);
                }
            }
        });
        requestCallbacks.setErrorListener(new ProcessErrorListener() {
            public void onProcessError(int requestId, int errCode, Exception exception)
            {
                if (requestId != ModifyNickNameAct.this.requestId) {
                    return;
                }
                // An errCode of 0 is ignored; any other value is reported as -1.
                if (errCode != 0){
                	listener.callback(4, -1, null);
                }
            }
        });
    }

    private byte[] buildRequestBody() {
        // The short 4 equals the action code given to the listener.
        RequestPacket request = new RequestPacket((byte)0, (short)4, context);
        return request.buildWithParams(buildParams());
    }

    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        requestId = HttpClient.getInstance().post(
                AppConstants.UP_URL, buildRequestBody(), bodyHolder,
                requestCallbacks, context);
        pendingRequests.put(requestId, bodyHolder);
        return requestId;
    }

    /**
     * A thrown exception is only printed, and the map entry then remains.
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
     * Returns the id at once; whether the change took effect is known only from the callback.
     */
    public int modifyNickName(String nickName, Context context, CallbackListener listener) {
    	this.nickName = nickName;
    	this.context = context;
    	this.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", context);
        return sendRequest();
    }
}
