/*
 * Closes the held AboutInvite by calling its finish() whenever the view it is attached to is
 * clicked.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class AboutInviteCloseListener
	implements android.view.View.OnClickListener
{

	final AboutInvite invite;

	AboutInviteCloseListener(AboutInvite aboutinvite)
	{
		invite = aboutinvite;
	}

	@Override
	public final void onClick(View view)
	{
		invite.finish();
	}
}
