/*
 * Runs the SMS step of a recharge. It requests the message text and destination for the chosen
 * value, shows them, and sends the message when the user asks. onPageShow reads the value stored
 * by the previous page and calls requestRecharge on the shared listener. BalanceCallback stores
 * the two-element reply in smsParams and reveals the send button. The send click shows a progress
 * dialog, registers SmsSentReceiver and sends. The receiver dismisses the dialog, unregisters
 * itself and navigates on the result code; on failure it first puts smsParams into the intent
 * extra "SNSSMSRechargeResultView_sms". The progress dialog is only shown or dismissed inside
 * ProgressHandler, on the main looper.
 */
package com.nd.commplatform.payment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.gsm.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.AccountState;
import com.nd.commplatform.core.platform.GuardedSession;
import com.nd.commplatform.core.platform.ToastHelper;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.resource.StringRes;

import java.util.ArrayList;

public class SmsSendView extends BasePageView {
	/**
	 * Message codes read by ProgressHandler: PROGRESS_UP shows the dialog and PROGRESS_DOWN
	 * dismisses it.
	 */
	final static int PROGRESS_UP = 1;
	final static int PROGRESS_DOWN = 2;
	/**
	 * Used both for the sent PendingIntent and for the receiver's filter; the two must match for
	 * onSmsSent to run.
	 */
	public final static String SMS_SENT_ACTION = "com.android.sms.ndsns.MESSAGE_SENT";
	/**
	 * One receiver instance, registered on each send click and unregistered in onSmsSent after the
	 * first sent broadcast.
	 */
	BroadcastReceiver sentReceiver = new SmsSentReceiver();
	protected Handler handler;
	GuardedSession smsProgress = new GuardedSession();
	/**
	 * Shared by requestRecharge and BalanceCallback, so cancelWaiting closes the loading state
	 * that requestRecharge opened.
	 */
	CallbackListener listener;
	/**
	 * Null until BalanceCallback gets a successful two-element reply; while null, the send click
	 * does nothing.
	 */
	String[] smsParams;

