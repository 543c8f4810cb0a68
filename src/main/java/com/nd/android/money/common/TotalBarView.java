/*
 * Row view for one AmountSummary that shows a single signed payout as either a left bar or a right
 * bar beneath a title. bind sets both bar container widths from count and level. It then shows the
 * left bar for a negative payout, the right bar for a positive one and neither for zero, and
 * scales the pole length from maxIncome or maxPayout.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.entity.AmountSummary;

/**
 * 统计表Item视图
 */
public final class TotalBarView extends LinearLayout {
	private TextView titleText;
	
	private RelativeLayout leftBar;
	private RelativeLayout rightBar;
	private Pole leftPole;
	private Pole rightPole;
	
	private TextView leftValueText;
	private TextView rightValueText;
	
	public TotalBarView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_total, this, true);
		leftValueText = (TextView) findViewById(R.id.tva_left_value);
		rightValueText = (TextView) findViewById(R.id.tva_right_value);
		titleText = (TextView) findViewById(R.id.tv_title);
		leftBar = (RelativeLayout) findViewById(R.id.rl_left_bar);
		rightBar = (RelativeLayout) findViewById(R.id.rl_right_bar);
		leftPole = (Pole) findViewById(R.id.view_pole_left);
		rightPole = (Pole) findViewById(R.id.view_pole_right);
		leftValueText.setTextColor(0xFFE27372);
		rightValueText.setTextColor(0xFF6BA60F);
	}

	/**
	 * 根据输入对象更新显示元素
	 */
	public void bind(AmountSummary groupData) {
		titleText.setText(groupData.name);

		// Unlike the right bar, the left bar gets fresh params on every bind, which replace any
		// params it had before.
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(groupData.count, LayoutParams.FILL_PARENT);
		leftBar.setLayoutParams(leftParams);

		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams)rightBar.getLayoutParams();
		if (rightParams == null) 
			rightParams = new LinearLayout.LayoutParams(groupData.level, LayoutParams.FILL_PARENT);
		else
			rightParams.width = groupData.level;
		rightBar.setLayoutParams(rightParams);
		
		// A zero payout hides both bars, so only the title is visible.
		if (groupData.payout == 0) {
			leftBar.setVisibility(View.INVISIBLE);
			rightBar.setVisibility(View.INVISIBLE);
		} else if (groupData.payout < 0) {
			double value = groupData.payout;
			// maxIncome 0.4 with count 115 gives a pole of (int)(0.4 * 100) = 40.
			int barWidth = (int)(groupData.maxIncome * (groupData.count - 15));
			leftBar.setVisibility(View.VISIBLE);
			rightBar.setVisibility(View.INVISIBLE);
			leftValueText.setText(MoneyFormat.formatMoney(value));
			leftPole.setBarWidth(barWidth);
			leftPole.setBarColor(0xFFAF0000);
		} else {
			double value = groupData.payout;
			// The right side uses the same scaling: maxPayout 0.25 and level 95 give (int)(0.25 *
			// 80) = 20.
			int barWidth = (int)(groupData.maxPayout * (groupData.level - 15));
			leftBar.setVisibility(View.INVISIBLE);
			rightBar.setVisibility(View.VISIBLE);
			rightValueText.setText(MoneyFormat.formatMoney(value));
			rightPole.setBarColor(0xFF2B6C00);
			rightPole.setBarWidth(barWidth);
		}
	}
}
