/*
 * Shows one account's deal history as an expandable list under a summary header. The account id,
 * name and currency sign come from the launching intent's extras. loadEntries fills the shared
 * groups list through DealQueries, hands it to the adapter and writes the totals into the header.
 * onCreate must find every view and build the adapter before calling loadEntries, and a RESULT_OK
 * for request 1027 runs it again.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.entity.ExpandableGroup;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.DealExpandableAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

//显示账户收支记录
public class AccountDeal extends BaseActivity {

	private TextView titleView;
	private TextView accountTitle, remainView, totalView, expenseView;
	
	ExpandableListView listView;

	DealExpandableAdapter adapter;

	/**
	 * 0 selects a calendar-year period around date; any other value selects date's month.
	 */
	private int periodType =0;

	private Date date = Calendar.getInstance().getTime();

	/**
	 * Filled by DealQueries.loadDealGroups with ExpandableGroup objects and then given to the
	 * adapter.
	 */
	ArrayList groups = new ArrayList();

	private Button backButton;

	private View.OnClickListener clickListener=new AccountDealBackListener(this);	


	private Handler handler = new ExpandToggleHandler(this);

	private void loadEntries() {
		Bundle bundle = getIntent().getExtras();

		String accountId = bundle.getString("ACCOUNT_ID");
		String accountName = bundle.getString("ACCOUNT_NAME");
		String accountSign = bundle.getString("ACCOUNT_MONEY_TYPE_SIGN");

		String beginDate = "1900-01-01";
		String endDate = null;
		// For a date in year Y, periodType 0 ends the range at Y-12-31; otherwise it ends on the
		// last day of date's month, formatted with DateFormats.DATE.
		if(periodType == 0) {
			beginDate = DateUtils.formatDate(DateFormats.YEAR, date )+"-01-01";
			endDate = DateUtils.formatDate(DateFormats.YEAR, date )+"-12-31";
		}
		else {
			beginDate = DateUtils.formatDate(DateFormats.DATE, DateUtils.firstDayOfMonth(date ) );
			endDate = DateUtils.formatDate(DateFormats.DATE, DateUtils.lastDayOfMonth(date ) );
		}
		
		// the groups are always loaded from the earliest date up to the period end
		DealQueries.loadDealGroups( accountId,  "1900-01-01",  endDate,  groups, true, true);
		
        // Every group is flagged expanded, but only group 0 is expanded in the list view below.
        for(Iterator it =groups.iterator(); it.hasNext();) {
        	ExpandableGroup group = (ExpandableGroup) it.next();
        	group.expanded = true;
        }
        
        int groupCount = groups.size();
        // With no groups the adapter is not attached here, and the totals below come out as zero.
        if(groupCount>0) {
        	((ExpandableGroup)groups.get(0)).iconResId = R.drawable.arrow_right;
        	adapter.setGroups(groups);
        	
    		listView.setAdapter(adapter);
    		listView.expandGroup(0);
        }
        
		// balance sums into buyMoney, shown as expense, and amount into sellMoney, shown as total;
		// remain is their difference. Example: balances 30 and 20 with amounts 100 and 50 give
		// expense 50, total 150 and remain 100.
		double buyMoney=0, sellMoney=0;
		for(int i=0; i<groupCount; i++) {
			buyMoney += ((ExpandableGroup)groups.get(i)).balance;
			sellMoney += ((ExpandableGroup)groups.get(i)).amount;
		}

		accountTitle.setText(accountName+accountSign);
		
		// substring(1) drops the first character of each formatted amount before display.
		remainView.setText( MoneyFormat.formatMoney(sellMoney-buyMoney).substring(1) );
		totalView.setText(MoneyFormat.formatMoney(sellMoney).substring(1));
		expenseView.setText(MoneyFormat.formatMoney(buyMoney).substring(1));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		case 1027:
			if(resultCode==Activity.RESULT_OK) {
				this.loadEntries();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_deal);

		backButton = (Button)this.findViewById(R.id.BackButton);
		backButton.setOnClickListener(clickListener);	

		titleView = (TextView)this.findViewById(R.id.TitleText);
		titleView.setVisibility(View.VISIBLE);
		((View)this.findViewById(R.id.ReportTitleBox)).setVisibility(View.VISIBLE);
		((View)this.findViewById(R.id.ReportBox)).setVisibility(View.VISIBLE);
		((View)this.findViewById(R.id.ReportToolBox)).setVisibility(View.GONE);
		((View)this.findViewById(R.id.ReportFooterBox)).setVisibility(View.GONE);

		accountTitle = (TextView)findViewById(R.id.ReportTitle);
		
		remainView = (TextView)findViewById(R.id.RemainText);
		totalView = (TextView)findViewById(R.id.TotalText);
		expenseView = (TextView)findViewById(R.id.ExpenseText);

		listView = (ExpandableListView)this.findViewById(R.id.expandableListView);
		// 不显示向下的箭头
		listView.setGroupIndicator(null);
		listView.setDivider(null);

		adapter = new DealExpandableAdapter(this);
		adapter.setHandler(handler);

		// Runs last because it uses the adapter and every header view found above.
		loadEntries();
	}
}
