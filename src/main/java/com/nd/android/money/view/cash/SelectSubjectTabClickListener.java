/*
 * One shared click handler for every tab view of a SelectSubject screen; it passes the tapped
 * tab's tag to the static switchTab.
 */
package com.nd.android.money.view.cash;

import android.view.View;

import com.nd.android.money.common.DealType;

final class SelectSubjectTabClickListener implements View.OnClickListener {

	final SelectSubject select;
	
	SelectSubjectTabClickListener(SelectSubject select) {
		this.select = select;
	}
	
	@Override
	public final void onClick(View v) {
		// Each tab carries its DealType as the tag.
		SelectSubject.switchTab(select, (DealType) v.getTag());
	}
	
}
