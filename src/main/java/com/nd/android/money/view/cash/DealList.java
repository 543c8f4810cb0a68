/*
 * Activity that lists deals grouped for one whole year or one month, with income and expense
 * totals for that period. The period lives in the fields mode and date. setPeriod stores them and
 * updates both labels; refreshDeals then reads them to load groups for the matching date range.
 * For that reason onCreate, movePeriod and onDateSet each call setPeriod before refreshDeals. Taps
 * on close, date, prev and next, and messages from the adapter's handler, go to helper objects
 * that each receive this activity. The screen opens on the current year.
 */
package com.nd.android.money.view.cash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.nd.android.common.DateSelectListener;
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

public class DealList extends BaseActivity implements DateSelectListener
{
	ExpandableListView listView;
	private TextView incomeLabel;
	private TextView expenseLabel;
	private TextView titleLabel;
	TextView dateLabel;
	private Button backButton;
	Button prevButton;
	Button nextButton;
	
	DealExpandableAdapter adapter;
    
    Animation animation;
    
    /**
     * Starts at the current moment; setPeriod replaces it whenever the period changes.
     */
    Date date = Calendar.getInstance().getTime();
    // 0 shows a whole year, any other value a single month
    int mode = 0;

    /**
     * A single list kept for the activity's lifetime. Each refresh passes it to loadDealGroups and
     * then hands the same list to the adapter.
     */
    ArrayList<ExpandableGroup> deals = new ArrayList<ExpandableGroup>();

    
    private View.OnClickListener onBackClick = new DealListCloseListener(this);
    private View.OnClickListener onDateClick = new DealListMenuClickListener(this);
    private View.OnClickListener onPrevClick = new DealListPrevClickListener(this);
    private View.OnClickListener onNextClick = new DealListNextClickListener(this);
    /**
     * Passed to the adapter in onCreate so that adapter events reach this activity.
     */
    private Handler handler = new DealListExpandHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cash_deal_list);
        
	    backButton = (Button)findViewById(R.id.Close);
	    backButton.setOnClickListener(onBackClick);

	    listView = (ExpandableListView)findViewById(R.id.List);
        // The default expand arrow is removed; refreshDeals marks the first group with its own
        // open icon instead.
        listView.setGroupIndicator(null);

        listView.setDivider(null);
        adapter = new DealExpandableAdapter(this);
        adapter.setHandler(this.handler);
	    
	    dateLabel = (TextView)findViewById(R.id.Date);
	    titleLabel = (TextView)findViewById(R.id.Title);
	    expenseLabel = (TextView)findViewById(R.id.Expense);
	    incomeLabel = (TextView)findViewById(R.id.Income);
	    dateLabel.setOnClickListener(onDateClick);

	    prevButton = (Button)findViewById(R.id.Prev);
	    prevButton.setOnClickListener(onPrevClick);
	    
	    nextButton = (Button)findViewById(R.id.Next);
	    nextButton.setOnClickListener(onNextClick);
	    
	    // Must come after the date and title labels are found, because setPeriod writes to them.
	    // Must come before refreshDeals, which reads the mode and date it stores.
	    setPeriod(0, Calendar.getInstance().getTime());
	    
	    animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
	    
	    refreshDeals();
    }

    // Moves the shown year or month by the given count and reloads the list
    void movePeriod(int offset) {
        // In year mode an offset of -1 moves to the previous year; in month mode an offset of 1
        // moves to the next month, and so on.
        if (mode == 0)
            date = DateUtils.addYears(date, offset);
        else
            date = DateUtils.addMonths(date, offset);
        setPeriod(mode, date);
        refreshDeals();
    }
    
    final void setPeriod(int mode, Date date){
	    String dateText = "";
	    // Any nonzero mode is shown in the month format; 0 is shown in the year format.
	    if (mode != 0)
	    	dateText = DateUtils.formatDate(DateFormats.monthFormat, date);
	    else
	    	dateText = DateUtils.formatDate(DateFormats.yearFormat, date);

	    // The arguments are stored before the labels change, so a later refreshDeals queries
	    // exactly the range that is shown.
	    this.mode = mode;
	    this.date = date;
	    
	    dateLabel.setText(dateText);
	    titleLabel.setText(dateText);
    }
    
    final void refreshDeals(){
		String dateBegin ="";
		String dateEnd ="";
	    // Year mode spans from January 1 to December 31 by appending fixed month-day text to the
	    // formatted year.
	    if (this.mode == 0){
	    	dateBegin = DateUtils.formatDate(DateFormats.yearFormat, date) + "-01-01";
	    	dateEnd = DateUtils.formatDate(DateFormats.yearFormat, date) + "-12-31";
	    }else{
		    // Month mode spans from the first to the last day of the month that contains date.
		    dateBegin = DateUtils.formatDate(DateFormats.dayFormat, DateUtils.firstDayOfMonth(date));
		    dateEnd = DateUtils.formatDate(DateFormats.dayFormat, DateUtils.lastDayOfMonth(date));
	    }
        DealQueries.loadDealGroups(null, dateBegin, dateEnd, deals, false, false);
        
        int totalGroup = deals.size();

        // With no groups both totals show 0.00, and the adapter is told its data changed instead
        // of being reattached.
        if (totalGroup == 0){
	        incomeLabel.setText("0.00");
	        expenseLabel.setText("0.00");
	        
   	        adapter.setGroups(deals);
	        adapter.notifyDataSetChanged();
        }else{
	        ExpandableGroup group;
	        
	        // The first group gets the open icon and, below, is the one group expanded after
	        // loading.
	        group = deals.get(0);
	        group.iconResId = R.drawable.open;
	        adapter.setGroups(deals);
	        listView.setAdapter(adapter);
	        
	        double expense = 0;
	        double income = 0;
	        
	        // Income sums each group's amount and expense sums each group's balance over all
	        // groups in the range.
	        for (int j=0;j<totalGroup;j++){
	        	group = deals.get(j);
	        	expense = expense + group.balance;
	        	income = income + group.amount;
	        }
	        
	        if (totalGroup > 0)
	        	listView.expandGroup(0);
	        
	        incomeLabel.setText(MoneyFormat.formatMoney(income));
	        expenseLabel.setText(MoneyFormat.formatMoney(expense));
        }
    }
	
	@Override
	public final void onDateSet(int mode, Date date) {
		setPeriod(mode,date);
        refreshDeals();
	}
    
    @Override 
	protected void onActivityResult(int requestCode, int resultCode,
                Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        switch (requestCode){
	        case 1027:
	        	// The list is reloaded only when request 1027 ends with RESULT_OK.
	        	if (resultCode == Activity.RESULT_OK){
	        		refreshDeals();
	        	}
	        	break;
	        }
    }
}
