/*
 * Shows a form for changing one group member's name and join date, prefilled from the
 * TGroupPersonInfo passed in the launching intent under "MEMBER_INFO". onCreate binds the title,
 * name field, date text and the confirm and cancel buttons, and attaches the listener objects held
 * in fields. It then copies the member's name and JOIN_DT into the views and sets calendar from
 * that date text, so calendar starts at the member's current join date.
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
import com.nd.android.money.entity.TGroupPersonInfo;
import com.nd.android.money.view.BaseActivity;

import java.util.Calendar;

public class EditGroupMember extends BaseActivity
{
    private TextView titleView;
    EditText nameEdit;
    Calendar calendar;
    TextView joinDateView;

    private Button confirmButton;
    private Button cancelButton;
    TGroupPersonInfo member;

    EditState moduleConfig = EditState.esMod;
    /**
     * 参加时间 点击时
     */
    private View.OnClickListener joinDateClickListener = new JoinDateClickListener(this);

    /**
     * 确认按钮 点击时
     */
    private View.OnClickListener confirmClickListener = new ConfirmClickListener(this);
    /**
     * 取消按钮 点击时
     */
    private View.OnClickListener cancelClickListener = new CancelClickListener(this);

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.edit_group_member);

        titleView = (TextView)findViewById(R.id.title_text);
        nameEdit = (EditText)findViewById(R.id.name_edit);

        joinDateView = (TextView)findViewById(R.id.date_text);
        joinDateView.setOnClickListener(joinDateClickListener);

        confirmButton = (Button)findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(confirmClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        calendar = Calendar.getInstance();

        titleView.setText(R.string.edit_group_member_title);

        // The extra is cast straight to TGroupPersonInfo, so the launcher must put that type under
        // "MEMBER_INFO" before its fields are read below.
        member = (TGroupPersonInfo)getIntent().getSerializableExtra("MEMBER_INFO");
        nameEdit.setText(member.CONTRACT_NAME);
        // Puts the text cursor after the last character of the name; for a 4-character name the
        // selection position is 4.
        nameEdit.setSelection(member.CONTRACT_NAME.length());
        joinDateView.setText(member.JOIN_DT);
        // The date is parsed back from the view's text, so calendar matches exactly what the
        // screen displays.
        calendar.setTime(DateUtils.parseDate(joinDateView.getText().toString()));
    }
}
