/*
 * Dialog-button handler that ignores which button or dialog fired it and opens the system wireless
 * settings screen, using the context given at construction.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 对话框确认事件：打开系统的网络设置
 */
final class NetworkSettingsListener implements DialogInterface.OnClickListener {
	private final Context context;

	NetworkSettingsListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
