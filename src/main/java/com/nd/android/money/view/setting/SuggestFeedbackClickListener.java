/*
 * Opens the suggestion library's feedback screen for this app. It passes the app name as the
 * title, product id 2001, the version name from SyncHelper and the config file name NdMoney.cfg.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.submitsuggest.suggestui.ProductInfo;

final class SuggestFeedbackClickListener implements OnClickListener {

	final OldSetting setting;
	SuggestFeedbackClickListener(OldSetting setting) {
		this.setting=setting;
	}

	public final void onClick(View v)
    {       	
    	String versionName = SyncHelper.getVersionName(setting);
    	String strProductID = "2001";
    	String strTitle = setting.getResources().getString(R.string.app_name);
    	ProductInfo productInfo = ProductInfo.getInstance(setting);
		   
    	productInfo.startSuggest(setting, strTitle, strProductID, versionName, "NdMoney.cfg");
    }
}
