package com.nd.android.money.common;

/**
 * 同步类型
 * 
 */
public enum SyncDirection {
	// 下载
	down,
	// 上传
	up,
	// 上下
	upanddown
}
