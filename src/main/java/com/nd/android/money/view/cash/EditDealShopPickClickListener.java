package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.view.setting.ShopManage;

/**
 * Holds the editor. The shop manager is started from it, so the result goes back there.
 */
final class EditDealShopPickClickListener implements View.OnClickListener {
	
	final EditDeal deal;
	
	EditDealShopPickClickListener(EditDeal deal) {
		this.deal = deal;
	}
	@Override
	public final void onClick(View v) {
		// The shop popup's extra button edits the shops; the result returns under code 1032.
		Intent intent = new Intent(deal, ShopManage.class);
		deal.startActivityForResult(intent, 1032);
	}
}
