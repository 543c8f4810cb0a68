/*
 * PIN check screen: onCreate shows AppGlobals.localPin.HINT and attaches a CheckPinWatcher holding
 * this activity to the PIN field, and onPinMismatch reports a wrong PIN with a centered toast
 * built by showCenteredToast.
 */
package com.nd.android.money.view;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;

public class Check extends BaseActivity
{
  /**
   * Created by the field initializers before onCreate runs, so it already exists when onCreate
   * attaches it to the input field.
   */
  private TextWatcher textWatcher = new CheckPinWatcher(this);
  private TextView hintView;
  private EditText inputField;

  static void showCenteredToast(Check check)
  {
    Toast toast = Toast.makeText(check, R.string.pin_error_wrongpin, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  /**
   * A wrong PIN was entered: tell the user and wait for the next try.
   */
  final void onPinMismatch()
  {
    showCenteredToast(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.check);

    hintView = ((TextView)findViewById(R.id.tvHintContent));
    hintView.setText(AppGlobals.localPin.HINT);
    inputField = ((EditText)findViewById(R.id.etPin));
    inputField.addTextChangedListener(textWatcher);
  }
}
