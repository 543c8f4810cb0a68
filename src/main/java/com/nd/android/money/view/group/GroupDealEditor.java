package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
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
import com.nd.android.money.entity.Choice;
import com.nd.android.money.entity.TGroupDeal;
import com.nd.android.money.entity.TGroupPersonDeal;
import com.nd.android.money.view.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The editor EditGroupCharge and EditGroupDeal share: a deal of the group "GROUP_ID" (the deal
 * "DEAL_ID" when given) split among the chosen members, evenly (AA) or by the amount typed for
 * each (AB). Each screen brings its own layout, listeners and member adapter.
 */
abstract class GroupDealEditor extends BaseActivity
{
    TextView titleView;
    EditText totalEdit;
    EditText amountEdit;
    EditText descEdit;
    TextView dateView;
    ListView listView;

    Button typeButton;
    Button memberButton;
    Button saveButton;
    Button cancelButton;
    Button deleteButton;

    Calendar calendar;
    String accountId;
    String dealId;
    EditState editState = EditState.esAdd;
    AccountType accountType = AccountType.AA;

    /** The screen's member adapter and its rows. */
    private BaseAdapter memberList;
    private ArrayList<Choice> memberItems;
    /** The ids of the members the deal is split among. */
    ArrayList<String> selectedMembers = new ArrayList<String>();
    /** Member names by id, for the group's members and the deal's own. */
    private HashMap<String, String> memberNames = new HashMap<String, String>();
    /**
     * The picker's choices and its dialog, built by loadMembers each time setUp runs.
     */
    MemberPickerHolder memberHolder;
    AlertDialog memberDialog;

    /** The member adapter's own addItem, splitAmount and setDisplayMode. */
    abstract void addMember (String key, String name, double amount);

    abstract void splitAmount (double amount);

    abstract void setDisplayMode (AccountType type);

    /** Shows the screen's own fields of a saved deal. */
    void showDeal (TGroupDeal deal)
    {
    }

    /**
     * Rebuilds the rows from the selected members: in AA the amount is split again among them,
     * in AB members kept keep their amounts and new ones start at 0.
     */
    final void populateMembers ()
    {
        // Amounts are saved by member id before the rows are cleared, so a member who stays
        // selected keeps the amount typed for them. If an id appears twice, the later row's amount
        // wins.
        HashMap<String, Double> amounts = new HashMap<String, Double>();
        for (int i = 0; i < memberItems.size(); i++)
            amounts.put(memberItems.get(i).getKey(), memberItems.get(i).getAmount());

        memberItems.clear();
        for (String key : selectedMembers)
        {
            Double amount = amounts.get(key);
            // A member chosen for the first time starts at 0. For example, keeping A at 30 and
            // adding B gives rows of 30 and 0.
            addMember(key, memberNames.get(key), amount == null ? 0 : amount);
        }
        // AA only needs a fresh split. AB goes through toggleType so the total field shows the sum
        // of the kept amounts.
        if (accountType == AccountType.AA)
        {
            String amount = amountEdit.getText().toString();
            // An empty amount field splits 0, so parseMoney is only called on non-empty text.
            splitAmount(amount.length() > 0 ? MoneyFormat.parseMoney(amount) : 0);
            listView.setAdapter(memberList);
        }
        else
            toggleType(accountType);
    }

    /**
     * AA takes one amount and splits it evenly; AB shows an amount per member and their sum as
     * the total.
     */
    final void toggleType (AccountType type)
    {
        setDisplayMode(type);
        double total = 0;
        for (int i = 0; i < memberItems.size(); i++)
            total += memberItems.get(i).getAmount();
        // A zero total leaves the field empty instead of showing 0. Rows of 12.5 and 7.5 give a
        // total of 20.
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
        listView.setAdapter(memberList);
    }

    /**
     * Reads the group's current members into memberNames and builds the picker with nothing
     * ticked. A null cursor gives an empty picker and, for a new deal, no selected members.
     */
    private void loadMembers (DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener)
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
                .setPositiveButton(R.string.button_ok, confirmListener)
                .setNegativeButton(R.string.button_cancel, cancelListener)
                .create();
        memberDialog.setOnShowListener(memberHolder);

