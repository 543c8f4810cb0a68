/*
 * Edits or creates a monthly budget for one payout subject. When started with a SUBJECT extra it
 * fills the form from that SubjectItem and locks the subject; otherwise it starts a blank
 * SubjectItem with both dates set to the current month. The helper listeners change shared fields:
 * the subject picker returns through onActivityResult with request code 1001, the end-date popup
 * calls onDateSet, and the toggle flips budgetEnabled and HAS_BUDGET. Save calls validate before
 * writing BUDGET_VALUE and storing the subject.
 */
package com.nd.android.money.view.budget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateSelectListener;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.common.NumEditText;
import com.nd.android.money.R;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.view.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class EditBudget extends BaseActivity
        implements DateSelectListener {

    private Button cancelButton;
    private Button saveButton;
    NumEditText budgetValueEdit;
    private RelativeLayout subjectRow;
    private TextView subjectText;
    TextView budgetToggleText;
    private TextView beginDateText;
    private TextView endDateText;
    private TextView cashChangeText;
    TableRow detailRow1;
    TableRow detailRow2;
    TableRow detailRow3;
    View detailDivider1;
    View detailDivider2;
    View detailDivider3;
    SubjectItem subject;
    Date endDate;
    /**
     * Starts true, matching the HAS_BUDGET = 1 set in onCreate; only ToggleBudgetListener changes
     * it.
     */
    Boolean budgetEnabled;

    public EditBudget() {
        this.budgetEnabled = Boolean.valueOf(true);
    }

    private View.OnClickListener selectSubjectListener = new SelectSubjectClickListener(this);
    private View.OnClickListener endDateListener = new EditDateClickListener(this);
    private View.OnClickListener toggleListener = new ToggleBudgetListener(this);
    private View.OnClickListener cancelListener = new CancelClickListener(this);
    private View.OnClickListener saveListener = new SaveClickListener(this);

    /**
     * Checks in order and reports only the first failure: a zero amount, then a missing subject,
     * then a begin month after the end month. It returns true when none of these apply.
     */
    final boolean validate() {
        int err = 0;
        double money = MoneyFormat.parseMoney(budgetValueEdit.getText().toString()
                .trim());
        // The date texts hold year and month only, so "-01" is appended to parse each as the first
        // day of its month before comparing.
        if (money == 0.0D)
            err = R.string.budget_null;
        else if (MoneyFormat.isEmpty(subject.SUBJECT_ID))
            err = R.string.budget_subject_null;
        else if (DateUtils.parseDate(beginDateText.getText().toString() + "-01")
                .compareTo(DateUtils.parseDate(endDateText.getText().toString() + "-01")) > 0)
            err = R.string.invalid_budget_date;
        // Resource ids are positive, so err > 0 means a check failed and its message is shown.
        if (err > 0)
            CursorUtil.showMessage(this, err);
        return err == 0;
    }

    @Override
    public final void onDateSet(int paramInt, Date paramDate) {
        // endDate also seeds the next popup. The new month is written both to the label and to
        // subject.BUDGET_END_DATE, which is the value that gets saved.
        endDate = paramDate;
        String str = DateUtils.formatDate(DateFormats.YEAR_MONTH, endDate);
        endDateText.setText(str);
        subject.BUDGET_END_DATE = str;
    }

    protected void onActivityResult(int paramInt1, int paramInt2,
                                    Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Only request code 1001, the one SelectSubjectClickListener uses, is handled; any other
        // code returns after the super call.
        switch (paramInt1) {
            default:
                return;
            case 1001:
        }
        // -1 is Activity.RESULT_OK; on cancel the form stays as it was.
        if (paramInt2 == -1) {
            SubjectItem localSubjectItem = (SubjectItem) paramIntent.getSerializableExtra("SUBJECT");
            int i = getResources().getIdentifier(localSubjectItem.SUBJECT_IMG_FILE, "drawable", "com.nd.android.money");
            subjectText.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0);
            TextView localTextView = subjectText;
            String str1 = localSubjectItem.UP_SUBJECT_NAME + "->" + localSubjectItem.SUBJECT_NAME;
            localTextView.setText(str1);
            // Only SUBJECT_ID is copied into the budget subject; the names and icon of the picked
            // item are used just for the label.
            subject.SUBJECT_ID = localSubjectItem.SUBJECT_ID;
            subjectText.setGravity(21);
            if (!MoneyFormat.isEmpty(subject.SUBJECT_ID)) {
                // Spending for the new subject is summed from the first day of the begin month to
                // day 31 of the end month, given as text bounds.
                float cash = DealQueries.sumCashChange("", subject.SUBJECT_ID,
                        subject.BUDGET_BEGIN_DATE + "-01", subject.BUDGET_END_DATE + "-31");
                cashChangeText.setText(MoneyFormat.formatMoney(cash));
            }
        }
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.budget_new);
        cancelButton = ((Button) findViewById(R.id.btn_Cancel));
        cancelButton.setOnClickListener(cancelListener);
        saveButton = ((Button) findViewById(R.id.btn_Save));

        saveButton.setOnClickListener(saveListener);
        budgetValueEdit = ((NumEditText) findViewById(R.id.budget_edit_value));
        subjectRow = ((RelativeLayout) findViewById(R.id.budget_row_subject));
        subjectRow.setOnClickListener(selectSubjectListener);
        subjectText = ((TextView) findViewById(R.id.budget_text_subject));
        budgetToggleText = ((TextView) findViewById(R.id.budget_text_add));
        budgetToggleText.setOnClickListener(toggleListener);
        beginDateText = ((TextView) findViewById(R.id.budget_text_begin));
        endDateText = ((TextView) findViewById(R.id.budget_text_end));
        endDateText.setOnClickListener(endDateListener);
        cashChangeText = ((TextView) findViewById(R.id.budget_text_spent));

        detailRow1 = ((TableRow) findViewById(R.id.tagrow_Name));
        detailRow2 = ((TableRow) findViewById(R.id.tagrow_End));
        detailRow3 = ((TableRow) findViewById(R.id.tagrow_Spent));
        detailDivider1 = findViewById(R.id.taginfo_line1);
        detailDivider2 = findViewById(R.id.taginfo_line2);
        detailDivider3 = findViewById(R.id.taginfo_line3);
        subject = ((SubjectItem) getIntent().getSerializableExtra("SUBJECT"));
        if (subject != null) {
            budgetValueEdit.setText(MoneyFormat.formatDecimal(subject.BUDGET_VALUE));
            budgetValueEdit.suppressNextFocus();

            int i = getResources().getIdentifier(subject.SUBJECT_IMG_FILE, "drawable", "com.nd.android.money");
            subjectText.setCompoundDrawablesWithIntrinsicBounds(i, 0, 0, 0);
            TextView localTextView = subjectText;
            String str1 = subject.UP_SUBJECT_NAME + "->" + subject.SUBJECT_NAME;
            localTextView.setText(str1);
            // The subject of an existing budget cannot be changed, so the row's click listener is
            // removed.
            subjectRow.setOnClickListener(null);
            subjectText.setGravity(21);
            budgetToggleText.setText(R.string.view_budget_set);
            beginDateText.setText(subject.BUDGET_BEGIN_DATE);
            endDateText.setText(subject.BUDGET_END_DATE);
            cashChangeText.setText(MoneyFormat.formatMoney(subject.CASH_CHANGE));
            // The saved end month is parsed as its first day, so the date popup opens on that
            // month.
            endDate = DateUtils.parseDate(subject.BUDGET_END_DATE + "-01");
        } else {
            subject = new SubjectItem();
            budgetToggleText.setText(R.string.view_budget_set);
            String str2 = DateUtils.formatNow(DateFormats.YEAR_MONTH);
            beginDateText.setText(str2);
            endDateText.setText(str2);
            subject.BUDGET_BEGIN_DATE = str2;
            subject.BUDGET_END_DATE = str2;
            endDate = Calendar.getInstance().getTime();
        }
        // Both paths mark the subject as having a budget, in line with budgetEnabled starting
        // true.
        subject.HAS_BUDGET = 1;
    }
}
