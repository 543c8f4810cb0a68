/*
 * Submits a phone number to the upload URL and, on success, returns the pay-type value parsed from
 * the reply. startRequest stores the number, context and listener, registerListeners installs a
 * fresh ResultHandler, and sendRequest posts a command-6 packet carrying PhoneNum and records its
 * BodyHolder under the returned id. handleResponse acts only for the current id and removes the
 * pending entry. It reports -3 for an empty or invalid body, 0 with an Integer payload on success,
 * or the server's code otherwise. -2 marks a failed connection build and -1 a transfer error.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.EmptyValueMap;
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

public class SetPhoneNumAct extends BaseRequestAct {

    private final short commandId = 6;

    private ResponsePacket response;
    
    /**
     * Kept from startRequest until buildParams reads it while the request body is assembled.
     */
    private String phoneNum;
    
    private HashMap pendingRequests = new HashMap();
    private final String tag = "SetPhoneNumAct";
    CallbackListener callbackListener;
    int requestId;
    private ResultHandler handler;
    
    /**
     * 响应请求
     */
    final void handleResponse(int httpId) {
        // Read before cancelRequest, because cancelling removes the id from pendingRequests.
        BodyHolder body = (BodyHolder) pendingRequests.get(httpId);
        cancelRequest();
        int errorCode;
        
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
        // The value read here serves as the result code for the switch below.
        errorCode = response.getLength();

        switch (errorCode) {
        case 0:
            // A successful set marks GlobalState.messageCount as 1 before the reply is parsed, so
            // it stays 1 even if parsing CanPayType fails.
            GlobalState.messageCount = 1;
            Logger.logInfo(tag, "success request data!", context);
            // 返回数据的解析、处理、回调
        	String tmp = response.getString("CanPayType");
            // CanPayType is converted with Integer.valueOf, so the listener gets an Integer; a
            // missing or non-numeric field throws NumberFormatException and no callback is made.
            callbackListener.callback(commandId, 0, Integer.valueOf(tmp));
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
    
    /**
     * 填充参数
     */
    private HashMap buildParams() {
    	Logger.logInfo("TAG", "Set request parameters!", context);
        EmptyValueMap params = new EmptyValueMap();
        // This is the only request parameter for command 6.
        params.putOrEmpty("PhoneNum", phoneNum);
        return params;
    }

    private void registerListeners() {
        handler = new ResultHandler();
        handler.setCompleteListener(new CompleteListener() {
            @Override
            public void onProcessComplete(int seq, int recvLength) {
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
                // Both conditions must hold: events for other sequences, or with errCode 0, are
                // not reported.
                if (seq == requestId && errCode != 0) {
                    callbackListener.callback(commandId, -1, null);
                }
            }
        });
    }
    
    /**
     * 组装请求数据
     */
    private byte[] buildRequestBody() {
        RequestPacket request = new RequestPacket((byte) 0, commandId, context);
        return request.buildWithParams(buildParams());
    }

    /**
     * 发送请求
     */
    private int sendRequest() {
        BodyHolder body = new BodyHolder();
        // The returned id becomes requestId, which the listener filters compare against.
        requestId = HttpClient.getInstance().post(AppConstants.UP_URL, buildRequestBody(), body, handler, context);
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
    public int startRequest(String phoneNum, Context context,
			CallbackListener listener) {
		this.phoneNum = phoneNum;
		this.context = context;
		this.callbackListener = listener;

		// Must run before sendRequest, because post receives the handler created here.
		registerListeners();

		Logger.logInfo(tag, "begin request data!", context);

		return sendRequest();
	}

}
