/*
 * Row tap handler for the statistics list that opens EditDeal with the tapped row's item passed as
 * the DEAL_ITEM extra.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class SubjectStatisticsItemClickListener implements AdapterView.OnItemClickListener {

	final SubjectStatistics statistics;
	
	SubjectStatisticsItemClickListener(SubjectStatistics statistics) {
		this.statistics = statistics;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(statistics, EditDeal.class);
		// Items come from selection.items by position and must be Serializable to fit putExtra. No
		// result is awaited, unlike the account summary's row taps.
		intent.putExtra("DEAL_ITEM", (Serializable) statistics.selection.items.get(position));
		statistics.startActivity(intent);		
	}

}
