/*
 * Reports a connection-setup failure to the ModifyPayPasswordRequest's caller as command 102 with
 * result -2, but only for a nonzero response code on the current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class ModifyPayPasswordConnectListener implements BuildConnectListener {
	ModifyPayPasswordConnectListener(ModifyPayPasswordRequest owner) {
		this.owner = owner;
	}
	public void onBuildConnect(final int sessionID, final int responseCode) {
		if(responseCode != 0 && sessionID == owner.requestId){
			owner.callbackListener.callback(102, -2, null);
    	}
	}
	final ModifyPayPasswordRequest owner;
}
