package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PurchaseInfoView$2 implements View.OnClickListener 
{
    final PurchaseInfoView owner;
    
    PurchaseInfoView$2(PurchaseInfoView view) 
    {
        super();
        owner = view;
    }

    public void onClick(View view) 
    {
        ActivityNavigator.exitActivity();
    }
    
}
