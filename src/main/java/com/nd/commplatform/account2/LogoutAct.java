/*
 * Sends a logout request (command 100, empty body) to the UP URL and reports the server's answer
 * to a CallbackListener. logout stores the context and listener, wires a ResultHandler to the
 * three Logout listener classes, and posts the packet, keeping its response buffer in
 * pendingRequests by id. When the complete listener sees the current id, onResponse takes the
 * buffer, cancels the request and decodes it.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class LogoutAct extends BaseRequestAct {
    private final String tag = "LogoutAct";

    /**
     * Command id placed in the packet and passed as the first callback argument.
     */
    private final short commandId = 100;

    CallbackListener listener;

    private ResultHandler netHandler;

    private HashMap pendingRequests = new HashMap();

    /**
     * Latest request id; the listener classes act only on callbacks carrying this id.
     */
    int requestId;

    private ResponsePacket response;

    final void onResponse(int requestId) {
        BodyHolder requestData = (BodyHolder) pendingRequests.get(requestId);
        // The buffer is read first, since cancelRequest drops its map entry.
        cancelRequest();
        if ((requestData.getData() != null) && !(requestData.getData().length == 0)) {
            response = new ResponsePacket(requestData.getData());
            if (response.isValid()) {
                int retCode = response.getCode();
                // Every valid response is reported with the server's own code after logging; code
                // 2 also clears the logged-in flag.
                switch (retCode) {
                case 0:
                    Logger.debug(tag, "success request data!", context);
                    break;
                case 2:
                    Logger.error(tag, "this error code is " + retCode, context);
                    GlobalState.loggedIn = false;
                    break;
                default:
                    Logger.error(tag, "this error code is " + retCode, context);
                }

                listener.callback(commandId, retCode, null);

            } else {
                Logger.error(tag, "Invalid data!", context);
                listener.callback(commandId, -3, null);
            }

        } else {
            // An absent or zero-length body counts as invalid data, code -3.
            listener.callback(commandId, -3, null);
        }
    }

    private void setupListeners() {
        netHandler = new ResultHandler();

        netHandler.setCompleteListener(new LogoutCompleteListener(this));

        netHandler.setBuildListener(new LogoutBuildListener(this));

        netHandler.setErrorListener(new LogoutErrorListener(this));

    }

    private byte[] buildPacket() {
        RequestPacket requestPackage = new RequestPacket((byte) 0, commandId, context);
        return requestPackage.buildEmpty();
    }

    private int sendRequest() {
        BodyHolder buffer = new BodyHolder();
        requestId = HttpClient.getInstance().post(AppConstants.UP_URL, buildPacket(), buffer, netHandler, context);
        pendingRequests.put(requestId, buffer);
        return requestId;
    }

    private void cancelRequest() {
        try {
            HttpClient.getInstance().cancelRequest(requestId, netHandler);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int logout(Context context, CallbackListener listener) {
        this.context = context;
        this.listener = listener;

        // init the listener.
        this.setupListeners();

        Logger.debug(tag, "begin request data!", context);

        // send request
        return this.sendRequest();

    }
}
