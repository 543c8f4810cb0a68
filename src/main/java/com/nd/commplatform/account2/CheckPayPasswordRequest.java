/*
 * Checks a pay password by posting command 101 to the pay URL and reports the outcome through a
 * CallbackListener as command 101. checkPayPassword stores its inputs, wires a new ResultHandler
 * to the three CheckPayPassword listeners, and posts the packet. The BodyHolder that receives the
 * reply is kept in pendingRequests under the returned requestId until handleResponse takes it. A
 * success copies the NeedCheckPayPassword field into GlobalState. checkPayPassword must run before
 * any callback, because the listeners read requestId and callbackListener.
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

public class CheckPayPasswordRequest extends BaseRequestAct {
    private String payPassword;

    /**
     * Returns the session id of the post; the outcome comes later through callbackListener, not
     * through this return value.
     */
    public int checkPayPassword(String payPassword, Context context, CallbackListener callbackListener) {
        this.payPassword = payPassword;
        this.context = context;
        this.callbackListener = callbackListener;
        this.registerListeners();
        Logger.debug(logTag, "begin request data!", context);
        return sendRequest();
    }

    /**
     * Only the complete listener calls this, and only for the current requestId. The BodyHolder
     * must be fetched before cancelRequest removes it from pendingRequests. An empty or invalid
     * body gives -3.
     */
    final void handleResponse(int id) {
        BodyHolder bodyHolder = (BodyHolder) pendingRequests.get(id); 
        
        cancelRequest();

        final int command = 101;
        final byte[] data = bodyHolder.getData();
        if (data == null || data.length == 0) {
            callbackListener
                    .callback(command, -3, null);
            return;
        }
        response = new ResponsePacket(bodyHolder.getData());
        if (!response.isValid()) {
            Logger.error(logTag, "Invalid data!", context);
            callbackListener
                    .callback(command, -3, null);
            return;
        }

        // The value from getLength is used as the result code: 0 stores the flag and 2 clears
        // loggedIn. Every code, including those two, reaches the callback unchanged.
        int result = response.getLength();
        switch (result) {
        case 0:
            Logger.debug(logTag, "success request data!", context);
            saveSecurityFlag();
            break;
        case 2:
            Logger.error(logTag, "this error code is " + result, context);
            GlobalState.loggedIn = false;
            break;
        default:
            Logger.error(logTag, "this error code is " + result, context);
        }

        callbackListener.callback(command, result, null);
    }

    private void saveSecurityFlag() {
    	GlobalState.flagValue = response.getString("NeedCheckPayPassword");
    }

    private byte[] buildRequestBytes() {
        RequestPacket requestPacket = new RequestPacket((byte) 2, (short) 101, context);
        return requestPacket.buildWithParams(buildParams());
    }
    
    private HashMap buildParams() {
        Logger.debug("TAG", "Set request parameters!", context);

        EmptyValueMap params = new EmptyValueMap();
        params.putOrEmpty("PayPassword", payPassword);
        return params;
    }

    private void registerListeners()
    {
        connector = new ResultHandler();
        connector.setCompleteListener(new CheckPayPasswordCompleteListener(this));
        connector.setBuildListener(new CheckPayPasswordConnectListener(this));
        connector.setErrorListener(new CheckPayPasswordErrorListener(this));
    }

    private final String logTag = "CheckPayPasswordAct";

    private ResponsePacket response;

    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        // Each send overwrites requestId, so any later callback carrying an earlier session id no
        // longer matches in the listeners.
        requestId  = HttpClient.getInstance().post(AppConstants.PAY_URL, buildRequestBytes(), bodyHolder, connector,  context);
        pendingRequests.put(requestId, bodyHolder);
        return requestId;
    }
    
    /**
     * Exceptions are printed and swallowed. If cancelRequest throws, the BodyHolder stays in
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

    int requestId;
    
    CallbackListener callbackListener;
    
    private ResultHandler connector;
    private HashMap pendingRequests = new HashMap();
}
