/*
 * Shows the user's account center. Each show puts a cached nickname in place, starts an avatar
 * request whose IconCallback sets the image, and reads the balance from a query-style intent
 * extra. The buttons either start a balance query and move to the preview page, open the records
 * view with two flags written onto the current intent, or exit the activity. hostContext is the
 * context handed to every request and navigation that takes one. refreshUserInfo and showUserInfo
 * form a second request path, in which UserInfoCallback replaces the nickname on success.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.CallbackListener.ErrorCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.account2.BalanceSearchAct;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class UserCenterView extends BasePageView {

	private LayoutInflater layoutInflater;

	private TextView nicknameText;
	private String[] smsParams;
	private TextView balanceText;
	private TextView titleText;
	private LinearLayout container;
	private TextView tipText;
	private Button refreshButton;
	private Button recordsButton;
	private TextView hintText;
	private TextView labelText;
	private ImageView closeIcon;
	ImageView avatarImage;
	Context hostContext;

	public UserCenterView(Context context) {
		super(context);

		hostContext = context;

		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout view = (LinearLayout) layoutInflater.inflate(
				LayoutRes.userCenterLayout, null);

		addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		bindViews();
	}

	final void showUserInfo(NdUserInfo ndUserInfo) {
		nicknameText.setText(ndUserInfo.getNickName());
	}

	/**
	 * Parses the extra by splitting on '&' and then on '='. For "Name=a&Balance=120" the second
	 * pair gives ["Balance", "120"], and the text becomes 120. Only the first Balance pair is
	 * used; a pair without '=' or a missing key leaves the text untouched.
	 */
	private void loadBalance() {
		try {
			String intentValue = RequestCodes.activity.getIntent().getExtras()
					.getString(
							"ND2Bean91ManageView_smsValueParam");

			// The value is a query-style string of key=value pairs joined by '&'
			if (intentValue != null) {
				String smsText = intentValue;
				String[] params = smsText.split("&");
				for (String param : params) {
					String[] values = param.split("=");
					if (values != null && values.length > 1
							&& values[0].equals("Balance")) {
						balanceText.setText(values[1]);

						break;
					}
				}
			}
		} catch (Exception e) {
			// A missing activity, intent or extras bundle throws above. The error is only printed,
			// and the balance keeps its previous text.
			e.printStackTrace();
		}
	}

	/**
	 * The CallbackListener given to showLoading is the same one UserInfoCallback later cancels, so
	 * the indicator and the result stay paired.
	 */
	private void refreshUserInfo() {
		CallbackListener infoCallback = new CallbackListener();
		infoCallback.setErrorCallbackListener(new UserInfoCallback(this,
				infoCallback));

		showLoading(infoCallback);
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().requestUserInfo(infoCallback, hostContext);
	}

	/**
	 * The loading indicator is switched off only around the query call and is then set from
	 * GlobalState.vibrateEnabled. The new CallbackListener gets no error listener, so the query's
	 * result is not handled here.
	 */
	final void startSync() {
		boolean isShowloading = GlobalState.vibrateEnabled;
		NdCommplatform.getInstance().setShowLoading(false);
		new BalanceSearchAct().queryBalance(hostContext, new CallbackListener());
		NdCommplatform.getInstance().setShowLoading(isShowloading);
	}

	/**
	 * Unlike refreshUserInfo, no loading indicator is shown, so IconCallback has nothing to
	 * cancel.
	 */
	private void loadAvatar() {
		CallbackListener iconCallback = new CallbackListener();
		iconCallback.setErrorCallbackListener(new IconCallback(this));
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(iconCallback, hostContext);
	}

	private void bindViews() {
		nicknameText = (TextView) findViewById(IdRes.nicknameText);
		balanceText = (TextView) findViewById(IdRes.balanceText);
		avatarImage = (ImageView) findViewById(IdRes.avatarImage);
		container = (LinearLayout) findViewById(IdRes.container);
		container.setVisibility(VISIBLE);

		hintText = (TextView) findViewById(IdRes.hintText);
		hintText.setText(StringRes.hintMessage);

		labelText = (TextView) findViewById(IdRes.labelText);
		labelText.setText(StringRes.labelMessage);

		tipText = (TextView) findViewById(IdRes.tipText);

		titleText = (TextView) findViewById(IdRes.titleText);

		recordsButton = (Button) findViewById(IdRes.recordsButton);
		recordsButton.setText(StringRes.recordsButtonText);
		recordsButton.setOnClickListener(new RecordsClickListener(this));

		refreshButton = (Button) findViewById(IdRes.actionButton);
		refreshButton.setOnClickListener(new RefreshClickListener(this));

		closeIcon = (ImageView) findViewById(IdRes.closeIcon);
		closeIcon.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public void onPageShow(boolean refreshFlag, int errorCode) {
		// The nickname comes from global state at once, before any request. The avatar arrives
		// later through IconCallback, while the balance is read synchronously from the intent.
		nicknameText.setText(GlobalState.pendingText);
		loadAvatar();
		loadBalance();

		tipText.setText(StringRes.tipMessage);

		titleText.setText(StringRes.titleMessage);
	}

	static class UserInfoCallback implements ErrorCallbackListener {

		private final CallbackListener infoCallback;
		final UserCenterView page;

		UserInfoCallback(UserCenterView usercenterview, CallbackListener i) {
			page = usercenterview;
			infoCallback = i;
		}

		/**
		 * Cancels the indicator first for every code. Only code 0 updates the nickname; other
		 * codes change nothing on screen.
		 */
		public void onUserInfo(int responseCode, NdUserInfo ndUserInfo) {
			page.cancelWaiting(infoCallback);

			switch (responseCode) {
			case 0:
				page.showUserInfo(ndUserInfo);
				break;
			default:
				break;
			}
		}

		@Override
		public void callback(int responseCode, Object result) {
			onUserInfo(responseCode, (NdUserInfo) result);
		}
	}

	static class IconCallback implements ErrorCallbackListener {

		final UserCenterView page;

		IconCallback(UserCenterView usercenterview) {
			page = usercenterview;
		}

		public void onIcon(int responseCode, NdIcon ndIcon) {
			switch (responseCode) {
			case 0:
				// Both the icon and its bitmap must be non-null; otherwise the avatar keeps its
				// current image even on success.
				if (ndIcon != null && ndIcon.getImg() != null) {
					page.avatarImage.setImageBitmap(ndIcon.getImg());
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void callback(int responseCode, Object result) {
			onIcon(responseCode, (NdIcon) result);
		}
	}

	static class CloseClickListener implements View.OnClickListener {

		final UserCenterView page;

		CloseClickListener(UserCenterView usercenterview) {
			page = usercenterview;
		}

		public void onClick(View v) {
			ActivityNavigator.exitActivity();
		}
	}

	static class RefreshClickListener implements View.OnClickListener {

		final UserCenterView page;

		RefreshClickListener(UserCenterView usercenterview) {
			page = usercenterview;
		}

		public void onClick(View v) {
			// The query is only started; navigation to the preview follows at once without waiting
			// for its result.
			page.startSync();
			ActivityNavigator.showPreview(page.hostContext);
		}
	}

	static class RecordsClickListener implements View.OnClickListener {

		final UserCenterView page;

		RecordsClickListener(UserCenterView usercenterview) {
			page = usercenterview;
		}

		public void onClick(View v) {
			// Both flags are written onto the current activity's intent before showView, so they
			// are in place on that intent when the view with codes 17 and 5 is requested.
			ActivityNavigator
					.getCurrentActivity()
					.getIntent()
					.putExtra(
							"SNSRechargeConsumRecordsView_flag",
							1);
			ActivityNavigator
					.getCurrentActivity()
					.getIntent()
					.putExtra(
							"SNSRechargeConsumRecordsView_check_id",
							1);
			ActivityNavigator.showView(17,
					5,
					page.hostContext);
		}
	}
}
