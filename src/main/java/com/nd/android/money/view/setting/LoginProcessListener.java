/*
 * Callback for the platform login on the Pay screen. Result code 0 goes straight to mobile phone
 * payment and any other code shows an alert. The bonus is reloaded in both cases.
 */
package com.nd.android.money.view.setting;

import com.nd.android.common.AlertUtil;
import com.nd.commplatform.NdMiscCallbackListener;

final class LoginProcessListener implements NdMiscCallbackListener.OnLoginProcessListener
{

	final Pay pay;
	LoginProcessListener(Pay pay){
		this.pay=pay;
	}

	
	
    public final void finishLoginProcess(int resultCode) {
	      	
	      	if (resultCode == 0) 
	      	{
	      		this.pay.payByMobilephone(this.pay);
	      	} else {
	      		AlertUtil.showAlert(this.pay, "登录充值平台失败！"); 
	      	}
	      	
	      	this.pay.loadBonus();
     }
}
