/*
 * Summary panel that shows income, payout and balance amounts, each with its own progress bar.
 * showMonthSummary loads the current month's deal sum and showAllSummary loads the overall sum.
 * Each relabels the panel and then passes the DealSum to showSummary, which scales all three bars
 * against the larger of income and payout. Both constructors inflate the same layout and look the
 * views up once in bindViews.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.entity.DealSum;

import java.util.Calendar;

public class Item_Account_Summary extends LinearLayout {
	// 标题
	private TextView titleView;
	// 月份
	private TextView monthView;
	// 提示
	private TextView hintView;
	// 总收入
	private ProgressBar incomeBar;
	// 总支出
	private ProgressBar payoutBar;
	// 净结余
	private ProgressBar balanceBar;
	// 总收入
	private TextView incomeView;
	// 总支出
	private TextView payoutView;
	// 净结余
	private TextView balanceView;
	// 收入、支出、结余标签
	private TextView incomeLabel;
	private TextView payoutLabel;
	private TextView balanceLabel;

	public Item_Account_Summary(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.item_summary,
				this, true);

		// 绑定界面控件
		bindViews();
	}

	public Item_Account_Summary(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_summary,
				this, true);

		// 绑定界面控件
		bindViews();
	}

	private void bindViews() {
		monthView = (TextView) findViewById(R.id.tvMonth);
		titleView = (TextView) findViewById(R.id.tvTotal);
		hintView = (TextView) findViewById(R.id.tvMonthName);
		incomeView = (TextView) findViewById(R.id.tvIncome);
		// payoutLabel is bound to the income title view and incomeLabel to the pay title view. The
		// setText calls in both show methods match this crossing.
		this.payoutLabel = (TextView) findViewById(R.id.tvIncomeTitle);
		this.incomeBar = (ProgressBar) findViewById(R.id.pbIncome);
		payoutView = (TextView) findViewById(R.id.tvPayout);
		this.incomeLabel = (TextView) findViewById(R.id.tvPayTitle);
		this.payoutBar = (ProgressBar) findViewById(R.id.pbPayout);
		balanceView = (TextView) findViewById(R.id.tvBalance);
		this.balanceLabel = (TextView) findViewById(R.id.tvBalanceTitle);
		this.balanceBar = (ProgressBar) findViewById(R.id.pbBalance);
	}

	/**
	 * 显示本月总计
	 */
	public final void showMonthSummary() {
		titleView.setVisibility(View.GONE);

		// 显示月份
		monthView.setVisibility(VISIBLE);
		hintView.setVisibility(VISIBLE);

		// 获取当前时间
		Calendar calendar = Calendar.getInstance();

		// 设置显示月份
		monthView.setText(new StringBuilder(String.valueOf(calendar
				.get(Calendar.MONTH) + 1)).toString());

		// 使用本月字符串
		incomeLabel.setText(R.string.payout);
		payoutLabel.setText(R.string.income);
		balanceLabel.setText(R.string.balance);

		// 当前年月
		String strMonth = DateUtils.formatDate("yyyy-MM",
				calendar.getTime());

		// 获取当前月份的收支信息
		DealSum dealSum = DealQueries.loadDealSumByDate(new StringBuilder(
				strMonth).append("-01").toString(),
				new StringBuilder(strMonth).append("-31")
						.toString());

		// The range above runs as strings from day 01 to day 31 of the current yyyy-MM.
		showSummary(dealSum);
	}

	public final void showAllSummary() {
		titleView.setVisibility(VISIBLE);

		// 隐藏月份
		monthView.setVisibility(View.GONE);

		titleView.setText(R.string.total_account);
		hintView.setVisibility(GONE);
		incomeLabel.setText(R.string.total_pay);
		payoutLabel.setText(R.string.total_income);
		balanceLabel.setText(R.string.total_balance);

		DealSum dealSum = new DealSum();
		DealQueries.loadDealSum(dealSum);

		showSummary(dealSum);
	}

	/**
	 * 显示收支汇总
	 */
	private void showSummary(DealSum dealSum) {
		// 显示收支金额
		if (dealSum != null) {
			// One scale is shared by all three bars: the larger absolute value of income and
			// payout, truncated to int. Example: income 350.7 and payout -120 give max 350, so the
			// bars fill to 350 and 120 out of 350.
			int max = 100;

			if (Math.abs(dealSum.Income) > Math.abs(dealSum.Payout))
				max = (int) Math.abs(dealSum.Income);
			else
				max = (int) Math.abs(dealSum.Payout);

			// When both amounts truncate to 0, max would be 0. Using 100 instead keeps setMax
			// positive, so the bars show as empty.
			if (max <= 0)
				max = 100;

			// 收入
			incomeView.setText(MoneyFormat.formatMoney(dealSum.Income));
			incomeBar.setProgress(0);
			incomeBar.setMax(max);
			incomeBar.setProgress((int) Math.abs(dealSum.Income));

			// 支出
			payoutView.setText(MoneyFormat.formatMoney(dealSum.Payout));
			payoutBar.setProgress(0);
			payoutBar.setMax(max);
			payoutBar.setProgress((int) Math.abs(dealSum.Payout));

			// 结余
			balanceView.setText(MoneyFormat.formatMoney(dealSum.Balance));

			// 结余
			int resId;

			// The balance bar uses bg_pb1 when income exceeds payout in absolute value, and bg_pb2
			// otherwise, ties included.
			if (Math.abs(dealSum.Income) > Math.abs(dealSum.Payout))
				resId = R.drawable.bg_pb1;
			else
				resId = R.drawable.bg_pb2;

			Drawable draw = getResources().getDrawable(resId);
			// A freshly loaded drawable has no bounds of its own, so the old drawable's bounds are
			// read first and copied onto the new one to keep the bar's drawn size.
			Rect oldR = balanceBar.getProgressDrawable().getBounds();
			balanceBar.setProgressDrawable(draw);
			balanceBar.getProgressDrawable().setBounds(oldR);
			balanceBar.setProgress(0);
			balanceBar.setMax(max);
			// The balance uses the same max. ProgressBar clamps a larger balance, so it shows as a
			// full bar.
			balanceBar.setProgress((int) Math.abs(dealSum.Balance));
		}
	}
}
