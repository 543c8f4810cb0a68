/*
 * Forwards completion of the current logout request to LogoutAct.onResponse, which decodes the
 * body; status is not inspected.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class LogoutCompleteListener implements CompleteListener {
    final LogoutAct logoutAct;

    LogoutCompleteListener(LogoutAct la) {
        logoutAct = la;
    }

    @Override
    public void onProcessComplete(int requestId, int status) {
        if (requestId == logoutAct.requestId) {
            logoutAct.onResponse(requestId);
        }

    }
}
