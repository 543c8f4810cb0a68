/*
 * Starts a recharge by posting the amount as command 208 to the credit URL, and reports the
 * outcome through a CallbackListener with the same command code. recharge stores the amount and
 * listener, wires a new ResultHandler to the three ZfbRecharge listeners, and posts. The reply's
 * BodyHolder is kept in pendingRequests under requestId. On success the caller receives the PayUrl
 * string as callback data with result 0. Every failure passes null data.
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
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class ZfbRechargeRequest extends BaseRequestAct {
    private int amount;

    /**
     * Returns the session id of the post; the pay URL or error code comes later through
     * callbackListener.
     */
    public int recharge(int amount, Context context, CallbackListener callbackListener) {
        this.amount = amount;
        this.context = context;
        this.callbackListener = callbackListener;
        this.registerListeners();
        Logger.debug(logTag, "begin request data!", context);
        return sendRequest();
    }
    
    /**
     * Fetches the BodyHolder before cancelRequest removes it. Exactly one callback follows on each
     * path: -3 for an empty or invalid body, the URL on code 0, or the raw code otherwise.
     */
    final void handleResponse(int id) {
    	BodyHolder bodyHolder = (BodyHolder) pendingRequests.get(id);
		
        cancelRequest();
        
        // This local requestId holds commandCode (208), not a session id, and it shadows the field
        // of the same name.
        final int requestId = commandCode;
        final byte[] data = bodyHolder.getData();
        if (data == null || data.length == 0) {
            callbackListener.callback(requestId, -3,
                    null);
            return;
        }
        response = new ResponsePacket(bodyHolder.getData());
        if (!response.isValid()) {
            Logger.error(logTag, "Invalid data!", context);
            callbackListener.callback(requestId, -3,
                    null);
            return;
        }

        // The value from getLength is used as the result code. Code 2 also clears loggedIn before
        // the callback.
        int result = response.getLength();
        switch (result) {
        case 0:
            Logger.debug(logTag, "success request data!", context);
            openPayUrl();
            break;
        case 2:
            Logger.error(logTag, "this error code is " + result, context);
            GlobalState.loggedIn = false;
            callbackListener.callback(requestId, result, null);
            break;
        default:
            Logger.error(logTag, "this error code is " + result, context);
            callbackListener.callback(requestId, result, null);
        }
	}

    private HashMap buildParams() {
        Logger.debug("TAG", "Set request parameters!", context);

        EmptyValueMap params = new EmptyValueMap();
        // The amount is sent as its decimal text; for example, 100 is sent as "100" under Fee.
        params.putOrEmpty("Fee", String.valueOf(amount));

        return params;
    }
    
    private void registerListeners()
    {
        connector = new ResultHandler();
        connector.setCompleteListener(new ZfbRechargeCompleteListener(this));
        connector.setBuildListener(new ZfbRechargeConnectListener(this));
        connector.setErrorListener(new ZfbRechargeErrorListener(this));
    }

    // Hands the payment URL from the response to the caller
    private void openPayUrl() {
        String url = response.getString("PayUrl");
        callbackListener.callback(commandCode, 0, url);
	}

    
    private byte[] buildRequestBytes() {
    	RequestPacket requestPacket = new RequestPacket((byte) 2, commandCode, context);
    	return requestPacket.buildWithParams(buildParams());
    }

    private int sendRequest() {
    	BodyHolder bodyHolder = new BodyHolder();
    	// Each send overwrites requestId, so callbacks carrying an earlier session id stop
    	// matching in the listeners.
    	requestId  = HttpClient.getInstance().post(AppConstants.CREDIT_URL, buildRequestBytes(), bodyHolder, connector,  context);
        pendingRequests.put(requestId, bodyHolder);
    	return requestId;
    }
    
    /**
     * Exceptions are printed and swallowed. If cancelling throws, the BodyHolder stays in
     * pendingRequests.
     */
    private void cancelRequest() {
        try {
            HttpClient.getInstance().cancelRequest(requestId, connector);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private because the connect and error listeners read it. The packet and every
     * callback use this value, so changing it changes what callers see on both success and
     * failure.
     */
    short commandCode = 208;

    CallbackListener callbackListener;
    int requestId;

    private HashMap pendingRequests = new HashMap();

    private final String logTag = "ZFBRechargeAct";

    private ResponsePacket response;
    private ResultHandler connector;
}
