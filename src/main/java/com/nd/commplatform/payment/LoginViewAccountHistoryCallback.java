package com.nd.commplatform.payment;

import com.nd.commplatform.CallbackListener;

import java.util.ArrayList;

/**
 * Receives the account history list after the refresh and always hides the loading indicator
 * first.
 */
class LoginViewAccountHistoryCallback implements CallbackListener.ErrorCallbackListener {

    private final CallbackListener listener;
    final LoginView host;

    LoginViewAccountHistoryCallback(LoginView paramLoginView, CallbackListener paramLoginView2) {
        host = paramLoginView;
        listener = paramLoginView2;
    }

    @Override
    public void callback(int paramInt, Object paramObject) {
        handleAccounts(paramInt, (ArrayList) paramObject);
    }

    public void handleAccounts(int responseCode, ArrayList data) {
        host.cancelWaiting(listener);
        switch (responseCode) {
            case 0:
                if (data == null)
                    break;
                host.accountHistory = data;
                // A saved user name takes priority, so the first history entry is only used when
                // there is none, and an empty history leaves the name as it is.
                if ((host.loginConfig != null) && (host.loginConfig.getUserName() != null) || data.isEmpty())
                    break;
                host.usernameInput.setText((CharSequence) host.accountHistory.get(0));
                break;
        }
    }
}
