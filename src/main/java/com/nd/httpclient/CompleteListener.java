/*
 * Receives the request id and 0 once a response body was fully read.
 */
package com.nd.httpclient;

public interface CompleteListener {
	void onProcessComplete(int arg1, int arg2);
}
