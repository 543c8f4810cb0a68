/*
 * Logs in with a session id and an optional channel id by posting command 99 to the UP URL, and
 * reports the outcome through a CallbackListener as command -1. login stores its inputs, wires a
 * new ResultHandler to the three Login listeners, and posts. The reply's BodyHolder waits in
 * pendingRequests under requestId until handleResponse reads it. When the packet's code is 0,
 * applyLoginResult parses the ResultCode field. If that is also 0, it resets AccountState, copies
 * the account fields into GlobalState, sets loggedIn, and persists the user name and auto-login
 * sign through UserPrefs.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.core.UserPrefs;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class LoginRequest extends BaseRequestAct
{
    private String sessionId;
    private String channelId;

    /**
     * Returns the session id of the post; the login outcome arrives later through
     * callbackListener.
     */
    public int login(String sessionId, String channelId, Context context, CallbackListener callbackListener)
    {
        this.sessionId  = sessionId;
        this.channelId  = channelId;
        this.context    = context;
        this.callbackListener = callbackListener;
        
        registerListeners();
        
        Logger.debug(logTag, "begin request data!", context);
        return sendRequest();
    }

    private byte[] buildRequestBytes()
    {
        RequestPacket request = new RequestPacket((byte) 0, (short) 99, context);
        return request.buildWithParams(buildParams());
    }

    private void registerListeners()
    {
    	connector = new ResultHandler();
        connector.setCompleteListener(new LoginCompleteListener(this));
        connector.setBuildListener(new LoginConnectListener(this));
        connector.setErrorListener(new LoginErrorListener(this));
    }

    private ResponsePacket response;

    /**
     * Fetches the BodyHolder before cancelRequest removes it. An empty or invalid body gives -3.
     * Otherwise the callback gets the packet's code, or the ResultCode from applyLoginResult when
     * the packet's code is 0.
     */
    final void handleResponse(int id)
    {
    	BodyHolder bodyHolder = (BodyHolder) pendingRequests.get(id);
        cancelRequest();
        final byte[] data = bodyHolder.getData();
        if (data == null || data.length == 0)
        {
            callbackListener.callback(-1, -3, null);
            return;
        }
        response = new ResponsePacket(bodyHolder.getData());
        if (!response.isValid())
        {
            Logger.error(logTag, "Invalid data!", context);
            callbackListener.callback(-1, -3, null);
            return;
        }

        // The value from getLength is used as the result code. Code 2 clears loggedIn, and any
        // other nonzero code is only logged.
        int result = response.getLength();
        switch (result)
        {
        case 0:
            Logger.debug(logTag, "success request data!", context);
            result = applyLoginResult();
            if (result != 0)
                break;
            
            result = 0;
            break;

        case 2:
            Logger.error(logTag, "this error code is " + result, context);
            GlobalState.loggedIn = false;
            break;

        default:
            Logger.error(logTag, "this error code is " + result, context);
        }

        callbackListener.callback(-1, result, null);
    }

    /**
     * The result is 0 when ResultCode is absent, its parsed value otherwise, and 99002 when the
     * text is not an integer. For example, "7" returns 7 and "abc" returns 99002; in both cases
     * GlobalState is left unchanged.
     */
    private int applyLoginResult()
    {
        int result = 0;

        String resultCode = response.getString("ResultCode");
        try
        {
            if (resultCode != null)
                result = Integer.parseInt(resultCode);
        }
        catch (Exception e)
        {
            result = 99002;
        }

        if (result == 0)
        {
            // This runs only on ResultCode 0, and AccountState is reset before the new account's
            // fields are stored.
            AccountState.getInstance().reset();
            
            GlobalState.token       = response.getString("ThirdSessionId");
            GlobalState.userName    = response.getString("Uin");
            GlobalState.networkType = response.getString("UserName");
            GlobalState.pendingText = response.getString("NickName");
            GlobalState.imei        = response.getString("PayUserName");
            GlobalState.loginToken  = response.getString("PhoneNum");
            GlobalState.avatarUrl   = response.getString("LastUploadContactTime");
            GlobalState.imsi        = response.getString("AutoLoginSign");
            GlobalState.avatarPath  = response.getString("CheckSum");
            
            String maxUserCount = response.getString("MaxUserCount");
            // A missing or blank MaxUserCount leaves errorCount as it was. Otherwise the text must
            // parse as an integer; for example, "5" sets errorCount to 5.
            if( maxUserCount != null && !maxUserCount.trim().equals("".trim()))
            {
            	GlobalState.errorCount = Integer.valueOf(maxUserCount);
            }

            // saveAccountInfo runs after the fields above are set, because it reads networkType
            // and imsi from GlobalState.
            GlobalState.loggedIn    = true;
            saveAccountInfo();
        }

        return result;
    }

    private HashMap buildParams()
    {
        Logger.debug("TAG", "Set request parameters!", context);
        HashMap params = new HashMap();
        params.put("ThirdSessionId", this.sessionId);
        // ChannelId is sent only when it is non-null and non-empty. ThirdSessionId is always put,
        // even when it is null.
        if (channelId != null && channelId.length() > 0)
        {
        	params.put("ChannelId", this.channelId);
        }
        return params;
    }

    /**
     * Persists networkType as the user name and imsi as the auto-login sign, both just filled from
     * the response. It also stores the SIM number read through BitmapDecoder, then calls
     * restoreSession.
     */
    private void saveAccountInfo()
    {
    	UserPrefs.setUserName(context, GlobalState.networkType);
        UserPrefs.setAutoLoginSign(context, GlobalState.imsi);
        UserPrefs.setSimNum(context,BitmapDecoder.getSimNum(context));
        UserPrefs.restoreSession(context);
        
    }

    private int sendRequest()
    {
    	BodyHolder bodyHolder = new BodyHolder();
    	// Each send overwrites requestId, so callbacks carrying an earlier session id stop
    	// matching in the listeners.
    	requestId  = HttpClient.getInstance().post(AppConstants.UP_URL, buildRequestBytes(), bodyHolder, connector,  context);
    	pendingRequests.put(requestId, bodyHolder);
    	return requestId;
    }
    
    /**
     * Exceptions are printed and swallowed. If cancelling throws, the BodyHolder remains in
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

    private final String logTag = "LoginAct";

    
    CallbackListener callbackListener;
    
    int requestId;

    
    private ResultHandler connector;
    private HashMap pendingRequests = new HashMap();
}
