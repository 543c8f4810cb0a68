/*
 * Positive-button handler for the alert dialog built by WebPayChromeClient. Pressing OK confirms
 * the stored JsResult, which lets the page's JavaScript alert call return.
 */
package com.nd.commplatform.purchase.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

class WebPayAlertOkListener implements android.content.DialogInterface.OnClickListener 
{
    final WebPayChromeClient owner;
    private final JsResult result;
    
    WebPayAlertOkListener(WebPayChromeClient chromeClient, final JsResult result) 
    {
        super();
        owner = chromeClient;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) 
    {
        result.confirm();
    }
    
}
