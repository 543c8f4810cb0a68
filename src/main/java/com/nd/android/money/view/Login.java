/*
 * Login screen: onCreate loads the stored user when SyncManager has no user id and fills in the
 * account name. When the password was saved, it shows a placeholder in the field and keeps the
 * stored password in savedPassword. doLogin sends the credentials through SyncManager.loginOnline,
 * and updateSyncState caches the server's pay status per user name in preferences. An OK result
 * for request 1005 is handed back to the caller as LOGIN_TYPE 1005.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.net.MoneyApi;

import org.json.JSONObject;

public class Login extends BaseActivity
{
  private TextWatcher passwordWatcher = new LoginWatcher(this);

  private TextWatcher usernameWatcher = new LoginClearWatcher(this);

  private View.OnClickListener loginClickListener = new LoginSubmitListener(this);

  private View.OnClickListener backClickListener = new LoginCancelListener(this);

  private View.OnClickListener noAccountClickListener = new LoginRegistListener(this);

  EditText accountInput;
  EditText passwordInput;
  CheckBox savePasswordBox;
  private Button loginButton;
  private Button backButton;
  private Button noAccountButton;
  /**
   * Non-null only while the stored password stands behind the placeholder; clearSavedPassword
   * drops it.
   */
  String savedPassword;

  /**
   * Returns the code from SyncManager.loginOnline; the name is trimmed first, so ' bob ' logs in
   * as 'bob'.
   */
  static int doLogin(Login login, StringBuilder builder)
  {
    // A remembered password is used as stored, a typed one is encoded first
    String password = login.savedPassword == null
      ? SyncManager.rsaEncrypt(login.passwordInput.getText().toString())
      : login.savedPassword;
    return SyncManager.loginOnline(login.accountInput.getText().toString().trim(), password,
      login.savePasswordBox.isChecked(), builder);
  }

  static void clearSavedPassword(Login login)
  {
    login.savedPassword = null;
  }

  static void updateSyncState(Login login)
  {
    SharedPreferences settings = login.getSharedPreferences("NomeyrefsFile", 0);
    // Only a missing key (-1) triggers a server query; once 1 or 0 is stored for this user name,
    // the check is skipped.
    if (settings.getInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, -1) == -1)
    {
      StringBuilder builder = new StringBuilder();
      // The reply is parsed only when getPayStatus returns 0 and the reply is not empty. RESULT
      // 'SUCCESS' stores 1 and '1001' stores 0; anything else stores nothing, so the next call
      // asks again.
      if (MoneyApi.getPayStatus(AppGlobals.userInfo.USER_ID, builder) == 0 && builder.toString().length() > 0)
      {
        try
        {
          String result = new JSONObject(builder.toString()).getString("RESULT");
          if (result.equals("SUCCESS"))
          {
            settings.edit()
              .putInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, 1).commit();
          }
          else if (result.equals("1001"))
          {
            settings.edit()
              .putInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, 0).commit();
          }
        }
        catch (Exception e)
        {
          // an unreadable reply leaves the state unknown
        }
      }
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode)
    {
    case 1005:
      if (resultCode == RESULT_OK)
      {
        // The launch intent itself is reused as the result, carrying LOGIN_TYPE 1005, the value
        // Welcome maps to opening CreateCashAccount.
        Intent intent = getIntent();
        intent.putExtra("LOGIN_TYPE", 1005);
        setResult(RESULT_OK, intent);
        finish();
      }

      break;
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(1);
    setContentView(R.layout.login);

    this.accountInput = ((EditText)findViewById(R.id.etUsername));
    this.passwordInput = ((EditText)findViewById(R.id.etPassword));
    this.savePasswordBox = ((CheckBox)findViewById(R.id.cbSavePassword));
    this.loginButton = ((Button)findViewById(R.id.btnFinish));
    this.loginButton.setOnClickListener(this.loginClickListener);
    this.backButton = ((Button)findViewById(R.id.btnBack));
    this.backButton.setOnClickListener(this.backClickListener);
    this.noAccountButton = ((Button)findViewById(R.id.btnRegist));
    this.noAccountButton.setOnClickListener(this.noAccountClickListener);

    if (!SyncManager.hasUserId())
    {
      SessionManager.getInstance();
      int nResult = SessionManager.loadUser(AppGlobals.userInfo);
      // A nonzero load code is shown and the rest of setup is skipped, leaving the fields empty
      // and without watchers.
      if (nResult != 0)
      {
        CursorUtil.showMessage(this, nResult);
        return;
      }

    }

    this.accountInput.setText(AppGlobals.userInfo.USER_NAME);
    if (AppGlobals.userInfo.IS_SAVE_PASS)
    {
      this.passwordInput.setText(getString(R.string.default_password));
      this.savedPassword = AppGlobals.userInfo.USER_PASS;
    }
    else
    {
      this.passwordInput.setText(null);
      this.savedPassword = null;
    }
    this.savePasswordBox.setChecked(AppGlobals.userInfo.IS_SAVE_PASS);

    // The watchers are attached after the fields are filled, so the setText calls above do not
    // fire them.
    this.accountInput.addTextChangedListener(this.usernameWatcher);
    this.passwordInput.addTextChangedListener(this.passwordWatcher);

    // Only the presence of USERNAME matters: the account field is locked, focus moves to the
    // password field and the register button is hidden.
    if (getIntent().getStringExtra("USERNAME") != null)
    {
      this.accountInput.setEnabled(false);
      CursorUtil.setEditable(this.accountInput, Boolean.valueOf(false));
      this.passwordInput.requestFocus();

      this.noAccountButton.setVisibility(View.INVISIBLE);
    }
  }
}
