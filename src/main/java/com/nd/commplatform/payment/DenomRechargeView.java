/*
 * Builds a recharge page that offers denominations as radio buttons and passes the chosen one on
 * to the next view. onPageShow drives the page. It sets a placeholder nickname, starts a user-info
 * request with a loading state and an avatar refresh, clears the selection and rebuilds the button
 * list. The list comes from an '&'-separated string extra on RequestCodes.activity's intent. Each
 * button's DenomCheckListener writes its value into selectedValue. ConfirmClickListener reads that
 * value and stores it in the current activity's intent before calling ActivityNavigator.showView.
 */
package com.nd.commplatform.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.resource.ColorRes;
import com.nd.commplatform.resource.DrawableRes;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

public class DenomRechargeView extends BasePageView {

	public DenomRechargeView(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView((LinearLayout) inflater.inflate(LayoutRes.denomRechargeLayout, null), 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		bindViews();
	}

	/**
	 * Called only from NicknameCallback when the error code is 0; it reads the nickname straight
	 * from userInfo.
	 */
	final void updateNickname(NdUserInfo userInfo) {
		nicknameText.setText(userInfo.getNickName());
	}

	/**
	 * Denomination text of the last checked button, or null when nothing has been chosen since the
	 * page was shown; ConfirmClickListener refuses to continue while it is null.
	 */
	String selectedValue;

	/**
	 * Worked example: "Denom=10,20&Ratio=100&Balance=5" sets the balance text to "5" and adds two
	 * buttons labelled with {"10","1000.0"} and {"20","2000.0"}, the second value being
	 * denomination times ratio as a double.
	 */
	private void populateDenominations() {
		// Clearing first keeps repeated page shows from stacking duplicate buttons.
		denomGroup.removeAllViews();
		String smsConfig = "";
		// Any failure while reading the extra, such as an intent without extras, leaves smsConfig
		// null, so no buttons are added and the balance text is not touched.
		try {
			Intent intent = RequestCodes.activity.getIntent();
			smsConfig = intent.getExtras().getString(
					"ND2Bean91ManageView_smsValueParam");
		} catch (Exception e) {
			e.printStackTrace();
			smsConfig = null;
		}

		if (smsConfig != null) {

			String[] denomArray = null;
			String ratio = null;

			// The extra holds '&'-separated key=value pairs: Denom (comma list), Ratio and Balance
			for (String keyValuePair : smsConfig.split("&")) {
				String[] fields = keyValuePair.split("=");

				// A pair without '=' or with an empty value splits into one field and is skipped;
				// when a key repeats, the later pair wins.
				if (null != fields && (fields.length > 1)) {
					if (fields[0].equals("Denom")){
						denomArray = fields[1].split(",");
					}
					else if(fields[0].equals("Ratio")){
						ratio = fields[1];
					}
					else if(fields[0].equals("Balance")){
						balanceText.setText(fields[1]);
					}
				}
			}
			if (denomArray != null && denomArray.length > 0) {
				for (String evalue : denomArray) {
				// A missing or blank Ratio skips every denomination, so the group stays empty even
				// when Denom is present.
				if (evalue != null && !evalue.trim().equals("".trim())&& ratio != null && !ratio.trim().equals("".trim())) {
					String[] params = new String[]{ 
							evalue,
							String.valueOf(Double.valueOf(evalue) * Double.valueOf(ratio))};
					// Each button gets its own DenomCheckListener that holds its params, so a
					// check reports that button's denomination.
					RadioButton currDenom = new RadioButton(context);
					currDenom.setButtonDrawable(DrawableRes.denomButtonDrawable);
					currDenom.setText(context.getString(StringRes.denomLabelFormat, params));
					currDenom.setTextColor(ColorRes.denomTextColor);
					currDenom.setOnCheckedChangeListener(new DenomCheckListener(params));
					denomGroup.addView(currDenom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					}
				}
			}
		}
	}

	/**
	 * The NicknameCallback is given this same listener, so it can cancel exactly the loading state
	 * opened here.
	 */
	private void loadUserInfo() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new NicknameCallback(listener));
		showLoading(listener);
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().requestUserInfo(listener, context);
	}

