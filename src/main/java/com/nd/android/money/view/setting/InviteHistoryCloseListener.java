/*
 * Finishes the held InviteHistory screen when the view carrying this listener is clicked by the
 * user.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class InviteHistoryCloseListener
	implements android.view.View.OnClickListener
{

	final InviteHistory history;

	InviteHistoryCloseListener(InviteHistory invitehistory)
	{
		history = invitehistory;
	}

	@Override
	public final void onClick(View view)
	{
		history.finish();
	}
}
