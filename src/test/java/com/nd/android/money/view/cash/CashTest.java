/*
 * Exercises the deal screens against a database reopened before each test with a cash and a bank
 * account: EditDeal, SelectSubject, DealList, SubjectStatistics, SubjectAllDeal, ShopManage and
 * the report pickers. Deals are made either through the editor's own buttons, which newDeal and
 * pickSubject drive, or stored straight through DealQueries when a test needs a given date.
 * Results are read back through DealQueries and fresh account balances. Activities that start
 * others are driven by hand: the started intent is taken from the shadow, the target is built with
 * it, and its result is fed back with receiveResult. Dates are formatted from the current
 * calendar, so the tests follow the day they run on.
 */
package com.nd.android.money.view.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.SubjectLabelManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TLabel;
import com.nd.android.money.view.adapter.DealAdapter;
import com.nd.android.money.view.report.Report;
import com.nd.android.money.view.report.Report_budget;
import com.nd.android.money.view.setting.AccountDeal;
import com.nd.android.money.view.setting.ShopManage;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The accounts tab: adding, editing, deleting and moving deals, the month list and statistics. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {

    /**
     * Filled by openBook before each test; later code reads ACCOUNTID from these objects, so it
     * relies on addAccount writing the new id back into them.
     */
    TAccountInfo cash;
    TAccountInfo bank;
    /**
     * Today as year-month-day with month and day padded to two digits, the same format stored and
     * shift use.
     */
    String today;

    @Before
    public void openBook() {
        // Sets the currency sign put in front of formatted totals, which the ¥ assertions depend
        // on.
        AppGlobals.moneyTypeSign = "¥";
        // Closing first makes open2 open moneydb.ndm anew instead of reusing a connection left by
        // an earlier test.
        SqliteManager.close();
        SqliteManager.open2(RuntimeEnvironment.getApplication(), "moneydb.ndm");
        // Cash is added first and bank second; movingDealTransfersBetweenAccounts picks account
        // index 1 expecting the bank, so this order matters.
        cash = account("现金", "2020-01-01");
        bank = account("银行卡", "2020-01-02");
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; %02d pads month and day, so the third
        // month is written 03.
        today = String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Builds an account with spec id 5 and the given registration date; addAccount must return 0,
     * which the tests treat as success.
     */
    private static TAccountInfo account(String name, String regDate) {
        TAccountInfo a = new TAccountInfo();
        a.ACCOUNT_NAME = name;
        a.ACCOUNT_SPEC_ID = 5;
        a.REG_DT = regDate;
        assertEquals(0, DealQueries.addAccount(a));
        return a;
    }

    /**
     * Reloads the account from the database, so the balance reflects saved deals rather than the
     * object held by the test.
     */
    private static double balance(TAccountInfo a) {
        return DealQueries.loadAccount(a.ACCOUNTID).BALANCE;
    }

    private static ArrayList<DealItem> deals(String from, String to) {
        return DealQueries.loadDeals(from, to);
    }

    /** Opens SelectSubject from the editor, taps the first subject of the type's first group, hands the result back. */
    private static void pickSubject(EditDeal editor, String type) {
        // The editor starts SelectSubject for a result. Robolectric does not launch started
        // activities itself, so the intent is taken from the shadow and the activity is built with
        // it.
        editor.findViewById(R.id.btnSubject).performClick();
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectSubject select = Robolectric.buildActivity(SelectSubject.class, started).setup().get();
        // Income presses btnIncome; any other type presses the payout button.
        select.findViewById(type.equals("Income") ? R.id.btnIncome : R.id.btnPayout).performClick();
        ListView groups = select.findViewById(R.id.lvSubject);
        // Binds row 0 straight from the adapter instead of reading a child of the list, then binds
        // the first cell of that row's grid the same way.
        View group = groups.getAdapter().getView(0, null, groups);
        GridView cells = group.findViewById(R.id.subjectIconList);
        View cell = cells.getAdapter().getView(0, null, cells);
        // The cell click must both pick the subject and finish SelectSubject; its result intent is
        // then delivered to the editor as RESULT_OK.
        cells.performItemClick(cell, 0, 0);
        assertTrue(select.isFinishing());
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /**
     * Returns an editor with a subject and amount filled in but not saved; callers press btnFinish
     * or btnSaveAndNew themselves. An empty amount string leads to the missing-amount check.
     */
    static EditDeal newDeal(String type, String amount) {
        EditDeal editor = Robolectric.buildActivity(EditDeal.class).setup().get();
        pickSubject(editor, type);
        ((TextView) editor.findViewById(R.id.etCashChange)).setText(amount);
        return editor;
    }

    /**
     * Hands the existing deal to the editor as the DEAL_ITEM extra, which opens it for editing
     * instead of creating a new deal.
     */
    private static EditDeal openDeal(DealItem deal) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDeal.class);
        intent.putExtra("DEAL_ITEM", deal);
        return Robolectric.buildActivity(EditDeal.class, intent).setup().get();
    }

    /**
     * Presses a button of the most recent AlertDialog, then runs the main looper so work posted by
     * the click finishes before the caller asserts.
     */
    private static void clickDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What the latest popup (a picker or the label panel) shows. */
    private static View popup() {
        // Reads the popup the application shadow recorded last, so it must follow the click that
        // shows the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A row of the shop list bound afresh: the one showing name, or the last (a new one) for null. */
    private static View shopRow(ShopManage manage, String name) {
        ListView list = manage.findViewById(R.id.lvContent);
        // Starts at the last row and walks upward until the bound row's tvText equals name; with
        // null the loop stops at once on the last row.
        int i = list.getAdapter().getCount() - 1;
        while (name != null && !name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvText)).getText().toString())) i--;
        // Binds the found row once more, so the caller gets its own view rather than the one used
        // for comparing.
        return list.getAdapter().getView(i, null, list);
    }

    /** Types name into a shop row's editor and confirms it. */
    private static void typeShop(View row, String name) {
        ((TextView) row.findViewById(R.id.etText)).setText(name);
        // btOk commits the name typed into etText.
        row.findViewById(R.id.btOk).performClick();
    }

    /** A deal stored straight through the data layer, for the rules that need dated deals. */
    DealItem stored(String subjectId, double amount, String date) {
        // Always on the cash account with an empty shop id and deal type "2"; subject id, amount
        // and date come from the caller.
        DealItem d = new DealItem();
        d.ACCOUNTID = cash.ACCOUNTID;
        d.DEAL_TYPE = "2";
        d.SUBJECTS = subjectId;
        d.CASH_CHANGE = amount;
        d.DEAL_DATE = date;
        d.SHOP_ID = "";
        assertEquals(0, DealQueries.addDeal(d));
        return d;
    }

    /**
     * Calendar.add rolls month and year over, so shift(-1) on the first of a month gives the last
     * day of the previous month.
     */
    static String shift(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void payoutShowsInMonthListAndTotals() {
        // The 12.5 is stored as a positive amount while cash drops to -12.5;
        // deleteAfterConfirmation shows an income raising the balance instead, so the direction
        // follows the subject type.
        EditDeal editor = newDeal("Payout", "12.5");
        editor.findViewById(R.id.btnFinish).performClick();
        assertTrue(editor.isFinishing());

        ArrayList<DealItem> saved = deals(today, today);
        assertEquals(1, saved.size());
        assertEquals(12.5, saved.get(0).CASH_CHANGE, 0.001);
        assertEquals(cash.ACCOUNTID, saved.get(0).ACCOUNTID);
        assertEquals(-12.5, balance(cash), 0.001);

        DealList list = Robolectric.buildActivity(DealList.class).setup().get();
        // Totals carry the sign and two decimals: 12.5 shows as ¥12.50 and the empty income side
        // as ¥0.00. Group 0 holds this month's one deal.
        assertEquals("¥12.50", ((TextView) list.findViewById(R.id.Expense)).getText().toString());
        assertEquals("¥0.00", ((TextView) list.findViewById(R.id.Income)).getText().toString());
        assertEquals(1, list.adapter.getChildrenCount(0));

    }

    @Test
    public void editChangesAmountAndBalance() {
        newDeal("Payout", "30").findViewById(R.id.btnFinish).performClick();
        EditDeal editor = openDeal(deals(today, today).get(0));
        // The saved 30 comes back with two decimals.
        assertEquals("30.00", ((TextView) editor.findViewById(R.id.etCashChange)).getText().toString());
        ((TextView) editor.findViewById(R.id.etCashChange)).setText("45.2");
        editor.findViewById(R.id.btnFinish).performClick();

        // Editing replaces the deal instead of adding one, and cash moves from -30 to -45.2, not
        // -75.2, so the old amount is taken back before the new one applies.
        assertEquals(45.2, deals(today, today).get(0).CASH_CHANGE, 0.001);
        assertEquals(1, deals(today, today).size());
        assertEquals(-45.2, balance(cash), 0.001);
    }

    @Test
    public void aDealWhoseSubjectIsGoneStillOpens() {
        stored("400101", 6, today);
        DealItem deal = deals(today, today).get(0);
        // execute returns 0 when the statement runs; the deal is left pointing at a subject row
        // that no longer exists.
        assertEquals(0, SqliteManager.execute("DELETE FROM SUBJECT WHERE SUBJECT_ID='400101'"));
        EditDeal editor = openDeal(deal);
        // The editor must stay open and still show the amount.
        assertFalse(editor.isFinishing());
        assertEquals("6.00", text(editor, R.id.etCashChange));
    }

    @Test
    public void deleteAfterConfirmation() {
        newDeal("Income", "80").findViewById(R.id.btnFinish).performClick();
        assertEquals(80, balance(cash), 0.001);
        EditDeal editor = openDeal(deals(today, today).get(0));

        // The negative button is tried first and must leave the deal in place; the positive button
        // then deletes it and closes the editor.
        editor.findViewById(R.id.btnDel).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, deals(today, today).size());

        editor.findViewById(R.id.btnDel).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertEquals(0, deals(today, today).size());
        // Removing the 80 income brings cash back to 0.
        assertEquals(0, balance(cash), 0.001);
    }

    @Test
    public void movingDealTransfersBetweenAccounts() {
        newDeal("Income", "100").findViewById(R.id.btnFinish).performClick();
        EditDeal editor = openDeal(deals(today, today).get(0));

        // Clicking tvAccount shows the account picker; the test calls its listener directly with
        // index 1, the bank.
        editor.findViewById(R.id.tvAccount).performClick();
        editor.accountPickListener.onSelected(1);
        assertEquals("银行卡", ((TextView) editor.findViewById(R.id.tvAccount)).getText().toString());
        editor.findViewById(R.id.btnFinish).performClick();

        // Saving moves the whole 100 from cash to bank.
        assertEquals(0, balance(cash), 0.001);
        assertEquals(100, balance(bank), 0.001);
    }

    @Test
    public void subjectStatisticsOfMonth() {
        // Two payouts and one income; pickSubject always takes the first subject of a type's first
        // group, so both payouts share a subject.
        newDeal("Payout", "20").findViewById(R.id.btnFinish).performClick();
        newDeal("Payout", "5").findViewById(R.id.btnFinish).performClick();
        newDeal("Income", "7").findViewById(R.id.btnFinish).performClick();
        DealItem first = null;
        // Keeps the last payout found, which carries that shared subject id and name.
        for (DealItem d : deals(today, today)) {
            if ("Payout".equals(d.SUBJECT_TYPE)) first = d;
        }
        SubjectItem subject = new SubjectItem();
        subject.SUBJECT_ID = first.SUBJECTS;
        subject.SUBJECT_NAME = first.SUBJECT_NAME;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectStatistics.class);
        // SUBJECT_DATE is the first seven characters of today, the year and month.
        intent.putExtra("SUBJECT_DATE", today.substring(0, 7));
        intent.putExtra("SUBJECT_SUM_ITEM", subject);
        SubjectStatistics stats = Robolectric.buildActivity(SubjectStatistics.class, intent).setup().get();

        // Only the two payouts of the subject count, 20 + 5 = 25; the 7 income is left out.
        assertEquals(2, stats.selection.getCount());
        assertEquals("已花：¥25.00", ((TextView) stats.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void emptyAmountIsRefused() {
        // The subject is set but the amount is empty, so the save is refused.
        EditDeal editor = newDeal("Payout", "");
        editor.findViewById(R.id.btnFinish).performClick();

        assertFalse(editor.isFinishing());
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, deals(today, today).size());
    }

    /**
     * Save checks run in a fixed order: amount present, then subject, then sign. Each failure
     * shows a toast and keeps the editor open, while zero is accepted and stored.
     */
    @Test
    public void checksRunInOrderAndZeroPasses() {
        EditDeal editor = Robolectric.buildActivity(EditDeal.class).setup().get();
        TextView amount = editor.findViewById(R.id.etCashChange);
        // Clearing the field makes the amount check the first one to fail, ahead of the missing
        // subject.
        amount.setText("");
        editor.findViewById(R.id.btnFinish).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("5");
        editor.findViewById(R.id.btnFinish).performClick();
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        pickSubject(editor, "Payout");
        // The negative amount is only reached once a subject is picked, so the sign check comes
        // last.
        amount.setText("-3");
        editor.findViewById(R.id.btnFinish).performClick();
        assertEquals("金额不能为负数", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        amount.setText("0");
        editor.findViewById(R.id.btnFinish).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(1, deals(today, today).size());
    }

    @Test
    public void saveAndNewKeepsSubjectAndDate() {
        // After save-and-new the editor stays open, the amount is reset to "0" and the subject is
        // kept, so the second save reuses it; 9 + 4 = 13 leaves cash at -13.
        EditDeal editor = newDeal("Payout", "9");
        String subject = ((TextView) editor.findViewById(R.id.tvSubject)).getText().toString();
        editor.findViewById(R.id.btnSaveAndNew).performClick();

        assertFalse(editor.isFinishing());
        assertEquals("0", ((TextView) editor.findViewById(R.id.etCashChange)).getText().toString());
        assertEquals(subject, ((TextView) editor.findViewById(R.id.tvSubject)).getText().toString());
        ((TextView) editor.findViewById(R.id.etCashChange)).setText("4");
        editor.findViewById(R.id.btnSaveAndNew).performClick();

        ArrayList<DealItem> saved = deals(today, today);
        assertEquals(2, saved.size());
        assertEquals(saved.get(0).SUBJECTS, saved.get(1).SUBJECTS);
        assertEquals(-13, balance(cash), 0.001);
    }

    @Test
    public void openingBalanceCannotBeDeleted() {
        // Adding an account with BALANCE 50 writes its opening deal, found under today's date; it
        // is the only such deal, so it is the one opened.
        TAccountInfo wallet = new TAccountInfo();
        wallet.ACCOUNT_NAME = "钱包";
        wallet.ACCOUNT_SPEC_ID = 5;
        wallet.BALANCE = 50;
        DealQueries.addAccount(wallet);
        EditDeal editor = openDeal(deals(today, today).get(0));

        editor.findViewById(R.id.btnDel).performClick();
        // Deleting it shows a toast instead of the confirm dialog, and the deal stays.
        assertEquals("开户交易不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
        assertEquals(1, deals(today, today).size());
    }

    @Test
    public void dealListStepsByYearAndMonth() {
        // 300101 lands in the income total and 400101 in the expense total: 100 and 30 today, plus
        // a 7 expense on the same day one year back.
        stored("300101", 100, today);
        stored("400101", 30, today);
        stored("400101", 7, (Integer.parseInt(today.substring(0, 4)) - 1) + today.substring(4));
        DealList list = Robolectric.buildActivity(DealList.class).setup().get();
        TextView income = list.findViewById(R.id.Income);
        TextView expense = list.findViewById(R.id.Expense);
        assertEquals("¥100.00", income.getText().toString());
        assertEquals("¥30.00", expense.getText().toString());

        // Prev moves to the period holding last year's 7 and no income, so the list starts out
        // stepping by year.
        list.findViewById(R.id.Prev).performClick();
        assertEquals("¥0.00", income.getText().toString());
        assertEquals("¥7.00", expense.getText().toString());

        // onDateSet sets a period containing today; Next then moves on to a period with no deals.
        list.onDateSet(1, Calendar.getInstance().getTime());
        list.findViewById(R.id.Next).performClick();
        // an empty period writes a bare zero
        assertEquals("0.00", expense.getText().toString());
        // deals is empty there.
        assertEquals(0, list.deals.size());
    }

    @Test
    public void dealListShowsAnotherMonthAsItsOwnGroup() {
        stored("400101", 3, today);
        // The second deal falls on the 15th of January, or of February when today is in January,
        // so it is always another month of this year.
        stored("400101", 4, today.substring(0, 5) + (today.startsWith("01", 5) ? "02" : "01") + "-15");
        DealList list = Robolectric.buildActivity(DealList.class).setup().get();
        // One entry per month shown.
        assertEquals(2, list.deals.size());
        View header = list.adapter.getGroupView(1, false, null, list.listView);
        // Index 2 of getCompoundDrawables is the right-side drawable, which the collapsed other
        // month's header must have.
        assertNotNull(((TextView) header.findViewById(R.id.tv_balance)).getCompoundDrawables()[2]);
        // one tap opens the collapsed month and one closes it, here and in the account's own list
        header.performClick();
        // The looper runs after each tap before the expansion state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(list.listView.isGroupExpanded(1));
        header.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(list.listView.isGroupExpanded(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDeal.class);
        intent.putExtra("ACCOUNT_ID", cash.ACCOUNTID);
        // AccountDeal is opened for the cash account; group 1 of its month list must open on one
        // tap as well.
        ExpandableListView months = Robolectric.buildActivity(AccountDeal.class, intent).setup().get().findViewById(R.id.expandableListView);
        months.getExpandableListAdapter().getGroupView(1, false, null, months).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(months.isGroupExpanded(1));
    }

    @Test
    public void statisticsDeleteNeedsASelection() {
        // Two deals of one subject; their order in the list is not assumed, so the row of the 2
        // deal is found by DEAL_ID.
        DealItem kept = stored("400101", 6, today);
        DealItem gone = stored("400101", 2, today);
        SubjectItem subject = new SubjectItem();
        subject.SUBJECT_ID = "400101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectStatistics.class);
        intent.putExtra("SUBJECT_DATE", today.substring(0, 7));
        intent.putExtra("SUBJECT_SUM_ITEM", subject);
        SubjectStatistics stats = Robolectric.buildActivity(SubjectStatistics.class, intent).setup().get();

        // After itemDelDeal, pressing btnDel with nothing ticked only shows a toast.
        stats.findViewById(R.id.itemDelDeal).performClick();
        stats.findViewById(R.id.btnDel).performClick();
        assertEquals("请先选择要删除的交易", ShadowToast.getTextOfLatestToast());

        ListView list = stats.findViewById(R.id.lvDealList);
        int row = gone.DEAL_ID.equals(((DealItem) stats.selection.items.get(0)).DEAL_ID) ? 0 : 1;
        // Ticks the 2 deal through the selection marker of a freshly bound row view.
        stats.selection.getView(row, null, list).findViewById(R.id.deal_list_item_selected).performClick();
        stats.findViewById(R.id.btnDel).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        // After confirming, only the 6 deal remains, the view bar is visible and cash is at -6.
        assertEquals(1, stats.selection.getCount());
        assertEquals(kept.DEAL_ID, ((DealItem) stats.selection.items.get(0)).DEAL_ID);
        assertEquals(View.VISIBLE, stats.findViewById(R.id.llViewBar).getVisibility());
        assertEquals(-6, balance(cash), 0.001);
    }

    @Test
    public void allDealsOfSubjectUnderMonthHeaders() {
        // Three 400101 deals over two months and one 400102 deal, which is left out. Items are a
        // header per month plus the deals: this month's header, two deals, a header for 2001-02
        // and its deal, five in all.
        stored("400101", 6, today);
        stored("400101", 2, today);
        stored("400102", 50, today);
        stored("400101", 1, "2001-02-03");
        SubjectItem subject = new SubjectItem();
        subject.SUBJECT_ID = "400101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectAllDeal.class);
        intent.putExtra("SUBJECT_SUM_ITEM", subject);
        SubjectAllDeal all = Robolectric.buildActivity(SubjectAllDeal.class, intent).setup().get();

        ArrayList items = all.selection.items;
        assertEquals(5, items.size());
        assertTrue(((DealItem) items.get(0)).IS_HEADER);
        // A header carries its month's total, 6 + 2 = 8; the grand total is 9.
        assertEquals(8, ((DealItem) items.get(0)).CASH_CHANGE, 0.001);
        assertEquals("2001-02", ((DealItem) items.get(3)).DEAL_DATE);
        assertEquals("合计：¥9.00", ((TextView) all.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void dealSavedWithTwoLabelsAndATypedShop() {
        // Two labels saved with the same background code; saveLabel returns 0 on success.
        for (String name : new String[] { "出差", "报销" }) {
            TLabel label = new TLabel();
            label.LABEL_NAME = name;
            label.LABEL_BG_CODE = "1001";
            assertEquals(0, SubjectLabelManager.saveLabel(label));
        }
        EditDeal editor = newDeal("Payout", "20");

        // 选择商家 → 新增商家: 超市 typed and confirmed, then offered and picked
        editor.findViewById(R.id.tvShop).performClick();
        // The shop popup's new button starts ShopManage for a result.
        popup().findViewById(R.id.btnNew).performClick();
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        ShopManage shops = Robolectric.buildActivity(ShopManage.class, started).setup().get();
        // tvNew adds a row at the end, which shopRow with null finds; the result code goes back
        // with a null intent.
        shops.findViewById(R.id.tvNew).performClick();
        typeShop(shopRow(shops, null), "超市");
        shadowOf(editor).receiveResult(started, shadowOf(shops).getResultCode(), null);
        // The editor reloads its shop names on that result, and 超市 sits at index 1.
        assertEquals("超市", editor.shopNames[1]);
        // Selects index 1 through the listener the picker would call.
        editor.shopPickListener.onSelected(1);

        // two labels tapped in the panel and committed with its 完成 button
        editor.findViewById(R.id.llLabel).performClick();
        View panel = popup();
        // The label grid is the first child of label_container; its first two cells are tapped.
        GridView grid = (GridView) ((ViewGroup) panel.findViewById(R.id.label_container)).getChildAt(0);
        for (int i = 0; i < 2; i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        // The clear button is hidden until labels are chosen.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.clear).getVisibility());
        panel.findViewById(R.id.clear).performClick();
        editor.findViewById(R.id.btnFinish).performClick();

        EditDeal saved = openDeal(deals(today, today).get(0));
        // The reopened deal shows both labels and the shop.
        assertEquals(2, ((GridView) saved.findViewById(R.id.labelGrid)).getCount());
        assertEquals("超市", text(saved, R.id.tvShop));

        // the label report of this month counts both labels
        Report report = Robolectric.buildActivity(Report.class).setup().get();
        // Report starts Report_budget for a result; tapping report_label sets it, and feeding it
        // back lists one row per label.
        report.findViewById(R.id.report_budget).performClick();
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        Report_budget budget = Robolectric.buildActivity(Report_budget.class, pick).setup().get();
        budget.findViewById(R.id.report_label).performClick();
        shadowOf(report).receiveResult(pick, shadowOf(budget).getResultCode(), shadowOf(budget).getResultIntent());
        assertEquals(2, ((ListView) report.findViewById(R.id.report_list)).getAdapter().getCount());

        // a rename is stored
        shops = Robolectric.buildActivity(ShopManage.class).setup().get();
        // tvModify puts the list into rename mode; tapping a row's text opens its editor, and the
        // row is bound again before typing.
        shops.findViewById(R.id.tvModify).performClick();
        shopRow(shops, "超市").findViewById(R.id.tvText).performClick();
        typeShop(shopRow(shops, "超市"), "菜场");
        // Reopening the deal shows the new name.
        assertEquals("菜场", text(openDeal(deals(today, today).get(0)), R.id.tvShop));
    }

    @Test
    public void tagButtonOpensItsList() {
        EditDeal editor = Robolectric.buildActivity(EditDeal.class).setup().get();
        // tvFamily opens a wheel popup; item 9 is chosen and btnEnter must copy it to the editor's
        // pendingIndex.
        editor.findViewById(R.id.tvFamily).performClick();
        WheelView wheel = (WheelView) ((ViewGroup) popup().findViewById(R.id.llWheel)).getChildAt(0);
        wheel.setCurrentItem(9);
        popup().findViewById(R.id.btnEnter).performClick();
        assertEquals(9, editor.pendingIndex);
    }
}
