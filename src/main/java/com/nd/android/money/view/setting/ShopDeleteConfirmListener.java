/*
 * Positive button of the shop-in-use dialog: it passes the option that onItemEdit stored in
 * ShopManage.pendingOption to ShopActionListener.deleteShop.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class ShopDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
	ShopDeleteConfirmListener(ShopActionListener actionListener) {
		shopAction = actionListener;
	}

	final ShopActionListener shopAction;

	public final void onClick(DialogInterface dialog, int which) {
		shopAction.deleteShop(shopAction.shopManage.pendingOption);
	}
}
