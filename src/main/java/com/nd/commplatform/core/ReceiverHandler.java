/*
 * Runs PhoneBindSmsReceiver's dialog commands on the main looper. Message 1 shows the waiting
 * dialog with the receiver's text and 2 dismisses it. Message 3, the timeout, also unregisters the
 * receiver and shows a timeout toast.
 */
package com.nd.commplatform.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;

class ReceiverHandler extends Handler {
	final PhoneBindSmsReceiver receiver;

	ReceiverHandler(PhoneBindSmsReceiver receiver ,Looper looper){
		super(looper);
		this.receiver = receiver;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			receiver.dialog.show(receiver.context,receiver.message ,true);
		} else if (msg.what == 2 || msg.what == 3) {
			// The timeout acts only while the dialog is still showing, so it does nothing once a
			// matching SMS has dismissed it.
			if(msg.what == 3 && receiver.dialog.isShowing()){
				receiver.unregister();
				Toast.makeText(receiver.context, receiver.context.getString(StringRes.timeoutMessage), Toast.LENGTH_LONG).show();
			}
			receiver.dialog.dismiss();
		}
	}
}
