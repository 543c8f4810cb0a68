/*
 * Header row for one month group in the statistics list. bindGroup formats the group's title and
 * writes two money amounts and a right-hand icon into the item_header views. A title with a
 * leading zero loses it; the title is then dotted when the group is expanded, or gets 月 appended
 * when it is collapsed.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.ExpandableGroup;

/**
 * 统计表月项Item视图
 */
public final class MonthItemView extends RelativeLayout {
	private TextView monthText;
	
	private TextView incomeText;
	private TextView expenseText;
	private TextView balanceText;
	
	public MonthItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_header, this, true);
		monthText = (TextView) findViewById(R.id.tv_month);
		incomeText = (TextView) findViewById(R.id.tva_right_value);
		expenseText = (TextView) findViewById(R.id.tva_left_value);
		balanceText = (TextView) findViewById(R.id.tv_balance);
	}

	/**
	 * 根据输入对象更新显示元素
	 */
	public void bindGroup(ExpandableGroup groupData) {
		// title must be non-empty, because substring(0, 1) throws StringIndexOutOfBoundsException
		// on an empty string.
		String s = groupData.title;
		// A leading "0" is removed from the title.
		if (s.substring(0, 1).equals("0"))
			s = s.substring(1);
		// Example: "05" collapsed gives "5月", and "05-12" expanded gives "5.12".
		s = groupData.expanded ? s.replace("-", ".") : s + "月";
		monthText.setText(s);

		// balance goes to the tva_left_value view and amount to tva_right_value, matching the
		// fields assigned in the constructor.
		expenseText.setText(MoneyFormat.formatMoney(groupData.balance));
		incomeText.setText(MoneyFormat.formatMoney(groupData.amount));
		// 设置收支图标
		balanceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, groupData.iconResId, 0);
	}
}
