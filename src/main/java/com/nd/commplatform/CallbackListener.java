package com.nd.commplatform;

import com.nd.commplatform.core.ResultCodeMapper;

public class CallbackListener {

	/*
	 * resultCode经映射后与data一起传给错误回调
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final void callback(int event, int resultCode, Object data) {
		if (null != errorCallbackListener) {
			int code = ResultCodeMapper.mapResultCode(resultCode);
			errorCallbackListener.callback(code, data);
		}
	}

	private CallbackListener$ErrorCallbackListener errorCallbackListener;

	public void setErrorCallbackListener(
			CallbackListener$ErrorCallbackListener errorCallbackListener) {
		this.errorCallbackListener = errorCallbackListener;
	}
}
