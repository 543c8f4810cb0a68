/*
 * Opens the SubjectManage screen on click. The held OldSetting activity is both the intent's
 * context and the activity that starts the new screen.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class SubjectManageClickListener implements OnClickListener
{
	final OldSetting setting;
	SubjectManageClickListener(OldSetting setting) {
		this.setting=setting;
	}

    public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, SubjectManage.class);
    	setting.startActivity(intent);
    }
}
