/*
 * Background thread that queries invitations starting at the count of rows already loaded and
 * posts the result to the UI thread; with 20 rows it calls queryInvitations(20, 30).
 */
package com.nd.android.money.view.setting;

import java.util.ArrayList;

import com.nd.android.money.data.SyncManager;

final class InviteListLoadThread extends Thread
{

	final InviteList list;

	InviteListLoadThread(InviteList invitelist)
	{
		list = invitelist;
	}

	@Override
	public final void run()
	{
		int curPage = list.adapter.getCount();
		int pageSize = 10;
		int skip = pageSize + curPage;
		ArrayList invitees = SyncManager.queryInvitations(curPage, skip);
		list.runOnUiThread(new InviteListAppendRunnable(this, invitees));
	}
}
