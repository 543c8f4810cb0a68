/*
 * Exits the current activity when the menu's close icon is tapped, without reporting any result.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class RechargeMenuViewCloseClickListener
        implements View.OnClickListener {

    final RechargeMenuView host;

    RechargeMenuViewCloseClickListener(RechargeMenuView paramRechargeMenuView) {
        host = paramRechargeMenuView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.exitActivity();
    }
}
