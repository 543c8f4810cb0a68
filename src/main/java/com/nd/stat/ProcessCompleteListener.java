/*
 * Finishes the current statistics request: for a matching request ID it cancels the request and
 * removes its stored body from pendingTasks, then reports 1 for an empty body, otherwise the code
 * parsed from the XML reply.
 */
package com.nd.stat;

import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.CompleteListener;
import com.nd.httpclient.HttpClient;

final class ProcessCompleteListener implements CompleteListener
{
	/*外部类的引用*/
	private final RequestManager owner;
	
	ProcessCompleteListener(RequestManager owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onProcessComplete(int request_id, int http_code)
	{
		if(request_id == owner.requestId)
		{
			// The body is read before the map entry is removed just below.
			BodyHolder body = (BodyHolder)owner.pendingTasks.get(request_id);
			try 
			{
				
				HttpClient.getInstance().cancelRequest(owner.requestId, owner.task);
				owner.pendingTasks.remove(owner.requestId);
				
			} 
			catch (Exception e) 
			{
				
				e.printStackTrace();
			}
			if(body.getData() == null || body.getData().length == 0)
			{
				owner.callback.callback(1);
				return;
			}
			
			int result = RequestManager.parseResultCode(body.getData());
			
			owner.callback.callback(result);
		}
	}
}
