/*
 * Shows a form for entering a code and sending it in a remote request with a loading indicator.
 * The constructor inflates the layout, creates one CallbackListener reused for every submit, and
 * binds the widgets to listener classes that reach back through package-private fields. A valid
 * click calls submitCode, the result lands in CardInputViewSubmitCallback, and each onPageShow
 * refreshes the labels from GlobalState and clears the input.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account2.ModifyNickNameAct;
import com.nd.commplatform.constants.GlobalState;

public class CardInputView extends BasePageView {

	/**
	 * Created once in initCallback; showLoading and the result callback's cancelWaiting both
	 * receive this same instance, so each wait opened is the one later closed.
	 */
	CallbackListener callback;

	TextView hintText;

	TextView headerText;

	Context appContext;

	private TextView titleText;

	EditText codeInput;

	private ImageView logoView;

	private Button cancelButton, submitButton;

	private LayoutInflater inflater;

	public CardInputView(Context context) {
		super(context);
		this.appContext = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout must be added before initViews, since findViewById only searches children
		// already attached to this view.
		addView((LinearLayout) inflater.inflate(LayoutRes.CARD_INPUT_LAYOUT, null),
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		initCallback();
		initViews();
	}

	// Lets the submit listener reach the private submitCode.
	static void submitCodeFor(CardInputView view, String code) {
		view.submitCode(code);
	}

	private void submitCode(String code) {
		showLoading(callback);
		new ModifyNickNameAct().modifyNickName(code, appContext, callback);
	}

	private void initCallback() {
		callback = new CallbackListener();
		callback.setErrorCallbackListener(new CardInputViewSubmitCallback(this));
	}

	private void initViews() {
		headerText = (TextView) findViewById(IdRes.HEADER_TEXT);
		titleText = (TextView) findViewById(IdRes.BALANCE_TEXT);
		logoView = (ImageView) findViewById(IdRes.ICON);
		hintText = (TextView) findViewById(IdRes.HINT_TEXT);
		codeInput = (EditText) findViewById(IdRes.CODE_INPUT);
		submitButton = (Button) findViewById(IdRes.SUBMIT_BUTTON);
		submitButton.setOnClickListener(new CardInputViewSubmitClickListener(this));
		cancelButton = (Button) findViewById(IdRes.CANCEL_BUTTON);
		cancelButton.setOnClickListener(new CardInputViewCancelClickListener(this));
	}

	@Override
	public void onPageShow(boolean add2Stack, int from) {
		headerText.setText(GlobalState.pendingText);
		titleText.setText(GlobalState.displayBalance);
		hintText.setText(GlobalState.pendingText);
		codeInput.setText(null);
	}
}
