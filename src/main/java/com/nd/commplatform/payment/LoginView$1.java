package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.core.ActivityNavigator;

/**
 * Close icon handler that ends the login flow with code -12 before leaving.
 */
class LoginView$1
        implements View.OnClickListener {

    final LoginView host;

    LoginView$1(LoginView paramLoginView) {
        host = paramLoginView;
    }

    @Override
    public void onClick(View paramView) {
        NdMiscCallbackListener.finishLoginProcess(-12);
        ActivityNavigator.exitActivity();
    }
}
