/*
 * Changes the pay password by posting the old and new passwords as command 102 to the pay URL, and
 * reports the outcome through a CallbackListener as command 102. modifyPayPassword stores its
 * inputs, wires a new ResultHandler to the three ModifyPayPassword listeners, and posts. The
 * reply's BodyHolder is kept in pendingRequests under requestId until handleResponse takes it. On
 * success, two response fields are copied into GlobalState before the callback fires.
 * modifyPayPassword must run first, since the listeners read requestId and callbackListener.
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

public class ModifyPayPasswordRequest extends BaseRequestAct {
    private String oldPassword;
    private String newPassword;
    
    /**
     * Returns the session id of the post; the outcome comes later through callbackListener.
     */
    public int modifyPayPassword(String oldPassword, String newPassword, Context context, CallbackListener callbackListener) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.context = context;
        this.callbackListener = callbackListener;
        this.registerListeners();
        Logger.debug(logTag, "begin request data!", context);
        return sendRequest();
    }
    
    /**
     * Only the complete listener calls this, and only for the current requestId. The BodyHolder is
     * fetched before cancelRequest drops it from pendingRequests, so reversing these steps would
     * leave it null. An empty or invalid body gives -3.
     */
    final void handleResponse(int id) {
        BodyHolder bodyHolder = (BodyHolder) pendingRequests.get(id);
        
        cancelRequest();

        final int command = 102;
        final byte[] data = bodyHolder.getData();
        if (data == null || data.length == 0) {
            callbackListener.callback(command, -3,
                    null);
            return;
        }
        response = new ResponsePacket(bodyHolder.getData());
        if (!response.isValid()) {
            Logger.error(logTag, "Invalid data!", context);
            callbackListener.callback(command, -3,
                    null);
            return;
        }
        
        // The value from getLength is used as the result code: 0 stores the flags and 2 clears
        // loggedIn. Every code is then passed to the callback as is.
        int result = response.getLength();
        switch (result) {
        case 0:
            Logger.debug(logTag, "success request data!", context);
            saveSecurityFlags();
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

    /**
     * NeedCheckPayPassword goes to flagValue and IsPayPassowrdSet goes to sessionKey. Both are
     * stored as returned by getString, with no parsing.
     */
    private void saveSecurityFlags() {
        GlobalState.flagValue = response.getString("NeedCheckPayPassword");
        GlobalState.sessionKey = response.getString("IsPayPassowrdSet");
    }

    private byte[] buildRequestBytes() {
        RequestPacket requestPacket = new RequestPacket((byte) 2, (short) 102, context);
        return requestPacket.buildWithParams(buildParams());
    }
    
    private HashMap buildParams() {
        Logger.debug("TAG", "Set request parameters!", context);

        // Both passwords go through putOrEmpty under the keys OldPassword and NewPassword.
        EmptyValueMap params = new EmptyValueMap();
        params.putOrEmpty("OldPassword", oldPassword);
        params.putOrEmpty("NewPassword", newPassword);

        return params;
    }

    private void registerListeners()
    {
        connector = new ResultHandler();
        connector.setCompleteListener(new ModifyPayPasswordCompleteListener(this));
        connector.setBuildListener(new ModifyPayPasswordConnectListener(this));
        connector.setErrorListener(new ModifyPayPasswordErrorListener(this));
    }

    private final String logTag = "ModifyPayPasswordAct";

    private ResponsePacket response;

    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        // Each send overwrites requestId, so callbacks carrying an earlier session id no longer
        // match in the listeners.
        requestId  = HttpClient.getInstance().post(AppConstants.PAY_URL, buildRequestBytes(), bodyHolder, connector,  context);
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

    int requestId;

    
    CallbackListener callbackListener;
    private ResultHandler connector;
    private HashMap pendingRequests = new HashMap();
}
