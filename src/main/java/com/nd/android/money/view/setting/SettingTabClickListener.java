/*
 * Switches between Setting's two tabs. The setting_invite view selects page and tab 0, and any
 * other clicked view selects 1, which keeps the pager and the tab bar in step.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.R;

final class SettingTabClickListener implements android.view.View.OnClickListener {

    final Setting setting;

    SettingTabClickListener(Setting setting1)
    {
    	super();
        setting = setting1;
    }

    public final void onClick(View view) {
    	if(view.getId() == R.id.setting_invite){
    		setting.viewPager.setCurrentItem(0);
    		setting.tabManager.selectTab(0);
    	}
    	else{
    		setting.viewPager.setCurrentItem(1);
    		setting.tabManager.selectTab(1);
    	}
    }
}
