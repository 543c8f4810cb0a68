/*
 * Confirm handler that deletes the edited deal by its DEAL_ID. On return code 0 it finishes the
 * editor with RESULT_OK and the editor's launching intent.
 */
package com.nd.android.money.view.cash;

import android.app.Activity;
import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.data.DealQueries;

final class EditDealDeleteConfirmListener implements DialogInterface.OnClickListener {

	final EditDeal deal;
	
	EditDealDeleteConfirmListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int ret = DealQueries.deleteDeal(deal.deal.DEAL_ID);
		if (ret == 0)
		{
			deal.setResult(Activity.RESULT_OK, deal.getIntent());
			deal.finish();
		} else {
			// Any non-zero code goes to showMessage, and the editor stays open.
			CursorUtil.showMessage(deal, ret);
		}
	}
	
}
