/*
 * Submits a purchase order to AppConstants.PAY_URL and reports its outcome. payOrder stores the
 * order and product values, wires the HTTP callbacks and posts a packet with action 104.
 * handleResponse takes the code from the response's ResultCode field when present and otherwise
 * falls back to getLength. A parsed ResultCode also updates GlobalState: the balance on success,
 * and the order's mapped result in settingsMap. Every outcome reaches the listener with action
 * 104.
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
import com.nd.commplatform.core.ResultCodeMapper;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

public class PayRequest extends BaseRequestAct{
	private final String tag = "PayAct";
	private ResponsePacket response;
	/** 订单 **/
	private String orderSerial;
	/** 产品ID **/
	private String productId;
	/** 产品名字 **/
	private String productName;
	/** 产品价格 **/
	private String productPrice;
	/** 原始价格 **/
	private String productOriginalPrice;
	/** 数量 **/
	private String productCount;
	/** 描述 **/
	private String payDescription;

	private ResultHandler listenerHolder;
	CallbackListener listener;
	private HashMap pendingRequests = new HashMap();
	int requestId;
	
	/**
	 * The body is taken from pendingRequests before cancelRequest removes it; empty or invalid
	 * data reports -3.
	 */
	final void handleResponse(final int id) {
		final BodyHolder asyncResult = (BodyHolder) pendingRequests.get(id);

		cancelRequest();

		if (asyncResult.getData() == null
				|| asyncResult.getData().length == 0) {
			listener.callback(104, -3, null);

			return;
		}

		response = new ResponsePacket(asyncResult.getData());

		if (response.isValid() == false) {
			Logger.warn(tag, "Invalid data!", context);

			listener.callback(104, -3, null);

			return;
		}

		String resultCodeStr = response.getString("ResultCode");
		// Without a ResultCode the getLength value is reported and the method returns early, so
		// settingsMap gets no entry for this order.
		if (resultCodeStr == null || resultCodeStr.trim().equals("".trim())) {
			int responseCode = response.getLength();
			switch (responseCode) {
			case 2:
				Logger.warn(tag, "this error code is " + responseCode, context);
				GlobalState.loggedIn = false;

				listener.callback(104, responseCode, null);
				return;
			default:
				Logger.warn(tag, "this error code is " + responseCode, context);

				listener.callback(104, responseCode, null);
				return;
			}
		}

		// Example: ResultCode "0" stores the Balance field in GlobalState.displayBalance and
		// reports 0, while "2" also clears GlobalState.loggedIn.
		int responseCode = Integer.valueOf(resultCodeStr);
		switch (responseCode) {
		case 0:
			Logger.info(tag, "success request data!", context);
			GlobalState.displayBalance = response.getString("Balance");

			listener.callback(104, responseCode, null);	
			break;
		case 2:
			Logger.warn(tag, "this error code is " + responseCode, context);
			GlobalState.loggedIn = false;

			listener.callback(104, responseCode, null);
			break;
		default:
			Logger.warn(tag, "this error code is " + responseCode, context);

			listener.callback(104, responseCode, null);
			break;
		}

		// Runs after the listener callback for every parsed code, so a listener reading
		// settingsMap during its callback still sees the earlier entry. The key is orderSerial and
		// the value is the mapped code as a string.
		GlobalState.settingsMap.put(orderSerial, String.valueOf(ResultCodeMapper
				.mapResultCode(responseCode)));

	}
	
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", context);

		EmptyValueMap params = new EmptyValueMap();
		params.putOrEmpty("CooOrderSerial", orderSerial);
		params.putOrEmpty("ProductId", productId);
		params.putOrEmpty("ProductName", productName);
		params.putOrEmpty("ProductPrice", productPrice);
		params.putOrEmpty("ProductOrginalPrice", productOriginalPrice);
		params.putOrEmpty("ProductCount", productCount);
		params.putOrEmpty("PayDescription", payDescription);
		return params;
	}
	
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

				listener.callback(104, -2, null);
			}
		});
		listenerHolder.setErrorListener(new ProcessErrorListener() {

			public void onProcessError(final int id, final int something,
					final Exception ex) {
				// Unlike a build error, which reports -2, a process error here reports -1.
				if (id != requestId || something == 0) {

					return;
				}

				listener.callback(104, -1, null);
			}
		});
	}

	private byte[] buildRequestPacket() {
		// Uses first argument 2, where the account-list and record queries use 0; 104 matches the
		// callback action code.
		final RequestPacket request = new RequestPacket(
				(byte) 2, (short) 104, context);
		return request.buildWithParams(buildRequestParams());
	}
	
	/**
	 * The returned id replaces requestId and keys the body holder in pendingRequests.
	 */
	private int sendRequest() {
		final BodyHolder asyncResult = new BodyHolder();
		requestId = HttpClient.getInstance().post(AppConstants.PAY_URL, buildRequestPacket(),asyncResult, listenerHolder, context);
		pendingRequests.put(requestId, asyncResult);
		return requestId;
	}

	/**
	 * 取消发送请求
	 */
	private void cancelRequest() {
		try {
			final HttpClient httpClient = HttpClient.getInstance();
			httpClient.cancelRequest(requestId, listenerHolder);
			pendingRequests.remove(requestId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	

	/**
	 * Returns the posted request's id. All values are stored and the listeners wired before
	 * posting because buildRequestParams and the callbacks read them.
	 */
	public int payOrder(String orderSerial, String productId,
			String productName, String productPrice,
			String productOriginalPrice, String productCount,
			String payDescription, Context context, CallbackListener listener) {
		this.orderSerial = orderSerial;
		this.productId = productId;
		this.productName = productName;
		this.productPrice = productPrice;
		this.productOriginalPrice = productOriginalPrice;
		this.productCount = productCount;
		this.payDescription = payDescription;
		this.context = context;
		this.listener = listener;
		initListeners();
		Logger.info("PayAct", "begin request data!", context);
		return sendRequest();
	}

}
