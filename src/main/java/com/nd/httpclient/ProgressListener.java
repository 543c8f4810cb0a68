package com.nd.httpclient;

/**
 * 标记接口
 */
public abstract interface ProgressListener {
    
}
