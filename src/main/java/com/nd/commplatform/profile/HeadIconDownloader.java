/*
 * Fetches one user's head icon from the platform server with command 13 and reports the outcome
 * through a CallbackListener. requestHeadIcon stores the request fields and context, builds the
 * listener set, then posts a packet built from Uin, PhotoType and CheckSum and records the
 * response buffer under the returned request id. When the HTTP client reports completion for that
 * id, handleResponse checks the packet and reads its status, and on success deliverIcon decodes
 * the photo into an NdIcon. Connection or processing errors for the same id are reported as
 * ND_COM_PLATFORM_ERROR_NETWORK_FAIL.
 */
package com.nd.commplatform.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdErrorCode;
import com.nd.commplatform.account2.BaseRequestAct;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.core.EmptyValueMap;
import com.nd.commplatform.core.Logger;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.packet.ResponsePacket;
import com.nd.util.codec.StringCodec;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.BuildConnectListener;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProcessErrorListener;
import com.nd.httpclient.ResultHandler;

import java.util.HashMap;

/**
 * 获取用户头像.
 */
public class HeadIconDownloader extends BaseRequestAct {
	final private short commandId =	13;
	private String uin;
	private String photoType;
	private String checkSum;
	private final String tag = "DownHeadIconAct";
	
	/**
	 * This listener set is passed to HttpClient.post, and cancelRequest needs it again to cancel
	 * the same request.
	 */
	private ResultHandler callbacks;
	CallbackListener callback;
	private ResponsePacket response;
	
	/**
	 * Maps each posted request id to the BodyHolder that receives its response bytes; sendRequest
	 * adds entries and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();  
	/**
	 * Id of the latest posted request; every listener ignores events whose flag differs from it.
	 */
	int requestId;
	
	  
	final void handleResponse(int my_flag) {
		// The holder must be fetched before cancelRequest, because cancelRequest removes it from
		// pendingRequests.
		BodyHolder holder = (BodyHolder) pendingRequests.get(my_flag);
		cancelRequest();
        // An absent or empty body is reported as -3, the same value as
        // ND_COM_PLATFORM_ERROR_PACKAGE_INVALID, with no icon.
        if (null == holder.getData() || 0==holder.getData().length) {
        	callback.callback(commandId, -3, null);

        }else{
        	response = new ResponsePacket(holder.getData());
        	if (!response.isValid()) {
        		Logger.error(tag, "Invalid data!", context);
        		callback.callback(commandId, -3, null);
        		return;
        	}
        	// The packet's status comes from getLength: 0 goes to deliverIcon, 2 also clears
        	// GlobalState.loggedIn, and any other value is passed to the callback as is.
        	int error_code = response.getLength();
        	switch (error_code) {
        	case NdErrorCode.ND_COM_PLATFORM_SUCCESS:
        		Logger.debug(tag, "success request data!", context);
        		deliverIcon(error_code);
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
	
	private void deliverIcon(int error_code) {
		String photoData = response.getString("PhotoData");
		String checkSum = response.getString("CheckSum");
		
		Bitmap bitmap = null;
		// No bitmap is decoded when the checksum is null or equals the all-f string, or when
		// PhotoData is null or blank; the icon is still delivered, with a null image.
		if(null != checkSum && !checkSum.equals("ffffffffffffffffffffffffffffffff")){
			if(null != photoData && !photoData.trim().equals("".trim())){
				byte[] stringByte = StringCodec.decode(photoData);
				bitmap = BitmapFactory.decodeByteArray(stringByte, 0, stringByte.length);
			}
		}
		
		
		NdIcon headIcon = new NdIcon();
		headIcon.setCheckSum(checkSum);
		
		if(photoType!=null){
			// A non-numeric photoType makes Integer.parseInt throw, while a null one gives
			// dimension 1.
			headIcon.setDimension(Integer.parseInt(photoType));
		}else{
			headIcon.setDimension(1);
		}
		headIcon.setId(uin);
		
		headIcon.setImg(bitmap);
		
		
		callback.callback(commandId, error_code, headIcon);
	}
	
	private HashMap buildParams() {
        Logger.debug("TAG", "Set request parameters!", context);
        EmptyValueMap params = new EmptyValueMap();
        params.putOrEmpty("Uin", uin);
        params.putOrEmpty("PhotoType", photoType);
        params.putOrEmpty("CheckSum", checkSum);
        return params;
    }

	private void setupListeners() {
		callbacks = new ResultHandler();
		callbacks.setCompleteListener(new CompleteListener() {
			@Override
			public void onProcessComplete(int my_flag, int data_size) {
				if (my_flag == requestId) {
					handleResponse(my_flag);
				}
			}
		});
		callbacks.setBuildListener(new BuildConnectListener() {
			@Override
			public void onBuildConnect(int my_flag, int error_code) {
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
	 * 获取用户头像，结果通过回调返回。
	 * @param uin 用户UIN
	 * @param photoType 头像类型（为null时尺寸为1）
	 * @param checkSum 头像Checksum
	 * @param context 上下文
	 * @param callback 回调函数
	 * @return 请求标识
	 */
	public int requestHeadIcon(String uin, String photoType, String checkSum, Context context, CallbackListener callback) {
		this.uin = uin;
		this.photoType = photoType;
		this.checkSum = checkSum;
		this.context = context;
		this.callback = callback;
		// The listeners must exist before sendRequest, because post receives callbacks; each call
		// replaces the previous set.
		setupListeners();
        Logger.debug("DownHeadIconAct", "begin request data!", context);
        return sendRequest();
    }
		
}
