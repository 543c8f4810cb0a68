/*
 * Fetches a recharge help text from the credit URL and hands it to a CallbackListener.
 * startRequest records the context and listener, registerListeners installs a fresh ResultHandler,
 * and sendRequest posts an empty command-202 packet, saving its BodyHolder under the returned id.
 * handleResponse runs only for that id and drops the pending entry. It then reports -3 for an
 * empty or invalid body, the HelpText string on result 0, and the server's code otherwise.
 * Connection build failures arrive as -2 and transfer errors as -1.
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
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class RechargeHelpAct extends BaseRequestAct {

    private final short commandId = 202;

    private ResponsePacket response;
    
    private HashMap pendingRequests = new HashMap();
    private final String tag = "RechargeHelpAct";
    CallbackListener callbackListener;
    int requestId;
    /**
     * Rebuilt on every startRequest and passed to both post and cancelRequest, so both calls work
     * with the same instance.
     */
    private ResultHandler handler;
    
    /**
     * 响应请求
     */
    final void handleResponse(int httpId) {
        // Looked up before cancelRequest, because cancelling removes the entry from
        // pendingRequests.
        BodyHolder body = (BodyHolder) pendingRequests.get(httpId);
        cancelRequest();
        int errorCode; 

        // An absent or zero-length body is reported as -3 without any attempt to parse it.
        if (body.getData() == null || body.getData().length == 0) {
            callbackListener.callback(commandId, -3, null);
            return;
        }

        response = new ResponsePacket(body.getData());
        if (!response.isValid()) {
            Logger.logError(tag, "Invalid data!", context);
            callbackListener.callback(commandId, -3, null);
            return;
        }
        errorCode = response.getLength();

        // Code 2 also clears GlobalState.loggedIn, so other parts of the program see the session
        // as ended.
        switch (errorCode) {
        case 0:
            Logger.logInfo(tag, "success request data!", context);
            // 返回数据的解析、处理、回调
            deliverHelpText();
            break;
        case 2:
            Logger.logError(tag, "this error code is " + errorCode, context);
            GlobalState.loggedIn = false;
            callbackListener.callback(commandId, errorCode, null);
            break;
        default:
            Logger.logError(tag, "this error code is " + errorCode, context);
            callbackListener.callback(commandId, errorCode, null);
            break;
        }
    }

    private void registerListeners() {
        handler = new ResultHandler();
        handler.setCompleteListener(new CompleteListener() {
            @Override
            public void onProcessComplete(int seq, int recvLength) {
            	// The seq check keeps completions of other requests on the shared HttpClient from
            	// being parsed as this one's body.
            	if (seq == requestId) {
                    handleResponse(seq);
            	}
            }
        });
        handler.setBuildListener(new BuildConnectListener() {
            @Override
            public void onBuildConnect(int seq, int result) {
                if (result != 0 && seq == requestId) {
                    callbackListener.callback(commandId, -2, null);
                }
            }
        });
        handler.setErrorListener(new ProcessErrorListener() {
            @Override
            public void onProcessError(int seq, int errCode, Exception e) {
                if (seq == requestId && errCode != 0) {
                    callbackListener.callback(commandId, -1, null);
                }
            }
        });
    }
    
    private void deliverHelpText() {
        // The success payload is the HelpText field as returned; it is not trimmed or checked for
        // empty.
        String tmp = response.getString("HelpText");
        callbackListener.callback(commandId, 0, tmp);
    }
    
    /**
     * 组装请求数据
     */
    private byte[] buildRequestBody() {
        RequestPacket request = new RequestPacket((byte) 0, commandId, context);
        // Command 202 sends no parameters, only the packet built from type 0 and the command id.
        return request.buildEmpty();
    }

    /**
     * 发送请求
     */
    private int sendRequest() {
        BodyHolder body = new BodyHolder();
        requestId = HttpClient.getInstance().post(AppConstants.CREDIT_URL, buildRequestBody(), body, handler, context);
        pendingRequests.put(requestId, body);
        
        return requestId;
    }

    /**
     * 取消请求
     */
    private void cancelRequest() {
        try {
        	HttpClient.getInstance().cancelRequest(requestId, handler);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
      
    /**
     * 开始请求
     */
    public int startRequest(Context context, CallbackListener listener) {
        this.context = context;
        this.callbackListener = listener;
        
        // registerListeners must come before sendRequest, because the handler it creates is passed
        // to post.
        registerListeners();
        Logger.logInfo(tag, "begin request data!", context);

        return sendRequest();
    }

}
