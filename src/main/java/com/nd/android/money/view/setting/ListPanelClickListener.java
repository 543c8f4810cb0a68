/*
 * Hides OldSetting's scroll view, shows the recommendation list and loads the software list into
 * it. The list's tag is read later by RecommendItemClickListener and SettingHandler to choose the
 * adapter and the loader.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.R;

final class ListPanelClickListener implements OnClickListener {

	final OldSetting setting;
	ListPanelClickListener(OldSetting setting) {
		this.setting=setting;
	}


	public final void onClick(View v)
    {
		setting.recommendList.setTag(R.id.cursor);
    	setting.scrollView.setVisibility(View.GONE);
    	setting.recommendList.setVisibility(View.VISIBLE);
    	// The upgrade button gets the first resource id and the other two get the second; the
    	// other panel listeners give the first id to a different button.
    	setting.upgradeButton.setBackgroundResource(2130837983);
    	setting.rankButton.setBackgroundResource(2130837984);
    	setting.loginButton.setBackgroundResource(2130837984);
    	setting.loadSoftwareList();
    }
}
