/*
 * Requests a user's profile from the platform server with command 11 and hands an NdUserInfo to a
 * CallbackListener. requestUserInfo stores the uin, the three '0'/'1' switches and the callback,
 * builds the listener set, posts the packet and records the response buffer under the returned
 * request id. Completion for that id runs handleResponse, which checks the packet and its status;
 * on success fillUserInfo copies the response fields into the NdUserInfo. Connection or processing
 * errors for the same id are reported as ND_COM_PLATFORM_ERROR_NETWORK_FAIL.
 */
package com.nd.commplatform.profile;

import android.content.Context;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdErrorCode;
import com.nd.commplatform.account2.BaseRequestAct;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

/**
 * 获取服务器个人信息.
 */
public class UserInfoRequest extends BaseRequestAct {


	private String uin;
	/**
	 * The three switches start at "1" and are overwritten only by non-null arguments. A value set
	 * by one call on this instance therefore carries over to a later call that passes null.
	 */
	private String getBaseInfo="1";
	private String getPoint="1";
	private String getEmotion="1";
	
	private final String tag = "UserInfoAct";
	final private short commandId = 11;
	
	private ResultHandler callbacks;
	private ResponsePacket response;
	CallbackListener callback;
	/**
	 * Maps each request id to its BodyHolder; sendRequest fills it and cancelRequest clears it.
	 */
	private HashMap pendingRequests = new HashMap();  
	int requestId;
	
	
	private HashMap buildParams() {
        Logger.debug("TAG", "Set request parameters!", context);
        EmptyValueMap params = new EmptyValueMap();
        params.putOrEmpty("Uin", uin);
        params.putOrEmpty("GetBaseInfo", getBaseInfo);
        params.putOrEmpty("GetPoint", getPoint);
        params.putOrEmpty("GetEmotion", getEmotion);
        return params;
    }
	
	  
	final void handleResponse(int my_flag) {
		// The holder is read first because cancelRequest removes it from pendingRequests.
		BodyHolder holder = (BodyHolder) pendingRequests.get(my_flag);
		cancelRequest();
        // An empty or absent body gives -3 with a null result.
        if (null == holder.getData() || 0==holder.getData().length) {
        	callback.callback(commandId, -3, null);

        }else{ 
        	response = new ResponsePacket(holder.getData());
        	if (!response.isValid()) {
        		Logger.error(tag, "Invalid data!", context);
        		callback.callback(commandId, -3, null);
        		return;
        	}
        	
        	// getLength supplies the status here: 0 fills the user info, 2 also sets
        	// GlobalState.loggedIn to false, and other values are forwarded unchanged with a null
        	// result.
        	int error_code = response.getLength();
        	switch (error_code) {
        	case NdErrorCode.ND_COM_PLATFORM_SUCCESS:
        		Logger.debug(tag, "success request data!", context);
        		fillUserInfo(error_code);
        		break;
        	case 2:
        		Logger.error(tag, "this error code is " + error_code, context);
        		GlobalState.loggedIn = false;
        		callback.callback(commandId, error_code, null);	
        		break;
        	default:
        		Logger.error(tag, "this error code is " + error_code, context);
        		callback.callback(commandId, error_code, null);	
        	}			
        }
	}
	private void setupListeners() {
		callbacks = new ResultHandler();
		callbacks.setCompleteListener(new CompleteListener() {
			@Override
			public void onProcessComplete(int my_flag, int data_size) {
				// Events for any other flag, such as an earlier request from this instance, are
				// ignored.
				if (my_flag == requestId) {
					handleResponse(my_flag);
				}
			}
		});
		callbacks.setBuildListener(new BuildConnectListener() {
			@Override
			public void onBuildConnect(int my_flag, int error_code) {
				// Only a non-zero error on the current request counts as a failure.
				if (0 != error_code && my_flag == requestId) {
					callback.callback(commandId, NdErrorCode.ND_COM_PLATFORM_ERROR_NETWORK_FAIL, null);
				}
			}
		});
		
		callbacks.setErrorListener(new ProcessErrorListener() {
			@Override
			public void onProcessError(int my_flag, int error_code, Exception error) {
				if (my_flag == requestId && 0 != error_code) {
					callback.callback(commandId, NdErrorCode.ND_COM_PLATFORM_ERROR_NETWORK_FAIL, null);
				}
			}
		});
	}
	private void fillUserInfo(int error_code) {
		NdUserInfo userInfo = new NdUserInfo();
		userInfo.setUin(response.getString("Uin"));
		userInfo.setNickName(response.getString("NickName"));
		userInfo.setBornYear(response.getString("BornYear"));
		userInfo.setBornMonth(response.getString("BornMonth"));
		userInfo.setBornDay(response.getString("BornDay"));
		
		String sex=response.getString("Sex");
		// Sex defaults to NdSex.NULL; "1" gives Male and "2" gives Female, so "0" or a missing
		// field stays NULL.
		NdSex ndSex = NdSex.NULL;
		
        if (null != sex) {
			if (sex.equals("1")) {
				ndSex = NdSex.Male;
			}else if(sex.equals("2")){
				ndSex = NdSex.Female;
			}
		}
		userInfo.setSex(ndSex);
		userInfo.setProvince(response.getString("Province"));
		userInfo.setCity(response.getString("City"));
		
		userInfo.setTrueName(response.getString("TrueName"));
		
		// Point and Emotion are read whatever the switches were, and each setter receives whatever
		// getString returns for its key.
		userInfo.setPoint(response.getString("Point"));
		userInfo.setEmotion(response.getString("Emotion"));
		userInfo.setCheckSum(response.getString("CheckSum"));
		callback.callback(commandId, error_code, userInfo);
	}
	private byte[] buildPacket() {
		RequestPacket packet = new RequestPacket((byte) 0, commandId, context);
		return packet.buildWithParams(buildParams());
	}

	private int sendRequest() {
		BodyHolder holder = new BodyHolder();
		requestId = HttpClient.getInstance().post(AppConstants.UP_URL,
				buildPacket(), 
				holder, 
				callbacks,// listener to handle the incoming data stream 
				context);
		pendingRequests.put (requestId, holder);
		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpClient.getInstance().cancelRequest(requestId, callbacks);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}

	/**
	 * 获取用户基本信息，结果通过回调返回。为null的开关参数保持默认值"1"。
	 * @param uin 用户UIN
	 * @param baseInfo 是否要返回用户基本信息，‘0’ or ‘1’
	 * @param point 是否要返回用户资产信息，‘0’ or ‘1’
	 * @param emotion 是否要返回用户心情信息，‘0’ or ‘1’
	 * @param context 上下文
	 * @param callback 回调函数
	 * @return 请求标识
	 */
	public int requestUserInfo(String uin, String baseInfo, String point, String emotion, Context context, CallbackListener callback) {
		this.uin=uin;
		if(null != baseInfo){
			this.getBaseInfo=baseInfo;
		}
		if(null != point){
			this.getPoint=point;
		}
		if(null != emotion){
			this.getEmotion=emotion;
		}
		this.context=context;
		this.callback=callback;
		setupListeners();
		Logger.debug("UserInfoAct", "begin request data!", context);
		// Returns the id from HttpClient.post, the same value the listeners later match against.
		return sendRequest();
	}
}
