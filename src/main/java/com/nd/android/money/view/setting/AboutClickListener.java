/*
 * Opens the About screen when its view is clicked. The held OldSetting activity is both the
 * intent's context and the activity that starts it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class  AboutClickListener implements OnClickListener {
	
	final OldSetting setting;
	AboutClickListener(OldSetting setting) {
		this.setting=setting;
	}


	public final void onClick(View v)
    {
        Intent intent = new Intent(setting, About.class);
        setting.startActivity(intent);
    }
}
