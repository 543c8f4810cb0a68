/*
 * Reports a connection-build failure as code -2 for command 204, but only when status is nonzero
 * and the id matches the current balance request.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class Balance91BuildListener implements BuildConnectListener {
    final Balance91AccountAct balance91AccountAct;

    Balance91BuildListener(Balance91AccountAct ba) {
        balance91AccountAct = ba;
    }

    @Override
    public void onBuildConnect(int requestId, int status) {
        if (status != 0) {
            if (requestId == balance91AccountAct.requestId) {
                balance91AccountAct.listener.callback(204, -2, null);
            }
        }

    }
}
