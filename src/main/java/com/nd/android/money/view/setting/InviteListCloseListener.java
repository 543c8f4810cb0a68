/*
 * Finishes the held InviteList screen whenever the view carrying this listener is clicked by the
 * user.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class InviteListCloseListener
	implements android.view.View.OnClickListener
{

	final InviteList list;

	InviteListCloseListener(InviteList invitelist)
	{
		list = invitelist;
	}

	@Override
	public final void onClick(View view)
	{
		list.finish();
	}
}
