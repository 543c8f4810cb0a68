/*
 * Runs on a worker thread and updates recommendation data from the server, starting from the
 * locally stored version code. When the update returns 0, it posts message 263 to stateUpdater,
 * the code SettingHandler answers by clearing and reloading the lists.
 */
package com.nd.android.money.view.setting;

import android.os.Message;

import com.nd.rj.common.recommend.dao.VersionDao;
import com.nd.rj.common.recommend.sync.SyncManager;

final class RecommendLoadThread extends Thread {
	
	final OldSetting setting;
	RecommendLoadThread(OldSetting setting) {
		this.setting=setting;
	}


	public final void run()
	{		
	    SyncManager syncManager = new SyncManager(setting);
	    int version = syncManager.updateDataFromServer(VersionDao.getInstance().loadVersion().versionCode);
	    
	    if(version == 0) {
	        Message message = new Message();
	        message.what = 263;
	        setting.stateUpdater.sendMessage(message);
	    }
	}
}
