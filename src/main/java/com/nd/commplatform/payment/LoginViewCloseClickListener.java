/*
 * Closing the login page reports the fixed code -12 through finishLoginProcess and then exits the
 * current activity.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.core.ActivityNavigator;

class LoginViewCloseClickListener
        implements View.OnClickListener {

    final LoginView host;

    LoginViewCloseClickListener(LoginView paramLoginView) {
        host = paramLoginView;
    }

    @Override
    public void onClick(View paramView) {
        NdMiscCallbackListener.finishLoginProcess(-12);
        ActivityNavigator.exitActivity();
    }
}
