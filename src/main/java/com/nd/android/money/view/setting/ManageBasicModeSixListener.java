/*
 * Switches ManageBasic items to type 6 with dragging enabled, the only mode listener here that
 * enables it; it shows the finish button, highlights options in its own order, hides the keyboard
 * and redraws.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class ManageBasicModeSixListener
	implements android.view.View.OnClickListener
{

	final ManageBasic basic;

	ManageBasicModeSixListener(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onClick(View v)
	{
		basic.finishButton.setVisibility(View.VISIBLE);
		basic.dragListView.setDragEnabled(true);
		ManageBasic.highlightOption(basic.secondOptionLayout, basic.thirdOptionLayout, basic.fourthOptionLayout, basic.firstOptionLayout);
		basic.hideKeyboard();
		basic.applyTypeToItems(6);
		basic.adapter.notifyDataSetChanged();
	}
}
