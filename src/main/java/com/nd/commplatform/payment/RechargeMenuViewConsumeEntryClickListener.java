/*
 * Opens the records page from the consume entry. Flag 2 selects the consume hint, hides the radio
 * group and makes the filter button invisible; check_id 0 makes that page build and show a
 * PayRecordView.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class RechargeMenuViewConsumeEntryClickListener
        implements View.OnClickListener {
    final RechargeMenuView host;

    RechargeMenuViewConsumeEntryClickListener(RechargeMenuView paramRechargeMenuView) {
        host = paramRechargeMenuView;
    }

    @Override
    public void onClick(View arg) {
        // The extras go on the current activity's intent before showView, because the records page
        // reads them from there and removes them after use.
        ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSRechargeConsumRecordsView_flag", 2);
        ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSRechargeConsumRecordsView_check_id", 0);
        ActivityNavigator.showView(51, 5, host.context11);
    }
}
