package com.nd.android.money.view.setting;

import android.view.View;

/**
 * Loads another page into the invite list.
 */
final class InviteListRefreshListener
	implements android.view.View.OnClickListener
{

	final InviteList list;

	InviteListRefreshListener(InviteList invitelist)
	{
		list = invitelist;
	}

	@Override
	public final void onClick(View view)
	{
		list.loadData();
	}
}
