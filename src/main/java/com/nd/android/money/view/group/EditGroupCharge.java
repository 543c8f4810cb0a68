package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AccountType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TGroupDeal;
import com.nd.android.money.entity.TGroupPersonDeal;
import com.nd.android.money.view.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Adds or edits a charge (301) or a return (303), as "DEAL_TYPE" says, of the group "GROUP_ID"
 * (the deal "DEAL_ID" when given) for the chosen members: one amount split evenly (AA) or an
 * amount typed for each (AB).
 */
public class EditGroupCharge extends BaseActivity
{
    private TextView titleView;
    EditText totalEdit;
    EditText amountEdit;
    EditText descEdit;
    TextView dateView;
    ListView listView;

    private Button typeButton;
    private Button memberButton;
    private Button saveButton;
    private Button cancelButton;
    private Button deleteButton;

    Calendar calendar;
    String accountId;
    String dealId;
    EditState editState = EditState.esAdd;
    int dealType;
    AccountType accountType = AccountType.AA;

    ChargeMemberAdapter memberAdapter;
    /** The ids of the members the deal is split among. */
    ArrayList<String> selectedMembers = new ArrayList<String>();
    /** Member names by id, for the group's members and the deal's own. */
    private HashMap<String, String> memberNames = new HashMap<String, String>();
    MemberPickerHolder memberHolder;
    AlertDialog memberDialog;

    private View.OnClickListener dateClickListener = new EditGroupChargeDateClickListener(this);
    private View.OnClickListener typeClickListener = new ChargeTypeToggleListener(this);
    private View.OnClickListener memberClickListener = new ChargeMemberPickerOpenListener(this);
    private View.OnClickListener saveClickListener = new ChargeSaveListener(this);
    private View.OnClickListener cancelClickListener = new ChargeCancelListener(this);
    private View.OnClickListener deleteClickListener = new ChargeDeleteClickListener(this);

    /**
     * Rebuilds the rows from the selected members: in AA the amount is split again among them,
     * in AB members kept keep their amounts and new ones start at 0.
     */
    final void populateMembers ()
    {
        HashMap<String, Double> amounts = new HashMap<String, Double>();
        for (int i = 0; i < memberAdapter.items.size(); i++)
            amounts.put(memberAdapter.items.get(i).getKey(), memberAdapter.items.get(i).getAmount());

        memberAdapter.items.clear();
        for (String key : selectedMembers)
        {
            Double amount = amounts.get(key);
            memberAdapter.addItem(key, memberNames.get(key), amount == null ? 0 : amount);
        }
        if (accountType == AccountType.AA)
        {
            String amount = amountEdit.getText().toString();
            memberAdapter.splitAmount(amount.length() > 0 ? MoneyFormat.parseMoney(amount) : 0);
            listView.setAdapter(memberAdapter);
        }
        else
            toggleChargeType(accountType);
    }

    /**
     * AA takes one amount and splits it evenly; AB shows an amount per member and their sum as
     * the total.
     */
    final void toggleChargeType (AccountType type)
    {
        memberAdapter.setDisplayMode(type);
        double total = 0;
        for (int i = 0; i < memberAdapter.items.size(); i++)
            total += memberAdapter.items.get(i).getAmount();
        String text = total == 0 ? "" : MoneyFormat.formatDecimal(total);
        if (type == AccountType.AA)
        {
            typeButton.setText(R.string.group_type_aa);
            totalEdit.setVisibility(View.GONE);
            amountEdit.setVisibility(View.VISIBLE);
            // The amount's watcher splits it among the rows.
            amountEdit.setText(text);
        }
        else
        {
            typeButton.setText(R.string.group_type_ab);
            amountEdit.setVisibility(View.GONE);
            totalEdit.setVisibility(View.VISIBLE);
            totalEdit.setText(text);
        }
        listView.setAdapter(memberAdapter);
    }

