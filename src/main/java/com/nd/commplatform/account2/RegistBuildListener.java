/*
 * Reports a failed connection build (nonzero status) for the current registration request as code
 * -2 for command 3; other ids are ignored.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class RegistBuildListener implements BuildConnectListener {
    final RegistAct registAct;

    RegistBuildListener(RegistAct ra) {
        registAct = ra;
    }

    @Override
    public void onBuildConnect(int requestId, int status) {
        if (status != 0) {
            if (requestId == registAct.requestId) {
                registAct.listener.callback(3, -2, null);
            }
        }

    }
}
