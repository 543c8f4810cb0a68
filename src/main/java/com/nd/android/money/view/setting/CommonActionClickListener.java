/*
 * Starts a quiet account sync through SyncHelper on click, with the OldSetting activity as
 * context. Nothing here waits for the result or reports it.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.common.SyncHelper;

final class CommonActionClickListener  implements OnClickListener {

	final OldSetting setting;
	CommonActionClickListener(OldSetting setting) {
		this.setting=setting;
	}
	


	public final void onClick(View v)
	{
		SyncHelper.syncAccountQuiet(setting);
	}
}
