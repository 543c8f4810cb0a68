/*
 * Shows the current user's nickname, avatar and balance on an info page with label, hint and title
 * texts and two buttons that both call showPreview. The constructor inflates the layout and binds
 * views once, setting the fixed label and button texts; onPageShow takes the nickname from
 * GlobalState, requests the avatar asynchronously, reads the balance from the activity intent and
 * sets hint and title. Callbacks reach back through the package-level avatarView and showNickname.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class UserInfoView extends BasePageView
{
	private LayoutInflater inflater;
	/**
	 * Read by the click listeners and passed to the account requests.
	 */
	Context context4;

	public UserInfoView(Context context)
	{
		super(context);
		context4 = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		LinearLayout layout = (LinearLayout) inflater.inflate(LayoutRes.user_info_view, null);
		addView(layout, new LinearLayout.LayoutParams(-1, -1));
		bindViews();
	}

	private ImageView closeButton;

	private Button primaryButton;

	private Button secondaryButton;

	private TextView nicknameView;
	ImageView avatarView;
	private TextView labelView;
	private TextView hintView;
	private TextView titleView;
	private TextView balanceView;
	private LinearLayout contentLayout;
	private TextView infoView;

	void showNickname(NdUserInfo userInfo)
	{
		nicknameView.setText(userInfo.getNickName());
	}

	/**
	 * Shows a loading dialog tied to its own listener; UserInfoViewUserInfoCallback dismisses that
	 * same instance when the request returns, whatever its code.
	 */
	private void loadUserInfo()
	{
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new UserInfoViewUserInfoCallback(this, listener));
		showLoading(listener);
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().requestUserInfo(listener, context4);
	}

	/**
	 * No loading dialog is shown here; UserInfoViewAvatarCallback only updates the image on
	 * success.
	 */
	private void loadAvatar()
	{
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new UserInfoViewAvatarCallback(this));
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, context4);
	}

	private void bindViews()
	{
		nicknameView = (TextView) findViewById(IdRes.nickname);
		balanceView = (TextView) findViewById(IdRes.balance);
		avatarView = (ImageView) findViewById(IdRes.avatar);
		labelView = (TextView) findViewById(IdRes.label_text);
		// setText with an int loads that string resource, so StringRes ids are passed directly.
		labelView.setText(StringRes.user_info_label);
		hintView = (TextView) findViewById(IdRes.hint_text);
		titleView = (TextView) findViewById(IdRes.title_text);
		primaryButton = (Button) findViewById(IdRes.btn_primary);
		primaryButton.setText(StringRes.user_info_button);
		primaryButton.setOnClickListener(new UserInfoViewPrimaryClickListener(this));
		secondaryButton = (Button) findViewById(IdRes.btn_back);
		secondaryButton.setOnClickListener(new UserInfoViewSecondaryClickListener(this));
		closeButton = (ImageView) findViewById(IdRes.btn_close);
		closeButton.setOnClickListener(new UserInfoViewCloseClickListener(this));
	}

	@Override
	public void onPageShow(boolean flag, int value)
	{
		nicknameView.setText(GlobalState.pendingText);
		loadAvatar();
		showBalance();
		hintView.setText(StringRes.user_info_hint);
		titleView.setText(StringRes.user_info_title);
	}

	/**
	 * Scans the &-separated pairs for Balance; e.g. "Balance=35&Type=1" shows 35, and a missing or
	 * empty Balance leaves the view untouched, as does any exception, which is only printed.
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
}
