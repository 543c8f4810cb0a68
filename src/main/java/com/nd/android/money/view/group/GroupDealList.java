/*
 * Shows one group account, with a header holding the account name, its admin's name and the signed
 * balance, and the group's deals listed below. onCreate only binds views, listeners and the
 * adapter and reads "GROUP_ID" from the intent. Data is loaded in onResume and onConfirm through
 * loadDeals, which first queries the account with loadAccountInfo and closes the screen when that
 * query yields no usable account. The same query sets isAdmin. openCharge starts EditGroupCharge
 * for this group with a deal type, and the reload in onResume refreshes the screen on return.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.TruckDealAdapter;

import java.util.ArrayList;

public class GroupDealList extends BaseActivity
{
    private TextView accountNameView;
    private TextView balanceView;

    private ListView dealListView;

    private Button addButton;
    private Button editButton;
    private Button deleteButton;
    private Button transferButton;
    private Button memberButton;

    String groupId;
    boolean isAdmin;
    TruckDealAdapter dealAdapter;

    /**
     * 增收支 点击时
     */
    private View.OnClickListener addClickListener = new AddDealClickListener(this);

    /**
     * 成员 点击时
     */
    private View.OnClickListener memberClickListener = new MemberClickListener(this);

    /**
     * 修改收支 点击时
     */
    private View.OnClickListener editClickListener = new EditDealClickListener(this);

    /**
     * 删除收支 点击时
     */
    private View.OnClickListener deleteClickListener = new DeleteDealClickListener(this);

    /**
     * 转移收支 点击时
     */
    private View.OnClickListener transferClickListener = new TransferDealClickListener(this);

    /**
     * 收支 点击时
     */
    private AdapterView.OnItemClickListener dealItemClickListener = new DealItemClickListener(this);

    /**
     * Quotes the value as an SQL string literal with embedded quotes doubled; String.valueOf turns
     * a null id into the text null, so it is quoted as 'null'.
     */
    private static String sqlString (String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private boolean loadAccountInfo (String groupId)
    {
        // Format arguments fill the placeholders in order: "%Y-%m-%d" goes into strftime, so
        // REG_DT comes back as year-month-day text; 303, 304 and 305 are the types negated in
        // BALANCE; 1 is the ACCOUNT_CONTACT_ROLE joined as admin; the quoted group id comes last.
        // BALANCE sums VAL over rows of this account's deals for contacts in the account, so VAL
        // 100 under another type plus VAL 30 under 304 gives 70.
        String sql = String.format(new StringBuilder()
                .append("SELECT A.ACCOUNTID, ACCOUNT_NAME, strftime('%s',REG_DT) as REG_DT, STATE, ")
                .append(" AC.CONTRACT_ID AS ADMIN_ID, C.CONTRACT_NAME AS ADMIN_NAME, ")
                .append(" (SELECT total((CASE WHEN DEAL_CONTACT_TYPE IN('%d','%d','%d') THEN -1 ELSE 1 END)*VAL) ")
                .append(" FROM DEAL_CONTACT WHERE DEAL_ID IN(SELECT DEAL_ID FROM DEAL WHERE ACCOUNTID=A.ACCOUNTID) ")
                .append(" AND CONTRACT_ID IN(SELECT CONTRACT_ID FROM ACCOUNT_CONTACT WHERE ACCOUNTID=A.ACCOUNTID)) AS BALANCE ")
                .append(" FROM ACCOUNTINFO A LEFT JOIN ACCOUNT_CONTACT AC ON (A.ACCOUNTID=AC.ACCOUNTID AND ACCOUNT_CONTACT_ROLE='%d') ")
                .append(" LEFT JOIN CONTRACTINFO C ON C.CONTRACT_ID=AC.CONTRACT_ID WHERE A.ACCOUNTID=%s ").toString(),
                "%Y-%m-%d", 303,
                304, 305,
                1, sqlString(groupId));

        boolean result = false;

        Cursor cursor = SqliteManager.query(sql);
        try
        {
            // A null cursor or an empty result leaves result false, which makes loadDeals finish
            // the activity.
            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                // 已停用的账户不显示
                if (!CursorUtil.getString(cursor, "STATE").equals(CommonConstants.authStateX))
                {
                    accountNameView.setText(CursorUtil.getString(cursor, "ACCOUNT_NAME") + "(" + getString(R.string.account_information_holder) + CursorUtil.getString(cursor, "ADMIN_NAME") + ")");

                    // SQLite total() yields 0.0 when no rows match, so an account with no deals
                    // shows zero, coloured green because only a negative balance is red.
                    double balance = CursorUtil.getDouble(cursor, "BALANCE");
                    if (balance < 0)
                        balanceView.setTextColor(getResources().getColor(R.color.red));
                    else
                        balanceView.setTextColor(getResources().getColor(R.color.green));
                    balanceView.setText(getString(R.string.group_list_money_prefix) + MoneyFormat.formatAmount(balance));

                    // isAdmin is true only when this account's admin contact is the current book's
                    // user.
                    isAdmin = CursorUtil.getString(cursor, "ADMIN_ID").equals(AppGlobals.bookInfo.USER_ID);
                    // Only reached for accounts whose STATE differs from authStateX; every other
                    // path returns false.
                    result = true;
                }
            }
        }
        finally
        {
            // Closed in finally so the cursor is released even when a view update throws.
            CursorUtil.close(cursor);
        }

        return result;
    }

    /**
     * Opens a new charge (301) or return (303) of the group.
     */
    final void openCharge (int dealType)
    {
        Intent intent = new Intent(this, EditGroupCharge.class);
        intent.putExtra("GROUP_ID", groupId);
        intent.putExtra("DEAL_TYPE", dealType);
        startActivityForResult(intent, 1026);
    }

    private void loadDeals()
    {
        // The header query runs first on every load, so when the group has no row or is in the
        // authStateX state, the screen closes instead of showing a deal list.
        if (loadAccountInfo(groupId))
        {
            ArrayList deals = new ArrayList();
            // GroupManager fills deals and returns a code; only 0 lets the list be used, and any
            // other code is shown as an error while the adapter keeps its old items.
            int code = GroupManager.loadDeals(groupId, deals);
            if (code == 0)
            {
                // The adapter's items are replaced rather than appended, and the adapter and item
                // listener are set again so the ListView redraws with the new rows.
                dealAdapter.items.clear();
                dealAdapter.items.addAll(deals);
                dealListView.setAdapter(dealAdapter);
                dealListView.setOnItemClickListener(dealItemClickListener);
            }
            else
                CursorUtil.showError(this, code);
        }
        else
            finish();
    }

    @Override
    final public void onConfirm ()
    {
        super.onConfirm();

        // After the base confirmation handling, the header and the deal list are reloaded.
        loadDeals();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1009 is handled, and only RESULT_OK starts an account sync. The charge
        // editor's request 1026 needs no case, because onResume runs after the return and reloads.
        switch (requestCode)
        {
        case 1009:
            if (resultCode == Activity.RESULT_OK)
                SyncHelper.syncAccount(this);
            break;

        default:
            break;
        }
    }

    @Override
    public void onConfigurationChanged (Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_deal_list);

        accountNameView = (TextView)findViewById(R.id.group_name_text);
        balanceView = (TextView)findViewById(R.id.balance_text);

        dealListView = (ListView)findViewById(R.id.deal_list);

        addButton = (Button)findViewById(R.id.inout_button);
        addButton.setOnClickListener(addClickListener);

        editButton = (Button)findViewById(R.id.edit_button);
        editButton.setOnClickListener(editClickListener);

        deleteButton = (Button)findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(deleteClickListener);

        transferButton = (Button)findViewById(R.id.move_button);
        transferButton.setOnClickListener(transferClickListener);

        memberButton = (Button)findViewById(R.id.member_button);
        memberButton.setOnClickListener(memberClickListener);

        // The group id is read once here and reused by every reload and by openCharge.
        groupId = getIntent().getStringExtra("GROUP_ID");

        dealAdapter = new TruckDealAdapter(this);
    }

    @Override
    protected void onResume ()
    {
        super.onResume();

        // Reloading on each resume keeps the header and list current after any child screen
        // closes.
        loadDeals();
    }
}
