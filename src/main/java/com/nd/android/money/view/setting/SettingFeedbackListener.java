/*
 * Starts the suggestion library's feedback flow. It gathers the app's version name and the
 * client_type string resource, then passes them with fixed product and config values to
 * ProductInfo.startSuggest.
 */
package com.nd.android.money.view.setting;

import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.submitsuggest.suggestui.ProductInfo;

final class SettingFeedbackListener implements android.view.View.OnClickListener {
	final Setting setting;

    SettingFeedbackListener(Setting setting1) {
        setting = setting1;
    }

    public final void onClick(View v) {
		String s = SyncHelper.getVersionName(setting);
        String s1 = setting.getResources().getString(R.string.client_type);
        ProductInfo.getInstance(setting).startSuggest(setting, s1, "2001", s, "NdMoney.cfg");
	}
}