	/**
	 * No loading state is shown for the avatar, and a failed result leaves the current image in
	 * place.
	 */
	private void loadAvatar() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new AvatarCallback());
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, context);
	}

	private void bindViews() {
		nicknameText = (TextView) findViewById(IdRes.nicknameText);
		balanceText = (TextView) findViewById(IdRes.balanceText);
		avatarImage = (ImageView) findViewById(IdRes.avatarImage);
		denomGroup = (RadioGroup) findViewById(IdRes.denomGroup);
		payButton = (Button) findViewById(IdRes.payButton);
		payButton.setOnClickListener(new ConfirmClickListener());
		// The actionButton view returns to the preview page through ActivityNavigator.showPreview.
		confirmButton = (Button) findViewById(IdRes.actionButton);
		confirmButton.setOnClickListener(new BackClickListener());
		closeButton = (ImageView) findViewById(IdRes.closeButton);
		closeButton.setOnClickListener(new CloseClickListener());
	}

	@Override
	public void onPageShow(boolean visible, int stateId) {
		// The placeholder text stays until NicknameCallback replaces it with the real nickname.
		nicknameText.setText(GlobalState.pendingText);
		loadUserInfo();
		loadAvatar();
		// Reset before the list is rebuilt, so a choice from an earlier visit cannot be confirmed
		// without a button being checked again.
		selectedValue = null;
		populateDenominations();
	}

	private class CloseClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ActivityNavigator.exitActivity();
		}
	}

	private class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ActivityNavigator.showPreview(context);
		}
	}

	private class ConfirmClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			if (null == selectedValue) {
				Toast.makeText(context, 
						context.getString(StringRes.selectDenomPrefix) + context.getString(StringRes.selectDenomHint), 
						Toast.LENGTH_LONG).show();
			}else {
				// SmsSendView.onPageShow reads this same key from the current activity's intent to
				// learn the chosen value.
				Activity currentActivity = ActivityNavigator.getCurrentActivity();
				Intent intent = currentActivity.getIntent();
				intent.putExtra("SNSSMSRechargeResultView_value", selectedValue);
				ActivityNavigator.showView(3, 4, context);
			}
		}
	}

	private class DenomCheckListener implements CompoundButton.OnCheckedChangeListener {
		private final String[] params;
		DenomCheckListener(String[] params) {
			this.params = params;
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Uncheck events from the RadioGroup are ignored, so selectedValue always names the
			// button checked most recently.
			if (isChecked) {
				selectedValue = params[0];
			}
		}
	}

	private class AvatarCallback implements CallbackListener.ErrorCallbackListener {
		public void onIconResult(int error, NdIcon icon) {
			switch (error) {
			case 0:
				// The avatar is replaced only when a bitmap is present.
				if (null != icon && icon.getImg() != null) {
					avatarImage.setImageBitmap(icon.getImg());
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void callback(int error, Object icon) {
			onIconResult(error, (NdIcon) icon);
		}

	}

	private class NicknameCallback implements CallbackListener.ErrorCallbackListener {
		private final CallbackListener listener;

		NicknameCallback(CallbackListener listener) {
			this.listener = listener;
		}

		public void onUserInfoResult(int error, NdUserInfo userInfo) {
			// Cancelled before the error code is checked, so the loading state closes on every
			// outcome.
			cancelWaiting(listener);
			switch (error) {
			case 0:
				updateNickname(userInfo);
				break;
			default:
				break;
			}
		}

		@Override
		public void callback(int error, Object userInfo) {
			onUserInfoResult(error, (NdUserInfo) userInfo);
		}
	}

	private LayoutInflater inflater;
	Context context;

	private ImageView avatarImage;
	private TextView nicknameText;
	private TextView balanceText;
	private RadioGroup denomGroup;
	private Button payButton;
	private Button confirmButton;
	private ImageView closeButton;
}
