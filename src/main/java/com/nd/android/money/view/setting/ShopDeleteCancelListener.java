/*
 * Negative button of the shop-in-use dialog: it only dismisses the dialog, so pendingOption stays
 * set and nothing is deleted.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class ShopDeleteCancelListener implements android.content.DialogInterface.OnClickListener {
	ShopDeleteCancelListener(ShopActionListener actionListener) {
		shopAction = actionListener;
	}

	final ShopActionListener shopAction;

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
