/*
 * Handler that toggles one expandable group of the deal list. The message's what field carries the
 * group position, and the group's icon is updated to match before the adapter redraws.
 */
package com.nd.android.money.view.cash;

import android.os.Handler;
import android.os.Message;

import com.nd.android.money.R;

final class DealListExpandHandler extends Handler {
	
	final DealList list;
	
	DealListExpandHandler(DealList list) {
		super();
		this.list = list;
	}
	
	@Override
	public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The group position is used directly as an index into deals, so it must be a valid group
        // index.
        int groupPosition = msg.what;
        // A collapsed group expands and its icon flips to expand_down.
        if (!list.listView.isGroupExpanded(groupPosition)) {
        	list.deals.get(groupPosition).iconResId = 
                R.drawable.expand_down;
    		list.listView.expandGroup(groupPosition);
        } else {
        	list.deals.get(groupPosition).iconResId = 
                R.drawable.expand_up;
    		list.listView.collapseGroup(groupPosition);
        } 
        // Redraws the rows so the new iconResId appears.
        list.adapter.notifyDataSetChanged();
    }
	
}
