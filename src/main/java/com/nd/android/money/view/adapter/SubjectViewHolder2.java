package com.nd.android.money.view.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches a budget row's views; it is stored as the row's tag.
 */
final class SubjectViewHolder2 {

    //~ Instance fields ======================================================================

    public ImageView iconView;
    public ProgressBar progressBar;
    public TextView budgetView;
    public TextView nameView;
    public TextView remainView;

    //~ Constructors =========================================================================

    SubjectViewHolder2(SubjectAdapter2 adapter) {
        this.adapter = adapter;
    }

    //~ Instance fields ======================================================================

    final SubjectAdapter2 adapter;
}
