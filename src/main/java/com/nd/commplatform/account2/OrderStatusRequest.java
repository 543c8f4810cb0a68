/*
 * Queries an order's status by posting its serial as command 108 to the pay URL, and reports
 * through a CallbackListener with commandCode 108. queryOrderStatus stores the serial, the Context
 * and the listener, wires a new ResultHandler to the three OrderStatus listeners, and posts. The
 * reply's BodyHolder waits in pendingRequests under requestId. On success the callback's data is
 * the OrderStatus field as an Integer. Every other outcome passes null data.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.commplatform.core.Logger;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class OrderStatusRequest extends BaseRequestAct {
    private String orderSerial;
    
    /**
     * The Context is kept in context3, which is the field used for logging, packet building and
     * the post. The return value is the session id of the post.
     */
    public int queryOrderStatus(String orderSerial, Context context, CallbackListener callbackListener) {
        this.orderSerial = orderSerial;
        this.context3 = context;
        this.callbackListener = callbackListener;
        this.registerListeners();
        Logger.debug(logTag, "begin request data!", context);
        return sendRequest();
    }
    
    /**
     * Fetches the BodyHolder before cancelRequest removes it. Each path here ends in exactly one
     * callback: -3 for an empty or invalid body, the status on code 0, or the raw code otherwise.
     */
    final void handleResponse(int id) {
        BodyHolder bodyHolder = (BodyHolder) pendingRequests.get(id);
        
        cancelRequest();

        final byte[] data = bodyHolder.getData();
        if (data == null || data.length == 0) {
            callbackListener.callback(commandCode, -3,
                    null);
            return;
        }
        response = new ResponsePacket(bodyHolder.getData());
        if (!response.isValid()) {
            Logger.error(logTag, "Invalid data!", context3);
            callbackListener.callback(commandCode, -3,
                    null);
            return;
        }
        
        // The value from getLength is used as the result code. Code 2 also clears loggedIn before
        // the callback.
        int result = response.getLength();
        switch (result) {
        case 0:
            Logger.debug(logTag, "success request data!", context3);
            notifyOrderStatus(result);
            break;
        case 2:
            Logger.error(logTag, "this error code is " + result, context3);
            GlobalState.loggedIn = false;
            callbackListener.callback(commandCode, result,
                    null);
            break;
        default:
            Logger.error(logTag, "this error code is " + result, context3);
            callbackListener.callback(commandCode, result,
                    null);
        }
    }
    
    /**
     * A missing or blank OrderStatus is reported as 0. Any other value must parse as an integer;
     * for example, "3" gives data 3 with result 0.
     */
    private void notifyOrderStatus(int result) {
        String status = response.getString("OrderStatus");
        if(status == null || status.trim().equals("".trim()))
        {
        	status = "0";
        }
        callbackListener.callback(commandCode, result, Integer.valueOf(status));
    }

    private HashMap buildParams() {
        Logger.debug("TAG", "Set request parameters!", context3);

        HashMap params = new HashMap();
        // The serial is put as given, with no null check, under CooOrderSerial.
        params.put("CooOrderSerial", orderSerial);

        return params;
    }
    
    private void registerListeners()
    {
        connector = new ResultHandler();
        connector.setCompleteListener(new OrderStatusCompleteListener(this));
        connector.setBuildListener(new OrderStatusConnectListener(this));
        connector.setErrorListener(new OrderStatusErrorListener(this));
    }

    private byte[] buildRequestBytes() {
        RequestPacket requestPacket = new RequestPacket((byte) 2, commandCode, context3);
        return requestPacket.buildWithParams(buildParams());
    }
    
    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        // Each send overwrites requestId, so callbacks carrying an earlier session id stop
        // matching in the listeners.
        requestId  = HttpClient.getInstance().post(AppConstants.PAY_URL, buildRequestBytes(), bodyHolder, connector,  context3);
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
	 * Used both as the packet's command and as the command in every callback this class sends.
	 */
	private short commandCode = 108;
    CallbackListener callbackListener;
    int requestId;

    private Context context3;
    
    private HashMap pendingRequests = new HashMap();
    private ResultHandler connector;

    private final String logTag = "OrderStatusSearchAct";
    private ResponsePacket response;
}
