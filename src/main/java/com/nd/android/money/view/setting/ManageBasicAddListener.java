/*
 * Forwards each click to addNewItem() on the held ManageBasic, adding nothing else to the click
 * handling.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class ManageBasicAddListener
	implements android.view.View.OnClickListener
{

	final ManageBasic basic;

	ManageBasicAddListener(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onClick(View view)
	{
		basic.addNewItem();
	}
}
