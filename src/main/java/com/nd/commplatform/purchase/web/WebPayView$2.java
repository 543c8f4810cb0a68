package com.nd.commplatform.purchase.web;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class WebPayView$2 implements android.view.View.OnClickListener 
{
    final WebPayView owner;
    
    WebPayView$2(WebPayView view) 
    {
        super();
        owner = view;
    }

    public void onClick(View view) 
    {
        ActivityNavigator.exitActivity();
    }
    
}
