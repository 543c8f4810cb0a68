/*
 * Hands a completed request to Balance91AccountAct.onResponse when its id matches the current one;
 * status is not checked, so decoding decides success.
 */
package com.nd.commplatform.account2;

import com.nd.httpclient.CompleteListener;

class Balance91CompleteListener implements CompleteListener {
    final Balance91AccountAct balance91AccountAct;

    Balance91CompleteListener(Balance91AccountAct ba) {
        balance91AccountAct = ba;
    }

    @Override
    public void onProcessComplete(int requestId, int status) {
        if (requestId == balance91AccountAct.requestId) {
            balance91AccountAct.onResponse(requestId);
        }

    }
}
