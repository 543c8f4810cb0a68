package com.nd.commplatform;

/**
 * Receives the mapped result code together with the payload of one request.
 */
public interface CallbackListener$ErrorCallbackListener<T> {
	/**
	 * 回调
	 * 
	 * @param code
	 * @param data
	 */
	void callback(int code, T data);
};