	public SmsSendView(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView((LinearLayout) inflater.inflate(LayoutRes.smsSendLayout, null), 
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		initListener();
		bindViews();
	}

	/**
	 * Also starts an avatar refresh each time a nickname is applied.
	 */
	final void updateNickname(NdUserInfo userInfo) {
		nicknameText.setText(userInfo.getNickName());
		loadUserInfo();
	}

	private void loadUserInfo() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new AvatarCallback());
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().refreshUserInfo(listener, context);
	}


	/**
	 * Binding to the main looper lets showProgress and hideProgress be called from the broadcast
	 * receiver while the dialog itself is still handled on the UI thread.
	 */
	private Handler getSmsHandler() {
		handler = new ProgressHandler(Looper.getMainLooper());
		return handler;
	}

	private void initListener() {
		listener = new CallbackListener();
		listener.setErrorCallbackListener(new BalanceCallback());
	}

	private void requestRecharge() {

		// A missing or blank value becomes "0"; a value like "25.5" is sent as 25 because the
		// float is cast to int. A parse failure propagates to the catch in onPageShow.
		if (selectedValue == null || selectedValue.trim().equals("".trim())) {
			selectedValue = "0";
		}
		showLoading(listener);
		LoginManager.getInstance().setFlag(true);
		LoginManager.getInstance().requestByCode((int)Float.parseFloat(selectedValue), context, listener);
	}

	private void loadSmsInfo() {
		CallbackListener listener = new CallbackListener();
		listener.setErrorCallbackListener(new AccountCallback(listener));
		showLoading(listener);
		LoginManager.getInstance().setFlag(true);
		AccountState.getInstance().requestUserInfo(listener, context);
	}

	private String selectedValue;

	private void bindViews() {
		nicknameText = (TextView) findViewById(IdRes.nicknameText);
		balanceText = (TextView) findViewById(IdRes.balanceText);
		avatarImage = (ImageView) findViewById(IdRes.avatarImage);
		infoLayout  = (LinearLayout) findViewById(IdRes.infoLayout);
		infoLayout.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(IdRes.titleText);
		titleText.setText(StringRes.titleSmsRecharge);
		tipText = (TextView) findViewById(IdRes.tipText);
		tipText.setText(StringRes.tipLabel);
		valueText = (TextView) findViewById(IdRes.valueText);
		statusText = (TextView) findViewById(IdRes.statusText);
		statusText.setText(null);
		sendButton = (Button) findViewById(IdRes.sendButton);
		sendButton.setVisibility(View.GONE);
		sendButton.setText(StringRes.sendLabel);
		sendButton.setOnClickListener(new SendSmsClickListener());
		backButton = (Button) findViewById(IdRes.actionButton);
		backButton.setOnClickListener(new HelpClickListener());
		closeButton = (ImageView) findViewById(IdRes.closeButton);
		closeButton.setOnClickListener(new ContactClickListener());

	}

	/**
	 * Unlike the denomination page, this stops at the first Balance pair, and a failed extra read
	 * leaves the balance text unchanged.
	 */
	private void showBalance() {
		String smsConfig = "";
		Intent intent = null;
		try {
			intent = RequestCodes.activity.getIntent();
			smsConfig = intent.getExtras().getString("ND2Bean91ManageView_smsValueParam");
		} catch (Exception e) {
			e.printStackTrace();
			smsConfig = null;
		}

		if (smsConfig != null) {

			for (String keyValuePair : smsConfig.split("&")) {
				String[] fields = keyValuePair.split("=");
				if (null != fields && (fields.length > 1)) {
					if(fields[0].equals("Balance")){
						balanceText.setText(fields[1]);
						break;
					}
				}
			}
		}
	}

	@Override
	public void onPageShow(boolean visible, int stateId) {
		nicknameText.setText(GlobalState.pendingText);

		Activity currentActivity = ActivityNavigator.getCurrentActivity();
		Intent intent = currentActivity.getIntent();
		// Removes the failure payload that onSmsSent may have stored on an earlier send, so it is
		// not carried into this attempt.
		intent.removeExtra("SNSSMSRechargeResultView_sms");

		loadUserInfo();
		showBalance();
		// Kept hidden until BalanceCallback receives a valid reply.
		statusText.setVisibility(View.GONE);
		// Any failure while reading or formatting the value is printed, and no recharge request is
		// made.
		try {
			selectedValue = ActivityNavigator.getCurrentActivity().getIntent().getStringExtra("SNSSMSRechargeResultView_value");
			valueText.setText(context.getString(StringRes.valueFormat, selectedValue));
			requestRecharge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendSms(Context context, String destinationAddress, String text) {
		SmsManager smsMgr = SmsManager.getDefault();
		// Long text is split into parts, but only one sent PendingIntent is supplied, and the
		// delivery list is empty, so no delivery reports are requested.
		ArrayList<String> smsTexts = smsMgr.divideMessage(text);
		final ArrayList<PendingIntent> sentList = new ArrayList<PendingIntent>(1);
		final ArrayList<PendingIntent> deliverList = new ArrayList<PendingIntent>(1);
		Intent sentIntent = new Intent(SMS_SENT_ACTION);
		PendingIntent sentPending = PendingIntent.getBroadcast(context, 0, sentIntent, 0);
		sentList.add(sentPending);
		smsMgr.sendMultipartTextMessage(destinationAddress, null, smsTexts, sentList, deliverList);
	}

	protected void showProgress() {
		handler = getSmsHandler();
		Message msg = handler.obtainMessage();
		msg.what = PROGRESS_UP;
		handler.sendMessage(msg);
	}

	protected void hideProgress() {
		handler = getSmsHandler();
		Message msg = handler.obtainMessage();
		msg.what = PROGRESS_DOWN;
		handler.sendMessage(msg);
	}

	private class SendSmsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Hiding the button after sending keeps a second click from registering the receiver
			// again before it is unregistered.
			if (smsParams != null) {
				showProgress();
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(SmsSendView.SMS_SENT_ACTION);
				// The receiver is registered before sendSms, so the sent broadcast cannot arrive
				// before anyone is listening.
				context.registerReceiver(sentReceiver, new IntentFilter(SmsSendView.SMS_SENT_ACTION));
				// smsParams holds the message text first and the destination number second
				sendSms(context, smsParams[1], smsParams[0]);
				sendButton.setVisibility(View.GONE);
			}
		}
	}

	private class SmsSentReceiver extends BroadcastReceiver {

		SmsSentReceiver() {
			super();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals(SMS_SENT_ACTION)) {
				onSmsAction(intent, context);
			}

		}

		private void onSmsAction(Intent intent, Context context) {
			if (SMS_SENT_ACTION.equals(intent.getAction())) {
				onSmsSent(intent, context);
			}
		}


		/**
		 * The progress dialog is dismissed and the receiver unregistered before branching.
		 * RESULT_OK leads to one view; every other code, including radio off and no service,
		 * stores smsParams and leads to another.
		 */
		private void onSmsSent(Intent intent, Context context) {
			hideProgress();
			int resultCode = getResultCode();
			context.unregisterReceiver(sentReceiver);
			switch (resultCode) {
			case Activity.RESULT_OK:
				ActivityNavigator.showView(4, 17, context);
				break;
			case SmsManager.RESULT_ERROR_RADIO_OFF:
			case SmsManager.RESULT_ERROR_NO_SERVICE:
			default:
				// Gives the failure view the message text and destination; onPageShow removes this
				// extra on the next show.
				ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSSMSRechargeResultView_sms", smsParams);
				ActivityNavigator.showView(4, 23, context);
				break;
			}
		}

	}

	private class ContactClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ActivityNavigator.exitActivity();
		}
	}

	private class HelpClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ActivityNavigator.showPreview(context);
		}

	}

	private class AvatarCallback implements CallbackListener.ErrorCallbackListener {
		public void onIconResult(int error, NdIcon icon) {
			switch (error) {
			case 0:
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

	private class AccountCallback implements CallbackListener.ErrorCallbackListener {

		private final CallbackListener listener;

		AccountCallback(CallbackListener listener) {
			this.listener = listener;
		}

		public void onUserInfoResult(int error, NdUserInfo userInfo) {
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

	private class BalanceCallback implements CallbackListener.ErrorCallbackListener {
		public void onSmsInfoResult(int error, String[] smsInfo) {
			// A success reply with exactly two strings fills the status text and reveals the send
			// button. Any other success shape shows nothing and leaves smsParams as it was. An
			// error shows a toast and returns to the preview page.
			cancelWaiting(listener);
			if (error == 0) {
				if (smsInfo != null && smsInfo.length == 2) {
					statusText.setText(context.getString(StringRes.statusFormat, smsInfo));
					statusText.setVisibility(View.VISIBLE);
					sendButton.setVisibility(View.VISIBLE);
					smsParams = smsInfo;
				}
			} else {
				ToastHelper.showErrorCode(context, error);
				ActivityNavigator.showPreview(context);
			}
		}

		@Override
		public void callback(int error, Object smsInfo) {
			// The request's result object is cast to String[] here, so a reply of any other type
			// fails at this cast.
			onSmsInfoResult(error, (String[]) smsInfo);

		}
	}

	private class ProgressHandler extends Handler {
		public ProgressHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Both cases touch the single shared smsProgress dialog, so a dismiss always applies
			// to the dialog the last show opened.
			case PROGRESS_UP:
				smsProgress.show(context, context.getString(StringRes.smsSendingMessage), true);
				break;
			case PROGRESS_DOWN:
				smsProgress.dismiss();
				break;
			default:
				break;
			}
		}
	}

	private LayoutInflater inflater;
	Context context;
	private ImageView avatarImage;
	private TextView nicknameText;
	private TextView balanceText;
	private Button backButton;
	private Button sendButton;
	private TextView titleText;
	private LinearLayout infoLayout;
	private ImageView closeButton;
	private TextView tipText;
	private TextView valueText;
	private TextView statusText;
}
