/*
 * Click handler that opens the label panel. It creates the panel once, with confirm enabled, the
 * subject list and the current deal, then resets and shows it on every click.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.common.LabelPanel;

final class EditDealSelectorClickListener implements View.OnClickListener {

	final EditDeal deal;
	
	EditDealSelectorClickListener(EditDeal deal) {
		this.deal = deal;
	}
	
	@Override
	public final void onClick(View v) {
		if (deal.labelPanel == null) {
			deal.labelPanel = new LabelPanel(deal);
			deal.labelPanel.enableConfirm();
			deal.labelPanel.setLabels(deal.subjectList);
			deal.labelPanel.setDeal(deal.deal);
		}
		deal.labelPanel.reset();
		deal.labelPanel.show(deal.popupAnchor);
		// The done, item and edit listeners are attached after show on every click, not only when
		// the panel is created.
		deal.labelPanel.setDoneListener(deal.labelDoneClick);
		deal.labelPanel.setItemListener(deal.itemClickListener);
		deal.labelPanel.setEditListener(deal.labelEditClick);
	}

}
