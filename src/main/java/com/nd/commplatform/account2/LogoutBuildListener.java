/*
 * Reports a failed connection build (nonzero status) on the current logout request as code -2 for
 * command 100; other ids are ignored.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.BuildConnectListener;

class LogoutBuildListener implements BuildConnectListener {
    final LogoutAct logoutAct;

    LogoutBuildListener(LogoutAct la) {
        logoutAct = la;
    }

    @Override
    public void onBuildConnect(int requestId, int status) {
        if (status != 0) {
            if (requestId == logoutAct.requestId) {
                logoutAct.listener.callback(100, -2, null);
            }
        }

    }
}
