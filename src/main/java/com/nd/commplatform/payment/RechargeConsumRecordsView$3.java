package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

/**
 * Help icon handler that closes the whole activity.
 */
class RechargeConsumRecordsView$3
        implements View.OnClickListener {
    final RechargeConsumRecordsView host;

    RechargeConsumRecordsView$3(RechargeConsumRecordsView paramRechargeConsumRecordsView) {
        host = paramRechargeConsumRecordsView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.exitActivity();
    }
}
