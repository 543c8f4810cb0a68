/*
 * Opens the preview page from the recharge menu. Unlike the records page's preview button, it has
 * no record lists to clear.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class RechargeMenuViewPreviewClickListener
        implements View.OnClickListener {
    final RechargeMenuView host;

    RechargeMenuViewPreviewClickListener(RechargeMenuView paramRechargeMenuView) {
        host = paramRechargeMenuView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.showPreview(host.context11);
    }
}
