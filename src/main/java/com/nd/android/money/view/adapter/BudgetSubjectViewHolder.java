/*
 * Caches the child views of one budget row so BudgetSubjectAdapter.getView can rebind a recycled
 * row without calling findViewById again; the adapter creates it, fills its fields and stores it
 * as the row's tag.
 */
package com.nd.android.money.view.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class BudgetSubjectViewHolder {

    //~ Instance fields ======================================================================

    public ImageView iconView;
    public ProgressBar progressBar;
    public TextView budgetView;
    public TextView nameView;
    public TextView remainView;

    //~ Constructors =========================================================================

    BudgetSubjectViewHolder(BudgetSubjectAdapter adapter) {
        // Keeps a reference to the adapter that created this holder.
        this.adapter = adapter;
    }

    //~ Instance fields ======================================================================

    final BudgetSubjectAdapter adapter;
}
