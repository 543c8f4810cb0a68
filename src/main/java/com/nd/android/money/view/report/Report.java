/*
 * Builds the income and expense report for the chosen date range. loadReport turns a kind (first)
 * and an option (second) into rows, scales each row's bar values against BAR_WIDTH, and binds a
 * matching adapter to the list. firstSelection and secondSelection hold the current choice;
 * onActivityResult sets them, and refreshReport reloads from them. onCreate starts the date
 * listener with the current month. In the label report, tapping a row opens LabelAllDeal with that
 * label and the same range.
 */
package com.nd.android.money.view.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.DatePickerPopup;
import com.nd.android.common.DateSelectionListener;
import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.common.OnPairChangedListener;
import com.nd.android.money.common.WheelPicker;
import com.nd.android.money.data.DealReports;
import com.nd.android.money.entity.AmountRecord;
import com.nd.android.money.entity.AmountSummary;
import com.nd.android.money.entity.CountSummary;
import com.nd.android.money.entity.DealSum;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.EntityAdapter;
import com.nd.android.money.view.adapter.EntryAdapter;
import com.nd.android.money.view.adapter.SimpleItemAdapter;

import java.util.ArrayList;
import java.util.Date;

/**
 * 报表：所选日期区间内的收支，按时间、分类或标签汇总。
 * The first wheel picks the kind (typeItems), the second its grouping (firstTypeItems, secondTypeItems,
 * thirdTypeItems); the date popup picks the range.
 */
public class Report extends BaseActivity {
	/** 柱形的最大宽度 */
	private static final int BAR_WIDTH = 200;

	// 0: yearly, 1: monthly, 2: daily
	int dateState;
	// 0: the date popup opens with its wheels shown
	int defaultDateState;
	String startDate;
	String endDate;
	int firstSelection;
	int secondSelection;

	TextView dateRangeText;
	View menuPanel;
	Animation dateAnimation;
	WheelPicker wheelPicker;
	DatePickerPopup datePopup;
	String[] typeItems;
	String[] firstTypeItems;
	String[] secondTypeItems;
	String[] thirdTypeItems;

	com.nd.wheel.OnWheelSelectListener typeWheelListener = new WheelSelectListener(this);
	OnPairChangedListener selectionListener = new SelectionChangeListener(this);
	DateSelectionListener dateSelectionListener = new DateRangeListener(this);

	private ListView listView;
	private TextView titleText;
	private TextView emptyText;
	/**
	 * The single list that every adapter is given and that openLabel indexes, so a row's position
	 * matches the item it shows.
	 */
	private final ArrayList rows = new ArrayList();

	/** 重新载入当前报表 */
	static void refreshReport(Report owner) {
		owner.loadReport(owner.firstSelection, owner.secondSelection);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report);

		typeItems = getResources().getStringArray(R.array.report_types);
		firstTypeItems = getResources().getStringArray(R.array.report_periods);
		secondTypeItems = getResources().getStringArray(R.array.report_subject_filter);
		thirdTypeItems = getResources().getStringArray(R.array.report_labels);

