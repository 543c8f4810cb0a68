/*
 * Hides the menu panel and opens the report type wheel below the main bar, building it once with
 * the first type list.
 */
package com.nd.android.money.view.report;

import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.common.WheelPicker;

final class ShowTypeWheelListener implements View.OnClickListener {
	final Report owner;

	ShowTypeWheelListener(Report owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.menuPanel.setVisibility(View.GONE);
		if(owner.wheelPicker == null) {
			// The second wheel starts with firstTypeItems; WheelSelectListener swaps that list
			// when the first wheel changes.
			owner.wheelPicker = new WheelPicker(owner, owner.typeItems, owner.firstTypeItems, owner.typeWheelListener);
			owner.wheelPicker.setListener(owner.selectionListener);
		}
		owner.wheelPicker.show(owner.findViewById(R.id.main_bar) );
	}
}
