/*
 * Opens the records page from the recharge entry. Flag 1 selects the recharge hint, hides the
 * radio group and shows the filter button; check_id 1 makes that page build and show a
 * RechargeRecordView, which the month filter then acts on.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class RechargeMenuViewRechargeEntryClickListener
        implements View.OnClickListener {

    final RechargeMenuView host;

    RechargeMenuViewRechargeEntryClickListener(RechargeMenuView paramRechargeMenuView) {
        host = paramRechargeMenuView;
    }

    @Override
    public void onClick(View arg) {
        ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSRechargeConsumRecordsView_flag", 1);
        ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSRechargeConsumRecordsView_check_id", 1);
        ActivityNavigator.showView(51, 5, host.context11);
    }
}
