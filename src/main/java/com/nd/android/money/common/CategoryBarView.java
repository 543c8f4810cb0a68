/*
 * Row view for one AmountRecord, drawn as two horizontal bars beside a title: the left bar shows
 * total and the right bar shows balance. The constructor inflates item_total into this view and
 * caches its children. bind sizes each bar container from count and level, hides the side whose
 * amount is not positive, and sets the pole length and value text for the side that is shown.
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
import com.nd.android.money.entity.AmountRecord;

public final class CategoryBarView extends LinearLayout {
	private TextView titleText;
	
	private RelativeLayout leftBar;
	private RelativeLayout rightBar;
	private Pole leftPole;
	private Pole rightPole;
	
	private TextView rightValueText;
	private TextView leftValueText;
	
	/**
	 * Inflating with attachToRoot true makes this view the parent of the layout, so the
	 * findViewById calls below can reach its children.
	 */
	public CategoryBarView(Context context) {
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

	public void bind(AmountRecord groupData) {
		titleText.setText(groupData.name);
		
		// Reusing the existing params keeps whatever else the layout set on them; new params are
		// built only when none exist. The cast relies on the bar's parent being a LinearLayout.
		LinearLayout.LayoutParams leftParams=(LinearLayout.LayoutParams)leftBar.getLayoutParams();
		if(leftParams==null)
			leftParams=new LinearLayout.LayoutParams(groupData.count,LayoutParams.FILL_PARENT);
		else
			leftParams.width = groupData.count;
		leftBar.setLayoutParams(leftParams);

		LinearLayout.LayoutParams rightParams=(LinearLayout.LayoutParams)rightBar.getLayoutParams();
		if(rightParams==null)
			rightParams=new LinearLayout.LayoutParams(groupData.level,LayoutParams.FILL_PARENT);
		else
			rightParams.width = groupData.level;
		rightBar.setLayoutParams(rightParams);
		
		if (groupData.total > 0) {
			leftBar.setVisibility(View.VISIBLE);
			double value = groupData.total;
			// The pole length is a fraction of the container width minus 15: maxIncome 0.5 and
			// count 115 give (int)(0.5 * 100) = 50.
			int barWidth = (int)(groupData.maxIncome * (groupData.count - 15));
			// The right bar is hidden here, but the balance check below runs afterwards and shows
			// it again when balance is positive, so both bars can be visible at once.
			rightBar.setVisibility(View.INVISIBLE);
			leftValueText.setText(MoneyFormat.formatMoney(value));
			leftPole.setBarWidth(barWidth);
			leftPole.setBarColor(0xFFAF0000);
		} else
			leftBar.setVisibility(View.INVISIBLE);
		
		if (groupData.balance > 0) {
			rightBar.setVisibility(View.VISIBLE);
			double value = groupData.balance;
			int barWidth = (int)(groupData.maxPayout * (groupData.level - 15));
			rightBar.setVisibility(View.VISIBLE);
			rightValueText.setText(MoneyFormat.formatMoney(value));
			rightPole.setBarColor(0xFF2B6C00);
			rightPole.setBarWidth(barWidth);
		} else 
			rightBar.setVisibility(View.INVISIBLE);
	}
}
