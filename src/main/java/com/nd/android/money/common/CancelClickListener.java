/*
 * Dialog button listener that cancels the dialog it is attached to when clicked.
 */
package com.nd.android.money.common;

import android.content.DialogInterface;

/**
 * 对话框取消事件
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
