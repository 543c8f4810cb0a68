/*
 * Runs when the login button is pressed: copies the inputs and both check boxes into LoginView's
 * fields, validates them and sends one of two LoginManager requests, with loginListener receiving
 * the result.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.entry.NdLoginConfig;

class LoginViewLoginClickListener
        implements View.OnClickListener {

    final LoginView host;

    LoginViewLoginClickListener(LoginView paramLoginView) {
        host = paramLoginView;
    }

    @Override
    public void onClick(View paramView) {
        host.username = host.usernameInput.getText()
                .toString();
        host.password = host.passwordInput.getText()
                .toString();
        host.savePassword = host.savePasswordBox.isChecked();
        host.autoLogin = host.autoLoginBox.isChecked();
        // An empty name or password stops here after validateInput's toast, and no request is
        // sent.
        if (host.validateInput(host.username, host.password)) {
            // Same user name and password as the saved config: log in with the stored credentials
            if ((host.loginConfig != null)
                    && (host.password != null)
                    && (host.loginConfig.getPassword() != null)
                    && (host.password.equals(host.loginConfig.getPassword()))
                    && (host.loginConfig.getUserName() != null)
                    && (host.loginConfig.getUserName().equals(host.username))) {
                // showLoading gets loginListener so LoginViewLoginCallback can cancel the same
                // wait.
                host.showLoading(host.loginListener);
                LoginManager loginManager = LoginManager.getInstance();
                loginManager.setFlag(true);
                // Only the name and the two flags are passed, not the typed password. Example:
                // with saved name u1 and password p1, typing u1 and p1 takes this branch; typing
                // u1 and p2 builds a new config below.
                loginManager.loginWithSavedPassword(host.username, host.savePassword,
                        host.autoLogin, host.context, host.loginListener, null);
            } else {
                // A fresh config carries the typed password and the check box states. Any mismatch
                // with the saved config, or no saved config at all, lands here.
                NdLoginConfig loginConfig = new NdLoginConfig();
                loginConfig.setAutoLogin(host.autoLogin);
                loginConfig.setSavePassword(host.savePassword);
                loginConfig.setPassword(host.password);
                loginConfig.setUserName(host.username);

                host.showLoading(host.loginListener);
                LoginManager loginManager = LoginManager.getInstance();
                loginManager.setFlag(true);
                loginManager.login(loginConfig, host.context, host.loginListener, null);
            }
        }
    }
}
