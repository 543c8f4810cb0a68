package com.nd.android.money.view.setting;

import org.json.JSONObject;

import com.nd.android.money.data.SyncManager;

final class InviteHistoryLoadThread extends Thread
{

	final InviteHistory history;

	InviteHistoryLoadThread(InviteHistory invitehistory)
	{
		history = invitehistory;
	}

	@Override
	public final void run()
	{
		JSONObject json = SyncManager.fetchRawJson();
		// With no response, authEndTime is set to "0". The update runnable tests for this exact
		// string by reference.
		if(json == null)
			history.authEndTime = "0";
		else
		{
			history.authEndTime = json.optString("END_TIME");
			history.todayInviteCount = json.optString("INVITE_COUNT");
			history.totalInviteCount = json.optString("DELAY_COUNT");
		}
		try
		{
			// The short delay before the UI update still happens even if the sleep is interrupted.
			Thread.sleep(500L);
		}
		catch(Exception exception)
		{
		}
		history.runOnUiThread(new InviteHistoryUpdateRunnable(this));
	}
}
