/*
 * Reports a processing error with nonzero status on the current logout request as code -2 for
 * command 100, the same code used for build failures.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class LogoutErrorListener implements ProcessErrorListener {
    final LogoutAct logoutAct;

    LogoutErrorListener(LogoutAct la) {
        logoutAct = la;
    }

    @Override
    public void onProcessError(int requestId, int status, Exception e) {
        if (requestId == logoutAct.requestId) {
            if (status != 0) {
                logoutAct.listener.callback(100, -2, null);
            }
        }

    }
}
