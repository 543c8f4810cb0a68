/*
 * Fills the second type wheel with the list that matches the first wheel's index.
 */
package com.nd.android.money.view.report;

import com.nd.android.common.AlertUtil;

final class WheelSelectListener implements
		com.nd.wheel.OnWheelSelectListener {
	final Report owner;

	WheelSelectListener(Report owner) {
		this.owner = owner;
	}

	public final void onSelect(int typeIndex) {
		// Indexes 0, 1 and 2 choose the first, second and third lists.
		switch(typeIndex){
		case 0:
			owner.wheelPicker.setItems2(owner.firstTypeItems);
			break;
		case 1:
			owner.wheelPicker.setItems2(owner.secondTypeItems);
			break;
		case 2:
			owner.wheelPicker.setItems2(owner.thirdTypeItems);
			break;
		// Other indexes show an alert and leave the second wheel as it was.
		default:
			AlertUtil.show(owner, "unknown selection");
		}
	}
}
