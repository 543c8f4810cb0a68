package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.common.SelectionPopup;
import com.nd.android.money.R;

final class EditDealAccountTextClickListener implements View.OnClickListener {
	final EditDeal deal;
	
	EditDealAccountTextClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
    	// Built once like the shop popup; afterwards only its selected index follows accountIndex.
    	if (deal.accountPicker == null) {
    		// With no account names loaded nothing opens.
    		if (deal.accountNames == null) {
    			return;
    		}
    		deal.accountPicker = new SelectionPopup(deal);
    		// The callback is attached before setup, once, when the popup is first built.
    		deal.accountPicker.setCallback(deal.accountPickListener);
    		// accountPickClick handles the popup's extra button, labelled insert_account.
    		deal.accountPicker.setup(deal.accountNames, R.string.insert_account, true, deal.accountIndex, deal.accountPickClick);
    	} else {
    		deal.accountPicker.setSelectedIndex(deal.accountIndex);
    	}
    	// The popup opens at popupAnchor each time, whether it was just built or reused.
    	deal.accountPicker.show(deal.popupAnchor);
	}
}
