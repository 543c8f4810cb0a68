/*
 * Reports a connection-setup failure to the OrderStatusRequest's caller as command 108 with result
 * -2, but only for a nonzero response code on the current session.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class OrderStatusConnectListener implements BuildConnectListener {
	OrderStatusConnectListener(OrderStatusRequest owner) {
		this.owner = owner;
	}
	public void onBuildConnect(final int sessionID, final int responseCode) {
		if(responseCode != 0 && sessionID == owner.requestId){
			owner.callbackListener.callback(108, -2, null);
    	}
	}
	final OrderStatusRequest owner;
}
