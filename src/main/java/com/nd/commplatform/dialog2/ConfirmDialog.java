/*
 * Builds a confirm dialog in code: a centered message, a 20-pixel spacer, then a bottom bar with a
 * caller-labelled confirm button, a 40-pixel gap and a cancel button. Confirm runs the
 * DialogCallback from setCallback, read at click time, then cancels; cancel only cancels.
 */
package com.nd.commplatform.dialog2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.DrawableRes;
import com.nd.commplatform.resource.StringRes;

public class ConfirmDialog extends AlertDialog {
  private Context context;

  private LinearLayout contentLayout;
  /**
   * Confirm-button label; assigned in the constructor before createButtonBar runs, which reads it.
   */
  private String buttonText;

  private TextView messageView;
  private Button confirmButton;
  /**
   * Package-private so ConfirmClickListener can read it; while null, confirm just closes the
   * dialog.
   */
  DialogCallback callback;

  public ConfirmDialog(Context context, String text, String message) {
    super(context);
    this.context = context;
    this.buttonText = text;

    contentLayout = new LinearLayout(context);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the message spans the width and is as tall
    // as its text.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
        -2);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    setTitle(StringRes.confirmTitle);
    setIcon(DrawableRes.dialogIcon);

    messageView = new TextView(this.context);
    messageView.setText(message);
    messageView.setGravity(Gravity.CENTER_HORIZONTAL);
    messageView.setTextScaleX(1.4f);
    contentLayout.addView(messageView, params);

    LinearLayout blankLayout = new LinearLayout(this.context);
    contentLayout.addView(blankLayout, new LinearLayout.LayoutParams(-1, 20));
    LinearLayout.LayoutParams createButtonBarParam = new LinearLayout.LayoutParams(-1, -2);
    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    contentLayout.addView(createButtonBar(), createButtonBarParam);
    this.setView(contentLayout);

  }

  /**
   * Places confirm, gap and cancel left to right, each sized to its content and centered at the
   * bottom; only the confirm button is kept in a field.
   */
  private LinearLayout createButtonBar() {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2,
        -2);
    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    layout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    confirmButton = new Button(context);
    confirmButton.setText(buttonText);
    confirmButton.setGravity(Gravity.CENTER);
    layout.addView(confirmButton, params);
    confirmButton.setOnClickListener(new ConfirmClickListener(this));

    TextView tmp = new TextView(context);
    tmp.setWidth(40);
    layout.addView(tmp, params);
    Button cancel = new Button(context);
    cancel.setText(StringRes.cancel);
    cancel.setGravity(Gravity.CENTER);
    layout.addView(cancel, params);
    cancel.setOnClickListener(new CancelClickListener(this));
    return layout;
  }

  public void setCallback(DialogCallback callback) {
    this.callback = callback;
  }

  // the back key does not close the dialog
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
    case KeyEvent.KEYCODE_BACK:
      // Returning false without calling super keeps the back press from the dialog's default
      // handling; other keys go to super.
      return false;
    default:
      return super.onKeyDown(keyCode, event);
    }
  }
}
