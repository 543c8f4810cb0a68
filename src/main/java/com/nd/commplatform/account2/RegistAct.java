/*
 * Registers an account with command 3 on the UP URL, sending UserName, Password, NickName and
 * IsPreRegister as packet parameters. On success it copies the returned account fields into
 * GlobalState and UserPrefs. regist stores the inputs, wires a ResultHandler to the three Regist
 * listener classes and calls startRequest, which either posts at once or first sends an SMS and
 * lets RegistDelayThread post two seconds later. The posted buffer stays in pendingRequests by id
 * until onResponse takes it, cancels the request and decodes the packet. Results reach the
 * listener as command 3 with a result code and null data.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.core.SmsSender;
import com.nd.commplatform.core.UserPrefs;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class RegistAct extends BaseRequestAct {
    private final String tag = "RegistAct";

    /**
     * When true, startRequest may send an SMS and defer the post to a background thread instead of
     * posting at once.
     */
    private boolean delayBeforeRequest;

    private String userName;

    private String password;

    private String nickName;

    /**
     * Sent as IsPreRegister: "1" when true, "0" when false.
     */
    private boolean preRegister;

    CallbackListener listener;

    private ResultHandler netHandler;

    private HashMap pendingRequests = new HashMap();

    /**
     * Latest request id; the listener classes act only on callbacks with this id. On the delayed
     * path RegistDelayThread sets it from its own thread, after the sleep.
     */
    int requestId;

    private ResponsePacket response;

    public RegistAct(boolean delayBeforeRequest) {
        this.delayBeforeRequest = delayBeforeRequest;
    }

    final void onResponse(int requestId) {
        BodyHolder requestData = (BodyHolder) pendingRequests.get(requestId);
        cancelRequest();
        if ((requestData.getData() != null) && !(requestData.getData().length == 0)) {
            response = new ResponsePacket(requestData.getData());
            if (response.isValid()) {
                int retcode = response.getCode();
                // resultCode starts as the server code; for code 0 it is replaced by a nonzero
                // ResultCode from the body, e.g. server 0 with ResultCode "5" reports 5.
                int resultCode = retcode;
                switch (retcode) {
                case 0:
                    Logger.debug(tag, "success request data!", context);
                    int code = applyResult();
                    if (code != 0) {
                        resultCode = code;
                    }
                    listener.callback(3, resultCode, null);
                    break;
                case 2:
                    Logger.error(tag, "this error code is " + retcode, context);
                    // Code 2 also clears the logged-in flag before reporting.
                    GlobalState.loggedIn = false;
                    listener.callback(3, resultCode, null);
                    break;
                default:
                    Logger.error(tag, "this error code is " + retcode, context);
                    listener.callback(3, resultCode, null);
                    break;
                }
            } else {
                Logger.error(tag, "Invalid data!", context);
                listener.callback(3, -3, null);
            }
        } else {
            // A missing or empty body is reported as -3.
            listener.callback(3, -3, null);
        }
    }

    private void startRequest() {
        // By Java precedence this reads (phone known and not starting with "460") or messageCount
        // == 1, and either case posts immediately. Otherwise, with delayBeforeRequest set, the SMS
        // goes out first and the post follows two seconds later on RegistDelayThread; without it,
        // the post is immediate.
        if (GlobalState.phoneNumber != null && !GlobalState.phoneNumber.startsWith("460")
                || GlobalState.messageCount == 1) {
            sendRequest();
        } else {
            if (delayBeforeRequest) {
                SmsSender.send(GlobalState.smsContent, GlobalState.phoneNumber, context);
                new RegistDelayThread(this).start();
            } else {
                sendRequest();
            }
        }
    }

    /**
     * Returns ResultCode from the body: 0 when absent, 3001 when it does not parse as an int. Only
     * 0 applies the account data.
     */
    private int applyResult() {
        String value = response.getString("ResultCode");
        int code = 0;
        if (null != value)
            try {
                code = Integer.parseInt(value);
            } catch (Exception e) {
                code = 3001;
            }
        if (code == 0) {
            AccountState.getInstance().reset();
            GlobalState.userName = response.getString("Uin");
            GlobalState.networkType = response.getString("UserName");
            // nickName
            GlobalState.pendingText = response.getString("NickName");
            GlobalState.imei = response.getString("PayUserName");
            GlobalState.avatarUrl = response.getString("LastUploadContactTime");

            GlobalState.imsi = response.getString("AutoLoginSign");

            GlobalState.checkSum = response.getString("CheckSum");

            // Save-password and auto-login are switched off before the new user name and sign are
            // written, then switched back on.
            UserPrefs.setSavePassword(context, false);
            UserPrefs.setAutoLogin(context, false);
            UserPrefs.setUserName(context, GlobalState.networkType);
            UserPrefs.setAutoLoginSign(context, GlobalState.imsi);
            UserPrefs.setSavePassword(context, true);
            UserPrefs.setAutoLogin(context, true);

            String errorCount = response.getString("MaxUserCount");
            // MaxUserCount updates errorCount only when non-blank; a non-numeric value makes
            // Integer.valueOf throw.
            if (errorCount != null && !errorCount.trim().equals("".trim())) {
                GlobalState.errorCount = Integer.valueOf(errorCount);
            }

            // The logged-in flag is set before restoreSession runs.
            GlobalState.loggedIn = true;
            UserPrefs.restoreSession(context);

        }

        return code;
    }

    /**
     * Builds the four request parameters; IsPreRegister becomes "1" or "0".
     */
    private HashMap buildRequestParams() {
        Logger.debug("TAG", "Set request parameters!", context);
        EmptyValueMap map = new EmptyValueMap();
        map.putOrEmpty("UserName", userName);
        map.putOrEmpty("Password", password);
        map.putOrEmpty("NickName", nickName);
        map.putOrEmpty("IsPreRegister", preRegister ? "1" : "0");
        return map;
    }

    private void setupListeners() {
        netHandler = new ResultHandler();

        netHandler.setCompleteListener(new RegistCompleteListener(this));

        netHandler.setBuildListener(new RegistBuildListener(this));

        netHandler.setErrorListener(new RegistErrorListener(this));

    }

    private byte[] buildPacket() {
        // Unlike the empty-body requests, which pass byte 0, this packet passes byte 2 with
        // command 3, and its body carries the parameters.
        RequestPacket requestPackage = new RequestPacket((byte) 2, (short) 3, context);
        return requestPackage.buildWithParams(buildRequestParams());
    }

    /**
     * Package-private so RegistDelayThread can call it after its delay.
     */
    final int sendRequest() {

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

    public void regist(String userName, String password, String username, boolean isPreRegister, Context context,
            CallbackListener listener) {
        this.userName = userName;
        this.password = password;
        // A blank third argument falls back to userName as the nickname, e.g. ("bob", pw, "  ")
        // sends NickName "bob".
        if (username != null && !username.trim().equals("".trim())) {
            this.nickName = username;
        } else {
            this.nickName = userName;
        }
        this.preRegister = isPreRegister;
        this.context = context;
        this.listener = listener;

        // init the listener.
        this.setupListeners();

        Logger.debug(tag, "begin request data!", context);

        // send request
        this.startRequest();
    }
}
