/*
 * Drives a quick registration form. The constructor inflates the layout, wires its buttons,
 * checkbox and agreement text to small static listener classes that hold a back reference to the
 * page, and then fills the account field. The account comes from GlobalState.lastMessage when that
 * is set; otherwise a registration-prep request runs behind a loading indicator, and
 * AccountTokenCallback stores the returned token both there and in savedAccount. Submitting
 * validates the inputs, derives a nickname if it is empty, and logs in through LoginManager. On
 * success SubmitResultCallback clears the shared value and leaves the activity. The checkbox gates
 * the submit button, and the remaining controls navigate away.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.DeviceUtil;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class QuickRegisterView extends BasePageView {

	private LayoutInflater layoutInflater;
	private CheckBox agreeCheckBox;
	private TextView agreementText;
	EditText accountInput;
	EditText passwordInput;
	EditText nicknameInput;
	Button submitButton;
	private Button backButton;
	private ImageView closeButton;
	private LinearLayout bottomLayout;

	/**
	 * Holds the account value obtained before the user typed anything. Submit compares the
	 * lowercased input against it to choose the fourth loginWithCredentials argument.
	 */
	String savedAccount;
	
	public QuickRegisterView(Context context) {
		super(context);
		this.context = context;

		layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(
				LayoutRes.quickRegisterLayout, null);

		addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// bindViews must run before loadSavedAccount, because the saved account is written into
		// accountInput, which is only looked up there.
		bindViews();
		initListeners();
		loadSavedAccount();
	}

	/**
	 * Returns false after showing one long toast for the first failing check, email before
	 * password; the validators signal success with 0. The nickname is not examined, so an empty
	 * one reaches the default in the submit listener.
	 */
	private boolean validateInputs(String account, String password,
			String nickname) {
		if (InputValidator.validateEmail(account) != 0) {
			Toast.makeText(context, StringRes.emailInvalidMessage, Toast.LENGTH_LONG)
					.show();
			return false;
		}
		else if (InputValidator.validatePassword(password) != 0) {
			Toast.makeText(context, StringRes.passwordInvalidMessage, Toast.LENGTH_LONG)
					.show();
			return false;
		}

		return true;
	}

	private void setAccountText(String string) {
		accountInput.setText(string);
	}

	private void initListeners() {

	}
	
	/**
	 * A cached value skips the network request, so after one successful prep each new form reuses
	 * it until a successful login clears it. The same CallbackListener is handed to showLoading
	 * and to the request, so the callback can cancel exactly that indicator.
	 */
	private void loadSavedAccount() {
		if (GlobalState.lastMessage != null) {
			savedAccount = GlobalState.lastMessage;
			setAccountText(savedAccount);
		} else {
			CallbackListener loadCallback = new CallbackListener();
			loadCallback.setErrorCallbackListener(new AccountTokenCallback(
					this, loadCallback));

			showLoading(loadCallback);
			LoginManager.getInstance().setFlag(true);
			LoginManager.getInstance().requestReadyRegist(context, loadCallback);
		}
	}

	private void bindViews() {
		closeButton = (ImageView) findViewById(IdRes.closeIcon);
		closeButton.setOnClickListener(new CloseClickListener(this));
		
		agreeCheckBox = (CheckBox) findViewById(IdRes.agreeCheckBox);
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));

		agreementText = (TextView) findViewById(IdRes.agreementText);
		agreementText.setOnClickListener(new AgreementClickListener(this));

		accountInput = (EditText) findViewById(IdRes.accountInput);

		passwordInput = (EditText) findViewById(IdRes.passwordInput);

		nicknameInput = (EditText) findViewById(IdRes.nicknameInput);

		submitButton = (Button) findViewById(IdRes.submitButton);
		submitButton.setOnClickListener(new SubmitClickListener(this));

		backButton = (Button) findViewById(IdRes.backButton);
		backButton.setOnClickListener(new BackClickListener(this));

		bottomLayout = (LinearLayout) findViewById(IdRes.bottomLayout);
	}

	@Override
	public void onPageShow(boolean refreshFlag, int errorCode) {
		// Both conditions are evaluated anew on every show, so the visibility follows the current
		// IMSI and counter rather than the state at construction.
		String mIMSI = DeviceUtil.getImsi(context);
		boolean flag = GlobalState.messageCount == 1;
		// The bottom layout is shown only when an IMSI is available and the count is not 1
		if (mIMSI != null && !flag) {
			bottomLayout.setVisibility(VISIBLE);
		} else {
			bottomLayout.setVisibility(GONE);
		}
	}

	/**
	 * Handles the registration-prep result. It always ends the loading indicator first. On code 0
	 * it caches the token globally and, when the token is non-null, fills the account field; any
	 * other code is reported through ToastHelper.
	 */
	static class AccountTokenCallback implements ErrorCallbackListener {

		private final CallbackListener loadCallback;
		final QuickRegisterView page;

		AccountTokenCallback(QuickRegisterView registerview,
				CallbackListener loadcallback) {
			page = registerview;
			loadCallback = loadcallback;
		}

		public void onTokenResult(int responseCode, String token) {
			page.cancelWaiting(loadCallback);
			Log.d("MainActivity", ";responseCode="
					+ String.valueOf(responseCode));

			switch (responseCode) {
			case 0:
				// Assigned even when the token is null, which leaves the cache empty so the next
				// form requests again.
				GlobalState.lastMessage = token;
				if (token != null) {
					page.savedAccount = token;
					page.setAccountText(token);
				}
				break;
			default:
				ToastHelper.showErrorCode(page.context, responseCode);
				break;
			}
		}

		@Override
		public void callback(int responseCode, Object result) {
			// The result is cast to String, so the request must deliver a String or null; anything
			// else throws here.
			onTokenResult(responseCode, (String) result);
		}
	}

	static class BackClickListener implements View.OnClickListener {

		final QuickRegisterView page;

		BackClickListener(QuickRegisterView quickregisterview) {
			page = quickregisterview;
		}

		public void onClick(View v) {
			ActivityNavigator.showPreview(page.context);
		}
	}

	static class SubmitClickListener implements View.OnClickListener {

		final QuickRegisterView page;

		SubmitClickListener(QuickRegisterView quickregisterview) {
			page = quickregisterview;
		}

		public void onClick(View v) {
			String accountText = page.accountInput.getText().toString();
			String passwordText = page.passwordInput.getText().toString();
			String nicknameText = page.nicknameInput.getText().toString();

			if (page.validateInputs(accountText, passwordText, nicknameText)) {

				accountText = accountText.toLowerCase();

				// Default nickname: the first ten characters of the account
				if (nicknameText == null || nicknameText.length() == 0) {
					nicknameText = accountText.substring(0, accountText.length() > 10 ? 10
							: accountText.length());
				}
				
				CallbackListener submitCallback = new CallbackListener();
				submitCallback
						.setErrorCallbackListener(new SubmitResultCallback(this, submitCallback));
				
				// Both branches show the loading indicator and call the same login. Only the
				// fourth argument differs: it is true when the typed account matches savedAccount,
				// for example when a prefilled lowercase value is left as is.
				if ((page.savedAccount != null)&&(page.savedAccount.equals(accountText))) {
					page.showLoading(submitCallback);
					LoginManager.getInstance().loginWithCredentials(accountText, passwordText,
							nicknameText, true, false, page.context, submitCallback);
				}else {
					page.showLoading(submitCallback);
					LoginManager.getInstance().loginWithCredentials(accountText, passwordText,
							nicknameText, false, false, page.context, submitCallback);
				}
				
			}
		}
		
		/**
		 * On code 0 the cached account is cleared, the activity is exited and finishLoginProcess
		 * receives 0, in that order. Other codes only show the error, which leaves the form open
		 * for another try. The indicator is cancelled first in every case.
		 */
		static class SubmitResultCallback implements ErrorCallbackListener {

			final SubmitClickListener submitListener;

			private final CallbackListener submitCallback;
			
			SubmitResultCallback(
					SubmitClickListener submitlistener, CallbackListener submitcallback) {
				submitListener = submitlistener;
				submitCallback = submitcallback;
			}
			
			@Override
			public void callback(int responseCode, Object result) {
				
				submitListener.page.cancelWaiting(submitCallback);
				Log.d("MainActivity", ";responseCode="
						+ String.valueOf(responseCode));

				switch (responseCode) {
				case 0:
					GlobalState.lastMessage = null;
					ActivityNavigator.exitActivity();					
					NdMiscCallbackListener.finishLoginProcess(responseCode);
					break;

				default:
					ToastHelper.showErrorCode(submitListener.page.context, responseCode);
					break;
				}
				
			}
			
		}
	}

	static class CloseClickListener implements View.OnClickListener {

		final QuickRegisterView page;

		CloseClickListener(QuickRegisterView quickregisterview) {
			page = quickregisterview;
		}

		/**
		 * Reports -12 to finishLoginProcess before exiting, the reverse of the success path's
		 * order.
		 */
		public void onClick(View v) {
			NdMiscCallbackListener.finishLoginProcess(-12);
			ActivityNavigator.exitActivity();
		}
	}

	static class AgreementClickListener implements View.OnClickListener {

		final QuickRegisterView page;

		AgreementClickListener(QuickRegisterView quickregisterview) {
			page = quickregisterview;
		}

		public void onClick(View v) {
			ActivityNavigator.showView(15, 16, page.context);
		}
	}
	
	static class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

		final QuickRegisterView page;

		AgreementCheckListener(QuickRegisterView quickregisterview) {
			page = quickregisterview;
		}

		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Submit is enabled only while the box is checked; its state before the first change
			// comes from the layout.
			if (isChecked) {
				page.submitButton.setEnabled(true);
			} else {
				page.submitButton.setEnabled(false);
			}
		}
	}
}
