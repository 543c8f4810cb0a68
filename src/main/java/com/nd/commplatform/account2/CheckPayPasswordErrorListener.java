/*
 * Reports a processing error to the CheckPayPasswordRequest's caller as command 101 with result
 * -1, but only for a nonzero error code on the request's current session; the exception is not
 * passed on.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class CheckPayPasswordErrorListener implements ProcessErrorListener {
	CheckPayPasswordErrorListener(CheckPayPasswordRequest owner) {
		this.owner = owner;
	}
	public void onProcessError(final int sessionID, final int errorCode, final java.lang.Exception e) {
		if(sessionID == owner.requestId && errorCode != 0){
			owner.callbackListener.callback(101, -1, null);
    	}
	}
	final CheckPayPasswordRequest owner;
}
