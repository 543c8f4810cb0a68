/*
 * Opens the InviteList screen from InviteHistory with an explicit intent each time the attached
 * view is clicked.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class InviteListOpenListener
	implements android.view.View.OnClickListener
{

	final InviteHistory history;

	InviteListOpenListener(InviteHistory invitehistory)
	{
		history = invitehistory;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(history, InviteList.class);
		history.startActivity(intent);
	}
}
