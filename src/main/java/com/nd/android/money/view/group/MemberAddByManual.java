/*
 * Shows a form for adding a member by hand: a name, an amount and a join date. onCreate binds the
 * fields and passes the date, save and cancel clicks to listener classes built with this screen.
 * calendar holds the join date and starts at the current time.
 */
package com.nd.android.money.view.group;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.view.BaseActivity;

import java.util.Calendar;

/**
 * Adds a member typed by hand to the group "GROUP_ID", with a join date and a first charge.
 */
public class MemberAddByManual extends BaseActivity
{
    private TextView titleView;
    EditText nameEdit;
    EditText amountEdit;
    TextView joinDateView;
    Calendar calendar;

    private Button saveButton;
    private Button cancelButton;

    /**
     * Starts as esAdd and is not changed anywhere in this class.
     */
    EditState editState = EditState.esAdd;

    /**
     * 加入日期 点击时
     */
    private View.OnClickListener dateClickListener = new MemberAddByManualDateClickListener(this);

    private View.OnClickListener saveClickListener = new MemberAddByManualSaveClickListener(this);

    private View.OnClickListener cancelClickListener = new MemberAddByManualCancelClickListener(this);

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_add_by_manual);

        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText(R.string.member_add_title_manual);

        nameEdit = (EditText)findViewById(R.id.name_edit);
        amountEdit = (EditText)findViewById(R.id.amount_edit);

        joinDateView = (TextView)findViewById(R.id.date_text);
        joinDateView.setOnClickListener(dateClickListener);

        saveButton = (Button)findViewById(R.id.confirm_button);
        saveButton.setOnClickListener(saveClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        // The join date starts as today.
        calendar = Calendar.getInstance();
        // Formatted as yyyy-MM-dd from the same calendar, so the shown text matches calendar at
        // the start.
        joinDateView.setText(DateUtils.formatDate("yyyy-MM-dd", calendar.getTime()));
    }
}
