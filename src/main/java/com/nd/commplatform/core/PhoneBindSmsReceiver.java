/*
 * Waits for an SMS whose body equals expectedText, then submits the sender's number to
 * SetPhoneNumAct with the caller's listener. Construction shows a waiting dialog and arms a
 * 30-second timeout. All dialog work is posted to the main looper as ReceiverHandler messages: 1
 * shows, 2 dismisses, 3 times out. The receiver unregisters itself after a matching message, or
 * when the timeout fires while the dialog is still up; nothing here registers it.
 */
package com.nd.commplatform.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.gsm.SmsMessage;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account2.SetPhoneNumAct;
import com.nd.commplatform.dialog.LoadingDialog;
import com.nd.commplatform.resource.StringRes;

public class PhoneBindSmsReceiver extends BroadcastReceiver
{

	/**
	 * dialog, context and message are package-visible because ReceiverHandler reads them.
	 */
	LoadingDialog dialog = new LoadingDialog();
	private String expectedText;
	Context          context;
	private CallbackListener listener;
	String message ;
	public PhoneBindSmsReceiver(String expectedText, 
			CallbackListener listener,Context context){
		super();
		this.listener = listener;
		this.context = context;
		this.expectedText = expectedText;
		showPrompt(context.getString(StringRes.waitingMessage)); //等待短信
		scheduleTimeout(30000);
	}


	final void unregister() {
		try {
			// Unregistering a receiver that is not registered throws; the failure is only logged.
			context.unregisterReceiver(this);
		} catch (Exception ex) {
			Logger.log("ND2BindPhoneBroadReceiver"
					, "unregister sms Receiver fail"
					, context);
		}
	}
	private void scheduleTimeout(long delay){
		Message timeoutMessage = createHandler().obtainMessage();
		timeoutMessage.what = 3;
		createHandler().sendMessageDelayed(timeoutMessage, delay);
	}

	private void handleSms(Intent intent , Context context){

		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		// "pdus" is the extra that carries the raw message parts.
		Object[] pdus = (Object[]) bundle.get("pdus");
		SmsMessage[] message = new SmsMessage[pdus.length];
		for (int i = 0; i < pdus.length; i++) {
			byte[] data = (byte[]) pdus[i];
			message[i] = SmsMessage.createFromPdu(data);
		}
		// Only the first part supplies the sender and the body.
		String phoneNum = message[0].getDisplayOriginatingAddress();
		if(phoneNum !=null && !phoneNum.trim().equals("".trim()) ){
			if(phoneNum.length() >= 11){
				// Keeps the last 11 characters and drops any prefix, so a 14-character address
				// loses its first 3.
				phoneNum = phoneNum.substring(phoneNum.length() - 11,phoneNum.length());
			}
		}
		String smsBody = message[0].getMessageBody();
		if (phoneNum != null && smsBody != null) {
			// The body must match exactly, including case and whitespace.
			if(expectedText.equals(smsBody)){
				dismissPrompt();
				SetPhoneNumAct request = new SetPhoneNumAct();
				request.startRequest(phoneNum, context, listener);
				// Unregistering after a match stops later messages from triggering a second
				// request.
				unregister();
			}
		}
	}
	private void showPrompt(String preText){
		message = preText;
		Message prodialog = createHandler().obtainMessage();
		prodialog.what = 1;
		createHandler().sendMessage(prodialog);
	}

	private void dismissPrompt(){

		Message prodialog = createHandler().obtainMessage();
		prodialog.what = 2;
		createHandler().sendMessage(prodialog);

	}
	private Handler createHandler(){
		Handler handler = new ReceiverHandler(this, Looper.getMainLooper());
		return handler;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
			handleSms(intent , context);
		}
	}

}
