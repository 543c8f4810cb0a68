/*
 * Delegates each click to LabelManage.openEditLabel with the held LabelManage, passing no label
 * data of its own.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class LabelManageAddListener
	implements android.view.View.OnClickListener
{

	final LabelManage manage;

	LabelManageAddListener(LabelManage labelmanage)
	{
		manage = labelmanage;
	}

	@Override
	public final void onClick(View view)
	{
		LabelManage.openEditLabel(manage);
	}
}
