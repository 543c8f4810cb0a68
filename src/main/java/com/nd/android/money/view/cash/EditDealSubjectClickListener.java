/*
 * Click handler that, outside view mode, opens SelectSubject for a result under request code 1001.
 * In view mode a click does nothing.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;

import com.nd.android.money.common.EditState;

final class EditDealSubjectClickListener implements View.OnClickListener {

	final EditDeal deal;
	
	EditDealSubjectClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
		if (deal.editMode != EditState.esView) {
			Intent intent = new Intent(deal, SelectSubject.class);
			deal.startActivityForResult(intent, 1001);
		}
	}
	
}
