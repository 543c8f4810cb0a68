/*
 * Posts a card recharge to AppConstants.CREDIT_URL and reports only its result code. recharge
 * stores the fee and card values, wires the HTTP callbacks and posts a packet with first argument
 * 2 and serviceId. handleResponse then checks the matching body and passes the getLength code to
 * the listener. serviceId is both the packet's action code and the first argument of every
 * listener callback.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.Logger;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class SzxRechargeRequest extends BaseRequestAct {
	/** 充值金额 **/
	private String fee;

	/** 充值卡卡号 **/
	private String cardNo;

	/** 充值卡密码 **/
	private String cardPass;
	private String cardId;

	private ResponsePacket response;
	private ResultHandler listenerHolder;
	CallbackListener listener;
	private HashMap pendingRequests = new HashMap();
	int requestId;
	private final String tag = "SZXRechargeAct";
	private final short serviceId = 207;
	
	/**
	 * The body is taken from pendingRequests before cancelRequest removes it. Empty or invalid
	 * data reports -3, and a code of 2 also clears GlobalState.loggedIn. No response fields are
	 * passed on, so the listener always receives null data.
	 */
	final void handleResponse(final int id) {
		final BodyHolder asyncResult = (BodyHolder) pendingRequests.get(id);

		cancelRequest();

		if (asyncResult.getData() == null
				|| asyncResult.getData().length == 0) {
			listener.callback(serviceId, -3, null);

			return;
		}

		response = new ResponsePacket(asyncResult.getData());

		if (response.isValid() == false) {
			Logger.warn(tag, "Invalid data!", context);

			listener.callback(serviceId, -3, null);

			return;
		}

		final int responseCode = response.getLength();
		switch (responseCode) {
		case 0:
			Logger.info(tag, "success request data!", context);

			listener.callback(serviceId, responseCode, null);	
			break;
		case 2:
			Logger.warn(tag, "this error code is " + responseCode, context);
			GlobalState.loggedIn = false;

			listener.callback(serviceId, responseCode, null);
			break;
		default:
			Logger.warn(tag, "this error code is " + responseCode, context);

			listener.callback(serviceId, responseCode, null);
			break;
		}

	}

	/**
	 * Sends the four values as given; recharge stores them before sendRequest builds this map.
	 */
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", context);

		EmptyValueMap params = new EmptyValueMap();
		params.putOrEmpty("Fee", fee);
		params.putOrEmpty("CardNo", cardNo);
		params.putOrEmpty("CardPass", cardPass);
		params.putOrEmpty("CardId", cardId);
		return params;
	}
	
	/**
	 * Events for other ids are dropped. With a nonzero second argument, a build error reports -2
	 * and a process error reports -1.
	 */
	private void initListeners() {
		listenerHolder = new ResultHandler();

		listenerHolder.setCompleteListener(new CompleteListener() {

			public void onProcessComplete(final int id, final int something) {
				if (id != requestId) {

					return;
				}

				handleResponse(id);
			}

		});
		listenerHolder.setBuildListener(new BuildConnectListener() {

			public void onBuildConnect(final int id, final int something) {
				if (something == 0 || id != requestId) {

					return;
				}

				listener.callback(serviceId, -2, null);
			}
		});
		listenerHolder.setErrorListener(new ProcessErrorListener() {

			public void onProcessError(final int id, final int something,
					final Exception ex) {
				if (id != requestId || something == 0) {

					return;
				}

				listener.callback(serviceId, -1, null);
			}
		});
	}

	private byte[] buildRequestPacket() {
		final RequestPacket request = new RequestPacket(
				(byte) 2, serviceId, context);
		return request.buildWithParams(buildRequestParams());
	}
	
	/**
	 * The returned id replaces requestId and keys the body holder that handleResponse reads.
	 */
	private int sendRequest() {
		final BodyHolder asyncResult = new BodyHolder();
		requestId = HttpClient.getInstance().post(AppConstants.CREDIT_URL, buildRequestPacket(),asyncResult, listenerHolder, context);
		pendingRequests.put(requestId, asyncResult);
		return requestId;
	}

	/**
	 * 取消发送请求
	 */
	private void cancelRequest() {
		// Cancellation errors are printed and swallowed, so handleResponse still reports a result.
		try {
			final HttpClient httpClient = HttpClient.getInstance();
			httpClient.cancelRequest(requestId, listenerHolder);
			pendingRequests.remove(requestId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the id of the posted request. initListeners runs first because the post passes
	 * listenerHolder.
	 */
	public int recharge(String fee, String cardNo, String cardPass,
			String cardId, Context context, CallbackListener listener) {
		this.fee = fee;
		this.cardNo = cardNo;
		this.cardPass = cardPass;
		this.cardId = cardId;
		this.context = context;
		this.listener = listener;
		initListeners();
		Logger.info("SZXRechargeAct", "begin request data!", context);
		return sendRequest();
	}
}
