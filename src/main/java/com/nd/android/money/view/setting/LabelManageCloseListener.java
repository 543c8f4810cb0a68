/*
 * Finishes the held LabelManage screen whenever the view carrying this listener is clicked by the
 * user.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class LabelManageCloseListener
	implements android.view.View.OnClickListener
{

	final LabelManage manage;

	LabelManageCloseListener(LabelManage labelmanage)
	{
		manage = labelmanage;
	}

	@Override
	public final void onClick(View view)
	{
		manage.finish();
	}
}
