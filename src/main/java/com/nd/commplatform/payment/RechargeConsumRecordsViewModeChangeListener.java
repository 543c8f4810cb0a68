/*
 * Swaps the records page content when the radio group changes. Each record list is created on
 * first use and kept for later switches.
 */
package com.nd.commplatform.payment;

import android.widget.RadioGroup;

import com.nd.commplatform.record.PayRecordView;
import com.nd.commplatform.record.RechargeRecordView;
import com.nd.commplatform.resource.IdRes;

class RechargeConsumRecordsViewModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RechargeConsumRecordsView host;

    RechargeConsumRecordsViewModeChangeListener(RechargeConsumRecordsView paramRechargeConsumRecordsView) {
        host = paramRechargeConsumRecordsView;
    }

    @Override
    public void onCheckedChanged(RadioGroup paramRadioGroup, int checkedId) {
        // Selecting the id that is already current does nothing. While host.checkedId still holds
        // its initial 0, choosing the consume radio only records the id and leaves the container
        // unchanged.
        if ((checkedId == IdRes.CONSUME_RADIO) && (checkedId != host.checkedId)) {
            if (host.checkedId != 0) {
                host.contentContainer.removeAllViews();
                if (host.consumeView == null) {
                    host.consumeView = new RechargeRecordView(host.context10, host);
                }
                host.showConsumeView();
            }
        } else if ((checkedId == IdRes.RECHARGE_RADIO) && (checkedId != host.checkedId)) {
            host.contentContainer.removeAllViews();
            if (host.rechargeView == null) {
                host.rechargeView = new PayRecordView(host.context10, host);
            }
            host.showRechargeView();
        }
        // Stored on every call, so the next change is compared with this one.
        host.checkedId = checkedId;
    }
}
