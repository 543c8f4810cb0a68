/*
 * Shows one month of budget subjects and a menu for choosing another report type. The calendar
 * field holds the shown month; the month buttons shift it and call refreshList, which also runs on
 * every resume. refreshList formats that month into dateText, and dateText is read back both for
 * the subject query and by SubjectItemClickListener. Picking a report from the menu closes this
 * screen and returns its number to the caller.
 */
package com.nd.android.money.view.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SubjectManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.BudgetSubjectAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class Report_budget extends BaseActivity implements View.OnClickListener {
	private RelativeLayout listContainer;
	private ListView listView;
	private LinearLayout emptyLayout;
	/**
	 * Listener fields are created with the activity, so each helper gets this instance as owner
	 * before onCreate runs.
	 */
	private View.OnClickListener menuToggleListener = new ToggleBudgetPanelListener(this);
	private View.OnClickListener monthClickListener = new ChangeMonthClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new SubjectItemClickListener(this);
	BudgetSubjectAdapter adapter;
	TextView dateText;
	RelativeLayout menuLayout;
	private Button filterButton;
	/**
	 * Month being shown; created in onCreate and changed only by ChangeMonthClickListener.
	 */
	Calendar calendar;
	private Button prevButton;
	private Button nextButton;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_br_bg);
        setExitEnabled(false);
        
        filterButton = (Button) findViewById(R.id.filter_button);
        filterButton.setOnClickListener(menuToggleListener);
        
        dateText = (TextView) findViewById(R.id.date_text);
        prevButton = (Button) findViewById(R.id.prev_button);
        // The tag is the month offset ChangeMonthClickListener adds to calendar, so it must stay an
        // Integer.
        prevButton.setTag(-1);
        prevButton.setOnClickListener(monthClickListener);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setTag(1);
        nextButton.setOnClickListener(monthClickListener);
        
        emptyLayout = (LinearLayout) findViewById(R.id.report_empty);
        listContainer = (RelativeLayout) findViewById(R.id.list_container);
        menuLayout = (RelativeLayout) findViewById(R.id.menu_layout);
        // The calendar must exist before onResume, because refreshList formats it.
        calendar = Calendar.getInstance();
        
        // This activity's onClick serves the menu panel, its cancel button and each report choice.
        menuLayout.setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.report_subject).setOnClickListener(this);
        findViewById(R.id.report_account).setOnClickListener(this);
        findViewById(R.id.report_label).setOnClickListener(this);
        findViewById(R.id.report_br).setOnClickListener(this);
        findViewById(R.id.report_bg).setOnClickListener(this);
    }
    
    @Override
    protected void onResume() {    	
    	super.onResume();
    	
    	refreshList();
    }
    
    /**
     * Builds the ListView only on the first call and reuses it afterwards, but always gives it a
     * new adapter filled from a fresh query.
     */
    final void refreshList() {
        dateText.setText(DateUtils.formatDate("yyyy-MM", calendar.getTime()));

        emptyLayout.setVisibility(View.GONE);
        // Clears any background a previous state left on the container before the list is shown.
        listContainer.setBackgroundDrawable(null);
        
        if(listView == null) {
	        listView = new ListView(this);
	        listView.setDivider(getResources().getDrawable(R.drawable.bg_list));
	        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 
	        		android.view.ViewGroup.LayoutParams.FILL_PARENT);
	        listView.setLayoutParams(params);
	        listContainer.addView(listView);
        
	        listView.setOnItemClickListener(itemClickListener);
			
	        SyncHelper.setEmptyText(this, listView, R.string.report_empty);
        }
        else {
            listView.setVisibility(View.VISIBLE);
        }
		// dateText is in yyyy-MM form, so the bounds are yyyy-MM-01 and yyyy-MM-31 for every
		// month.
		ArrayList rows = SubjectManager.querySubjects("",dateText.getText()+"-01",dateText.getText()+"-31");
		// A new adapter each time replaces the one SubjectItemClickListener reads rows from.
		adapter = new BudgetSubjectAdapter(this);
		adapter.setItems(rows);
        listView.setAdapter(adapter);
        
        com.flurry.android.FlurryAgent.onEvent("报表-预算");
    }

	@Override
	protected void onStart() {
		super.onStart();
		
		com.flurry.android.FlurryAgent.onEvent("报表");
	}

	@Override
	public void onClick(View v) {
		// The menu is hidden first, so it is closed even when the clicked view is not a report
		// choice.
		menuLayout.setVisibility(View.GONE);
		
		int option;
		
		// Maps each report choice to the number returned to the caller: report_br 0, report_bg 1,
		// report_label 2, report_subject 3.
		switch(v.getId()) {
		case R.id.report_br:
			option = 0;
			break;
		case R.id.report_bg:
			option = 1;
			break;
		case R.id.report_label:
			option = 2;
			break;
		case R.id.report_subject:
			option = 3;
			break;
		case R.id.cancel_button:
			finish();
			return;
		// report_account and the menu panel itself fall here and only hide the menu.
		default:
			return;
		}
		
		// The starting Intent is reused, so the result carries its extras plus REPORT.
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle.putInt("REPORT", option);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
