/*
 * Shows TDeal records, one per row, with a title, an amount and a date; rows are recycled, but
 * their child views are looked up again on each call. Callers add records straight to the public
 * items list, which starts empty.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TGroupDeal;

import java.util.ArrayList;

/**
 * TDeal 记录的适配器
 */
public final class TruckDealAdapter extends BaseAdapter {
    //~ Instance fields ======================================================================

    /** 记录数组 */
    public ArrayList items;
    private Context context;

    //~ Constructors =========================================================================
    public TruckDealAdapter(Context con) {
        context = con;
        items = new ArrayList();
    }

    //~ Methods ==============================================================================

    /**
     * 总行数
     */
    @Override
    public final int getCount() {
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
        return position;
    }

    /**
     * 根据position，确定显示的内容
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // DEAL_TYPE must parse as an integer below, and any record whose type is not 305 must be a
        // TGroupDeal, or the cast throws.
        TDeal item = (TDeal) items.get(position);

        // No holder is stored, so a recycled row keeps its layout but its child views are found by
        // id every time.
        View result = convertView;

        // 行布局
        if (result == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            result = inflater.inflate(R.layout.truck_balance_row, parent, false);
        }

        // 项目名称
        TextView mText = (TextView) result.findViewById(R.id.truck_balance_row_title);

        // 金额
        TextView mValue = (TextView) result.findViewById(R.id.deal_list_item_amount);

        // 日期
        TextView mTime = (TextView) result.findViewById(R.id.deal_sum_date);

        // 类型为 305 时显示 TRUCK，否则显示分组流水的类型名称
        if (Integer.parseInt(item.DEAL_TYPE) == 305) {
            mText.setText(item.TRUCK);
        } else {
            mText.setText(((TGroupDeal) item).DEAL_TYPE_NAME);
        }

        // 设置金额、日期
        mValue.setText(MoneyFormat.formatAmount(item.CASH_CHANGE));
        // The amount is formatted with formatAmount, and the date is shown as the raw DEAL_DATE
        // string.
        mTime.setText(item.DEAL_DATE);

        return result;
    }
}
