/*
 * Queries the account balance over HTTP and reports the outcome to a CallbackListener under action
 * code 103. queryBalance stores the context and listener, registers a fresh ResultHandler, and
 * posts an empty packet to the pay URL. The returned request id is kept in requestId and maps to
 * the BodyHolder that will receive the reply. When the HTTP client signals completion for that id,
 * handleResponse takes the holder, cancels the request and validates the packet; on success it
 * saves the balance into GlobalState and then calls back with the balance as a Float. Connection
 * failures reach the listener as -2, processing errors as -1, and empty or invalid replies as -3.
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
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class BalanceSearchAct extends BaseRequestAct {
  
	private final String actionName = "BalanceSearchAct";
	CallbackListener listener;
    /**
     * Maps each request id, boxed to Integer, to the BodyHolder the HTTP client fills. An entry
     * lives from sendRequest until cancelRequest removes it.
     */
    private HashMap pendingRequests = new HashMap();
  	/**
  	 * Id of the latest request; the three listeners drop any event that carries a different id.
  	 */
  	int requestId;
    private ResponsePacket response;
    private ResultHandler requestCallbacks;
	
    /**
     * The holder must be fetched before cancelRequest, because cancelRequest removes its map
     * entry; the reference fetched here stays usable afterwards.
     */
    final void handleResponse(int requestId) {
        BodyHolder responseHolder = (BodyHolder)pendingRequests.get(requestId);
        cancelRequest();
        // A null or zero-length body is reported as -3, the same code as a packet that fails
        // validation.
        if ((responseHolder.getData() == null) || (responseHolder.getData().length == 0)) {
            listener.callback(103, -3, null);
            return;
        }

        response = new ResponsePacket(responseHolder.getData());
        if (!response.isValid()) {
            Logger.error(actionName, "Invalid data!", context);
            listener.callback(103, -3, null);
            return;
        }

        // The value returned by getLength is what this switch treats as the server result code.
        int resultCode = response.getLength();
        switch (resultCode) {
        case 0: // Success
            Logger.info(actionName, "success request data!", context);
            this.saveBalance();
            // The Balance string stored by saveBalance is parsed here, so the listener gets a
            // Float; for example "12.50" arrives as 12.5. The error paths pass null instead.
            listener.callback(103, resultCode, Float.parseFloat(GlobalState.displayBalance));
            break;
        case 2: // User have not login
            Logger.error(actionName,"this error code is "+resultCode, context);
            // Result 2 also clears the shared login flag, so other code that reads
            // GlobalState.loggedIn sees the user as logged out.
            GlobalState.loggedIn = false;
            listener.callback(103, resultCode, null);
            break;
        default: // Other error.
        	Logger.error(actionName,"this error code is "+resultCode, context);
        	listener.callback(103, resultCode, null);
            break;
        }
       
    }

    /**
     * Each call builds a new ResultHandler, so listeners from an earlier query are not reused.
     * sendRequest and cancelRequest rely on this having set requestCallbacks first.
     */
    private void registerCallbacks() {
        requestCallbacks = new ResultHandler();
        requestCallbacks.setCompleteListener(new CompleteListener() {
            public void onProcessComplete(int requestId, int responseCode)
            {
                if (requestId != BalanceSearchAct.this.requestId) {
                    return;
                }
                handleResponse(requestId);
            }
        });
        requestCallbacks.setBuildListener(new BuildConnectListener() {
            public void onBuildConnect(int requestId, int status)
            {
                if (requestId != BalanceSearchAct.this.requestId) {
                    return;
                }

                // A status of 0 reports nothing here; completion then arrives through
                // onProcessComplete.
                if (status != 0){
                	listener.callback(103, -2, null);
                }
            }
        });
        requestCallbacks.setErrorListener(new ProcessErrorListener() {
            public void onProcessError(int requestId, int errCode, Exception exception)
            {
                if (requestId != BalanceSearchAct.this.requestId) {
                    return;
                }
                // An errCode of 0 is ignored; any other value becomes -1, which keeps processing
                // errors apart from connection failures (-2).
                if (errCode != 0){
                	listener.callback(103, -1, null);
                }
            }
        });
    }
    
    /**
     * Must run only after response holds a validated reply; it overwrites the shared values left
     * by any earlier query.
     */
    private void saveBalance() {
    	GlobalState.flagValue = response.getString("NeedCheckPayPassword");
    	GlobalState.displayBalance = response.getString("Balance");
    }

    private byte[] buildRequestBody() {
        // The short 103 matches the action code handed to the listener. buildEmpty sends no
        // name/value parameters.
        RequestPacket requestData = new RequestPacket((byte)0, (short)103, context);
        return requestData.buildEmpty();
    }

    private int sendRequest() {
        BodyHolder bodyHolder = new BodyHolder();
        requestId = HttpClient.getInstance().post(
                AppConstants.PAY_URL, buildRequestBody(), bodyHolder,
                requestCallbacks, context);
        pendingRequests.put(requestId, bodyHolder);
        return requestId;
    }

    private void cancelRequest() {
        // If cancelRequest throws, the exception is only printed and the map entry is left in
        // place; handleResponse goes on with the holder it already has.
        try {
            HttpClient.getInstance().cancelRequest(requestId,
                    requestCallbacks);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
    }

    /**
     * Returns the request id from HttpClient.post; the balance itself arrives later through the
     * listener, not as this return value.
     */
    public int queryBalance(Context context, CallbackListener listener) {
        this.context = context;
        this.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", context);
        return sendRequest();
    }
}
