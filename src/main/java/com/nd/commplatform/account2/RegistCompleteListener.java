/*
 * Forwards completion of the current registration request to RegistAct.onResponse, without
 * checking status.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class RegistCompleteListener implements CompleteListener {
    final RegistAct registAct;

    RegistCompleteListener(RegistAct ra) {
        registAct = ra;
    }

    @Override
    public void onProcessComplete(int requestId, int status) {
        if (requestId == registAct.requestId) {
            registAct.onResponse(requestId);
        }

    }
}
