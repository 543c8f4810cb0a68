/*
 * Reloads the recommendation list when the sync thread reports success.
 */
package com.nd.android.money.view.setting.pager;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler
{
	/*外部类的引用*/
	private final SoftRecommendList owner;
	
	RefreshHandler(SoftRecommendList owner)
	{
		this.owner = owner;
	}
	
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		/*数据同步成功，重新加载列表*/
		case 0x107:
			// Clearing first is required because loadItems queries the store only while items is
			// empty.
			owner.items.clear();
			owner.loadItems();
			break;

		default:
			break;
		}
	}
}
