/*
 * Opens a DatePopupWindow for the deal date, with its buttons hidden, at the clicked view, unless
 * the editor is in esView state. The popup starts from the owner's calendar time and reports back
 * through DealDateSetListener.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.common.DatePopupWindow;
import com.nd.android.common.DateSelectListener;
import com.nd.android.money.common.EditState;

final class DealDateClickListener implements View.OnClickListener {
	final EditGroupDeal owner;
	private DateSelectListener callback;
	
	DealDateClickListener(EditGroupDeal owner)
	{
		this.owner = owner;
		// One callback is built per listener and reused by every popup it opens.
		callback = new DealDateSetListener(this);
	}

	@Override
	public final void onClick(View v)
	{
		if (owner.editState != EditState.esView)
		{
			DatePopupWindow dpw = new DatePopupWindow(owner, 
					2, owner.calendar.getTime(), callback);
			dpw.hideButtons();
			dpw.show(v);
		}
	}
}
