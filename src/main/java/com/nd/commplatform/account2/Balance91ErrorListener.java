/*
 * Turns a processing error with nonzero status on the current balance request into code -1 for
 * command 204; other ids or status 0 produce no callback.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.ProcessErrorListener;

class Balance91ErrorListener implements ProcessErrorListener {
    final Balance91AccountAct balance91AccountAct;

    Balance91ErrorListener(Balance91AccountAct ba) {
        balance91AccountAct = ba;
    }

    @Override
    public void onProcessError(int requestId, int status, Exception e) {
        if (requestId == balance91AccountAct.requestId) {
            if (status != 0) {
                balance91AccountAct.listener.callback(204, -1, null);
            }
        }

    }
}
