/*
 * Delivers a deferred window request to the registered activity on the main looper.
 */
package com.nd.commplatform.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.commplatform.constants.RequestCodes;

class NavigatorHandler  extends Handler{

	NavigatorHandler(Looper looper){
		super(looper);
	}
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		int windowId = msg.arg1;
		// While no activity is registered, the request is posted again with another 10 ms delay,
		// repeating until one appears.
		if(RequestCodes.activity == null){
			ActivityNavigator.scheduleShowView(windowId);
		}else{
			RequestCodes.activity.showView(windowId);
		}
	}

}
