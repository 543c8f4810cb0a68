/*
 * Renders a flat list of DealItem rows: items flagged IS_HEADER become date-and-total header rows,
 * and the rest become deal rows. Deal rows follow the grouping chosen at construction, hiding the
 * date when grouped by date and the icon and name when grouped by subject, and show up to four
 * colored label chips. In delete mode each deal row shows a tick image, and DealSelectListener
 * toggles the deal's id in selectedIds. getView reads selectedIds back when it redraws a row, and
 * setMode empties it on return to view mode.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.DitType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.TLabel;

import java.util.ArrayList;

/**
 * 流水删除、按日期或科目查看的适配器
 */
public final class DealAdapter extends BaseAdapter {
    //~ Instance fields ======================================================================

    EditState mode;
    private Context context;
    private Resources resources;
    /**
     * Fixed for the adapter's life; only ditByDate and ditBySubject change what deal rows show.
     */
    private DitType groupingMode;

    /** 流水数据 */
    public ArrayList items;
    /**
     * Holds the DEAL_ID strings of deals ticked in delete mode; it is shared with
     * DealSelectListener, which adds and removes entries.
     */
    public ArrayList selectedIds;

    //~ Constructors =========================================================================
    public DealAdapter(Context con, DitType mode) {
        context = con;
        resources = context.getResources();
        groupingMode = mode;
        // Both lists start empty, so getCount works before the caller fills items.
        items = new ArrayList();
        selectedIds = new ArrayList();
    }

    //~ Methods ==============================================================================

