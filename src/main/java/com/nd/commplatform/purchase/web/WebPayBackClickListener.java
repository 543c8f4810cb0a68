/*
 * Click handler that WebPayView puts on its back image. Any click leaves the current activity
 * through ActivityNavigator.exitActivity.
 */
package com.nd.commplatform.purchase.web;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class WebPayBackClickListener implements android.view.View.OnClickListener 
{
    final WebPayView owner;
    
    WebPayBackClickListener(WebPayView view) 
    {
        super();
        owner = view;
    }

    public void onClick(View view) 
    {
        ActivityNavigator.exitActivity();
    }
    
}
