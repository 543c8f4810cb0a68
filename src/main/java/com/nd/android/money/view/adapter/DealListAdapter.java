/*
 * Shows a flat, ungrouped list of DealItem rows using the same row layout as the expandable deal
 * list's children, with the subject icon, name, date, amount and description. Rows are recycled
 * through a DealViewHolder kept in the view tag. The list comes from setItems, which must be
 * called before the list view asks for its count. Rows here get no click listener.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.DealItem;

import java.util.ArrayList;

public final class DealListAdapter extends BaseAdapter { 
    //~ Instance fields ======================================================================

    /** 流水数组 */
    public ArrayList items;
    private Context context;

    //~ Constructors =========================================================================
    public DealListAdapter(Context con) {
        context = con;
    }

    //~ Methods ==============================================================================

    public final void setItems(ArrayList dealList) {
        // The caller's list is stored as is, not copied.
        items = dealList;
    }

    @Override
    public final int getCount() {
        // items is null until setItems is called.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the DealItem.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DealItem item = (DealItem) items.get(position);
        DealViewHolder holder;

        if (convertView == null) {
            holder = new DealViewHolder(this);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the same layout as DealExpandableAdapter's child rows.
            convertView = inflater.inflate(R.layout.deal_expandable_child, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.deal_list_item_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.deal_list_item_date);
            holder.amountView = (TextView) convertView.findViewById(R.id.deal_list_item_amount);
            holder.iconView = (ImageView) convertView.findViewById(R.id.deal_list_item_logo);
            holder.descView = (TextView) convertView.findViewById(R.id.deal_list_item_description);
            holder.dividerView = (TextView) convertView.findViewById(R.id.deal_list_item_head);
            convertView.setTag(holder);
        } else {
            holder = (DealViewHolder) convertView.getTag();
        }

        // The icon is looked up by drawable name in the app package and set only when
        // SUBJECT_IMG_FILE is non-empty.
        if (!MoneyFormat.isEmpty(item.SUBJECT_IMG_FILE)) {
            int iconID = context.getResources()
                                .getIdentifier(item.SUBJECT_IMG_FILE, "drawable", "com.nd.android.money");

            holder.iconView.setBackgroundResource(iconID);
        }

        // 流水条之间的分隔条
        if (position == 0) {
            // The separator above the first row is INVISIBLE rather than GONE, so it is hidden but
            // keeps the row height.
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // 科目标题
        String title = item.SUBJECT_NAME;
        // Deal type "14" gets "_开户" appended to the subject name.
        if (item.DEAL_TYPE.equals(String.valueOf(14))) {
            title += "_开户";
        }
        holder.titleView.setText(title);
        holder.dateView.setText(item.DEAL_DATE);
        holder.amountView.setText(MoneyFormat.formatDecimal(item.CASH_CHANGE));

        // Only an exact "Income" gets the income color; any other non-null type gets the payout
        // color.
        if (item.SUBJECT_TYPE.equals("Income")) {
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dealincome));
        } else {
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dealpayout));
        }
        holder.descView.setText(item.DEAL_DESC);

        return convertView;
    }
}
