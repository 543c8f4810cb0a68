/*
 * Wraps one optional error callback: callback(event, resultCode, data) maps resultCode through
 * ResultCodeMapper and passes the mapped code and data to the registered listener, and does
 * nothing when none is set. The listener is held raw, so data must match the type that listener
 * expects.
 */
package com.nd.commplatform;

import com.nd.commplatform.core.ResultCodeMapper;

public class CallbackListener {

	public interface ErrorCallbackListener<T> {
		void callback(int code, T data);
	}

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

	private ErrorCallbackListener errorCallbackListener;

	public void setErrorCallbackListener(
			ErrorCallbackListener errorCallbackListener) {
		this.errorCallbackListener = errorCallbackListener;
	}
}
