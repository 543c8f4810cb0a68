/*
 * Switches ManageBasic items to type 2 with dragging disabled and the finish button shown.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class ManageBasicModeTwoListener
	implements android.view.View.OnClickListener
{

	final ManageBasic basic;

	ManageBasicModeTwoListener(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onClick(View v)
	{
		basic.finishButton.setVisibility(View.VISIBLE);
		basic.dragListView.setDragEnabled(false);
		ManageBasic.highlightOption(basic.thirdOptionLayout, basic.fourthOptionLayout, basic.firstOptionLayout, basic.secondOptionLayout);
		basic.hideKeyboard();
		// The type is applied before notifyDataSetChanged so the redraw sees the new type.
		basic.applyTypeToItems(2);
		basic.adapter.notifyDataSetChanged();
	}
}
