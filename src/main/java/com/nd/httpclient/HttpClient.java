/*
 * Static entry point that hands GET, POST, lookup and cancel calls to one shared
 * HttpRequestManager and returns the request id used in every later callback.
 */
package com.nd.httpclient;

import android.content.Context;

import java.net.HttpURLConnection;

public final class HttpClient {

    private static HttpClient instance = null;
    private static HttpRequestManager manager;

    /**
     * The shared manager is created only here, so getInstance must be called once before get, post
     * or cancelRequest.
     */
    private HttpClient() {
    	
    	manager = new HttpRequestManager();
    }

    public static int get(String url, BodyHolder rb, ResultHandler handler, Context context) {
        return manager.get2(url, rb, handler, context);
    }
    
    public static int post(String url, byte[] data, BodyHolder rb, ResultHandler handler, Context context) {
    	return manager.post(url, data, rb, handler, context);
	}

    /**
     * 获取该类的唯一实例
     * @return HttpClient实例
     * */
    public static HttpClient getInstance() {
        if (instance == null)
            instance = new HttpClient();
        return instance;
    }
    
    /**
     * 获取当前的网络连接
     * @param requestId 各个网络请求的参数id
     * @return 网络连接HttpURLConnection
     */
    public final static HttpURLConnection getConnection(int requestId){
    	// Returns null once the request has finished, since closeConnection removes it from the
    	// map.
    	return HttpRequestManager.getConnection(requestId);
    }
    
    /**
     * 取消正在进行的http请求
     * @param requestId 各个网络请求的参数id
     * @param handler 网络请求的回调
     */
    public static void cancelRequest(int requestId, ResultHandler handler){
		manager.cancelRequest(requestId, handler);
	}
}
