package com.nd.httpclient;

/**
 * 请求响应的回调接口
 */
public interface ResponseListener {
}
