/*
 * Returns ManageBasic items to type 0: disables dragging, resets option backgrounds, hides the
 * clicked view itself and redraws the list.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class ManageBasicResetListener
	implements android.view.View.OnClickListener
{

	final ManageBasic basic;

	ManageBasicResetListener(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onClick(View view)
	{
		basic.applyTypeToItems(0);
		basic.dragListView.setDragEnabled(false);
		basic.resetOptionBackgrounds();
		view.setVisibility(View.GONE);
		basic.adapter.notifyDataSetChanged();
	}
}
