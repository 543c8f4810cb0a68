/*
 * Reports a connection-setup failure to the CheckPayPasswordRequest's caller as command 101 with
 * result -2, but only for a nonzero response code on the request's current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class CheckPayPasswordConnectListener implements BuildConnectListener {
	CheckPayPasswordConnectListener(CheckPayPasswordRequest owner) {
		this.owner = owner;
	}
	public void onBuildConnect(final int sessionID, final int responseCode) {
		if(responseCode != 0 && sessionID == owner.requestId){
			owner.callbackListener.callback(101, -2, null);
    	}
	}
	final CheckPayPasswordRequest owner;
}
