/*
 * Presents a page for entering an account and a new password, checks the input locally, sends it
 * through LoginManager and reports the result as a toast. The constructor inflates the layout,
 * builds the one shared result listener and then binds the widgets. Each time the page is shown,
 * onPageShow refills the title, hint and avatar, and resets the inputs and the remember box from
 * the stored auto-login setting. onClick routes clicks: close and back navigate away, submit
 * validates and sends, and toggling the remember box stores its state at once.
 */
package com.nd.commplatform.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.core.platform.DeviceUtil;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class ChangePasswordView extends BasePageView implements View.OnClickListener {
	private LayoutInflater inflater;
	EditText accountInput;
	EditText passwordInput;
	private TextView titleView;
	private TextView hintText;
	ImageView avatarView;
	private Button submitButton;
	private ImageView closeButton;
	private Button backButton;
	CheckBox rememberCheck;
	/**
	 * A single listener is reused for every submit; it goes to both showLoading and the request,
	 * so the matching cancelWaiting closes that same wait.
	 */
	CallbackListener changeListener;

	public ChangePasswordView(Context context) {
		super(context);
		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View userRoot = inflater.inflate(LayoutRes.view_change_password, null);
		this.addView(userRoot, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// The result listener is built before the widgets are bound. Its callback touches widgets
		// only when a result arrives, which can only follow a submit click after construction.
		initChangeListener();
		initViews();
	}

	private void saveRememberState() {
		boolean rememberPw = rememberCheck.isChecked();
		// The box state is written on each click, so the choice is stored even if no password is
		// ever submitted.
		LoginManager.getInstance().setSavedCredentials(rememberPw, context);
	}

	private void showHint() {
		hintText.setText(GlobalState.displayBalance);
	}

	private void initChangeListener() {
		changeListener = new CallbackListener();
		changeListener.setErrorCallbackListener(new ErrorCallbackListener() {
			public void callback(int code, Object data) {
				// The wait is closed before the code is examined, so failures dismiss it too.
				cancelWaiting(changeListener);
				switch (code) {
				// Code 0 is success: remembered credentials are switched off, the box is unchecked
				// and both fields are emptied before the confirmation toast.
				case 0:
					LoginManager.getInstance()
							.setSavedCredentials(false, context);
					rememberCheck.setChecked(false);
					accountInput.setText("");
					passwordInput.setText("");
					ChangePasswordView.this.clearFocus();
					ToastHelper.showResourceMessage(context,
							StringRes.password_changed);
					break;
				default:
					// Any other code is shown as an error message chosen from that code.
					ToastHelper.showErrorCode(context, code);
					break;
				}
			}
		});
	}

	/**
	 * Fetches the avatar with no wait shown; only a successful result carrying a bitmap replaces
	 * avatarView, and any other outcome leaves the current image.
	 */
	private void refreshUserInfo() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new ErrorCallbackListener() {
			public void callback(int code, Object data) {
				final NdIcon icon = (NdIcon) data;
				switch (code) {
				case 0:
					if (icon != null && icon.getImg() != null) {
						avatarView.setImageBitmap(icon.getImg());
					}
					break;
				default:
					break;
				}
			}
		});
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, context);
	}

	private void submitPasswordChange() {
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();

		// The checks run in order and stop at the first failure, each with its own toast: empty
		// account, empty password, then a password rejected by DeviceUtil.isValidPassword. Only
		// input that passes all three is sent.
		if (account == null || account.length() == 0) {
			ToastHelper.showResourceMessage(context, StringRes.account_empty);
		} else if (password == null || password.length() == 0) {
			ToastHelper.showResourceMessage(context, StringRes.password_empty);
		} else if (!DeviceUtil.isValidPassword(password)) {
			ToastHelper.showResourceMessage(context, StringRes.password_invalid);
		} else {
			// The wait is opened before the request, so the listener's cancelWaiting has a wait to
			// close.
			showLoading(changeListener);
			LoginManager.getInstance().setFlag(true);
			LoginManager.getInstance().requestWithPair(account, password, 
					context, changeListener);
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(IdRes.title);
		hintText = (TextView) findViewById(IdRes.info_text);

		avatarView = (ImageView) findViewById(IdRes.avatar);

		closeButton = (ImageView) findViewById(IdRes.close);
		closeButton.setOnClickListener(this);
		backButton = (Button) findViewById(IdRes.back);
		backButton.setOnClickListener(this);

		accountInput = (EditText) findViewById(IdRes.account_input);
		passwordInput = (EditText) findViewById(IdRes.password_input);
		submitButton = (Button) findViewById(IdRes.change_submit);
		submitButton.setOnClickListener(this);
		rememberCheck = (CheckBox) findViewById(IdRes.remember);
		rememberCheck.setOnClickListener(this);
	}

	@Override
	public void onPageShow(boolean firstTime, int pageId) {
		titleView.setText(GlobalState.pendingText);
		showHint();
		refreshUserInfo();

		accountInput.setText("");
		passwordInput.setText("");
		// The box mirrors the stored auto-login setting, not its last on-screen state, and the
		// fields are emptied on every show.
		rememberCheck.setChecked(LoginManager.getInstance().isAutoLogin(
				context));
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			ActivityNavigator.exitActivity();
		} else if (v == backButton) {
			ActivityNavigator.showPreview(context);
		} else if (v == submitButton) {
			submitPasswordChange();
		} else if (v == rememberCheck) {
			saveRememberState();
		}
	}
}
