/*
 * Queries one page of consumption records for an app from AppConstants.PAY_URL.
 * queryConsumeRecords stores the app id and page settings, wires the HTTP callbacks and posts a
 * packet with action 105. When the matching response completes, handleResponse checks the body and
 * code, and handleRecords parses it into an NdPageList. Every outcome reaches the listener with
 * action 105, and requestId plus pendingRequests tie each callback to its response body.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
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

import java.util.ArrayList;
import java.util.HashMap;

public class ConsumRecordsRequest extends BaseRequestAct{
	private final String tag = "ConsumRecordsAct";
	private ResponsePacket response;
	private int appId;
	private int pageIndex;
	private int pageSize;
	private ResultHandler listenerHolder;
	CallbackListener listener;
	private HashMap pendingRequests = new HashMap();
	int requestId;
	
	
	/**
	 * The body is read from pendingRequests before cancelRequest removes it. Empty or invalid data
	 * reports -3; otherwise getLength supplies the code, where 0 is parsed and 2 also clears
	 * GlobalState.loggedIn.
	 */
	final void handleResponse(final int id) {
		final BodyHolder asyncResult = (BodyHolder) pendingRequests.get(id);

		cancelRequest();

		if (asyncResult.getData() == null
				|| asyncResult.getData().length == 0) {
			listener.callback(105, -3, null);

			return;
		}

		response = new ResponsePacket(asyncResult.getData());

		if (response.isValid() == false) {
			Logger.warn(tag, "Invalid data!", context);

			listener.callback(105, -3, null);

			return;
		}

		int responseCode = response.getLength();
		switch (responseCode) {
		case 0:
			Logger.info(tag, "success request data!", context);

			handleRecords(responseCode);	
			break;
		case 2:
			Logger.warn(tag, "this error code is " + responseCode, context);
			GlobalState.loggedIn = false;

			listener.callback(105, responseCode, null);
			break;
		default:
			Logger.warn(tag, "this error code is " + responseCode, context);

			listener.callback(105, responseCode, null);
			break;
		}

	}
	
	/**
	 * Pagination echoes the requested page index and size, not values from the response. A missing
	 * TotalCount counts as 0. Missing or blank Data reports code 0 with a page that has its
	 * pagination and total but no list set.
	 */
	private void handleRecords(int responseCode) {
		NdPageList page = new NdPageList();
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageIndex);
		pagination.setPageSize(pageSize);
		page.setPagination(pagination);
		String totalCountStr = response.getString("TotalCount");
		int totalCount = 0;
		if (totalCountStr != null) {
			totalCount = Integer.valueOf(totalCountStr);
		}
		page.setTotalCount(totalCount);

		String resultString = response.getString("Data");
		if (resultString == null || resultString.trim().equals("".trim())) {
			listener.callback(105, 0, page);		
			return;
		}
		
		ArrayList<NdPayRecord> list = new ArrayList<NdPayRecord>();
		// 记录以";"分隔，字段以","分隔
		String[] units = resultString.split(";");
		for (String unit : units) {
			// Each record needs at least six fields, read by position: serial, app name, time,
			// product name, integer count, float amount. Example: "A1,App,t1,Gem,2,1.5" yields
			// serial A1, app App, time t1, product Gem, count 2 and 1.5 passed to setPay91Bean.
			String[] subUnits = unit.split(",");
			if (subUnits != null) {
				NdPayRecord payRecord = new NdPayRecord();
				payRecord.setSerial(subUnits[0]);
				payRecord.setProductName(subUnits[3]);
				payRecord.setTime(subUnits[2]);
				payRecord.setCount(Integer.parseInt(subUnits[4]));
				payRecord.setPay91Bean(Float.parseFloat(subUnits[5]));
				payRecord.setAppName(subUnits[1]);
				
				list.add(payRecord);
			}
		}

		page.setList(list);
		listener.callback(105, 0, page);	
	}
	
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", context);

		EmptyValueMap params = new EmptyValueMap();
		params.putOrEmpty("AppId", String.valueOf(appId));
		params.putOrEmpty("PageNo", String.valueOf(pageIndex));
		params.putOrEmpty("PageSize", String.valueOf(pageSize));
		return params;
	}
	
	/**
	 * Callbacks for ids other than the current requestId are dropped. Build or process errors with
	 * a nonzero second argument report -2.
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

				listener.callback(105, -2, null);
			}
		});
		listenerHolder.setErrorListener(new ProcessErrorListener() {

			public void onProcessError(final int id, final int something,
					final Exception ex) {
				if (id != requestId || something == 0) {

					return;
				}

				listener.callback(105, -2, null);
			}
		});
	}

	private byte[] buildRequestPacket() {
		final RequestPacket request = new RequestPacket((byte) 0, (short) 105, context);
		return request.buildWithParams(buildRequestParams());
	}
	
	/**
	 * The returned id replaces requestId and keys the body holder in pendingRequests.
	 */
	private int sendRequest() {
		final BodyHolder asyncResult = new BodyHolder();
		requestId = HttpClient.getInstance().post(AppConstants.PAY_URL, buildRequestPacket(), 
				asyncResult, listenerHolder, context);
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
	 * Returns the id of the posted request. The fields and listeners are set before posting
	 * because buildRequestParams and the callbacks read them.
	 */
	public int queryConsumeRecords(int appId, int pageIndex, int pageSize, 
			Context context, CallbackListener listener) {
		this.appId = appId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.context = context;
		this.listener = listener;
		initListeners();
		Logger.info("ConsumRecordsAct", "begin request data!", context);
		return sendRequest();
	}

}
