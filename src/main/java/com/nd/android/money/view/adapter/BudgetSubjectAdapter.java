/*
 * Fills budget rows, one per SubjectItem, with the subject's icon, name and budget, the amount
 * left after CASH_CHANGE, and a progress bar showing that remainder as a percentage of the budget.
 * The caller hands in the list through setItems before the list view queries the adapter. getView
 * recycles rows through a BudgetSubjectViewHolder stored as the row's tag, so each row inflates
 * its layout and looks up its child views only once.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.SubjectItem;

import java.util.ArrayList;

public final class BudgetSubjectAdapter extends BaseAdapter {
    //~ Instance fields ======================================================================

    /** 科目数据 */
    public ArrayList items;
    private Context context;
    private Resources resources;

    //~ Constructors =========================================================================
    public BudgetSubjectAdapter(Context con) {
        context = con;
        // Resources are cached once and used for the label strings that getView puts in front of
        // each amount.
        resources = context.getResources();
    }

    //~ Methods ==============================================================================

    public final void setItems(ArrayList subjectList) {
        // The caller's list is stored as is, not copied, so later changes to it appear after
        // notifyDataSetChanged.
        items = subjectList;
    }

    /**
     * 总行数
     */
    @Override
    public final int getCount() {
        // items is null until setItems is called, so the list must be set before the list view
        // asks for the row count.
        return items.size();
    }

    /**
     * 根据position，确定项目
     */
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    /**
     * 根据position，确定显示的内容
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BudgetSubjectViewHolder holder;

        // A new row is inflated only when there is nothing to recycle; a recycled row brings its
        // holder back through the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.budget_item, parent, false);
            holder = new BudgetSubjectViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.deal_list_item_logo);
            holder.nameView = (TextView) convertView.findViewById(R.id.deal_list_item_title);
            holder.budgetView = (TextView) convertView.findViewById(R.id.budget_value_view);
            holder.remainView = (TextView) convertView.findViewById(R.id.budget_remain_view);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.budget_progress);
            // The maximum is set here once and again on every bind, so a recycled bar always works
            // on a 0 to 100 scale.
            holder.progressBar.setMax(100);
            convertView.setTag(holder);
        } else {
            holder = (BudgetSubjectViewHolder) convertView.getTag();
        }

        SubjectItem item = (SubjectItem) items.get(position);

        holder.iconView.setBackgroundResource(item.SUBJECT_IMG_RESID);

        // value is BUDGET_VALUE minus CASH_CHANGE; the budget view shows BUDGET_VALUE, and the
        // remain view shows value.
        double value = item.BUDGET_VALUE - item.CASH_CHANGE;

        holder.nameView.setText(item.SUBJECT_NAME);
        holder.budgetView.setText(resources.getString(R.string.subject_budget_value)
                                  + MoneyFormat.formatMoney(item.BUDGET_VALUE));
        holder.remainView.setText(resources.getString(R.string.budget_remain_value)
                                  + MoneyFormat.formatMoney(value));

        // The bar is reset before the new value is set, so a recycled row never keeps the previous
        // subject's progress.
        holder.progressBar.setProgress(0);
        holder.progressBar.setMax(100);

        // With a budget of 500 and CASH_CHANGE of 200, value is 300 and progress is 300*100/500 =
        // 60. A negative CASH_CHANGE pushes value above the budget and fills the bar, and a zero
        // budget also fills it, so the division below never divides by zero.
        if (value >= item.BUDGET_VALUE || (item.BUDGET_VALUE == 0)) {
            holder.progressBar.setProgress(100);
        } else {
            // The int cast truncates, so a value of 1 against a budget of 3 gives 33 rather than
            // 33.3.
            holder.progressBar.setProgress((int) (value * 100 / item.BUDGET_VALUE));
        }

        return convertView;
    }
}
