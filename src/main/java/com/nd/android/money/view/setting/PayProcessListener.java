/*
 * Reports the outcome of a platform purchase on the Pay screen with a short toast. Code 0 is
 * success, -18004 is cancel, and every other code falls to the failure toast.
 */
package com.nd.android.money.view.setting;

import android.widget.Toast;

import com.nd.android.money.common.AppGlobals;
import com.nd.commplatform.NdMiscCallbackListener;

final class PayProcessListener implements NdMiscCallbackListener.OnPayProcessListener 
{
	final Pay pay;
	PayProcessListener(Pay pay){
		this.pay=pay;
	}

public final void finishPayProcess(int resultCode) {
	    switch (resultCode) {
      	  	case 0:
	      	  {
	      	      Toast.makeText(this.pay, "购买成功", Toast.LENGTH_SHORT).show();	      	      
	      	      try {
	      	    	  // The call is wrapped so that an exception from disableSyncButton cannot
	      	    	  // stop the state flag from being saved on the next line.
	      	    	  this.pay.disableSyncButton();
	      	      } catch (Exception e) {
	      	      }
	      	      // Stores 1 under PREFS_SYN_STATE followed by the user name, the same key
	      	      // PayStatusTask writes.
	      	      this.pay.prefs.edit().putInt("PREFS_SYN_STATE" + AppGlobals.userInfo.USER_NAME, 1).commit();
	      	  }
	          break;
	      	 
	      	case -18004:
	      		Toast.makeText(pay, "取消购买", Toast.LENGTH_SHORT).show();
	      		break;
	      	default:
        		Toast.makeText(this.pay, "购买失败", Toast.LENGTH_SHORT).show();
        		break;
	    }
	    
 }
}
