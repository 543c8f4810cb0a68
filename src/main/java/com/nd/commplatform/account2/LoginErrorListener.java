/*
 * Reports a processing error to the LoginRequest's caller as command -1 with result -2, the same
 * code a connection failure gives, but only for a nonzero error code on the current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class LoginErrorListener implements ProcessErrorListener {
	LoginErrorListener(LoginRequest owner) {
		this.owner = owner;
	}
	public void onProcessError(final int sessionID, final int errorCode, final java.lang.Exception e) {
		if(sessionID == owner.requestId && errorCode != 0){
			owner.callbackListener.callback(-1, -2, null);
    	}
	}
	final LoginRequest owner;
}
