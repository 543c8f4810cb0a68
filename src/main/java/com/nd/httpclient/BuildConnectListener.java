/*
 * Receives the request id and status: 0 when opened, -5 when no network.
 */
package com.nd.httpclient;

public interface BuildConnectListener {
	void onBuildConnect(int arg1, int arg2);
}
