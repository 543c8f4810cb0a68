package com.nd.httpclient;

/**
 * 取消连接回调接口
 */
public interface CancelListener {
}
