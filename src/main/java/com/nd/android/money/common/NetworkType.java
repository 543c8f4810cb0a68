package com.nd.android.money.common;

/**
 * 网络类型
 * 
 */
public enum NetworkType {
	// 内网
	ntIntranet,
	// 外网
	ntExtranet
}
