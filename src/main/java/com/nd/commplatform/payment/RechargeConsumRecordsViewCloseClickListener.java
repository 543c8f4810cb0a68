/*
 * Exits the current activity when the records page's close image is tapped. The record lists are
 * left as they are, unlike with the preview button, which clears them.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class RechargeConsumRecordsViewCloseClickListener
        implements View.OnClickListener {
    final RechargeConsumRecordsView host;

    RechargeConsumRecordsViewCloseClickListener(RechargeConsumRecordsView paramRechargeConsumRecordsView) {
        host = paramRechargeConsumRecordsView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.exitActivity();
    }
}
