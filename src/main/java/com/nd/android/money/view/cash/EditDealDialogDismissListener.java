/*
 * Dialog button handler that does nothing itself, so pressing the button only closes the dialog by
 * the default button behavior.
 */
package com.nd.android.money.view.cash;

import android.content.DialogInterface;

final class EditDealDialogDismissListener implements DialogInterface.OnClickListener {
	
    final EditDeal deal;
	
	EditDealDialogDismissListener(EditDeal deal) {
		this.deal = deal;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
