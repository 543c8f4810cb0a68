/*
 * Forwards a tap on a month header to the DealExpandableAdapter's Handler as an empty message
 * whose what field is the group position read from the header's tag.
 */
package com.nd.android.money.view.adapter;

import android.view.View;

final class GroupClickListener implements View.OnClickListener {

	 GroupClickListener(DealExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Integer groupPosition = (Integer) v.getTag();

        // The adapter's handler must have been set through setHandler before the first tap.
        adapter.handler.sendEmptyMessage(groupPosition);
    }

    //~ Instance fields ======================================================================

    final DealExpandableAdapter adapter;
}
