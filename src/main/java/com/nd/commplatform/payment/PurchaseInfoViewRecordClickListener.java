/*
 * Click handler for the purchase page's record button. It writes two extras onto the current
 * activity's intent, then calls ActivityNavigator.showView with 9 and 5 in the owner's context.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class PurchaseInfoViewRecordClickListener implements View.OnClickListener 
{
    final PurchaseInfoView owner;
    
    PurchaseInfoViewRecordClickListener(PurchaseInfoView view) 
    {
        super();
        owner = view;
    }

    public void onClick(View v) 
    {
        // Flag 2 and check id 0 are put on the intent before showView. The payment page's record
        // link sets the same two keys, to 1 and 1.
        ActivityNavigator.getCurrentActivity().getIntent()
            .putExtra("SNSRechargeConsumRecordsView_flag", 2);
        ActivityNavigator.getCurrentActivity().getIntent()
            .putExtra("SNSRechargeConsumRecordsView_check_id", 0);
        ActivityNavigator.showView(
                9, 
                5, 
                owner.viewContext); 
    }
    
}
