/*
 * Click handler for the purchase page's back button. Any click leaves the current activity through
 * ActivityNavigator.exitActivity.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PurchaseInfoViewBackClickListener implements View.OnClickListener 
{
    final PurchaseInfoView owner;
    
    PurchaseInfoViewBackClickListener(PurchaseInfoView view) 
    {
        super();
        owner = view;
    }

    public void onClick(View view) 
    {
        ActivityNavigator.exitActivity();
    }
    
}
