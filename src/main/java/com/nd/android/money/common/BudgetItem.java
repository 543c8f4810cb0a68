/*
 * Row view for one subject in an analysis list. It inflates its own layout, and bindItem copies
 * fields of a CountSummary into an icon, a percentage label, a name-and-amount label and a Pole
 * bar.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.CountSummary;

/**
 * 单项记录
 */
public final class BudgetItem extends LinearLayout {
	// 图标
	private TextView iconView;
	// 百分比
	private TextView percentView;
	// 文本
	private TextView amountLabel;
	private Pole barPole;

	public BudgetItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_subject_analyse,
				this, true);

		this.iconView = ((TextView) findViewById(R.id.tvImg));
		this.percentView = ((TextView) findViewById(R.id.tvRate));
		this.amountLabel = ((TextView) findViewById(R.id.tvSubject));
		this.barPole = ((Pole) findViewById(R.id.plValue));

		// 设置背景
		this.setBackgroundDrawable(null);
	}

	/**
	 * 绑定Item
	 */
	public final void bindItem(CountSummary item) {
		// The fields are used as they stand: count is the icon background resource, payout the
		// percent, income the formatted amount, minCount the bar width in pixels, and maxCount the
		// bar color.
		this.iconView.setBackgroundResource(item.count);
		this.percentView.setText(new StringBuilder(String.valueOf(item.payout))
				.append("%").toString());
		this.amountLabel.setText(new StringBuilder(String.valueOf(item.name))
				.append(" ").append(MoneyFormat
				.formatMoney(item.income)).toString());
		this.barPole.setBarWidth(item.minCount);
		this.barPole.setBarColor(item.maxCount);
	}
}
