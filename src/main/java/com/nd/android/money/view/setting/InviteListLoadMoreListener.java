/*
 * Requests more invitations by calling loadData() on the held InviteList whenever the attached
 * view is clicked.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class InviteListLoadMoreListener
	implements android.view.View.OnClickListener
{

	final InviteList list;

	InviteListLoadMoreListener(InviteList invitelist)
	{
		list = invitelist;
	}

	@Override
	public final void onClick(View view)
	{
		list.loadData();
	}
}
