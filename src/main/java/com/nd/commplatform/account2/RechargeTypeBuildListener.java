/*
 * Reports a connection-build failure with nonzero status on the current recharge-type request as
 * code -2 for command 201; other ids are ignored.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class RechargeTypeBuildListener implements BuildConnectListener {
    final RechargeTypeAct rechargeTypeAct;

    RechargeTypeBuildListener(RechargeTypeAct rta) {
        rechargeTypeAct = rta;
    }

    @Override
    public void onBuildConnect(int requestId, int status) {
        if (status != 0) {
            if (requestId == rechargeTypeAct.requestId) {
                rechargeTypeAct.listener.callback(201, -2, null);
            }
        }

    }
}
