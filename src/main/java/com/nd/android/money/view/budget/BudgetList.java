/*
 * Shows the budgets of one month: for the selected date it loads the subjects between the first
 * and last day of that month and lists them. It also fills a header with the total budget, the
 * amount spent, the remainder and a status background chosen from the share still left. The date
 * starts at the current time and changes only through onDateSet, which the header's date popup
 * calls. onResume also rebuilds everything, so returning from EditBudget shows saved changes, and
 * taps on a row or on the footer both open EditBudget, with or without a subject.
 */
package com.nd.android.money.view.budget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.common.DateSelectListener;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.data.SubjectManager;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.BudgetSubjectAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BudgetList extends BaseActivity
        implements DateSelectListener {

    private RelativeLayout dateHeader;
    private TextView dateText;
    private TextView budgetTotalText;
    private TextView spentText;
    private TextView remainingText;
    private RelativeLayout statusBackground;
    private LinearLayout addButtonLayout;
    private ListView budgetListView;
    private TextView emptyView;
    /**
     * Month to show. Any day in it works, since updateView widens it to the first and last day,
     * and it is package-visible for the date popup listener.
     */
    Date date;
    BudgetSubjectAdapter adapter;

    public BudgetList() {
        this.date = Calendar.getInstance().getTime();
    }


    /**
     * Field initializers run before the constructor body, but these listeners only store this and
     * read state when clicked.
     */
    private AdapterView.OnItemClickListener itemClickListener = new BudgetItemClickListener(this);
    private View.OnClickListener addClickListener = new AddBudgetClickListener(this);

    private View.OnClickListener dateClickListener = new BudgetDateClickListener(this);

    private void updateView() {
        dateText.setText(DateUtils.formatDate(DateFormats.MONTH_TITLE, date));
        String str1 = DateUtils.formatDate(DateFormats.DATE, DateUtils.firstDayOfMonth(date));
        String str2 = DateUtils.formatDate(DateFormats.DATE, DateUtils.lastDayOfMonth(date));
        // The query bounds are the month's first and last day as DATE-formatted strings. The
        // returned list feeds the adapter, the totals and the empty view.
        ArrayList items = SubjectManager.querySubjects("", str1, str2);
        adapter.setItems(items);
        budgetListView.setAdapter(adapter);

        double budget = 0.0D;
        double spent = 0.0D;
        for (int i = 0; i < items.size(); i++) {
            SubjectItem localSubjectItem = (SubjectItem) items.get(i);
            // Subjects with an image file name get its drawable id looked up in the app package;
            // getIdentifier yields 0 when no such drawable exists.
            if (!MoneyFormat.isEmpty(localSubjectItem.SUBJECT_IMG_FILE)) {
                localSubjectItem.SUBJECT_IMG_RESID = getResources().getIdentifier(
                        localSubjectItem.SUBJECT_IMG_FILE, "drawable",
                        "com.nd.android.money");
            }
            spent += localSubjectItem.CASH_CHANGE;
            budget += localSubjectItem.BUDGET_VALUE;
        }
        budgetTotalText.setText(MoneyFormat.formatMoney(budget));
        spentText.setText(MoneyFormat.formatMoney(spent));
        remainingText.setText(MoneyFormat.formatMoney(budget - spent));
        // A zero or negative budget, or spending at or above it, counts as overspent; this check
        // also keeps the division below from dividing by zero.
        if ((budget <= 0.0D) || (spent >= budget)) {
            statusBackground.setBackgroundResource(R.drawable.mm_ic_budget_overspent);
        } else {
            // remaining share of the budget, in percent
            double k = (budget - spent) * 100.0D / budget;
            // The remaining share picks the icon. With a budget of 1000: 800 spent gives k = 20
            // (ending), 500 spent gives 50 (ok), 100 spent gives 90 (good), and nothing spent
            // gives exactly 100 (best).
            if (k <= 30.0D) {
                statusBackground.setBackgroundResource(R.drawable.mm_ic_budget_ending);
            } else if ((k > 30.0D) && (k <= 60.0D)) {
                statusBackground.setBackgroundResource(R.drawable.mm_ic_budget_ok);
            } else if ((k > 60.0D) && (k < 100.0D)) {
                statusBackground.setBackgroundResource(R.drawable.mm_ic_budget_good);
            } else if (k == 100.0D) {
                statusBackground.setBackgroundResource(R.drawable.mm_ic_budget_best);
            }
        }
        if (items.size() <= 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }


    @Override
    public final void onDateSet(int paramInt, Date paramDate) {
        date = paramDate;
        updateView();
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.budget_list);
        setExitEnabled(true);
        dateHeader = (RelativeLayout) findViewById(R.id.header_layout);

        dateHeader.setOnClickListener(dateClickListener);
        dateText = ((TextView) findViewById(R.id.budget_text_date));
        budgetTotalText = ((TextView) findViewById(R.id.budget_text_budget));
        spentText = ((TextView) findViewById(R.id.budget_text_spent));
        remainingText = ((TextView) findViewById(R.id.tvBalance));
        statusBackground = ((RelativeLayout) findViewById(R.id.header_status));
        addButtonLayout = ((LinearLayout) findViewById(R.id.footer_layout));
        addButtonLayout.setOnClickListener(addClickListener);
        budgetListView = ((ListView) findViewById(R.id.budget_listview));
        budgetListView.setOnItemClickListener(itemClickListener);

        emptyView = ((TextView) findViewById(R.id.empty_view));
        adapter = new BudgetSubjectAdapter(this);
    }

    protected void onResume() {
        super.onResume();
        updateView();
    }

    protected void onStart() {
        super.onStart();
        com.flurry.android.FlurryAgent.onEvent("预算列表");
    }
}
