/*
 * Passes completion of the current recharge-type request to RechargeTypeAct.onResponse; status is
 * not inspected, so decoding decides the result.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class RechargeTypeCompleteListener implements CompleteListener {
    final RechargeTypeAct rechargeTypeAct;

    RechargeTypeCompleteListener(RechargeTypeAct rta) {
        rechargeTypeAct = rta;
    }

    @Override
    public void onProcessComplete(int requestId, int status) {
        if (requestId == rechargeTypeAct.requestId) {
            rechargeTypeAct.onResponse(requestId);
        }

    }
}
