/*
 * Sends MoneyApi.uploadPay for the current user id in the background, and the reply is written
 * into response. onResult shows the message for the result code. onSuccess parses the reply and
 * reports the outcome on the Pay screen.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.net.MoneyApi;

import org.json.JSONObject;

final class PayUploadTask extends BackgroundTask
{
	final Pay pay;
	public PayUploadTask(Pay pay,  Activity activity) {
		super(activity, R.string.setting_pay_drawing);
		this.pay = pay;
	}

	StringBuilder response = new StringBuilder();
	@Override
	public int doWork() {
		return MoneyApi.uploadPay(AppGlobals.userInfo.USER_ID, response);
	}

	@Override
	public void onResult(int resultCode)
	{		
		CursorUtil.showMessage(pay, resultCode);		 
	}

	@Override
	public void onSuccess()
	{
		super.onSuccess();	
		
		// RESULT SUCCESS and RESULT 1001 both refresh Pay's state and differ only in the message
		// shown. Any other RESULT, an empty reply or a parse failure only shows a message and
		// leaves the state as it is.
		if (response.length() > 0) {
			try {
		   		JSONObject obj = new JSONObject(response.toString());
			    String result = obj.getString("RESULT");
			    if (result.equals("SUCCESS")) {
			    	CursorUtil.showMessage(pay, R.string.setting_pay_draw_success);
			    	pay.refreshState();
			    } else if (result.equals("1001")) {
			    	CursorUtil.showMessage(pay, R.string.setting_pay_draw_already);
			    	pay.refreshState();
			    } else {
			    	CursorUtil.showMessage(pay, R.string.setting_pay_draw_fail);
			    }
			} catch (Exception e) {
				CursorUtil.showMessage(pay, R.string.json_error);
			}
		} else {
			CursorUtil.showMessage(pay, R.string.setting_pay_draw_fail);
		}
	}
}
