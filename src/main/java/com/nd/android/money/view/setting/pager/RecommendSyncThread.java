/*
 * Runs the recommendation sync off the UI thread, passing the stored app version to the server,
 * and only when the call returns 0 posts message 0x107 so RefreshHandler reloads the list.
 */
package com.nd.android.money.view.setting.pager;

import android.os.Message;

import com.nd.rj.common.recommend.dao.VersionDao;
import com.nd.rj.common.recommend.sync.SyncManager;

final class RecommendSyncThread extends Thread
{
	/*外部类的引用*/
	private final SoftRecommendList owner;
	
	RecommendSyncThread(SoftRecommendList owner)
	{
		this.owner = owner;
	}
	
	public final void run()
	{
		SyncManager syncService = new SyncManager(owner.context);
		int sQueryResult = syncService.updateDataFromServer(VersionDao.getInstance().loadVersion().appVersion);
		if (sQueryResult == 0)
		{
			Message msg = new Message();
			msg.what = 0x107;
			owner.handler.sendMessage(msg);
		}
	}
}
