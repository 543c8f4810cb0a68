package com.nd.httpclient;

/**
 * 连接与读取的超时设置
 */
public final class NetworkTimeouts {

	/**
	 * Connect timeout in milliseconds
	 */
	protected static int connectTimeout = 30 * 1000;
	
	/**
	 * Read timeout in milliseconds
	 */
	protected static int readTimeout = 30 * 1000;
}
