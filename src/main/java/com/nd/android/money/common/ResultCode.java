package com.nd.android.money.common;

/**
 * 操作结果
 * 
 */
public enum ResultCode {
	// 成功
	SUCCESS,
	// 失败
	FAILURE
}
