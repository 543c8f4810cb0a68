/*
 * Opens the LabelManage screen on click. The held OldSetting activity is both the intent's context
 * and the activity that starts the new screen.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class  LabelManageClickListener implements OnClickListener {

	final OldSetting setting;
    LabelManageClickListener(OldSetting setting) {
    	this.setting=setting;
    }


    public final void onClick(View v)
    {
    	Intent intent = new Intent(setting, LabelManage.class);
    	setting.startActivity(intent);
    }
}
