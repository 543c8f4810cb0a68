/*
 * Toggles the selection of the tapped friend row in the activity's adapter; the save listener
 * later reads the selected ids from that adapter.
 */
package com.nd.android.money.view.group;

import android.view.View;
import android.widget.AdapterView;

final class MemberAddByFriendItemClickListener implements AdapterView.OnItemClickListener {
	final MemberAddByFriend activity;

    MemberAddByFriendItemClickListener(MemberAddByFriend activity) {
		this.activity = activity;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
		activity.adapter.toggleSelection(position);
    }
}
