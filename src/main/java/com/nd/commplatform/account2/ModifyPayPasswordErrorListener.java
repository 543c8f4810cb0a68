/*
 * Reports a processing error to the ModifyPayPasswordRequest's caller as command 102 with result
 * -1, but only for a nonzero error code on the current session; the exception itself is dropped.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class ModifyPayPasswordErrorListener implements ProcessErrorListener {
	ModifyPayPasswordErrorListener(ModifyPayPasswordRequest owner) {
		this.owner = owner;
	}
	public void onProcessError(final int sessionID, final int errorCode, final java.lang.Exception e) {
		if(sessionID == owner.requestId && errorCode != 0){
			owner.callbackListener.callback(102, -1, null);
    	}
	}
	final ModifyPayPasswordRequest owner;
}
