/*
 * Opens the EditDeal screen for the deal row clicked in a DealExpandableAdapter. The DealItem goes
 * in the extra "DEAL_ITEM", and request code 1027 routes the result back to the launching
 * activity.
 */
package com.nd.android.money.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.android.money.entity.DealItem;
import com.nd.android.money.view.cash.EditDeal;

final class EditDealClickListener implements View.OnClickListener {

     EditDealClickListener(DealExpandableAdapter delegate) {
        adapter = delegate;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's tag must be the DealChildViewHolder set in getChildView, and the
        // adapter's context must be an Activity, or the casts here throw.
        DealChildViewHolder vh = (DealChildViewHolder) v.getTag();
        DealItem item = vh.item;

        Intent i = new Intent((Activity) adapter.context, EditDeal.class);

        i.putExtra("DEAL_ITEM", item);
        ((Activity) adapter.context).startActivityForResult(i, 1027);
    }

    //~ Instance fields ======================================================================

    final DealExpandableAdapter adapter;
}
