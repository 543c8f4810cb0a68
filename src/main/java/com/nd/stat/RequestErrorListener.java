/*
 * Reports failure code 1 to the callback when the current request ends with a non-zero error flag.
 */
package com.nd.stat;

import com.nd.httpclient.ProcessErrorListener;

final class RequestErrorListener implements ProcessErrorListener
{
	/*外部类的引用*/
	private final RequestManager owner;
	
	RequestErrorListener(RequestManager owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onProcessError(int request_id, int error_flag, Exception exp)
	{
		if(request_id==owner.requestId && error_flag != 0)
		{ 
			owner.callback.callback(1);
		} 
	}
}
