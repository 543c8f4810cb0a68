/*
 * Toggles one deal's tick in a DealAdapter. In delete mode, a click adds the deal id to the
 * adapter's selectedIds, or removes it if it is already there, and swaps the clicked view's image
 * to match.
 */
package com.nd.android.money.view.adapter;

import android.view.View;

import com.nd.android.money.R;
import com.nd.android.money.common.EditState;

final class DealSelectListener implements View.OnClickListener {
    DealSelectListener(DealAdapter delegate, String mDealID) {
        dealID = mDealID;
        adapter = delegate;
    }

    @Override
    public final void onClick(View v) {
        // Outside esDel, clicks do nothing, so the listener attached to hidden ticks has no
        // effect.
        if (adapter.mode == EditState.esDel) {
            int img;

            // The contains check keeps each id in the list at most once, and remove(Object) drops
            // the matching entry by equals.
            if (adapter.selectedIds.contains(dealID)) {
                adapter.selectedIds.remove(dealID);
                img = R.drawable.sel_n;
            } else {
                adapter.selectedIds.add(dealID);
                img = R.drawable.sel_y;
            }
            v.setBackgroundResource(img);
        }
    }

    //~ Instance fields ======================================================================

    final private String dealID;
    final DealAdapter adapter;
}
