/*
 * Header data for one group in an expandable list, with a title, amount, balance and the child
 * items it holds.
 */
package com.nd.android.money.entity;

import java.util.ArrayList;

import com.nd.android.money.R;

public final class ExpandableGroup {

    /**
     * Starts with the group_expend drawable, and expanded starts false.
     */
    public int iconResId = R.drawable.group_expend;
    public boolean expanded = false;
    public String title;
    public double amount;
    public double balance;

    public ArrayList items = new ArrayList<Object>();

    public ExpandableGroup() {
    }

}
