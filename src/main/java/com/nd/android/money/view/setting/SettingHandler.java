/*
 * Handler on OldSetting that reacts only to message 263, which RecommendLoadThread posts after a
 * server update returns 0. Every other code is ignored.
 */
package com.nd.android.money.view.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.android.money.R;

final class SettingHandler extends Handler
{
	
	final OldSetting setting;
	SettingHandler(OldSetting setting){
    	this.setting=setting;
    }

	public final void handleMessage(Message message)
	{
	    super.handleMessage(message);
	    switch (message.what)
	    {
	    default:
	        break;
	    case 263: 
	        setting.softwareItems.clear();
	        setting.otherItems.clear();
	        // Both lists are always cleared, but only a visible list is reloaded. The tag
	        // R.id.action_bar_right_button3 reloads the other list, and any other tag reloads the
	        // software list.
	        if(setting.recommendList.getVisibility() == View.VISIBLE) {
	        	if((Integer)setting.recommendList.getTag() == R.id.action_bar_right_button3) {
	        		setting.loadOtherList();	
		        } else {
		        	setting.loadSoftwareList();
		        }
	        }
	    }
	}
}
