/*
 * Click handler for the purchase page's help image. Any click leaves the current activity through
 * ActivityNavigator.exitActivity.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PurchaseInfoViewHelpClickListener implements View.OnClickListener 
{
    final PurchaseInfoView owner;
    
    PurchaseInfoViewHelpClickListener(PurchaseInfoView view) 
    {
        super();
        owner = view;
    }

    public void onClick(View view) 
    {
        ActivityNavigator.exitActivity();
    }
    
}
