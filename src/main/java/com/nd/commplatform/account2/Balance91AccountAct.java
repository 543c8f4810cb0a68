/*
 * Fetches the account balance with one command-204 request to the credit URL and reports the
 * result through a CallbackListener. requestBalance stores the context and listener, wires a fresh
 * ResultHandler to the three Balance91 listener classes, and posts an empty packet, keeping its
 * response buffer in pendingRequests under the returned id. When the complete listener sees the
 * current id, onResponse takes that buffer, cancels the request, decodes the packet and calls back
 * with command 204 and either the balance string or an error code. The listener classes read
 * requestId and listener, so requestBalance sets both before the post.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.core.ResultCodeMapper;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class Balance91AccountAct extends BaseRequestAct {
    private final String tag = "Balance91AccountAct";

    CallbackListener listener;

    private ResultHandler netHandler;

    /**
     * Maps a request id to the BodyHolder the client fills; sendRequest adds the entry and
     * cancelRequest removes it.
     */
    private HashMap pendingRequests = new HashMap();

    /**
     * Id of the latest request; the listener classes ignore callbacks carrying any other id.
     */
    int requestId;

    private ResponsePacket response;

    final void onResponse(int requestId) {
        BodyHolder requestData = (BodyHolder) pendingRequests.get(requestId);
        // The buffer is read before cancelling because cancelRequest removes its map entry.
        cancelRequest();
        if ((requestData.getData() != null) && !(requestData.getData().length == 0)) {
            response = new ResponsePacket(requestData.getData());
            if (response.isValid()) {
                int retcode = response.getCode();

                switch (retcode) {
                case 0:
                    Logger.debug(tag, "success request data!", context);
                    parseBalance();
                    break;
                // Code 2 clears the logged-in flag and passes the raw code on, while other
                // failures go through ResultCodeMapper first.
                case 2:
                    Logger.error(tag, "this error code is " + retcode, context);
                    GlobalState.loggedIn = false;

                    listener.callback(204, retcode, null);
                    break;
                default:
                    int resultCode = ResultCodeMapper.mapResultCode(retcode);
                    Logger.error(tag, "this error code is " + resultCode, context);
                    listener.callback(204, resultCode, null);
                    break;
                }
            } else {
                Logger.error(tag, "Invalid data!", context);
                listener.callback(204, -3, null);
            }
        } else {
            // A missing or zero-length body is reported as -3, the same as an invalid packet.
            listener.callback(204, -3, null);
        }
    }

    private void setupListeners() {
        netHandler = new ResultHandler();

        netHandler.setCompleteListener(new Balance91CompleteListener(this));

        netHandler.setBuildListener(new Balance91BuildListener(this));

        netHandler.setErrorListener(new Balance91ErrorListener(this));

    }

    /**
     * The Balance91 field is passed on as a string, unparsed, with result code 0.
     */
    private void parseBalance() {
        String value = response.getString("Balance91");
        String balance = value;
        listener.callback(204, 0, balance);
    }

    private byte[] buildPacket() {
        RequestPacket requestPacket = new RequestPacket((byte) 0, (short) 204, context);
        return requestPacket.buildEmpty();
    }

    private int sendRequest() {
        BodyHolder buffer = new BodyHolder();
        requestId = HttpClient.getInstance().post(AppConstants.CREDIT_URL, buildPacket(), buffer, netHandler, context);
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

    public int requestBalance(Context context, CallbackListener listener) {
        this.context = context;
        this.listener = listener;

        // init the listener.
        this.setupListeners();

        Logger.debug(tag, "begin request data!", context);

        // send request
        return this.sendRequest();
    }
}
