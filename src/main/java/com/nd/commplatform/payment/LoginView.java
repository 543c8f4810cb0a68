/*
 * Shows the login page: it inflates the login layout, hands each button to a small listener class
 * and keeps the state those listeners share in package-visible fields. onPageShow fills the inputs
 * from the saved config and, when visible, starts a refresh whose callback stores the account
 * history and may prefill the user name. The login button copies the inputs, checks them with
 * validateInput and calls LoginManager. loginListener, created in the constructor, receives that
 * result and is also the listener given to showLoading, so its callback can cancel the same wait.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

import java.util.ArrayList;
import java.util.List;

public class LoginView extends BasePageView {

    CheckBox savePasswordBox;
    CheckBox autoLoginBox;
    /**
     * Account names from the last refresh. startLogin resets it to an empty list, so the history
     * dialog is empty until the refresh callback replaces it; the dialog code casts its elements
     * to CharSequence and String.
     */
    List accountHistory;
    boolean autoLogin;
    boolean savePassword;
    /**
     * Saved config from the last onPageShow, or null. It is compared with the typed credentials on
     * login and checked before the name is prefilled from history.
     */
    NdLoginConfig loginConfig;
    private LayoutInflater inflater;
    String password;
    EditText usernameInput;
    EditText passwordInput;
    String username;
    CallbackListener loginListener;
    private ImageView closeIcon;
    private Button loginButton;
    private Button registerButton;
    private Button accountHistoryButton;

    public LoginView(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        RelativeLayout view = (RelativeLayout) inflater.inflate(LayoutRes.LOGIN_VIEW, null);
        // Both -1 values are MATCH_PARENT, so the inflated layout fills this page.
        addView(view, new LinearLayout.LayoutParams(-1, -1));
        initLoginListener();
        bindViews();
    }

    /**
     * Checks the name before the password and shows one long toast (duration 1 is LENGTH_LONG) for
     * the first empty field. Null and zero length both count as empty, but whitespace-only text
     * passes.
     */
    final boolean validateInput(String name, String pass) {
        boolean valid;
        if ((name != null) && (0 != name.length())) {
            if ((pass != null) && (0 != pass.length())) {
                valid = true;
            } else {
                Toast.makeText(context, StringRes.PASSWORD_EMPTY, 1).show();
                valid = false;
            }
        } else {
            Toast.makeText(context, StringRes.USERNAME_EMPTY, 1).show();
            valid = false;
        }
        return valid;
    }

    private void startLogin() {
        // Reset first so the history button cannot show entries from an earlier refresh while this
        // one is pending.
        accountHistory = new ArrayList();
        CallbackListener refreshCallback = new CallbackListener();
        refreshCallback.setErrorCallbackListener(new LoginViewAccountHistoryCallback(this, refreshCallback));

        // The history callback later passes this same listener to cancelWaiting, which ties the
        // wait to this request.
        showLoading(refreshCallback);
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.setFlag(true);
        loginManager.requestRefresh(context, refreshCallback);
    }

    private void initLoginListener() {
        loginListener = new CallbackListener();
        loginListener.setErrorCallbackListener(new LoginViewLoginCallback(this));
    }

    private void bindViews() {
        closeIcon = (ImageView) findViewById(IdRes.CLOSE_ICON);
        closeIcon.setOnClickListener(new LoginViewCloseClickListener(this));
        usernameInput = (EditText) findViewById(IdRes.USERNAME_INPUT);
        passwordInput = (EditText) findViewById(IdRes.PASSWORD_INPUT);
        savePasswordBox = (CheckBox) findViewById(IdRes.SAVE_PASSWORD_BOX);
        autoLoginBox = (CheckBox) findViewById(IdRes.AUTO_LOGIN_BOX);
        loginButton = (Button) findViewById(IdRes.LOGIN_BUTTON);
        loginButton.setOnClickListener(new LoginViewLoginClickListener(this));

        registerButton = (Button) findViewById(IdRes.REGISTER_BUTTON);
        registerButton.setOnClickListener(new LoginViewRegisterClickListener(this));
        accountHistoryButton = (Button) findViewById(IdRes.ACCOUNT_HISTORY_BUTTON);
        accountHistoryButton.setOnClickListener(new LoginViewAccountHistoryClickListener(this));
    }

    @Override
    public void onPageShow(boolean visible, int extra) {
        // Null when nothing was saved; the inputs then keep whatever text they already have.
        loginConfig = LoginManager.getInstance().loadSavedConfig(context);
        if (loginConfig != null) {
            savePasswordBox.setChecked(loginConfig.isSavePassword());
            autoLoginBox.setChecked(loginConfig.isAutoLogin());
            usernameInput.setText(loginConfig.getUserName());
            passwordInput.setText(loginConfig.getPassword());
        }
        this.clearFocus();
        // Only a visible show triggers the history refresh; the fields are filled in either case.
        if (visible) {
            startLogin();
        }
    }
}
