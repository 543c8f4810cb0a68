/*
 * Touch handler that drives the summary chart. It builds the chart on the first touch. On each
 * press it toggles between the income and expense summary views, and it passes every event on to
 * the chart.
 */
package com.nd.android.money.view.cash;

import android.view.MotionEvent;
import android.view.View;

import com.nd.android.common.ChartView;

final class AccountSummaryTouchListener implements View.OnTouchListener {
	

	final AccountSummary summary;
	
	AccountSummaryTouchListener(AccountSummary summary) {
		this.summary = summary;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// setupChart must run first because every later line dereferences chartView.
		if (summary.chartView == null) {
			summary.setupChart();
		}
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			summary.chartView.start();
			ChartView chart = summary.chartView;
			// the touch coordinates are read but not passed on
			event.getX();
			event.getY();
			chart.stop();
			// Exactly one of the two summaries is visible after each press, so repeated presses
			// alternate between them.
			if (summary.summaryIncome.getVisibility() == View.VISIBLE) {
				summary.summaryIncome.setVisibility(View.GONE);
				summary.summaryExpense.setVisibility(View.VISIBLE); 
			} else {
				summary.summaryIncome.setVisibility(View.VISIBLE);
				summary.summaryExpense.setVisibility(View.GONE);
			}
		}
		
		summary.chartView.handleTouch(event);
		
		return true;
	}

}
