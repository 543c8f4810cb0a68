/*
 * Reports a processing error to the ZfbRechargeRequest's caller with result -1 and the owner's
 * commandCode, but only for a nonzero error code on the current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class ZfbRechargeErrorListener implements ProcessErrorListener {
	ZfbRechargeErrorListener(ZfbRechargeRequest owner) {
		this.owner = owner;
	}
	public void onProcessError(final int sessionID, final int errorCode, final java.lang.Exception e) {
		if(sessionID == owner.requestId && errorCode != 0){
			owner.callbackListener.callback(owner.commandCode, -1, null);
    	}
	}
	final ZfbRechargeRequest owner;
}
