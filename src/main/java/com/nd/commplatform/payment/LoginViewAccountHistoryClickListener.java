/*
 * Opens a single-choice dialog of the login view's account history and preselects the entry that
 * matches the typed user name; LoginViewAccountSelectListener handles the pick.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.view.View;

import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.resource.StringRes;

class LoginViewAccountHistoryClickListener implements View.OnClickListener {

    final LoginView paramLoginView;

    LoginViewAccountHistoryClickListener(LoginView paramLoginView) {
        this.paramLoginView = paramLoginView;
    }

    @Override
    public void onClick(View paramView) {
        ActivityNavigator.hideKeyboard();
        // Nothing opens while the history is null; an empty list still opens a dialog with no
        // items.
        if (paramLoginView.accountHistory != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(paramLoginView.context).setTitle(StringRes.SELECT_ACCOUNT_TITLE);
            // -1 leaves no item checked when the typed name is not in the history; otherwise only
            // the first equal entry is selected.
            int selected = -1;
            String original = paramLoginView.usernameInput.getText().toString();
            if (original != null) {
                for (int i = 0; i < paramLoginView.accountHistory.size(); i++) {
                    if (original.equals(paramLoginView.accountHistory.get(i))) {
                        selected = i;
                        break;
                    }
                }
            }

            // toArray into a CharSequence array requires every history element to be a
            // CharSequence.
            builder.setSingleChoiceItems((CharSequence[]) paramLoginView.accountHistory.toArray(new CharSequence[paramLoginView.accountHistory.size()]),
                    selected, new LoginViewAccountSelectListener(this));
            builder.show();
        }
    }
}
