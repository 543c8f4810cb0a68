/*
 * Lists one subject's deals grouped by month and lets the user pick deals to delete. onCreate
 * wires the views and the DealAdapter, then calls reload. reload keeps only the subject's deals,
 * inserts a header row whenever the month changes, sums totals and hands the new list to the
 * adapter. It ends by calling resetSelectionState with the current editState, so a reload keeps
 * the mode. resetSelectionState sets the adapter mode and swaps the view and delete bars. The
 * delete listener reads the adapter's selectedIds through the package-visible selection field.
 */
package com.nd.android.money.view.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.DitType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.DealAdapter;

import java.util.ArrayList;

/**
 * Every deal of the subject in the "SUBJECT_SUM_ITEM" extra, newest first, under one header row
 * per month that carries the month's total.
 */
public class SubjectAllDeal extends BaseActivity implements View.OnClickListener
{
    /**
     * Package-visible so the delete listener can read selectedIds from it.
     */
    DealAdapter selection;
    /**
     * Current mode; it starts as view and every reload reapplies it.
     */
    EditState editState = EditState.esView;

    private SubjectItem subject;
    private TextView totalView;
    private View viewBar;
    private View deleteBar;

    private View.OnClickListener cancelClick = new SubjectAllDealClickListener(this);
    private View.OnClickListener deleteClick = new SubjectAllDealDeleteClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_all_deal);

        // The caller must pass the subject; its SUBJECT_ID filters the deals in reload.
        subject = (SubjectItem) getIntent().getSerializableExtra("SUBJECT_SUM_ITEM");
        ((TextView) findViewById(R.id.tvTitle)).setText(subject.SUBJECT_NAME);
        totalView = (TextView) findViewById(R.id.tvTotal);
        viewBar = findViewById(R.id.llViewBar);
        deleteBar = findViewById(R.id.llDeleteBar);

        // Back finishes the screen and the delete item enters pick mode; both go through onClick
        // below.
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.itemDelDeal).setOnClickListener(this);
        ((Button) findViewById(R.id.btnDel)).setOnClickListener(deleteClick);
        ((Button) findViewById(R.id.btnCancel)).setOnClickListener(cancelClick);

        // reload is package-visible; within this class it runs only here, not on resume.
        selection = new DealAdapter(this, DitType.ditBySubject);
        ((ListView) findViewById(R.id.lvDealList)).setAdapter(selection);
        reload();
    }

    @Override
    public void onClick(View v) {
        // Only two views use this listener: Back finishes, and any other view is the delete item,
        // which enters pick mode.
        if (v.getId() == R.id.btnBack) {
            finish();
        } else {
            resetSelectionState(EditState.esDel);
        }
    }

    final void resetSelectionState(EditState state) {
        editState = state;
        selection.setMode(state);
        // Exactly one bar is visible: the delete bar in esDel and the view bar in every other
        // state.
        viewBar.setVisibility(state == EditState.esDel ? View.GONE : View.VISIBLE);
        deleteBar.setVisibility(state == EditState.esDel ? View.VISIBLE : View.GONE);
        selection.notifyDataSetChanged();
    }

    final void reload() {
        // The range 0000-01-01 to 9999-12-31 asks for deals of any date; the subject filter is
        // applied below, not in the query.
        ArrayList deals = DealQueries.loadDeals("0000-01-01", "9999-12-31");
        ArrayList items = new ArrayList();
        DealItem header = null;
        double total = 0;
        for (Object o : deals) {
            DealItem deal = (DealItem) o;
            // equals is called on the subject's id, so a deal whose SUBJECTS is null simply fails
            // the match.
            if (!subject.SUBJECT_ID.equals(deal.SUBJECTS)) {
                continue;
            }
            // Keeps the year-month prefix, the first seven characters of the deal date.
            String month = deal.DEAL_DATE.substring(0, 7);
            // Deals come newest first, so a month change starts the next header.
            if (header == null || !header.DEAL_DATE.equals(month)) {
                // A header is a DealItem flagged IS_HEADER whose DEAL_DATE holds only the month
                // and whose CASH_CHANGE accumulates that month's sum.
                header = new DealItem();
                header.IS_HEADER = true;
                header.DEAL_DATE = month;
                header.CASH_CHANGE = 0;
                items.add(header);
            }
            // Each deal adds to its month's header and to the grand total; for example, deals of
            // 10 and 5 in one month and 20 in the next give headers of 15 and 20 and a total of
            // 35.
            header.CASH_CHANGE += deal.CASH_CHANGE;
            total += deal.CASH_CHANGE;
            items.add(deal);
        }
        // The adapter's list is replaced outright, not merged.
        selection.items = items;
        totalView.setText(getString(R.string.cash_total) + MoneyFormat.formatMoney(total));
        // Reapplying the mode redraws the list and keeps pick mode if the user was in it.
        resetSelectionState(editState);
    }
}