    final void confirmDelete ()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.confirm_delete_deal);
        builder.setPositiveButton(R.string.button_ok, new ChargeDeleteConfirmListener(this));
        builder.setNegativeButton(R.string.button_cancel, new ChargeDialogNoOpListener(this));
        builder.show();
    }

    private void loadMembers ()
    {
        ArrayList<String> keys = new ArrayList<String>();
        Cursor cursor = GroupManager.queryMembers(accountId);
        if (cursor != null)
        {
            try
            {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
                {
                    String key = CursorUtil.getString(cursor, "CONTRACT_ID");
                    keys.add(key);
                    memberNames.put(key, CursorUtil.getString(cursor, "CONTRACT_NAME"));
                }
            }
            finally
            {
                CursorUtil.close(cursor);
            }
        }
        String[] names = new String[keys.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = memberNames.get(keys.get(i));

        memberHolder = new MemberPickerHolder(keys);
        memberDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.please_select_member)
                .setMultiChoiceItems(names, new boolean[names.length], memberHolder)
                .setPositiveButton(R.string.button_ok, new ChargeMemberPickerConfirmListener(this))
                .setNegativeButton(R.string.button_cancel, new ChargeDialogNoOpListener(this))
                .create();
        memberDialog.setOnShowListener(memberHolder);

        // A new charge is for every member.
        if (dealId == null)
            selectedMembers.addAll(keys);
    }

    private void loadDeal ()
    {
        TGroupDeal deal = new TGroupDeal();
        ArrayList<TGroupPersonDeal> persons = new ArrayList<TGroupPersonDeal>();
        GroupManager.loadDeal(dealId, deal, persons);

        descEdit.setText(deal.DEAL_DESC);
        dateView.setText(deal.DEAL_DATE);
        calendar.setTime(DateUtils.parseDate(deal.DEAL_DATE));
        accountType = AccountType.AB.toString().equals(deal.DEAL_CODE) ? AccountType.AB : AccountType.AA;
        for (TGroupPersonDeal person : persons)
        {
            selectedMembers.add(person.CONTRACT_ID);
            memberNames.put(person.CONTRACT_ID, person.CONTRACT_NAME);
            memberAdapter.addItem(person.CONTRACT_ID, person.CONTRACT_NAME, MoneyFormat.parseMoney(person.CASH_CHANGE));
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_group_charge);

        titleView = (TextView)findViewById(R.id.title_text);
        totalEdit = (EditText)findViewById(R.id.total_edit);
        amountEdit = (EditText)findViewById(R.id.amount_edit);
        amountEdit.addTextChangedListener(new ChargeAmountWatcher(this));
        descEdit = (EditText)findViewById(R.id.desc_edit);
        listView = (ListView)findViewById(R.id.member_list);

        dateView = (TextView)findViewById(R.id.date_text);
        dateView.setOnClickListener(dateClickListener);
        typeButton = (Button)findViewById(R.id.type_button);
        typeButton.setOnClickListener(typeClickListener);
        memberButton = (Button)findViewById(R.id.member_button);
        memberButton.setOnClickListener(memberClickListener);
        saveButton = (Button)findViewById(R.id.confirm_button);
        saveButton.setOnClickListener(saveClickListener);
        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);
        deleteButton = (Button)findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(deleteClickListener);

        accountId = getIntent().getStringExtra("GROUP_ID");
        dealId = getIntent().getStringExtra("DEAL_ID");
        dealType = getIntent().getIntExtra("DEAL_TYPE", 301);
        if (dealId != null)
        {
            EditState state = (EditState)getIntent().getSerializableExtra("EDIT_STATE");
            editState = state == null ? EditState.esMod : state;
        }

        calendar = Calendar.getInstance();
        dateView.setText(DateUtils.formatDate("yyyy-MM-dd", calendar.getTime()));
        memberAdapter = new ChargeMemberAdapter(this);

        if (dealId != null)
            loadDeal();
        loadMembers();

        titleView.setText(dealType == 301 ? R.string.add_group_charge : R.string.add_group_return);
        // Deleting needs a saved deal, and view mode changes nothing.
        deleteButton.setVisibility(editState == EditState.esMod ? View.VISIBLE : View.GONE);
        if (editState == EditState.esView)
        {
            saveButton.setVisibility(View.GONE);
            amountEdit.setEnabled(false);
            descEdit.setEnabled(false);
        }

        if (dealId == null)
            populateMembers();
        toggleChargeType(accountType);
    }
}
