package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

/**
 * Preview button handler.
 */
class RechargeMenuView$2
        implements View.OnClickListener {
    final RechargeMenuView host;

    RechargeMenuView$2(RechargeMenuView paramRechargeMenuView) {
        host = paramRechargeMenuView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.showPreview(host.context11);
    }
}
