/*
 * Handler on the main looper that runs WebPayView's loading dialog from any thread. Message 1
 * shows the dialog with the loading string, message 2 dismisses it, and any other code does
 * nothing.
 */
package com.nd.commplatform.purchase.web;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.commplatform.resource.StringRes;

class WebPayLoadingHandler extends Handler 
{
    final WebPayView owner;
    
    WebPayLoadingHandler(WebPayView dview, Looper looper) 
    {
        super(looper);
        owner = dview;
    }

    public void handleMessage(Message msg) 
    {
        super.handleMessage(msg);
        if (msg.what == 1) 
        {
        	owner.loadingView.show(owner.context, owner.context.getString(StringRes.loading), true);
        } else if (msg.what == 2) 
        {
        	owner.loadingView.dismiss();
        }
    }
    
}