		dateRangeText = (TextView) findViewById(R.id.report_date);
		titleText = (TextView) findViewById(R.id.report_title);
		emptyText = (TextView) findViewById(R.id.report_empty);
		menuPanel = findViewById(R.id.menu_layout);
		listView = (ListView) findViewById(R.id.report_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openLabel(position);
			}
		});
		dateAnimation = new AlphaAnimation(0.3f, 1.0f);
		dateAnimation.setDuration(300);

		findViewById(R.id.finish_button).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.refresh_button).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.filter_button).setOnClickListener(new ToggleVisibilityListener(this));
		findViewById(R.id.report_type).setOnClickListener(new ShowTypeWheelListener(this));
		dateRangeText.setOnClickListener(new ShowDatePopupListener(this));
		findViewById(R.id.report_budget).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menuPanel.setVisibility(View.GONE);
				startActivityForResult(new Intent(Report.this, Report_budget.class), 0);
			}
		});

		// 默认显示本月
		Date now = new Date();
		// Sends the current month's first and last day through the same listener the date popup
		// uses, so the first report follows the same path as a user's own choice.
		dateSelectionListener.onSelected(DateUtils.formatDate(DateFormats.DATE, DateUtils.firstDayOfMonth(now)),
				DateUtils.formatDate(DateFormats.DATE, DateUtils.lastDayOfMonth(now)), 1);
	}

	/**
	 * The budget report hands back the kind chosen in its menu: 0 and 1 (收支) show the totals by period,
	 * 2 the labels, 3 the subjects.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null && data.hasExtra("REPORT")) {
			int option = data.getIntExtra("REPORT", 0);
			// Maps the returned option to a kind: 3 gives firstSelection 1 (subjects), 2 gives 2
			// (labels), and 0 or 1 give 0. Only option 1 sets secondSelection to the last index of
			// firstTypeItems. With four entries that index is 3, which loadReport's second >= 3
			// test reads as the balance trend.
			firstSelection = option == 3 ? 1 : option == 2 ? 2 : 0;
			secondSelection = option == 1 ? firstTypeItems.length - 1 : 0;
			refreshReport(this);
		}
	}

	/**
	 * 载入报表
	 * @param first 报表种类：0 按时间收支，1 分类，2 标签
	 * @param second 种类下的选项
	 */
	final void loadReport(int first, int second) {
		DealSum total = new DealSum();
		// rows is cleared before each load, since it is the same list the previous adapter was
		// given.
		rows.clear();
		switch (first) {
		case 0:
			ArrayList<AmountSummary> sums = new ArrayList<AmountSummary>();
			if (second >= 3) {
				// 余额走势
				DealReports.loadBalanceTrend(1, startDate, endDate, sums, total);
				double max = 0;
				// Uses absolute values, so negative balances are scaled as well.
				for (AmountSummary s : sums) max = Math.max(max, Math.abs(s.balance));
				for (AmountSummary s : sums) {
					s.name = s.groupDate;
					s.payout = s.balance;
					s.count = s.level = BAR_WIDTH;
					// For example, balances of 50 and -200 give max 200 and fractions 0.25 and
					// 1.0. A max of 0 yields 0 instead of dividing by zero.
					s.maxIncome = s.maxPayout = max == 0 ? 0 : Math.abs(s.balance) / max;
				}
				rows.addAll(sums);
				setAdapter(new EntityAdapter(this), 0);
			} else {
				// nRptType: 0 years, 1 months, 2 days
				DealReports.loadPeriodTotals(second, startDate, endDate, sums, total);
				// Scales both bars against the larger of the two maxima. For example, with max 500
				// an income of 250 gives (int)(250 / 500 * 200) = 100.
				double max = Math.max(total.MaxIncome, total.MaxPayout);
				for (AmountSummary s : sums) {
					s.name = s.groupDate;
					s.amount = s.payout;
					s.count = max == 0 ? 0 : (int) (s.income / max * BAR_WIDTH);
					s.level = max == 0 ? 0 : (int) (s.payout / max * BAR_WIDTH);
				}
				rows.addAll(sums);
				setAdapter(new EntityAdapter(this), 1);
			}
			break;
		case 1:
			ArrayList<CountSummary> shares = new ArrayList<CountSummary>();
			// Option 1 shows income shares; every other option shows payout shares.
			DealReports.loadSubjectShares(this, second == 1 ? "Income" : "Payout", "", startDate, endDate, shares, total);
			for (CountSummary s : shares) {
				s.count = s.iconResId;
				s.income = s.amount;
				// Rounds the percent to two decimals, for example 12.3456 becomes 1234.56, then
				// 1235, then 12.35.
				s.payout = Math.round(s.percent * 100) / 100.0;
				// percent is out of 100, so 25 percent gives a bar of 50.
				s.minCount = (int) (s.percent * BAR_WIDTH / 100);
				// maxCount takes one of two fixed constants, chosen by income versus payout.
				s.maxCount = second == 1 ? 0xFF2B6C00 : 0xFFAF0000;
			}
			rows.addAll(shares);
			setAdapter(new SimpleItemAdapter(this), 0);
			break;
		// Any kind other than 0 and 1 lands here as the label report.
		default:
			ArrayList<AmountRecord> labels = new ArrayList<AmountRecord>();
			DealReports.loadLabelShares(this, startDate, endDate, labels, total);
			for (AmountRecord r : labels) {
				r.total = r.income;
				r.balance = r.payout;
				r.count = r.level = BAR_WIDTH;
				// Income and payout are each scaled against their own maximum, and each has its
				// own guard against zero.
				r.maxIncome = total.MaxIncome == 0 ? 0 : r.income / total.MaxIncome;
				r.maxPayout = total.MaxPayout == 0 ? 0 : r.payout / total.MaxPayout;
			}
			rows.addAll(labels);
			setAdapter(new EntryAdapter(this), 0);
			break;
		}
		// Math.min keeps the index in range: with three titles, first 5 uses index 2.
		titleText.setText(typeItems[Math.min(first, typeItems.length - 1)]);
		emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * A new adapter is built on every load. Its setter is chosen by type, and mode reaches only
	 * EntityAdapter: 0 for the balance trend, 1 for the period totals.
	 */
	private void setAdapter(android.widget.BaseAdapter adapter, int mode) {
		if (adapter instanceof EntityAdapter) {
			((EntityAdapter) adapter).setData(rows, mode);
		} else if (adapter instanceof EntryAdapter) {
			((EntryAdapter) adapter).setEntries(rows);
		} else {
			((SimpleItemAdapter) adapter).setItems(rows);
		}
		listView.setAdapter(adapter);
	}

	/** 标签报表中点击某个标签，显示它的全部流水 */
	private void openLabel(int position) {
		// Only the label report fills rows with AmountRecord items. This check keeps the cast from
		// running on other kinds and on positions past the end.
		if (firstSelection == 2 && position < rows.size()) {
			Intent intent = new Intent(this, LabelAllDeal.class);
			intent.putExtra("LABEL_NAME", ((AmountRecord) rows.get(position)).name);
			intent.putExtra("BEGIN_DATE", startDate);
			intent.putExtra("END_DATE", endDate);
			startActivity(intent);
		}
	}
}
