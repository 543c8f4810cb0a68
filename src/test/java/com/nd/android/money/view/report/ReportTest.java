/*
 * Tests for the budget and report screens, run against a database reopened before each test with
 * one new cash account and the current month kept as a "yyyy-MM" string. Payouts are written
 * directly through DealQueries into whichever account cash holds at that moment, and each screen
 * is then built and its rows or text checked, with amounts formatted using the "¥" sign set in
 * openBook. The report tests choose a range and a grouping through the screen's listeners or its
 * date wheels before reading the list.
 */
package com.nd.android.money.view.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.SubjectLabelManager;
import com.nd.android.money.data.SubjectManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.CountSummary;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TLabel;
import com.nd.android.money.view.budget.BudgetList;
import com.nd.android.money.view.budget.EditBudget;
import com.nd.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Budgets and reports: a budget against what was spent, a report over a range, the deals of a label. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * The account that payout books into; a test that reassigns it makes later payouts go to the
     * new account.
     */
    TAccountInfo cash;
    String month;

    @Before
    public void openBook() {
        AppGlobals.moneyTypeSign = "¥";
        SqliteManager.close();
        SqliteManager.open2(RuntimeEnvironment.getApplication(), "moneydb.ndm");
        cash = addAccount("现金");
        Calendar c = Calendar.getInstance();
        // Calendar months count from zero, hence the +1; March 2024 becomes "2024-03".
        month = String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    private TAccountInfo addAccount(String name) {
        TAccountInfo account = new TAccountInfo();
        account.ACCOUNT_NAME = name;
        account.ACCOUNT_SPEC_ID = 5;
        account.REG_DT = "2020-01-01";
        assertEquals(0, DealQueries.addAccount(account));
        return account;
    }

    private DealItem payout(String subjectId, double amount, String date, TLabel label) {
        DealItem d = new DealItem();
        d.ACCOUNTID = cash.ACCOUNTID;
        d.DEAL_TYPE = "2";
        d.SUBJECTS = subjectId;
        d.CASH_CHANGE = amount;
        d.DEAL_DATE = date;
        d.SHOP_ID = "";
        // The label is optional; without one the deal has no labels.
        if (label != null) {
            d.LABEL_LIST.add(label);
        }
        assertEquals(0, DealQueries.addDeal(d));
        return d;
    }

    @Test
    public void budgetShowsWhatWasSpentAgainstIt() {
        SubjectItem food = new SubjectItem();
        food.SUBJECT_ID = "400101";
        food.HAS_BUDGET = 1;
        food.BUDGET_BEGIN_DATE = month;
        food.BUDGET_END_DATE = month;
        food.BUDGET_VALUE = 100;
        // A budget of 100 on subject 400101, running from this month to this month.
        assertEquals(0, SubjectManager.saveBudget(food));
        payout("400101", 30, month + "-01", null);

        BudgetList list = Robolectric.buildActivity(BudgetList.class).setup().get();
        assertEquals("¥100.00", ((TextView) list.findViewById(R.id.budget_text_budget)).getText().toString());
        assertEquals("¥30.00", ((TextView) list.findViewById(R.id.budget_text_spent)).getText().toString());
        ListView rows = (ListView) list.findViewById(R.id.budget_listview);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("预算：¥100.00", ((TextView) row.findViewById(R.id.budget_value_view)).getText().toString());
        // The remainder is the budget minus what was spent: 100 - 30 = 70.
        assertEquals("剩余：¥70.00", ((TextView) row.findViewById(R.id.budget_remain_view)).getText().toString());

        // the budget report counts every account's deals, not only the chosen account's
        AppGlobals.userAccount = cash.ACCOUNTID;
        cash = addAccount("银行卡");
        payout("400101", 20, month + "-02", null);
        View line = Robolectric.buildActivity(Report_budget.class).setup().get().adapter.getView(0, null, null);
        // Both payouts are counted, 100 - 30 - 20 = 50, so the budget report does not filter by
        // the chosen account.
        assertEquals("剩余：¥50.00", ((TextView) line.findViewById(R.id.budget_remain_view)).getText().toString());

        // an existing budget keeps its subject: its row opens no subject picker
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditBudget.class);
        edit.putExtra("SUBJECT", (SubjectItem) rows.getAdapter().getItem(0));
        EditBudget editor = Robolectric.buildActivity(EditBudget.class, edit).setup().get();
        editor.findViewById(R.id.budget_row_subject).performClick();
        // The subject row of an existing budget starts no activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void periodRowsShowTheirMonth() {
        payout("400101", 40, "2020-03-10", null);

        Report report = Robolectric.buildActivity(Report.class).setup().get();
        // The range covers March to May 2020; the rows come newest first, one for each month,
        // including months with no deals.
        report.dateSelectionListener.onSelected("2020-03-01", "2020-05-31", 1);
        report.selectionListener.onPairChanged(0, 1);

        ListView list = (ListView) report.findViewById(R.id.report_list);
        String[] months = { "2020-05", "2020-04", "2020-03" };
        for (int i = 0; i < months.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(months[i], ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
        }
    }

    @Test
    public void rangeIsPickedOnTheDateWheels() {
        payout("400101", 40, "2026-11-15", null);
        payout("400101", 2, "2026-12-01", null);

        Report report = Robolectric.buildActivity(Report.class).setup().get();
        // The year wheel's item 50 is the current year, so adding 2026 minus the current year
        // selects 2026; month item 10 is November, counting from zero.
        report.selectionListener.onPairChanged(1, 0);
        report.dateRangeText.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.date2_wheel_container).getVisibility());
        popup.findViewById(R.id.date2_month_text).performClick();
        for (int id : new int[] { R.id.date2_left_picker, R.id.date2_right_picker }) {
            View picker = popup.findViewById(id);
            ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(50 + 2026 - Calendar.getInstance().get(Calendar.YEAR));
            ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(10);
        }
        // Both ends are set to November 2026, so the 2 spent on 2026-12-01 falls outside the range
        // and only the 40 is counted.
        popup.findViewById(R.id.date2_confirm).performClick();

        assertEquals("2026-11~2026-11", report.dateRangeText.getText().toString());
        ListView list = (ListView) report.findViewById(R.id.report_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(40, ((CountSummary) list.getAdapter().getItem(0)).income, 0.001);
    }

    @Test
    public void budgetToggleSwitchesTheBudgetOff() {
        EditBudget edit = Robolectric.buildActivity(EditBudget.class).setup().get();
        TextView toggle = edit.findViewById(R.id.budget_text_add);
        // Each click flips the toggle: switching the budget off hides the end row, and switching
        // it on shows it again.
        toggle.performClick();
        assertEquals(edit.getString(R.string.set_off), toggle.getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.tagrow_End).getVisibility());
        toggle.performClick();
        assertEquals(edit.getString(R.string.set_on), toggle.getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tagrow_End).getVisibility());
    }

    @Test
    public void reportCountsOnlyDealsInsideTheRange() {
        payout("400101", 40, "2020-03-10", null);
        payout("400101", 2, "2020-05-01", null);

        Report report = Robolectric.buildActivity(Report.class).setup().get();
        report.dateSelectionListener.onSelected("2020-03-01", "2020-03-31", 2);
        report.selectionListener.onPairChanged(1, 0);

        // Only the March deal of 40 falls inside the range; the 2 on 2020-05-01 is left out, so
        // there is a single row.
        assertEquals("2020-03-01~2020-03-31", report.dateRangeText.getText().toString());
        ListView list = (ListView) report.findViewById(R.id.report_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(40, ((CountSummary) list.getAdapter().getItem(0)).income, 0.001);
    }

    @Test
    public void labelListsItsDealsOnPagesAndDeletesTheSelected() {
        TLabel trip = new TLabel();
        trip.LABEL_NAME = "出差";
        assertEquals(0, SubjectLabelManager.saveLabel(trip));
        ArrayList labels = new ArrayList();
        // The label is reloaded from the database so the copy attached to the deal is the one that
        // was saved.
        SubjectLabelManager.loadLabels(labels);
        TLabel saved = null;
        for (Object o : labels) {
            if ("出差".equals(((TLabel) o).LABEL_NAME)) saved = (TLabel) o;
        }
        DealItem tagged = payout("400101", 25, "2020-03-10", saved);
        payout("400101", 9, "2020-03-11", null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelAllDeal.class);
        intent.putExtra("LABEL_NAME", "出差");
        intent.putExtra("BEGIN_DATE", "2020-01-01");
        intent.putExtra("END_DATE", "2020-12-31");
        LabelAllDeal deals = Robolectric.buildActivity(LabelAllDeal.class, intent).setup().get();
        // Only the deal carrying the label is listed; the untagged 9 on the next day is not.
        assertEquals(1, deals.dealAdapter.items.size());
        assertEquals(tagged.DEAL_ID, ((DealItem) deals.dealAdapter.items.get(0)).DEAL_ID);

        deals.findViewById(R.id.btnPage).performClick();
        AlertDialog pages = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择页码", shadowOf(pages).getTitle().toString());
        // A single deal fits on one page, so the page picker offers one entry.
        assertEquals(1, pages.getListView().getAdapter().getCount());

        deals.dealAdapter.selectedIds.add(tagged.DEAL_ID);
        // Runs the confirm-then-delete chain directly, with no dialog, on the ids in selectedIds;
        // afterwards the tagged deal is gone from the list.
        new ConfirmDeleteListener(new DeleteSelectedClickListener(deals)).onClick(null, 0);
        assertEquals(0, deals.dealAdapter.items.size());
    }
}
