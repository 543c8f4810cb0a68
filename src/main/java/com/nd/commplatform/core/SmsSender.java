/*
 * Sends one text message through the default SMS manager; a null content or phone number sends
 * nothing.
 */
package com.nd.commplatform.core;

import android.content.Context;
import android.telephony.SmsManager;

/**
 * Sends a text message.
 */
public final class SmsSender {
	public static void send(String content, String phoneNumber, Context context) {
		if (content == null || phoneNumber == null) {
			return;
		}
		SmsManager.getDefault().sendTextMessage(phoneNumber, null, content, null, null);
	}
}
