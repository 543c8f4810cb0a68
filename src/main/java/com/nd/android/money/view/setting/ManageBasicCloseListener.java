/*
 * Finishes the held ManageBasic screen whenever the view carrying this listener is clicked by the
 * user.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class ManageBasicCloseListener
	implements android.view.View.OnClickListener
{

	final ManageBasic basic;

	ManageBasicCloseListener(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onClick(View view)
	{
		basic.finish();
	}
}
