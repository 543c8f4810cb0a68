/*
 * On OK, refreshes the label grid, clears the panel's working copy and closes the popup, so edits
 * not passed on through commit() are discarded.
 */
package com.nd.android.common;

import android.view.View;

import com.nd.android.money.view.adapter.LabelAdapter;

final class ResetClickListener
	implements View.OnClickListener
{
	final LabelPopupView popupView;

	ResetClickListener(LabelPopupView paramLabelPopupView)
	{
		this.popupView = paramLabelPopupView;
	}

	public final void onClick(View paramView)
	{
		((LabelAdapter)this.popupView.gridView.getAdapter()).notifyDataSetChanged();
		this.popupView.owner.deal = null;
		this.popupView.owner.dismiss();
	}
}
