/*
 * Asks the upload URL for registration details with an empty request body. On success it stores
 * some of the returned fields in GlobalState and hands the user name to the listener. startRequest
 * sets the context and listener, registerListeners installs a new ResultHandler whose listeners
 * act only on the current requestId, and sendRequest posts the packet and keeps its BodyHolder
 * under that id. handleResponse then validates the body and routes on the result code, and a
 * success goes through applyResponseData. Callbacks carry commandId 7, with -1, -2 and -3 marking
 * transfer, connection-build and body failures.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.IntNormalizer;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.core.ResultCodeMapper;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class ReadyRegistAccountAct extends BaseRequestAct {

    private final short commandId = 7;

    private ResponsePacket response;
    
    private HashMap pendingRequests = new HashMap();
    private final String tag = "ReadyRegistAccountAct";
    CallbackListener callbackListener;
    int requestId;
    private ResultHandler handler;
    
    /**
     * 响应请求
     */
    final void handleResponse(int httpId) {
        BodyHolder body = (BodyHolder) pendingRequests.get(httpId);
        cancelRequest();
        int errorCode;
        
        if (body.getData() == null || body.getData().length == 0) {
            // Only this empty-body path passes the command id and -3 through IntNormalizer and
            // ResultCodeMapper; the invalid-packet path below sends them as they are.
            callbackListener.callback(IntNormalizer.normalize(commandId), 
                    ResultCodeMapper.mapResultCode(-3), null);
            return;
        }
        
        response = new ResponsePacket(body.getData());
        if (!response.isValid()) {
            Logger.logError(tag, "Invalid data!", context);
            callbackListener.callback(commandId, -3, null);
            return;
        }
        // 0 means success, 2 also marks the user logged out through GlobalState.loggedIn, and any
        // other value is forwarded as the callback code.
        errorCode = response.getLength();

        switch (errorCode) {
        case 0:
            Logger.logInfo(tag, "success request data!", context);
            // 返回数据的解析、处理、回调
            applyResponseData();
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
            	if (seq == requestId) {
                    handleResponse(seq);
            	}
            }
        });
        handler.setBuildListener(new BuildConnectListener() {
            @Override
            public void onBuildConnect(int seq, int result) {
                // Connection build results of 0 are ignored; a nonzero result for the current
                // request reaches the listener as -2.
                if (result != 0 && seq == requestId) {
                    callbackListener.callback(commandId, -2, null);
                }
            }
        });
        handler.setErrorListener(new ProcessErrorListener() {
            @Override
            public void onProcessError(int seq, int errCode, Exception e) {
                // Errors from other sequences, or with errCode 0, are dropped; otherwise the
                // listener gets -1.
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
        // This command sends no parameters, so the packet holds only what is built from type 0 and
        // commandId.
        return request.buildEmpty();
    }

    /**
     * 发送请求
     */
    private int sendRequest() {
        BodyHolder body = new BodyHolder();
        // Each send overwrites requestId, so the listeners and cancelRequest always target the
        // most recent post.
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
    public int startRequest(Context context, CallbackListener listener) {
        this.context = context;
        this.callbackListener = listener;
        
        registerListeners();
        Logger.logInfo(tag, "begin request data!", context);

        return sendRequest();
    }

    /**
     * 解析返回数据
     */
    private void applyResponseData() {
    	String tmp = response.getString("HasPhoneNum");
        // "".trim() is the empty string, so the test is simply null or blank after trimming; such
        // a value resets messageCount to 0.
        if (tmp == null || tmp.trim().equals("".trim())) {
            GlobalState.messageCount = 0;
        } else {
            // A non-numeric HasPhoneNum makes Integer.valueOf throw NumberFormatException, and the
            // listener is then not called.
            GlobalState.messageCount = Integer.valueOf(tmp);
        }
        // 读取 Uin 字段，结果未使用
        response.getString("Uin");
        String userName = response.getString("UserName");
        tmp = response.getString("SmsServerPhoneNum");
        // nickname is taken from SmsServerPhoneNum and is only overwritten when that field is
        // non-blank, so a blank value keeps the earlier nickname.
        if (!(tmp == null || tmp.trim().equals("".trim()))) {
            GlobalState.nickname = tmp;
        }
		// The success payload is the UserName string alone; the other fields reach callers only
		// through GlobalState.
		callbackListener.callback(commandId, 0, userName);
    }

}
