/*
 * Requests one page of recharge records from the credit URL and returns them as an NdPageList.
 * startRequest stores the page index, page size, optional month, context and listener.
 * registerListeners installs a fresh ResultHandler, and sendRequest posts a command-209 packet
 * built from those fields, keeping its BodyHolder under the returned id. When that id completes,
 * handleResponse validates the body, and on result 0 deliverRecords parses the Data field, which
 * is separated by semicolons and commas, into records. Failures reach the listener as -3 for an
 * empty or invalid body, -2 for connection or transfer errors, or the server's own code.
 */
package com.nd.commplatform.account2;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VirtualRechargeRecordsAct extends BaseRequestAct {

    private final short commandId = 209;

    private ResponsePacket response;
    
    /**
     * pageIndex and pageSize are sent as PageNo and PageSize and copied back into the pagination
     * of the result, so the reply is labelled with the values that were requested.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Null means no month filter; buildParams then leaves QueryMonth out of the request.
     */
    private String queryMonth;
    
    private HashMap pendingRequests = new HashMap();
    private final String tag = "VirtualRechargeRecordsAct";
    CallbackListener callbackListener;
    int requestId;
    private ResultHandler handler;
    
    /**
     * 响应请求
     */
    final void handleResponse(int httpId) {
        BodyHolder body = (BodyHolder) pendingRequests.get(httpId);
        cancelRequest();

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
        // The result code for the switch: 0 is success, 2 also clears GlobalState.loggedIn, and
        // other values are forwarded.
        int errorCode = response.getLength();

        switch (errorCode) {
        case 0:
            Logger.logInfo(tag, "success request data!", context);
            // 返回数据的解析、处理、回调
            deliverRecords(errorCode);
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

    private void deliverRecords(int errorCode) {
    	NdPageList pageList = new NdPageList();
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageIndex);
		pagination.setPageSize(pageSize);
        String tmp = response.getString("TotalCount");
        pageList.setPagination(pagination);
        // A missing TotalCount becomes 0; a non-numeric one makes parseInt throw
        // NumberFormatException.
        pageList.setTotalCount(tmp == null ? 0 : Integer.parseInt(tmp));
    	
        // 解析
        List<NdReChargingRecord> list = null;
        String data = response.getString("Data");
        // When the Data field is null or blank, the list stays null rather than empty, so callers
        // must handle a null list.
        if (data != null && !data.trim().equals("".trim())) {
            list = new ArrayList<NdReChargingRecord>();
            // Records are separated by ';' and fields by ','. For example,
            // "t1,s1,c1,1.5;t2,s2,c2,3" yields two records with bean amounts 1.5 and 3.0.
            String[] recordStrings = data.split(";");
            for (String recordString: recordStrings) {
                NdReChargingRecord record = new NdReChargingRecord();
                // Each record needs at least four fields: fewer throws
                // ArrayIndexOutOfBoundsException, a fourth field that is not a float throws
                // NumberFormatException, and any extra fields are ignored.
                String[] items = recordString.split(",");
                record.setTime(items[0]);
                record.setSerial(items[1]);
                record.setType(items[2]);
                record.setBeanAmount(Float.parseFloat(items[3]));
                list.add(record);
            }
        }
        pageList.setList(list);
        
        callbackListener.callback(commandId, 0, pageList);
    }
    
    /**
     * 填充参数
     */
    private HashMap buildParams() {
    	Logger.logInfo("TAG", "Set request parameters!", context);
        EmptyValueMap params = new EmptyValueMap();
        // Page values are sent as decimal strings, so pageIndex 3 becomes "3".
        params.putOrEmpty("PageNo", String.valueOf(pageIndex));
        params.putOrEmpty("PageSize", String.valueOf(pageSize));
        if (null != queryMonth) {
            params.putOrEmpty("QueryMonth", queryMonth);
        }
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
                if (seq == requestId && errCode != 0) {
                    // A transfer error for the current request is reported as -2, the same code
                    // used for a connection build failure, so the listener receives one code for
                    // both.
                    callbackListener.callback(commandId, -2, null);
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
        // Each send replaces requestId, so the listeners only handle the latest page request.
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
    public int startRequest(int pageIndex, int pageSize, String queryMonth, Context context, CallbackListener listener) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.queryMonth = queryMonth;
        this.context = context;
        this.callbackListener = listener;
        
        // registerListeners must run first, so that post receives the handler it creates.
        registerListeners();
        Logger.logInfo(tag, "begin request data!", context);

        return sendRequest();
    }

}
