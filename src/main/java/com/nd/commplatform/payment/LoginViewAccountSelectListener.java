/*
 * Handles a pick from the account history dialog by copying the chosen name into the user name
 * field and closing the dialog.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

class LoginViewAccountSelectListener implements DialogInterface.OnClickListener {

    final LoginViewAccountHistoryClickListener host;

    LoginViewAccountSelectListener(LoginViewAccountHistoryClickListener paramView) {
        this.host = paramView;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        String old = host.paramLoginView.usernameInput.getText().toString();
        String s = ((String) host.paramLoginView.accountHistory.get(paramInt)).toString();
        // The password is cleared only when the chosen name differs from the typed one, so picking
        // the same account again keeps its password.
        if ((old == null) || (s == null) || (!s.equals(old))) {
            host.paramLoginView.passwordInput.setText(null);
        }
        host.paramLoginView.usernameInput.setText(s);
        paramDialogInterface.cancel();
    }
}
