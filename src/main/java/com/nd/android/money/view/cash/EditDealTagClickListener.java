/*
 * Click handler that shows the extra picker. It builds the picker only on the first click, using
 * pendingIndex as the starting selection, and shows the same popup on later clicks.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.common.SelectionPopup;
import com.nd.android.money.entity.LabelState;

import java.util.ArrayList;

final class EditDealTagClickListener implements View.OnClickListener {

	final EditDeal deal;
	
	EditDealTagClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
		// The popup is built once, with a list of "0" to "9".
		if (deal.extraPicker == null) {
        	deal.extraPicker = new SelectionPopup(deal);
        	deal.extraPicker.setCallback(deal.shopPickerListener);
        		
        	ArrayList<LabelState> items = new ArrayList<LabelState>();
        	LabelState state = null;
        	for (int i = 0; i < 10; i++) {
        		state = new LabelState();
        		state.label = String.valueOf(i);
        		state.selected = false;
        		items.add(state);
        	}
        	// pendingIndex is passed only at build time. Later clicks do not resync it, unlike the
        	// shop picker, which resets its selection on every show.
        	deal.extraPicker.setup(items, 0, false, deal.pendingIndex, null);
        }	
        deal.extraPicker.show(deal.popupAnchor);
	}

}
