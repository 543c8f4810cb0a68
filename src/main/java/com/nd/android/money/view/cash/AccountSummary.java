/*
 * Activity that lists the deals of roughly the last 30 days and shows income and expense summaries
 * above them. onCreate binds the views and wires the three rows, the list and the chart container
 * to listener objects that each receive this activity. Those listeners are field initializers, so
 * they already exist by the time onCreate attaches them. refresh reloads the list and summaries;
 * it runs on every onResume, after onConfirm, and for any activity result whose request code has
 * no case of its own. setupChart builds the chart on demand and needs the container to be measured
 * first.
 */
package com.nd.android.money.view.cash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.common.ChartView;
import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.common.Item_Account_Summary;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.Welcome;
import com.nd.android.money.view.adapter.DealListAdapter;
import com.nd.android.money.view.setting.SyncHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AccountSummary extends BaseActivity  
{	
	private RelativeLayout rowFirst;
	private RelativeLayout rowSecond;
	private RelativeLayout rowThird;
	
	private ListView listView;
	private TextView emptyView;
	
	DealListAdapter adapter;
	ChartView chartView;
	
	RelativeLayout chartContainer;
	LinearLayout chartWrapper;
	
	/**
	 * Both bitmaps are sized to the container when setupChart runs and are handed to the chart
	 * view; nothing here resizes them later.
	 */
	Bitmap firstBitmap;
	Bitmap secondBitmap;
	
	Item_Account_Summary summaryIncome;
	Item_Account_Summary summaryExpense;
	
	/**
	 * Created once and reset to the current time at the start of each refresh, so its date is
	 * always today when the end of the range is read.
	 */
	private Calendar calendar;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_account);
        setExitEnabled(true);
        
		Log.d("debug", "AccountSummary:id=" + AppGlobals.bookInfo.BOOK_ID + ",bookname=" + AppGlobals.bookInfo.BOOK_NAME);

        calendar = Calendar.getInstance();
        
        summaryIncome = (Item_Account_Summary)findViewById(R.id.SummaryIncome);
        summaryExpense = (Item_Account_Summary)findViewById(R.id.SummaryExpense);

		rowFirst = (RelativeLayout)findViewById(R.id.rowFirst);
        rowFirst.setOnClickListener(onFirstRowClick);

		rowSecond = (RelativeLayout)findViewById(R.id.rowSecond);
        rowSecond.setOnClickListener(onSecondRowClick);

		rowThird = (RelativeLayout)findViewById(R.id.rowThird);
        rowThird.setOnClickListener(onThirdRowClick);
        
        listView = (ListView)findViewById(R.id.List);   
        listView.setOnItemClickListener(onListItemClick);
        emptyView = (TextView)findViewById(R.id.Empty);

        // A null divider removes the separator lines between rows.
        listView.setDivider(null);
        
        // Created once here; refresh gives it a new item list and reattaches it each time.
        adapter = new DealListAdapter(this);
        
        chartContainer = (RelativeLayout)findViewById(R.id.ChartContainer);
        chartContainer.setOnTouchListener(onChartTouch);
    }
    
    private View.OnClickListener onThirdRowClick = new AccountSummaryThirdRowListener(this); 
    private View.OnClickListener onFirstRowClick = new AccountSummaryAddListener(this);
    private View.OnClickListener onSecondRowClick = new AccountSummaryDealListListener(this);
    private AdapterView.OnItemClickListener onListItemClick = new AccountSummaryItemClickListener(this);
    private View.OnTouchListener onChartTouch = new AccountSummaryTouchListener(this);

    // Places a chart view over the container and hands it two bitmaps of the container's size
    void setupChart() {
        chartView = new ChartView(this);
        // Must run after the container has been laid out: before layout these return 0, and
        // Bitmap.createBitmap rejects a zero width or height.
        int width = chartContainer.getWidth();
        int height = chartContainer.getHeight();
        chartView.setViewSize(width, height);
        chartView.reset();
        chartWrapper = new LinearLayout(this);
        chartWrapper.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        chartWrapper.addView(chartView);
        chartContainer.addView(chartWrapper);
        // Turns on drawing caches so the two summary views' rendered images can be read back with
        // getDrawingCache.
        summaryIncome.setDrawingCacheEnabled(true);
        summaryExpense.setDrawingCacheEnabled(true);
        firstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        secondBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        chartView.setBitmaps(firstBitmap, secondBitmap);
    }

    @Override
    public final void onConfirm(){
    	super.onConfirm();
    	// Reloads the list and summaries before opening the sync history screen.
    	refresh();
    	
    	Intent newForm = new Intent(this, SyncHistory.class);        	
        startActivity(newForm);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		Log.d("debug", "AccountSummary onActivityResult:id=" + AppGlobals.bookInfo.BOOK_ID + ",bookname=" + AppGlobals.bookInfo.BOOK_NAME);
 
        // Request 1008 with RESULT_OK opens Welcome as request 1007. When 1007 then returns
        // anything but RESULT_OK, the whole process ends. Request 1009 with RESULT_OK starts an
        // account sync. Every other code only refreshes.
        switch (requestCode){
        case 1008:
        	if (resultCode == Activity.RESULT_OK)  {
		    	Intent intent = new Intent(this, Welcome.class); 
		    	startActivityForResult(intent, 1007); 
        	}
        	break;
        case 1007:
        	if (resultCode != Activity.RESULT_OK)  {
	            System.exit(0);
        	}
        	break;
        case 1009:
        	if (resultCode == Activity.RESULT_OK)  {
        		SyncHelper.syncAccount(this);
        	}
	    	break;
        default:
        	refresh();
        	break;
        }
    }
    
	@Override
	protected void onResume() {
		super.onResume();
    	refresh();
 	}


	// Shows the deals from 30 days before today up to the calendar date
	private void refresh(){
        // Resets the shared calendar to now, so endDate is today's date.
        calendar.setTimeInMillis(System.currentTimeMillis());
        String endDate = DateUtils.formatDate(DateFormats.dayFormat, calendar.getTime());

    	// Today's date is formatted, parsed back and then shifted to get the start of the range.
    	String nowDate = DateUtils.formatNow(DateFormats.dayFormat);
    	
    	SimpleDateFormat formatter; 
    	formatter = new SimpleDateFormat ("yyyy-MM-dd"); 
    	java.util.Date nowDateValue = null;
    	try{
    		nowDateValue = formatter.parse(nowDate);
    		// Date.setDate normalizes days outside the month. On the 10th the day becomes -20,
    		// which rolls back into the previous month.
    		nowDateValue.setDate(nowDateValue.getDate() - 30);
    		
    	}catch(ParseException ex){
    		ex.printStackTrace();
    	}
    	
    	
        String beginDate = DateUtils.formatDate(DateFormats.dayFormat, nowDateValue);
    	
    	
        ArrayList deals = DealQueries.loadDeals(beginDate, endDate);
        
		adapter.setItems(deals);
        listView.setAdapter(adapter);      
        // The empty-state text is shown only when the query returns no deals, and is hidden
        // otherwise.
        if (deals.size() <= 0)
		{
	        emptyView.setVisibility(View.VISIBLE);
		}else{
	        emptyView.setVisibility(View.GONE);
		}

        // Both summaries are reloaded, but only the month income summary is left visible; the
        // all-time expense one is hidden.
        summaryIncome.showMonthSummary();
        summaryExpense.showAllSummary();
        
        summaryIncome.setVisibility(View.VISIBLE);
        summaryExpense.setVisibility(View.GONE);
    }
}
