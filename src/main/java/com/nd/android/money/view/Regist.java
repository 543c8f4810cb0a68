/*
 * Registration screen built on Activity rather than BaseActivity, so it is not pushed onto
 * ActivityStack and runs no analytics session. It wires a submit listener and a back listener,
 * loads an information page into a WebView, and holds the typed values and an agreed flag in
 * package fields. Once markAgreed has run, the back key is ignored.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.nd.android.money.R;

public class Regist extends Activity
{
  private View.OnClickListener submitClickListener = new RegistSubmitListener(this);

  private View.OnClickListener backClickListener = new RegistCancelListener(this);
  private Button backButton;
  EditText userNameInput;
  EditText passwordInput;
  EditText confirmInput;
  private Button submitButton;
  private WebView aboutView;
  String userNameText;
  String contactText;
  String passwordText;
  boolean agreed = false;

  /**
   * The patterns match any text that holds those letters in that order, e.g. .*g.*m.* matches
   * program.
   */
  static final String[] forbiddenWords = { "PM", "pm", "SYSTEM", "system", "fuck" };

  static final String[] forbiddenPatterns = { ".*G.*M.*", ".*g.*m.*", ".*T.*I.*E.*B.*E.*T.*" };

  static void markAgreed(Regist regist)
  {
    regist.agreed = true;
  }

  /**
   * Clears the typed name and both passwords once the registration went through.
   */
  static void resetForm(Regist regist)
  {
    regist.userNameInput.setText(null);
    regist.passwordInput.setText(null);
    regist.confirmInput.setText(null);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(1);
    setContentView(R.layout.regist);

    this.backButton = ((Button)findViewById(R.id.btnBack));
    this.backButton.setOnClickListener(this.backClickListener);
    this.userNameInput = ((EditText)findViewById(R.id.etUsername));
    this.passwordInput = ((EditText)findViewById(R.id.etPassword));
    this.confirmInput = ((EditText)findViewById(R.id.etConfirmPassword));
    this.submitButton = ((Button)findViewById(R.id.btnRegist));
    this.submitButton.setOnClickListener(this.submitClickListener);

    this.aboutView = ((WebView)findViewById(R.id.wvAbout));
    this.aboutView.loadUrl("http://api.money.example/Money_root/MOBILE_AD/about_regist.htm");
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Once agreed is set, this returns false without calling super, so the superclass never
    // handles the back key.
    if ((keyCode == 4) && (this.agreed))
    {
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }
}