    public final void setMode(EditState pMode) {
        mode = pMode;
        // Switching to view mode drops every tick, so the next delete session starts with nothing
        // selected; switching to any other mode keeps the current ids.
        if (mode == EditState.esView) {
            selectedIds.clear();
        }
    }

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
        // Returns the boxed position, not the DealItem held in items.
        return position;
    }

    /**
     * 根据position，确定id
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * 根据position，确定显示的内容
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View result;

        DealItem item = (DealItem) items.get(position);

        // Every call inflates a fresh row and ignores convertView, so a recycled header is never
        // rebound as a deal row or the reverse.
        if (item.IS_HEADER) {

        	// 显示为流水合计或标题
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            result = inflater.inflate(R.layout.deal_sum_item, parent, false);

            // 日期
            TextView itemDate = (TextView) result.findViewById(R.id.deal_sum_date);

            // 流水合计
            TextView itemValue = (TextView) result.findViewById(R.id.deal_sum_value);

            // 设置日期和合计数值
            itemDate.setText(item.DEAL_DATE);
            itemValue.setText(MoneyFormat.formatMoney(item.CASH_CHANGE));

            // 行背景色
            result.setBackgroundColor(resources.getColor(R.color.dealgrouptext));
        } else {
        	// 显示为流水数据
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            result = inflater.inflate(R.layout.deal_list_item, parent, false);

            // The id is captured once and used both for the tick state and for the click listener
            // below.
            String dealID = item.DEAL_ID;

            // 流水图标
            ImageView itemLogo = (ImageView) result.findViewById(R.id.deal_list_item_logo);

            // 流水的科目名称
            TextView itemTitle = (TextView) result.findViewById(R.id.deal_list_item_title);

            // 流水的发生日期
            TextView itemDate = (TextView) result.findViewById(R.id.deal_list_item_date);

            // 流水金额
            TextView itemAmount = (TextView) result.findViewById(R.id.deal_list_item_amount);

            // 流水的描述信息
            TextView itemDesc = (TextView) result.findViewById(R.id.deal_list_item_description);

            // 流水的标签彩签的外框
            LinearLayout itemLabels = (LinearLayout) result.findViewById(R.id.deal_list_item_r_labels);

            // 是否删除标记-新增流水的开户信息不进行显示
            ImageView itemSelect = (ImageView) result.findViewById(R.id.deal_list_item_selected);

            // The tick shows only in esDel mode and never for DEAL_TYPE "14", the type the other
            // adapters mark with the "_开户" suffix; its image shows whether the id is already in
            // selectedIds.
            if ((mode == EditState.esDel) && !item.DEAL_TYPE.equals(Integer.toString(14))) {
            	itemSelect.setBackgroundResource(selectedIds.contains(dealID) ? R.drawable.sel_y : R.drawable.sel_n);
            } else {
            	// Hidden ticks still get the listener below, which ignores clicks outside esDel
            	// anyway.
            	itemSelect.setVisibility(View.GONE);
            }

         // 流水删除勾选处理
            itemSelect.setOnClickListener(new DealSelectListener(this, dealID));

            // 设置流水的描述
            itemDesc.setText(item.DEAL_DESC);

            // 设置流水的金额
            itemAmount.setText(MoneyFormat.formatMoney(item.CASH_CHANGE));

            // 根据收入、支出，设置字体颜色
            int color;

            // Calling equals on the literal means a null SUBJECT_TYPE does not throw; any type
            // other than "Payout", null included, gets the income color.
            if ("Payout".equals(item.SUBJECT_TYPE)) {
                color = resources.getColor(R.color.dealpayout);
            } else {
                color = resources.getColor(R.color.dealincome);
            }

            // 设置科目、描述、金额和日期统一的颜色
            itemTitle.setTextColor(color);
            itemDesc.setTextColor(color);
            itemAmount.setTextColor(color);
            itemDate.setTextColor(color);

            // 根据分组类型，设置不同的显示内容
            if (groupingMode == DitType.ditByDate) {
            	// 按日期分组，不显示日期
                itemDate.setVisibility(View.GONE);

                // 设置科目图标及名称
                itemLogo.setBackgroundResource(item.SUBJECT_IMG_RESID);
                itemTitle.setText(item.SUBJECT_NAME);
            } else if (groupingMode == DitType.ditBySubject) {
            	// 科目分组，不显示科目及图标
                itemLogo.setVisibility(View.GONE);
                itemTitle.setVisibility(View.GONE);
                // In any other grouping mode, neither the icon, the name nor the date is filled in
                // from the item.
                itemDate.setText(item.DEAL_DATE);
            }

            itemLabels.removeAllViews();

            // LABEL_LIST holds TLabel objects; all of them are counted, but at most four chips are
            // drawn below.
            int count = item.LABEL_LIST.size();

            // 获取标签的设置数据
            int[] labelsOptions = resources.getIntArray(R.array.label_size);

            // The loop runs for i = 0 to 3 at most. The first three chips show label names, and a
            // fourth chip, drawn only when there are four or more labels, is a bare "." standing
            // in for the rest. With five labels, chips 0 to 2 show names, chip 3 shows "." and
            // label 4 is not drawn. label_size holds, in order, the chip width, height, text size
            // and maximum name length.
            for (int i = 0; (i < count) && (i <= 3); i++) {
                TextView view = new TextView(context);

                // 标签名称居中
                view.setGravity(Gravity.CENTER);

                // 标签字体颜色
                view.setTextColor(resources.getColor(R.color.black));

                // 标签高度
                view.setHeight(labelsOptions[1]);

                // 标签的字号
                view.setTextSize(labelsOptions[2]);

                // 设置padding
                int[] padding = resources.getIntArray(R.array.label_padding);

                // label_padding is read as left, top, right and bottom, in the order setPadding
                // expects, and is fetched again on every pass.
                view.setPadding(padding[0], padding[1], padding[2], padding[3]);

                if (i < 3) {
                    // 标签的固定宽度
                    view.setWidth(labelsOptions[0]);

                    // With a limit of 4, "Travel" becomes "Trav." while "Food" stays whole.
                    if (((TLabel) item.LABEL_LIST.get(i)).LABEL_NAME.length() <= labelsOptions[3]) {
                        view.setText(((TLabel) item.LABEL_LIST.get(i)).LABEL_NAME);
                    } else {
                    	// 如果标签名称长于设定值，则截取设定长度并加"."
                        view.setText(((TLabel) item.LABEL_LIST.get(i)).LABEL_NAME.substring(0, labelsOptions[3]) + ".");
                    }

                    // LABEL_BG names a drawable in the app package; getIdentifier returns 0 for an
                    // unknown name, and a resource id of 0 leaves the chip with no background.
                    view.setBackgroundResource(resources.getIdentifier(((TLabel) item.LABEL_LIST.get(i)).LABEL_BG, "drawable",
                                                                       "com.nd.android.money"));
                } else {
                	// 仅显示"."
                    view.setText(".");
                }
                itemLabels.addView(view); // 添加标签
            }
        }
        return result;
    }
}
