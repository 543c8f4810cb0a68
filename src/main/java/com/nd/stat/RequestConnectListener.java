/*
 * Reports failure code 1 to the callback when building the connection for the current request sets
 * a non-zero error flag.
 */
package com.nd.stat;

import com.nd.httpclient.BuildConnectListener;

final class RequestConnectListener implements BuildConnectListener
{
	/*外部类的引用*/
	private final RequestManager owner;
	
	RequestConnectListener(RequestManager owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onBuildConnect(int request_id,int error_flag)
	{
		if(error_flag != 0 && request_id==owner.requestId)
		{ 
			owner.callback.callback(1);
		} 
	}
}
