/*
 * Turns a processing error with nonzero status on the current recharge-type request into code -1
 * for command 201; status 0 or another id produces no callback.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class RechargeTypeErrorListener implements ProcessErrorListener {
    final RechargeTypeAct rechargeTypeAct;

    RechargeTypeErrorListener(RechargeTypeAct rta) {
        rechargeTypeAct = rta;
    }

    @Override
    public void onProcessError(int requestId, int status, Exception e) {
        if (requestId == rechargeTypeAct.requestId) {
            if (status != 0) {
                rechargeTypeAct.listener.callback(201, -1, null);
            }
        }

    }
}
