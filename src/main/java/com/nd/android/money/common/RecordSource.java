package com.nd.android.money.common;

/**
 * 数据来源
 * 
 */
public enum RecordSource {
	// 移动客户端
	RECORD_MOBILE,
	// 移动客户端上传
	RECORD_MOBILE_UPLOAD
}
