/*
 * Switches ManageBasic items to type 3 with dragging disabled, showing the finish button,
 * highlighting options in this listener's order, hiding the keyboard and redrawing the list.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class ManageBasicModeThreeListener
	implements android.view.View.OnClickListener
{

	final ManageBasic basic;

	ManageBasicModeThreeListener(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onClick(View v)
	{
		basic.finishButton.setVisibility(View.VISIBLE);
		basic.dragListView.setDragEnabled(false);
		ManageBasic.highlightOption(basic.fourthOptionLayout, basic.firstOptionLayout, basic.thirdOptionLayout, basic.secondOptionLayout);
		basic.hideKeyboard();
		basic.applyTypeToItems(3);
		basic.adapter.notifyDataSetChanged();
	}
}
