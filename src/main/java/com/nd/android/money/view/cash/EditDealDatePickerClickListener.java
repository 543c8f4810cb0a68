/*
 * Click handler for the deal's date field. Outside view mode it opens a DatePopupWindow at the
 * deal's current calendar date and reports the choice to the deal's dateSetListener. In view mode
 * a click does nothing.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.common.DatePopupWindow;
import com.nd.android.money.common.EditState;

final class EditDealDatePickerClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealDatePickerClickListener(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(View v) {
		if (deal.editMode != EditState.esView)
        {
            DatePopupWindow dp = new DatePopupWindow(deal, 2,
                    deal.calendar.getTime(), deal.dateSetListener);
            dp.hideButtons();
            dp.show(v);
        }
	}

}
