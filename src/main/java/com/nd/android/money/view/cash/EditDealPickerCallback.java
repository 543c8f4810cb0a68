/*
 * Selection callback for the shop picker. It stores the chosen index and, when the index is not
 * negative, selects that shop by its OBJ_ID.
 */
package com.nd.android.money.view.cash;

import com.nd.android.money.entity.TUseFulInfo;
import com.nd.android.common.SelectionCallback;

final class EditDealPickerCallback implements SelectionCallback {
	
	final EditDeal deal;
	
	EditDealPickerCallback(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onSelected(int index) {
		deal.shopIndex = index;
    	if (deal.shopIndex >= 0) {
    		String shopId = ((TUseFulInfo) deal.shops.get(deal.shopIndex)).OBJ_ID;
    		deal.selectShop(shopId);
    	}
	}

}
