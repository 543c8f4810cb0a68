/*
 * Receives the login result for LoginView's loginListener. It ends the loading wait and logs the
 * code. On 0 it leaves the activity and reports success; on any other code it shows a toast for
 * that error.
 */
package com.nd.commplatform.payment;

import android.util.Log;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.ToastHelper;

class LoginViewLoginCallback implements CallbackListener.ErrorCallbackListener {

    final LoginView host;

    LoginViewLoginCallback(LoginView paramLoginView) {
        host = paramLoginView;
    }

    @Override
    public void callback(int responeCode, Object data) {
        host.cancelWaiting(host.loginListener);
        Log.d("MainActivity", ";responseCode=" + String.valueOf(responeCode));

        switch (responeCode) {
            // On success the activity is exited before finishLoginProcess(0) is called. On any
            // other code the page stays open so the user can retry.
            case 0:
                ActivityNavigator.exitActivity();
                NdMiscCallbackListener.finishLoginProcess(responeCode);
                break;
            default:
                ToastHelper.showErrorCode(host.context, responeCode);
                break;
        }

    }
}
