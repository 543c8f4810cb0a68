/*
 * Feeds a list of CountSummary objects into BudgetItem views, reusing a recycled BudgetItem and
 * rebinding it through bindItem. The list comes from setItems and is null until then, so the list
 * view must not query the adapter before it is set.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.money.common.BudgetItem;
import com.nd.android.money.entity.CountSummary;

import java.util.ArrayList;

public final class SimpleItemAdapter extends BaseAdapter {
    //~ Instance fields ======================================================================
    ArrayList items;
    private Context context;

    //~ Constructors =========================================================================
    public SimpleItemAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(ArrayList delegate) {
        // The caller's list is stored as is, not copied.
        items = delegate;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on every recycled view having been created by this method as a
        // BudgetItem.
        BudgetItem result = (BudgetItem) convertView;

        if (result == null) {
            result = new BudgetItem(context);
        }
        // Every entry must be a CountSummary.
        result.bindItem((CountSummary) items.get(position));

        return result;
    }
}
