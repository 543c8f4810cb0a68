/*
 * Hides OldSetting's scroll view, shows the recommendation list and loads the other list into it.
 * The tag R.id.action_bar_right_button3 tells RecommendItemClickListener to read from otherAdapter
 * and tells SettingHandler to reload the other list.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.R;

final class ScorePanelClickListener implements OnClickListener {
	
	final OldSetting setting;
	ScorePanelClickListener(OldSetting setting) {
		this.setting=setting;
	}


	public final void onClick(View v)
    {
		setting.recommendList.setTag(R.id.action_bar_right_button3);
    	setting.scrollView.setVisibility(View.GONE);
    	setting.recommendList.setVisibility(View.VISIBLE);
    	setting.rankButton.setBackgroundResource(2130837983);
    	setting.upgradeButton.setBackgroundResource(2130837984);
    	setting.loginButton.setBackgroundResource(2130837984);
    	setting.loadOtherList();
    }
}
