/*
 * Caches the child views of one DealListAdapter row; the adapter's getView creates and fills it
 * and stores it as the row's tag, so recycled rows skip findViewById.
 */
package com.nd.android.money.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DealViewHolder {

    //~ Instance fields ======================================================================

    public ImageView iconView;
    public TextView titleView;
    public TextView amountView;
    public TextView dateView;
    public TextView dividerView;
    public TextView descView;

    //~ Constructors =========================================================================

    DealViewHolder(DealListAdapter delegate) {
        // Keeps a reference to the adapter that created this holder.
        adapter = delegate;
    }

    //~ Instance fields ======================================================================

    final DealListAdapter adapter;
}
