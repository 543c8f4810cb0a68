/*
 * Checks the current user's pay status in the background. doWork fills response from
 * MoneyApi.getPayStatus and returns its code. onSuccess parses the reply as JSON and records the
 * outcome in Pay's preferences under PREFS_SYN_STATE plus the user name.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.net.MoneyApi;

import org.json.JSONObject;

final class PayStatusTask  extends BackgroundTask
{
	final Pay pay;
	public PayStatusTask(Pay pay, Activity activity) {
		super(activity, R.string.setting_pay_check_state);
		this.pay=pay;
	}

	StringBuilder response = new StringBuilder();
	@Override
	public int doWork() {

		return MoneyApi.getPayStatus(AppGlobals.userInfo.USER_ID, response);
	}

	@Override
	public void onSuccess() {

		int length = response.toString().length();
		try {
			// An empty reply leaves the stored state and the screen unchanged. A RESULT other than
			// SUCCESS or 1001, or any JSON error, is also ignored without a message.
			if (length > 0)
			{
				JSONObject obj = new JSONObject(response.toString());
	
				String result = obj.getString("RESULT");
					
				if (result.equals("SUCCESS")) {
					this.pay.prefs.edit().putInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, 1).commit();
					this.pay.disableSyncButton();
				} else if (result.equals("1001")) {
					this.pay.prefs.edit().putInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, 0).commit();
					this.pay.refreshMoney();
				}				
			}  
		} catch (Exception e) {
				
		}
	}
}
