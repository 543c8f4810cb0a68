/*
 * Sends a credit-fee and payment-password request to the credit URL and reports the two balances
 * the server returns through a CallbackListener. startRequest stores the inputs and the listener,
 * registerListeners builds a fresh ResultHandler, and sendRequest posts the packet and files its
 * BodyHolder under the returned request id. The handler's listeners ignore any sequence other than
 * requestId. On completion, handleResponse reads the body, drops the pending entry and maps the
 * outcome to a result code. Every callback carries commandId 205; -1 (transfer error), -2
 * (connection build failure) and -3 (empty or invalid body) come from this class, and other codes
 * come from the server.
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

public class Account91RechargeVirtualAct extends BaseRequestAct {

    /**
     * Sent in the request header and passed as the first argument of every callback, so the
     * listener can tell which command answered.
     */
    private final short commandId = 205;

    private ResponsePacket response;
    
    private String creditFee;
    private String account91Password;
    
    /**
     * Maps each request id returned by post to the BodyHolder that receives its response;
     * sendRequest adds entries and cancelRequest removes them.
     */
    private HashMap pendingRequests = new HashMap();
    private final String tag = "Account91RechargeVirtualAct";
    CallbackListener callbackListener;
    /**
     * Set from the return value of post and compared against each listener's seq, so only events
     * for the latest send are acted on.
     */
    int requestId;
    private ResultHandler handler;
    
    /**
     * 响应请求
     */
    final void handleResponse(int httpId) {
        // The body must be fetched before cancelRequest, because cancelling removes this entry
        // from pendingRequests.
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
        // The value read here is treated as the server's result code: 0 is success, 2 also clears
        // GlobalState.loggedIn, and any other value is passed to the listener unchanged.
        errorCode = response.getLength();

        switch (errorCode) {
        case 0:
            Logger.logInfo(tag, "success request data!", context);
            // 返回数据的解析、处理、回调
            deliverBalances();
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
        params.putOrEmpty("CreditFee", creditFee);
        params.putOrEmpty("Account91PayPassword", account91Password);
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
                // A build result of 0 is ignored; a nonzero result for the current request reaches
                // the listener as -2.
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
    
    private void deliverBalances() {
        String bean = response.getString("Balance");
        String account91Bean = response.getString("Balance91");
        // On success the listener receives a two-element array: index 0 holds the Balance field
        // and index 1 holds the Balance91 field.
        callbackListener.callback(commandId, 0, new String[]{ bean, account91Bean });
    }
    
    /**
     * 组装请求数据
     */
    private byte[] buildRequestBody() {
        RequestPacket request = new RequestPacket((byte) 2, commandId, context);
        return request.buildWithParams(buildParams());
    }

    /**
     * 发送请求
     */
    private int sendRequest() {
        BodyHolder body = new BodyHolder();
        // The handler passed here must already exist, which is why startRequest calls
        // registerListeners before sendRequest.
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
    public int startRequest(String creditFee, String account91Password, Context context, CallbackListener listener) {
        this.creditFee = creditFee;
        this.account91Password = account91Password;
        this.context = context;
        this.callbackListener = listener;
        
        // A new handler is built on every start. All listeners compare against the shared
        // requestId field, so once the new id is stored, late events from an earlier send are
        // ignored.
        registerListeners();
        Logger.logInfo(tag, "begin request data!", context);

        return sendRequest();
    }

}
