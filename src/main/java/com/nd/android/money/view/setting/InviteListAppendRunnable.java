package com.nd.android.money.view.setting;

import android.view.View;
import android.widget.Toast;

import com.nd.android.money.R;

import java.util.ArrayList;

/**
 * Adds a loaded page to the invite list on the UI thread.
 */
final class InviteListAppendRunnable
	implements Runnable
{

	final InviteListLoadThread loadTask;
	private final ArrayList invitees;
	
	InviteListAppendRunnable(InviteListLoadThread invitelistloadthread, ArrayList arraylist)
	{
		loadTask = invitelistloadthread;
		invitees = arraylist;
	}

	@Override
	public final void run()
	{
		// An empty page leaves the list and footer unchanged.
		if(invitees.size() == 0) {
			Toast.makeText(loadTask.list, loadTask.list.getResources().getString(R.string.no_add_data), Toast.LENGTH_SHORT).show();
		} else {
			loadTask.list.adapter.addItems(invitees);
			loadTask.list.adapter.notifyDataSetChanged();
			// The footer is shown only while at least 10 rows exist. Otherwise it
			// is removed for good, so it never comes back after that.
			if(loadTask.list.adapter.getCount() >= 10)
			{
				loadTask.list.footerView.setVisibility(View.VISIBLE);
			}
			else
			{
				loadTask.list.footerView.setVisibility(View.GONE);
				loadTask.list.inviteListView.removeFooterView(loadTask.list.footerView);
			}
		} 
	}
}
