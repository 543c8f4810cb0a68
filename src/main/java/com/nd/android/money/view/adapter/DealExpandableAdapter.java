/*
 * Backs an expandable list of deals grouped into ExpandableGroup objects; each header is drawn by
 * a MonthItemView and each child is a deal row cached in a DealChildViewHolder. Clicks bypass the
 * list's own selection. A header click sends the group's position to the Handler given in
 * setHandler. A child click goes to EditDealClickListener, which opens EditDeal for the DealItem
 * stored in the row's holder. setGroups and setHandler must both be called before the list is
 * shown or a header is tapped.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.MonthItemView;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.ExpandableGroup;

import java.util.ArrayList;

public final class DealExpandableAdapter extends BaseExpandableListAdapter {
    //~ Instance fields ======================================================================

    private ArrayList groups;

    /**
     * Receives one message per header tap, whose what field is the group position; it is
     * package-visible so GroupClickListener can reach it.
     */
    Handler handler;
    /**
     * A single listener serves all headers and another serves all children; each finds its row
     * through the clicked view's tag.
     */
    private View.OnClickListener headerClickListener = new GroupClickListener(this);
    private View.OnClickListener childClickListener = new EditDealClickListener(this);
    /**
     * EditDealClickListener casts this to Activity to start the edit screen, so it must be an
     * Activity context.
     */
    Context context;

    //~ Constructors =========================================================================
    public DealExpandableAdapter(Context context) {
        this.context = context;
    }

    //~ Methods ==============================================================================

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setGroups(ArrayList delegate) {
        // The list is kept as is, not copied, so changes to it appear after the adapter is
        // notified.
        groups = delegate;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        ExpandableGroup expandableGroup = (ExpandableGroup) groups.get(groupPosition);

        // Children come from the items list of the group at groupPosition.
        return expandableGroup.items.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                   View convertView, ViewGroup parent) {
        ExpandableGroup expandableGroup = (ExpandableGroup) groups.get(groupPosition);

        DealItem item = (DealItem) expandableGroup.items.get(childPosition);

        DealChildViewHolder holder;

        if (convertView == null) {
            // A new holder and row are made only when there is no row to recycle.
            holder = new DealChildViewHolder(this, (byte) 0);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            int itemLayout;

            itemLayout = R.layout.deal_expandable_child;
            convertView = inflater.inflate(itemLayout, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.deal_list_item_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.deal_list_item_date);
            holder.amountView = (TextView) convertView.findViewById(R.id.deal_list_item_amount);
            holder.iconView = (ImageView) convertView.findViewById(R.id.deal_list_item_logo);
            holder.descView = (TextView) convertView.findViewById(R.id.deal_list_item_description);
            holder.dividerView = (TextView) convertView.findViewById(R.id.deal_list_item_head);
            holder.selectView = (ImageView) convertView.findViewById(R.id.deal_list_item_selected);

            convertView.setTag(holder);
        } else {
            holder = (DealChildViewHolder) convertView.getTag();
        }

        String subjectName;

        // The icon is looked up by drawable name in the app package and set only when
        // SUBJECT_IMG_FILE is non-empty.
        if (!MoneyFormat.isEmpty(item.SUBJECT_IMG_FILE)) {
            int iconID = context.getResources()
                .getIdentifier(item.SUBJECT_IMG_FILE, "drawable", "com.nd.android.money");

            // 设置流水图标
            holder.iconView.setBackgroundResource(iconID);
        }

        subjectName = item.SUBJECT_NAME ;
        // Deal type "14" gets "_开户" appended, so a subject named "Cash" shows as "Cash_开户".
        if (item.DEAL_TYPE.equals(String.valueOf(14))) {
            subjectName += "_开户";
        }
        holder.titleView.setText(subjectName);
        holder.dateView.setText(item.DEAL_DATE);
        holder.amountView.setText(MoneyFormat.formatDecimal(item.CASH_CHANGE));

        // The divider above the first child of each group is INVISIBLE rather than GONE, so it is
        // hidden but still takes its space.
        if (childPosition == 0) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // The deal is stored in the holder so EditDealClickListener can find it from the clicked
        // row's tag.
        holder.item = item;
        convertView.setOnClickListener(childClickListener);

        // Only an exact "Income" gets the income color, and every other type gets the payout
        // color; SUBJECT_TYPE must be non-null here.
        if (item.SUBJECT_TYPE.equals("Income")) {
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dealincome));
        } else {
            holder.amountView.setTextColor(context.getResources().getColor(R.color.dealpayout));
        }

        holder.descView.setText(item.DEAL_DESC);

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        ExpandableGroup expandableGroup = (ExpandableGroup) groups.get(groupPosition);

        return expandableGroup.items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        ExpandableGroup expandableGroup = (ExpandableGroup) groups.get(groupPosition);

        // Returns the group's list of children rather than the ExpandableGroup itself.
        return expandableGroup.items;
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                   ViewGroup parent) {
        // Recycled headers are cast to MonthItemView, the only kind of view this method creates;
        // the click listener is attached once, when the header is created.
        MonthItemView result = (MonthItemView) convertView;

        if (result == null) {
            result = new MonthItemView(context);
            result.setOnClickListener(headerClickListener);
        }
        // The tag is refreshed on every bind because a recycled header may now stand for a
        // different group, and GroupClickListener reads this tag.
        result.setTag(groupPosition);
        result.bindGroup((ExpandableGroup) groups.get(groupPosition));

        return result;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child selection through the list is turned off; edits are reached only through
        // childClickListener on each row.
        return false;
    }
}
