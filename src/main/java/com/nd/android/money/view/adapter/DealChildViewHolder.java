package com.nd.android.money.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.money.entity.DealItem;

/**
 * Caches a deal child row's views and the deal it shows; it is stored as the row's tag.
 */
final class DealChildViewHolder {

    //~ Instance fields ======================================================================

    public ImageView iconView;
    public TextView titleView;
    public TextView amountView;
    public TextView dateView;
    public TextView dividerView;
    public TextView descView;
    public ImageView selectView;
    /**
     * The deal this row shows now; when the row view is reused for another deal, this field has to
     * be reassigned with it.
     */
    DealItem item;

    //~ Constructors =========================================================================

    DealChildViewHolder(DealExpandableAdapter delegate, byte unused) {
        // The byte argument is ignored; only the adapter is kept.
        adapter = delegate;
    }

    //~ Instance fields ======================================================================

    final DealExpandableAdapter adapter;
}
