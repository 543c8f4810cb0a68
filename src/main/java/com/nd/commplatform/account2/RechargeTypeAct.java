/*
 * Requests the available recharge options with command 201 on the credit URL, turns the reply into
 * a RechargeTypeInfo and hands it to a CallbackListener. requestRechargeTypes stores the context
 * and listener, wires a ResultHandler to the three RechargeType listener classes, and posts an
 * empty packet, recording its response buffer under the returned id. When the current id
 * completes, onResponse cancels the request and decodes the packet. Code 0 runs
 * parseRechargeTypeInfo, which reads string fields and a card array, stores the result in
 * GlobalState.rechargeInfo and calls back with it. Other codes are passed to the listener
 * unchanged.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.entry.CardInfo;
import com.nd.commplatform.entry.RechargeTypeInfo;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ResultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeTypeAct extends BaseRequestAct {
    private final String tag = "RechargeTypeAct";

    CallbackListener listener;

    private ResultHandler netHandler;

    private HashMap pendingRequests = new HashMap();

    /**
     * Latest request id; listener callbacks with another id are dropped.
     */
    int requestId;

    private ResponsePacket response;

    /**
     * Builds one CardInfo from a PayCardType element and returns null for a null object. A
     * JSONException is only printed, so the CardInfo comes back holding just the fields set before
     * the failing key.
     */
    private CardInfo parseCardInfo(JSONObject jsonObj) {
        CardInfo cardInfo = null;
        ArrayList denomList = null;
        if (null != jsonObj) {
            cardInfo = new CardInfo();
            try {
                cardInfo.setCardId(jsonObj.getInt("CardId"));
                cardInfo.setCardName(jsonObj.getString("CardName"));
                cardInfo.setCardRatio(jsonObj.getString("CardRatio"));
                // Denom is split on commas, e.g. "10,20,50" becomes ["10", "20", "50"].
                String delom = jsonObj.getString("Denom");
                if (null != delom) {
                    denomList = new ArrayList();
                    denomList.addAll(Arrays.asList(delom.split(",")));
                }
                cardInfo.setDenom(denomList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return cardInfo;
    }

    final void onResponse(int requestId) {
        BodyHolder requestData = (BodyHolder) pendingRequests.get(requestId);
        // The buffer is read before cancelRequest removes it from the map.
        cancelRequest();
        if ((requestData.getData() != null) && !(requestData.getData().length == 0)) {
            response = new ResponsePacket(requestData.getData());
            if (response.isValid()) {
                int retcode = response.getCode();
                switch (retcode) {
                case 0:
                    Logger.debug(tag, "success request data!", context);
                    parseRechargeTypeInfo();
                    break;
                // Code 2 clears the logged-in flag; it and every other nonzero code reach the
                // listener unmapped.
                case 2:
                    Logger.error(tag, "this error code is " + retcode, context);
                    GlobalState.loggedIn = false;

                    listener.callback(201, retcode, null);
                    break;
                default:
                    Logger.error(tag, "this error code is " + retcode, context);
                    listener.callback(201, retcode, null);
                    break;
                }
            } else {
                Logger.error(tag, "Invalid data!", context);
                listener.callback(201, -3, null);
            }
        } else {
            // A missing or empty body is reported as -3.
            listener.callback(201, -3, null);
        }
    }

    private void setupListeners() {
        netHandler = new ResultHandler();

        netHandler.setCompleteListener(new RechargeTypeCompleteListener(this));

        netHandler.setBuildListener(new RechargeTypeBuildListener(this));

        netHandler.setErrorListener(new RechargeTypeErrorListener(this));

    }

    private void parseRechargeTypeInfo() {
        RechargeTypeInfo rechargeTypeInfo = new RechargeTypeInfo();
        String value = response.getString("Balance");
        String balance = value;
        value = response.getString("CanPayType");
        // CanPayType defaults to 0 when absent; a present but non-numeric value makes
        // Integer.valueOf throw NumberFormatException, which this method does not catch.
        int canPayType = (null == value) ? 0 : Integer.valueOf(value);
        value = response.getString("Shop91Url");
        String shop91Url = value;
        List smsPayType = null;
        value = response.getString("SMSPayType");
        // SMSPayType is split on commas the same way; when absent the list stays null rather than
        // empty.
        if (null != value) {
            smsPayType = new ArrayList();
            smsPayType.addAll(Arrays.asList(value.split(",")));
        }

        value = response.getString("SmsRatio");
        String smsRatio = value;

        List cardInfos = null;
        try {
            // A missing PayCardType leaves cardInfos null. A JSONException from getJSONObject ends
            // the loop, keeping the cards already added.
            JSONArray jsArray = response.getJsonArray("PayCardType");

            if (null != jsArray) {
                int length = jsArray.length();
                cardInfos = new ArrayList();
                for (int i = 0; i < length; i++) {
                    cardInfos.add(parseCardInfo(jsArray.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        value = response.getString("AliPayRatio");
        String aliPayRatio = value;

        rechargeTypeInfo.setBalance(balance);
        rechargeTypeInfo.setCanPayType(canPayType);
        rechargeTypeInfo.setShop91Url(shop91Url);
        rechargeTypeInfo.setSMSPayType(smsPayType);
        rechargeTypeInfo.setSmsRatio(smsRatio);
        rechargeTypeInfo.setPayCardType(cardInfos);
        rechargeTypeInfo.setAliPayRatio(aliPayRatio);

        // The result is cached globally before the callback, so the listener can already read
        // GlobalState.rechargeInfo when it runs.
        GlobalState.rechargeInfo = rechargeTypeInfo;
        listener.callback(201, 0, rechargeTypeInfo);
    }

    private byte[] buildPacket() {
        RequestPacket requestPacket = new RequestPacket((byte) 0, (short) 201, context);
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

    public int requestRechargeTypes(Context context, CallbackListener listener) {
        this.context = context;
        this.listener = listener;

        // init the listener.
        this.setupListeners();

        Logger.debug(tag, "begin request data!", context);

        return sendRequest();
    }
}
