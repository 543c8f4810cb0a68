/*
 * Passes a finished HTTP session on to ZfbRechargeRequest's handleResponse, but only when its id
 * equals the request's current requestId.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class ZfbRechargeCompleteListener implements CompleteListener {
	ZfbRechargeCompleteListener(ZfbRechargeRequest owner) {
		this.owner = owner;
	}
	public void onProcessComplete(final int sessionID, final int responseCode) {
		if(sessionID == owner.requestId){
			owner.handleResponse(sessionID);
		}	
	}
	final ZfbRechargeRequest owner;
}
