/*
 * Passes a finished HTTP session on to its CheckPayPasswordRequest's handleResponse, but only when
 * the session id matches the request's current requestId, so other sessions are ignored.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class CheckPayPasswordCompleteListener implements CompleteListener {
	CheckPayPasswordCompleteListener(CheckPayPasswordRequest owner) {
		this.owner = owner;
	}
	public void onProcessComplete(final int sessionID, final int responseCode) {
		if(sessionID == owner.requestId){
			owner.handleResponse(sessionID);
		}	
	}
	final CheckPayPasswordRequest owner;
}
