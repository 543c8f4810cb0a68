/*
 * Row view that compares two amounts for one entry. bind puts the record name into either a short
 * or a long label, and shows each amount next to its own Pole bar. The field names do not match
 * the views they hold: dateLabel shows record.amount and amountLabel shows record.income.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.AmountSummary;

/**
 * 一条记录项
 */
public final class RecordItem extends LinearLayout {
	// 第一个金额
	private TextView dateLabel;
	// 第二个金额
	private TextView amountLabel;
	// 短标题
	private TextView shortLabel;
	// 长标题
	private TextView longLabel;
	// 收入柱
	private Pole incomePole;
	// 支出柱
	private Pole payoutPole;

	public RecordItem(Context context) {
		super(context);
		LayoutInflater.from(context)
				.inflate(R.layout.item_pay_and_income_analyse, this, true);

		this.dateLabel = ((TextView) findViewById(R.id.tvPay));
		this.amountLabel = ((TextView) findViewById(R.id.tvIncome));
		this.shortLabel = ((TextView) findViewById(R.id.tvDate));
		this.longLabel = ((TextView) findViewById(R.id.tvDateSmall));
		this.incomePole = ((Pole) findViewById(R.id.plPay));
		this.payoutPole = ((Pole) findViewById(R.id.plIncome));

		// 设置文字颜色
		this.dateLabel.setTextColor(0xFFE27372);
		amountLabel.setTextColor(0xFF6BA60F);
	}

	/**
	 * 绑定记录
	 * 
	 * @param record
	 *            - 要绑定的记录
	 */
	public final void bind(AmountSummary record) {
		String name = record.name;

		// 名称超过8个字符时去掉前两个字符显示长标题，否则显示短标题
		int nameLen = name.length();
		// A name longer than 8 characters loses its first two characters and goes to the long
		// label. Example: a 10-character name shows its last 8 characters, while an 8-character
		// name shows whole in the short label. A null name throws here.
		if (nameLen > 8) {
			String longTag = name.substring(2, nameLen);

			longLabel.setVisibility(View.VISIBLE);
			shortLabel.setVisibility(View.GONE);
			longLabel.setText(longTag);
		} else {
			longLabel.setVisibility(View.GONE);
			shortLabel.setVisibility(View.VISIBLE);
			shortLabel.setText(name);
		}

		// 金额
		dateLabel.setText(MoneyFormat
				.formatMoney(record.amount));
		amountLabel.setText(MoneyFormat
				.formatMoney(record.income));
		// 第一根柱
		if (record.count == 0) {
			incomePole.setVisibility(View.INVISIBLE);
		} else {
			incomePole.setVisibility(View.VISIBLE);
			incomePole.setBarWidth(record.count);
		}
		incomePole.setBarColor(0xFFAF0000);

		// 第二根柱
		if (record.level == 0) {
			payoutPole.setVisibility(View.INVISIBLE);
		} else {
			payoutPole.setVisibility(View.VISIBLE);
			payoutPole.setBarWidth(record.level);
		}
		payoutPole.setBarColor(0xFF2B6C00);
	}
}
