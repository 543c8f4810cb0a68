package com.nd.commplatform.purchase.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

class WebPayView$4$1 implements android.content.DialogInterface.OnClickListener 
{
    final WebPayView$4 owner;
    private final JsResult result;
    
    WebPayView$4$1(WebPayView$4 chromeClient, final JsResult result) 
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
