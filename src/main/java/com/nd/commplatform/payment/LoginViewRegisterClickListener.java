/*
 * When the register button is pressed, calls ActivityNavigator.showView with the fixed arguments
 * 14 and 15; the login view itself is left unchanged.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;

class LoginViewRegisterClickListener implements View.OnClickListener {

    final LoginView host;

    LoginViewRegisterClickListener(LoginView paramLoginView) {
        host = paramLoginView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.showView(14, 15, host.context);
    }
}
