/*
 * Takes OldSetting from the recommendation list back to its scroll view and resets the three
 * button backgrounds. The list's tag is left as it was, so SettingHandler skips reloading while
 * the list is hidden.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class PanelSwitchListener implements OnClickListener {
	
	final OldSetting setting;
    PanelSwitchListener(OldSetting setting) {
    	this.setting=setting;
    }


    public final void onClick(View v)
    {
    	setting.recommendList.setVisibility(View.GONE);
    	setting.scrollView.setVisibility(View.VISIBLE);
    	setting.loginButton.setBackgroundResource(2130837983);
    	setting.upgradeButton.setBackgroundResource(2130837984);
    	setting.rankButton.setBackgroundResource(2130837984);

    }
}
