/*
 * Shows a form for a serial and a phone number, checks both in the OK click handler, and sends
 * them with ModifyPayPasswordRequest.modifyPayPassword. One CallbackListener is built in the
 * constructor and carries a BindResultCallback. submit passes that listener to showLoading and to
 * the request, and the callback later cancels the waiting on it. When the request succeeds, the
 * callback clears the saved auto-login and password preferences. onPageShow refills the header
 * texts from GlobalState and empties both inputs each time the page appears.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account2.ModifyPayPasswordRequest;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.BitmapDecoder;
import com.nd.commplatform.core.UserPrefs;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

/**
 * Form that submits a serial and a phone number through ModifyPayPasswordRequest. The result arrives
 * in BindResultCallback.
 */
public class BindAccountView extends BasePageView {

	/**
	 * Created once and shared, so the object passed to showLoading in submit is the same one
	 * BindResultCallback hands to cancelWaiting.
	 */
	CallbackListener listener;

	public BindAccountView(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView((LinearLayout) inflater.inflate(LayoutRes.bindAccountLayout, null), 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// initListener runs before bindViews, so listener already exists when the OK button
		// becomes clickable and submit can never pass a null listener.
		initListener();
		bindViews();
	}

	/**
	 * Expects inputs already checked by SubmitClickListener; the loading state opened here stays
	 * until BindResultCallback cancels it.
	 */
	final void submit(String serial, String phone) {
		showLoading(listener);
		new ModifyPayPasswordRequest().modifyPayPassword(serial, phone, context,listener);
	}

	private void initListener() {
		listener = new CallbackListener();
		listener.setErrorCallbackListener(new BindResultCallback());
	}

	private void bindViews() {
		titleText = (TextView) findViewById(IdRes.accountNameText);
		labelText = (TextView) findViewById(IdRes.labelText);
		avatarImage = (ImageView) findViewById(IdRes.bindAvatarImage);
		serialInput = (EditText) findViewById(IdRes.serialInput);
		phoneInput = (EditText) findViewById(IdRes.phoneInput);
		okButton = (Button) findViewById(IdRes.okButton);
		okButton.setOnClickListener(new SubmitClickListener());
		backButton = (Button) findViewById(IdRes.backButton);
		backButton.setOnClickListener(new CancelClickListener());
	}

	@Override
	public void onPageShow(boolean visible, int stateId) {
		// Both inputs are cleared on every show, so values typed on an earlier visit never
		// reappear.
		titleText.setText(GlobalState.pendingText);
		labelText.setText(GlobalState.displayBalance);
		serialInput.setText(null);
		phoneInput.setText(null);
	}

	private class SubmitClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			String serial = serialInput.getText().toString();
			String phone = phoneInput.getText().toString();

			// Checks run in order (serial blank, phone blank, phone format) and only the first
			// failure is toasted; trim makes an all-space entry count as empty.
			if (null == serial || serial.trim().equals("".trim())) {
				Toast.makeText(context, StringRes.serialEmptyMessage, Toast.LENGTH_LONG).show();
			} else if (null == phone || phone.trim().equals("".trim())) {
				Toast.makeText(context, StringRes.phoneEmptyMessage, Toast.LENGTH_LONG).show();
			} else if (!BitmapDecoder.isValidPhone(phone)) {
				Toast.makeText(context, StringRes.phoneInvalidMessage, Toast.LENGTH_LONG).show();
			} else {
				submit(serial, phone);
			}

		}
	}

	private class CancelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ActivityNavigator.showPreview(context);
		}
	}

	private class BindResultCallback implements CallbackListener.ErrorCallbackListener {

		@Override
		public void callback(int error, Object data) {
			// Cancelled before branching, so the loading state closes on success and on failure
			// alike.
			cancelWaiting(listener);
			if (error == 0) {
				// Drop the stored login state after a successful change
				UserPrefs.setAutoLogin(context, false);
				UserPrefs.setAutoLoginSign(context, null);
				UserPrefs.setSavePassword(context,false);
				Toast.makeText(context, StringRes.bindSuccessMessage, Toast.LENGTH_LONG).show();
			} else {
				// Any nonzero code is shown as a toast; the inputs are kept, so the user can
				// correct them and submit again.
				ToastHelper.showErrorCode(context, error);
			}
		}

	}

	private LayoutInflater inflater;
	Context context;
	private ImageView avatarImage;
	private TextView labelText;
	private TextView titleText;
	EditText serialInput;
	EditText phoneInput;
	private Button okButton;
	private Button backButton;
}
