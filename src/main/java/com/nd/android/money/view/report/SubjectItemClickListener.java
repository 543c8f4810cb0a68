/*
 * Opens subject statistics for a tapped budget row, passing the shown month and that row's item.
 */
package com.nd.android.money.view.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.view.cash.SubjectStatistics;

import java.io.Serializable;

final class SubjectItemClickListener implements AdapterView.OnItemClickListener {
	final Report_budget owner;

	SubjectItemClickListener(Report_budget owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		Intent intent = new Intent(owner, SubjectStatistics.class);
		// Sent as shown, in yyyy-MM form.
		intent.putExtra("SUBJECT_DATE", owner.dateText.getText().toString());
		// The position indexes the current adapter's items; the item must be Serializable for this
		// cast.
		intent.putExtra("SUBJECT_SUM_ITEM", (Serializable) owner.adapter.items.get(arg2));
		owner.startActivity(intent);
	}
}
