/*
 * Closes the held About instance by calling its finish() on any click this listener receives.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class AboutCloseListener
	implements android.view.View.OnClickListener
{

	final About about;

	AboutCloseListener(About about1)
	{
		about = about1;
	}

	@Override
	public final void onClick(View view)
	{
		about.finish();
	}
}
