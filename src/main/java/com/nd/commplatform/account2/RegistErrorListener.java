/*
 * Reports a processing error with nonzero status on the current registration as code -2 for
 * command 3, the same code as a build failure.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class RegistErrorListener implements ProcessErrorListener {
    final RegistAct registAct;

    RegistErrorListener(RegistAct ra) {
        registAct = ra;
    }

    @Override
    public void onProcessError(int requestId, int status, Exception e) {
        if (requestId == registAct.requestId) {
            if (status != 0) {
                registAct.listener.callback(3, -2, null);
            }
        }

    }
}
