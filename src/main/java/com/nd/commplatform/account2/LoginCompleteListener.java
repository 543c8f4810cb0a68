/*
 * Passes a finished HTTP session on to LoginRequest's handleResponse, but only when its id equals
 * the request's current requestId.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class LoginCompleteListener implements CompleteListener {
	LoginCompleteListener(LoginRequest owner) {
		this.owner = owner;
	}
	public void onProcessComplete(final int sessionID, final int responseCode) {
		if(sessionID == owner.requestId){
			owner.handleResponse(sessionID);
		}	
	}
	final LoginRequest owner;
}
