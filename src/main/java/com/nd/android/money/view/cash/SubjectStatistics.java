/*
 * Shows one subject's month: budget, spent and remaining amounts, a progress bar, and that month's
 * deals of the subject, with a pick mode for deleting them. onCreate reads the two extras and
 * wires the views once. onResume calls reload each time the screen returns, so deals changed on
 * the screens this one starts show up. reload fills the adapter from DealQueries and reads the
 * totals from DealReports. It then reapplies editState through resetSelectionState, which swaps
 * the adapter mode and the two button bars. The delete, cancel and item listeners are built with
 * this screen.
 */
package com.nd.android.money.view.cash;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.DitType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.DealReports;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.DealAdapter;

import java.util.ArrayList;
import java.util.Date;

/**
 * One subject's month: its budget, what was spent against it and the deals behind that. The
 * "SUBJECT_DATE" extra gives the month as yyyy-MM and "SUBJECT_SUM_ITEM" the subject.
 */
public class SubjectStatistics extends BaseActivity implements View.OnClickListener
{
    /**
     * Package-visible adapter holding the month's deals of the subject.
     */
    DealAdapter selection;
    EditState editState = EditState.esView;

    private SubjectItem subject;
    /**
     * The month as yyyy-MM; reload appends -01 to parse its first day.
     */
    private String month;

    private TextView budgetView;
    private TextView totalView;
    private TextView remainView;
    private ProgressBar progressBar;
    private View viewBar;
    private View deleteBar;

    private View.OnClickListener cancelClick = new SubjectStatisticsClickListener(this);
    private View.OnClickListener deleteClick = new SubjectStatisticsDeleteClickListener(this);
    private AdapterView.OnItemClickListener itemClick = new SubjectStatisticsItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_statistic);

        // The caller must set both extras; the subject name and the month appear in the header
        // exactly as given.
        month = getIntent().getStringExtra("SUBJECT_DATE");
        subject = (SubjectItem) getIntent().getSerializableExtra("SUBJECT_SUM_ITEM");

        ((TextView) findViewById(R.id.tvTitle)).setText(subject.SUBJECT_NAME);
        ((TextView) findViewById(R.id.tvDate)).setText(month);
        budgetView = (TextView) findViewById(R.id.tvBudget);
        totalView = (TextView) findViewById(R.id.tvTotal);
        remainView = (TextView) findViewById(R.id.tvBudgetValue);
        progressBar = (ProgressBar) findViewById(R.id.pbBudget);
        viewBar = findViewById(R.id.llViewBar);
        deleteBar = findViewById(R.id.llDeleteBar);

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.itemAddDeal).setOnClickListener(this);
        findViewById(R.id.itemAllDeal).setOnClickListener(this);
        findViewById(R.id.itemDelDeal).setOnClickListener(this);
        ((Button) findViewById(R.id.btnDel)).setOnClickListener(deleteClick);
        ((Button) findViewById(R.id.btnCancel)).setOnClickListener(cancelClick);

        // Left empty here; reload fills it from onResume, which runs after onCreate.
        selection = new DealAdapter(this, DitType.ditBySubject);
        ListView listView = (ListView) findViewById(R.id.lvDealList);
        listView.setAdapter(selection);
        listView.setOnItemClickListener(itemClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up deals added or edited on the screens this one opens.
        reload();
    }

    @Override
    public void onClick(View v) {
        // Four views share this listener; an id that matches none of them is ignored.
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.itemAddDeal) {
            // EditDeal starts a new deal with this subject already chosen.
            Intent intent = new Intent(this, EditDeal.class);
            intent.putExtra("SUBJECT_SUM_ITEM", subject);
            startActivity(intent);
        } else if (id == R.id.itemAllDeal) {
            // Opens the subject's deals of every month, not only this one.
            Intent intent = new Intent(this, SubjectAllDeal.class);
            intent.putExtra("SUBJECT_SUM_ITEM", subject);
            startActivity(intent);
        } else if (id == R.id.itemDelDeal) {
            // Enters pick mode, after which the delete bar's buttons take over.
            resetSelectionState(EditState.esDel);
        }
    }

    /**
     * Switches between viewing and picking deals to delete; going back to view mode drops the
     * picked deals.
     */
    final void resetSelectionState(EditState state) {
        editState = state;
        selection.setMode(state);
        // Exactly one bar is visible: the delete bar in esDel and the view bar in every other
        // state.
        viewBar.setVisibility(state == EditState.esDel ? View.GONE : View.VISIBLE);
        deleteBar.setVisibility(state == EditState.esDel ? View.VISIBLE : View.GONE);
        selection.notifyDataSetChanged();
    }

    /**
     * Reloads the month's deals of the subject and its total against the budget in force.
     */
    final void reload() {
        // The month's first day and, through DateUtils, its last day bound both the deal query and
        // the budget query.
        Date begin = DateUtils.parseDate(month + "-01");
        Date end = DateUtils.lastDayOfMonth(begin);

        // Loads every deal in the month and keeps those of this subject; a null SUBJECTS never
        // matches, because equals is called on the subject id.
        ArrayList deals = DealQueries.loadDeals(DateUtils.formatDate("yyyy-MM-dd", begin),
                DateUtils.formatDate("yyyy-MM-dd", end));
        ArrayList items = new ArrayList();
        for (Object o : deals) {
            if (subject.SUBJECT_ID.equals(((DealItem) o).SUBJECTS)) {
                items.add(o);
            }
        }
        selection.items = items;

        double total = 0;
        double budget = 0;
        // Only the cursor's first row is read; with no cursor or no rows, both spent and budget
        // stay 0.
        Cursor c = DealReports.queryBudgetSeries(subject.SUBJECT_ID, begin, end);
        try {
            if (c != null && c.moveToFirst()) {
                total = CursorUtil.getDouble(c, "CASH_CHANGE");
                budget = CursorUtil.getDouble(c, "BUDGET_VALUE");
            }
        } finally {
            // Closing in finally releases the cursor even if reading a column throws.
            CursorUtil.closeCursor(c);
        }
        budgetView.setText(getString(R.string.cash_budget) + MoneyFormat.formatMoney(budget));
        totalView.setText(getString(R.string.cash_spent) + MoneyFormat.formatMoney(total));
        // Remaining is the budget minus the amount spent, and it goes negative on overspending; a
        // budget of 200 with 250 spent shows -50.
        remainView.setText(getString(R.string.cash_remain) + MoneyFormat.formatMoney(budget - total));
        progressBar.setMax(100);
        // Progress is the amount spent as a percent of the budget, capped at 100: 50 of 200 gives
        // 25, and 250 of 200 gives 100. A zero or negative budget shows 0 instead of dividing by
        // it.
        progressBar.setProgress(budget > 0 ? (int) Math.min(100, total * 100 / budget) : 0);

        // Reapplying the mode keeps a resumed screen in pick mode and redraws the list.
        resetSelectionState(editState);
    }
}
