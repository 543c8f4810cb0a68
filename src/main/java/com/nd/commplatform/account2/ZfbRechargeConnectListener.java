/*
 * Reports a connection-setup failure to the ZfbRechargeRequest's caller with result -2 and the
 * owner's commandCode, but only for a nonzero response code on the current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class ZfbRechargeConnectListener implements BuildConnectListener {
	ZfbRechargeConnectListener(ZfbRechargeRequest owner) {
		this.owner = owner;
	}
	public void onBuildConnect(final int sessionID, final int responseCode) {
		if(responseCode != 0 && sessionID == owner.requestId){
			owner.callbackListener.callback(owner.commandCode, -2, null);
    	}
	}
	final ZfbRechargeRequest owner;
}
