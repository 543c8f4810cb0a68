/*
 * Drives the phone binding page: it shows the user's nickname, avatar and balance, takes a phone
 * number, and starts an SMS request whose result returns through codeListener. The constructor
 * inflates the layout, creates codeListener, then binds views and click listeners; onPageShow
 * refreshes the display each time the page appears. Requests go through AccountState and
 * LoginManager, with callbacks that update the views this class exposes at package level.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.core.platform.GuardedSession;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;

public class PhoneBindView extends BasePageView
{
	private LayoutInflater inflater;
	Context context5;

	public PhoneBindView(Context context)
	{
		super(context);
		context5 = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		LinearLayout layout = (LinearLayout) inflater.inflate(LayoutRes.phone_bind_view, null);
		addView(layout, new LinearLayout.LayoutParams(-1, -1));
		// codeListener is created before the submit listener is wired, so it already exists when
		// any click uses it.
		createCodeListener();
		bindViews();
	}

	private TextView nicknameView;
	ImageView avatarView;
	EditText phoneInput;
	private Button unusedButton;
	private Button submitButton;
	private Button cancelButton;
	private ImageView closeButton;
	private TextView balanceView;
	private GuardedSession requestHelper = new GuardedSession();

	private String pendingPhone;
	/**
	 * One shared listener: the submit listener passes it to showLoading and to the SMS request,
	 * and PhoneBindViewCodeCallback cancels the dialog by this same instance.
	 */
	CallbackListener codeListener;

	final void showNickname(NdUserInfo userInfo) {
		nicknameView.setText(userInfo.getNickName());
	}

	/**
	 * Looks for the Balance pair in the smsValueParam extra; e.g. "Count=2&Balance=120" shows 120,
	 * while "Balance=" splits to one element and is skipped.
	 */
	private void showBalance()
	{
		try {
			String params = RequestCodes.activity.getIntent().getExtras()
					.getString("ND2Bean91ManageView_smsValueParam");
			if (params != null) {
				// The extra holds "key=value" pairs separated by '&'
				for (String pair : params.split("&")) {
					String[] keyValue = pair.split("=");
					if (keyValue != null) {
						if ((keyValue.length > 1)
								&& (keyValue[0].equals("Balance"))) {
							balanceView.setText(keyValue[1]);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createCodeListener()
	{
		codeListener = new CallbackListener();
		codeListener.setErrorCallbackListener(new PhoneBindViewCodeCallback(this));
	}

	/**
	 * Unlike loadAvatar, this shows a loading dialog keyed by its own listener, which
	 * PhoneBindViewUserInfoCallback dismisses on any result code.
	 */
	private void loadUserInfo()
	{
		CallbackListener listener  = new CallbackListener();
		listener.setErrorCallbackListener(new PhoneBindViewUserInfoCallback(this, listener));
		showLoading(listener);
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().requestUserInfo(listener, context5);
	}

	private void loadAvatar()
	{
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new PhoneBindViewAvatarCallback(this));
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, context5);
	}

	private void bindViews()
	{
		nicknameView = (TextView) findViewById(IdRes.nickname);
		balanceView = (TextView) findViewById(IdRes.balance);
		avatarView = (ImageView) findViewById(IdRes.avatar);
		phoneInput = (EditText) findViewById(IdRes.phone_input);
		submitButton = (Button) findViewById(IdRes.btn_submit);
		submitButton.setOnClickListener(new PhoneBindViewSubmitClickListener(this));
		cancelButton = (Button) findViewById(IdRes.btn_back);
		cancelButton.setOnClickListener(new PhoneBindViewCancelClickListener(this));
		closeButton = (ImageView) findViewById(IdRes.btn_close);
		closeButton.setOnClickListener(new PhoneBindViewCloseClickListener(this));
	}

	@Override
	public void onPageShow(boolean flag, int value)
	{
		nicknameView.setText(GlobalState.pendingText);
		loadAvatar();
		showBalance();
		// Clearing the input keeps a number typed on an earlier visit from being submitted again.
		phoneInput.setText(null);
	}
}
