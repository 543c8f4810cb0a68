/*
 * Collects a new four-character PIN, its confirmation and a hint, or shows an already-set state,
 * depending on the stored PIN state read in onCreate. onCreate binds the views, attaches text
 * watchers to both PIN fields and stores this activity in the static appContext. checkInput builds
 * its toasts from appContext, so it must only run after onCreate. The package-level fields let the
 * listener and watcher objects, which receive this activity, read the inputs and the mode.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.view.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPin extends BaseActivity {

	EditText pinInput;

	EditText pinConfirmInput;

	EditText hintInput;

	private LinearLayout pinRow;

	private LinearLayout hintRow;

	String pinText;

	String confirmText;

	String hintText;

	private RelativeLayout container;

	private LinearLayout extraRow;

	private TextView messageView;

	private View.OnClickListener confirmListener = new SetPinConfirmListener(this);

	private View.OnClickListener cancelListener = new SetPinCancelListener(this);

	private TextView titleView;

	private Button confirmButton;

	private Button cancelButton;

	/**
	 * Set by onCreate: 1 when the stored PIN_STATE equals CommonConstants.syncedFlag, 0 otherwise.
	 */
	int mode;

	/**
	 * Static, so it holds the most recently created SetPin; it is assigned in onCreate before the
	 * mode branch runs.
	 */
	public static Context appContext;

	private TextWatcher pinWatcher = new SetPinTextWatcher(this);

	private TextWatcher confirmWatcher = new SetPinConfirmWatcher(this);

	private TextView tipView;

	Pattern pinPattern;

	private String pinRegex;

	Matcher pinMatcher;

	// Checks the PIN length, the confirmation and the hint; shows a toast when one fails
	static Boolean checkInput(SetPin pin) {
		// Both PIN entries are lower-cased before comparing, so "AB12" and "ab12" count as a
		// match; the hint keeps its case.
		pin.pinText = pin.pinInput.getText().toString().toLowerCase();
		pin.confirmText = pin.pinConfirmInput.getText().toString().toLowerCase();
		pin.hintText = pin.hintInput.getText().toString();

		Boolean valid;
		// Checks run in the order length, match, hint, and only the first failure is reported:
		// "ab1" fails on length even if the confirmation also differs.
		if (pin.pinText.length() == 4) {
			if (pin.pinText.equals(pin.confirmText.toString())) {
				if (pin.hintText.length() == 0) {
					Toast toast = Toast.makeText(SetPin.appContext, R.string.pin_error_wronghint, Toast.LENGTH_SHORT);
					// Each error toast is centred on screen with no offset.
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					valid = false;
				} else {
					valid = true;
				}
			} else {
				// On a mismatch only the confirmation is cleared and focused, so the user retypes
				// just that field.
				pin.pinConfirmInput.setText("");
				Toast toast = Toast.makeText(SetPin.appContext, R.string.pin_error_notmatch, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				pin.pinConfirmInput.requestFocus();
				valid = false;
			}
		} else {
			Toast toast = Toast.makeText(SetPin.appContext, R.string.pin_error_wronglength, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			valid = false;
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.set_pin);

		// One or more ASCII letters or digits; compiled once here into pinPattern.
		this.pinRegex = "[0-9a-zA-Z]+";

		this.pinPattern = Pattern.compile(this.pinRegex);

		this.titleView = (TextView) this.findViewById(R.id.title_text);
		this.titleView.setText(R.string.info_pin);

		this.messageView = (TextView) findViewById(R.id.pin_title_text);

		this.tipView = (TextView) this.findViewById(R.id.pin_tip_text);

		this.pinRow = (LinearLayout) this.findViewById(R.id.pin_edit_layout);

		this.hintRow = (LinearLayout) this.findViewById(R.id.pin_hint_layout);

		this.pinInput = (EditText) this.findViewById(R.id.pin_edit);
		this.pinInput.addTextChangedListener(this.pinWatcher);

		this.pinConfirmInput = (EditText) this.findViewById(R.id.pin_confirm);
		this.pinConfirmInput.addTextChangedListener(this.confirmWatcher);

		this.hintInput = (EditText) this.findViewById(R.id.pin_hint_edit);

		SetPin.appContext = this;

		// true已设置，false 未设置
		if (AppGlobals.localPin.PIN_STATE.equals(CommonConstants.syncedFlag)) {
			this.tipView.setText(R.string.pin_tip_text);

			// INVISIBLE rather than GONE keeps the rows' space in the layout, while extraRow is
			// removed from the container entirely.
			this.pinRow.setVisibility(View.INVISIBLE);
			this.hintRow.setVisibility(View.INVISIBLE);

			this.container = (RelativeLayout) this.findViewById(R.id.container);

			this.extraRow = (LinearLayout) this.findViewById(R.id.layout_set_pin);

			this.container.removeView(this.extraRow);

			this.messageView.setText(R.string.pin_unset);

			this.mode = 1;

		} else {
			this.tipView.setText(R.string.pin_set_tip_text);

			// Only in this branch do the OK and cancel buttons get their listeners in onCreate.
			this.mode = 0;

			this.confirmButton = (Button) this.findViewById(R.id.btn_ok);
			this.confirmButton.setOnClickListener(confirmListener);

			this.cancelButton = (Button) this.findViewById(R.id.btn_cancel);
			this.cancelButton.setOnClickListener(cancelListener);

		}

	}

}
