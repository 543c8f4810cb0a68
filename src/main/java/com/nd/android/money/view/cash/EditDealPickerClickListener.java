/*
 * Click handler that shows the shop picker. On first use it builds the picker from shopNames; on
 * later clicks it only resyncs the picker's selection to shopIndex.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.common.SelectionPopup;
import com.nd.android.common.ToastUtils;
import com.nd.android.money.R;

final class EditDealPickerClickListener implements View.OnClickListener {

	final EditDeal deal;
	
	EditDealPickerClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
    	if (deal.shopPicker == null) {
    		// With no shop names loaded, a toast is shown and no picker is built, so the next
    		// click tries again.
    		if (deal.shopNames == null) {
    			ToastUtils.showToast(deal, R.string.hint_shop_null);
    			return;
    		} else {
	    		deal.shopPicker = new SelectionPopup(deal);
	    		deal.shopPicker.setCallback(deal.shopPickListener);
	    		deal.shopPicker.setup(deal.shopNames, R.string.hint_select_shop, true, deal.shopIndex, deal.shopPickClick);
    		}
    	} else {
    		deal.shopPicker.setSelectedIndex(deal.shopIndex);
    	}
    	// Both paths end here, so the picker always opens at popupAnchor.
    	deal.shopPicker.show(deal.popupAnchor);
	}

}
