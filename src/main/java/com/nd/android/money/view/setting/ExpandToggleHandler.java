/*
 * Toggles one group of the AccountDeal expandable list, taking the group position from the
 * message's what field. It swaps the group's icon to match the new state, expands or collapses the
 * list view, then tells the adapter to redraw so the new icon appears. The no-argument constructor
 * binds the handler to the Looper of the thread that creates it.
 */
package com.nd.android.money.view.setting;

import android.os.Handler;
import android.os.Message;

import com.nd.android.money.R;
import com.nd.android.money.entity.ExpandableGroup;

final class ExpandToggleHandler extends Handler {
    final AccountDeal deal;

    ExpandToggleHandler(final AccountDeal view){
        super();
        deal=view;
    }
    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what must be a valid group index in both listView and deal.groups, for example 0 for the
        // first group.
        int groupId = msg.what;
        // A collapsed group gets the add icon as it expands, and the minus icon when it collapses.
        if (!deal. listView.isGroupExpanded(groupId)) {
            ((ExpandableGroup) deal. groups.get(groupId)).iconResId = R.drawable.account_manage_add;
            deal. listView.expandGroup(groupId);
        } else {
            ((ExpandableGroup) deal. groups.get(groupId)).iconResId = R.drawable.account_manage_minus;
            deal. listView.collapseGroup(groupId);
        }

        // A redraw is needed because the icon is stored in the group data, which the view reads
        // only when it rebinds.
        deal.adapter.notifyDataSetChanged();
    }
}
