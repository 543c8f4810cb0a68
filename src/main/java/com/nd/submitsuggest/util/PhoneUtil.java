/*
 * Returns the device identifier reported by the system telephony service.
 */
package com.nd.submitsuggest.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtil {
	public static String getDeviceId3(Context c) {
		TelephonyManager tm = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();

	}
}
