/*
 * Reports a connection-setup failure to the LoginRequest's caller as command -1 with result -2,
 * but only for a nonzero response code on the current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class LoginConnectListener implements BuildConnectListener {
	LoginConnectListener(LoginRequest owner) {
		this.owner = owner;
	}
	public void onBuildConnect(final int sessionID, final int responseCode) {
		if(responseCode != 0 && sessionID == owner.requestId){
			owner.callbackListener.callback(-1, -2, null);
    	}
	}
	final LoginRequest owner;
}
