/*
 * Toggles the tapped row's selection in the activity's adapter; the save listener later sends that
 * adapter's selectedIds.
 */
package com.nd.android.money.view.group;

import android.view.View;
import android.widget.AdapterView;

final class MemberAddByGroupItemClickListener implements AdapterView.OnItemClickListener {
	final MemberAddByGroup activity;

    MemberAddByGroupItemClickListener(MemberAddByGroup activity) {
		this.activity = activity;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		this.activity.adapter.toggleSelection(position);
    }
}
