/*
 * Opens the preview page and drops both record lists, so the next mode switch or page show builds
 * new ones instead of reusing the old views.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class RechargeConsumRecordsViewPreviewClickListener
        implements View.OnClickListener {
    final RechargeConsumRecordsView host;

    RechargeConsumRecordsViewPreviewClickListener(RechargeConsumRecordsView paramRechargeConsumRecordsView) {
        host = paramRechargeConsumRecordsView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.showPreview(host.context10);
        host.rechargeView = null;
        host.consumeView = null;
    }
}