        // A new deal is for every member.
        if (dealId == null)
            selectedMembers.addAll(keys);
    }

    private void loadDeal ()
    {
        TGroupDeal deal = new TGroupDeal();
        ArrayList<TGroupPersonDeal> persons = new ArrayList<TGroupPersonDeal>();
        // Fills deal and persons from the stored deal. Rows are added straight from them, which is
        // why setUp skips populateMembers for a saved deal.
        GroupManager.loadDeal(dealId, deal, persons);

        showDeal(deal);
        descEdit.setText(deal.DEAL_DESC);
        dateView.setText(deal.DEAL_DATE);
        // The calendar follows the deal's date so that the date field and the calendar agree.
        calendar.setTime(DateUtils.parseDate(deal.DEAL_DATE));
        // Only a DEAL_CODE equal to the AB name selects AB; any other value, null included, means
        // AA.
        accountType = AccountType.AB.toString().equals(deal.DEAL_CODE) ? AccountType.AB : AccountType.AA;
        // Each saved person becomes selected and gets a row with the stored amount, even if they
        // are no longer in the group.
        for (TGroupPersonDeal person : persons)
        {
            selectedMembers.add(person.CONTRACT_ID);
            memberNames.put(person.CONTRACT_ID, person.CONTRACT_NAME);
            addMember(person.CONTRACT_ID, person.CONTRACT_NAME, MoneyFormat.parseMoney(person.CASH_CHANGE));
        }
    }

    /**
     * Fills the form set by setContentView from the intent, with the screen's adapter, amount
     * watcher and the member picker's buttons; the screen wires its own click listeners.
     */
    final void setUp (BaseAdapter adapter, ArrayList<Choice> items, TextWatcher amountWatcher,
            DialogInterface.OnClickListener pickerConfirmListener, DialogInterface.OnClickListener pickerCancelListener)
    {
        memberList = adapter;
        // items must be the row list the adapter shows: populateMembers clears and refills it, and
        // toggleType sums it.
        memberItems = items;

        titleView = (TextView)findViewById(R.id.title_text);
        totalEdit = (EditText)findViewById(R.id.total_edit);
        amountEdit = (EditText)findViewById(R.id.amount_edit);
        amountEdit.addTextChangedListener(amountWatcher);
        descEdit = (EditText)findViewById(R.id.desc_edit);
        listView = (ListView)findViewById(R.id.member_list);

        dateView = (TextView)findViewById(R.id.date_text);
        typeButton = (Button)findViewById(R.id.type_button);
        memberButton = (Button)findViewById(R.id.member_button);
        saveButton = (Button)findViewById(R.id.confirm_button);
        cancelButton = (Button)findViewById(R.id.exit_button);
        deleteButton = (Button)findViewById(R.id.delete_button);

        accountId = getIntent().getStringExtra("GROUP_ID");
        dealId = getIntent().getStringExtra("DEAL_ID");
        // EDIT_STATE is read only for a saved deal and defaults to esMod there; a new deal stays
        // esAdd.
        if (dealId != null)
        {
            EditState state = (EditState)getIntent().getSerializableExtra("EDIT_STATE");
            editState = state == null ? EditState.esMod : state;
        }

        calendar = Calendar.getInstance();
        // Today's date is the default; loadDeal overwrites both this text and the calendar.
        dateView.setText(DateUtils.formatDate("yyyy-MM-dd", calendar.getTime()));

        if (dealId != null)
            loadDeal();
        // This runs after loadDeal, so for people still in the group the current names replace
        // those saved with the deal.
        loadMembers(pickerConfirmListener, pickerCancelListener);

        // Deleting needs a saved deal, and view mode changes nothing.
        deleteButton.setVisibility(editState == EditState.esMod ? View.VISIBLE : View.GONE);
        if (editState == EditState.esView)
        {
            saveButton.setVisibility(View.GONE);
            amountEdit.setEnabled(false);
            descEdit.setEnabled(false);
        }

        // Only a new deal builds its rows from the selection; a saved deal already has them from
        // loadDeal.
        if (dealId == null)
            populateMembers();
        // This runs last so the type button, the visible amount field and the total match the
        // loaded type.
        toggleType(accountType);
    }
}
