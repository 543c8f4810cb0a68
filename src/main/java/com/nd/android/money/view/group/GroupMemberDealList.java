/*
 * Shows one member of a group: a role icon, the name, paid, charged and out totals, the balance,
 * and the member's deals in that group, newest first. onCreate reads the group id, member id and
 * IS_ADMIN from the intent and calls loadMemberInfo. That method queries the totals into member
 * and then calls loadDeals to fill the list. Only an admin gets a clickable name wired to
 * nameClickListener. When a child screen returns RESULT_OK, the screen reloads and also reports
 * RESULT_OK to its own caller.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TGroupDeal;
import com.nd.android.money.entity.TGroupPersonInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.GroupMemberDealAdapter;

import java.util.ArrayList;

public class GroupMemberDealList extends BaseActivity
{
    private ImageView roleIconView;
    private TextView nameView;
    private TextView payView;
    private TextView balanceView;
    private TextView chargeView;
    private TextView outView;

    private ListView dealListView;

    private String groupId;
    private String memberId;

    private GroupMemberDealAdapter dealAdapter;
    private ArrayList deals;

    TGroupPersonInfo member;

    private boolean isAdmin;

    private View.OnClickListener nameClickListener = new GroupMemberEditClickListener(this);

    private static String sqlString (String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Each DEAL_CONTACT row of this member in a deal of this group becomes one TGroupDeal. The
     * first argument, "DEAL_TYPE", picks the MONEY_DICT rows whose VAL1_DESC names the type; the
     * member id and group id follow. Rows come by newest DEAL_DATE, ties broken by newer
     * STATE_DATE.
     */
    private void loadDeals (String groupId, String groupMemberId)
    {
        deals = new ArrayList();
        String sql = String.format(new StringBuilder()
                .append("SELECT DC.DEAL_ID,D.DEAL_DATE,D.TRUCK,D.DEAL_TYPE,MD.VAL1_DESC AS DEAL_TYPE_NAME,")
                .append("  D.DEAL_REG_CONTACT_ID, CAST(DC.VAL AS REAL) AS CASH_CHANGE ")
                .append(" from DEAL_CONTACT DC LEFT JOIN DEAL D ON D.DEAL_ID=DC.DEAL_ID ")
                .append(" LEFT JOIN MONEY_DICT MD on (D.DEAL_TYPE = MD.VAL1 AND MD.COL_NAME='%s') ")
                .append(" WHERE DC.CONTRACT_ID=%s AND D.ACCOUNTID=%s ")
                .append(" ORDER BY D.DEAL_DATE DESC, D.STATE_DATE DESC")
                .toString(),
                "DEAL_TYPE", sqlString(groupMemberId), sqlString(groupId));
        Cursor cursor = SqliteManager.query(sql);
        if (cursor != null)
        {
            deals.clear();
            // An empty cursor skips the loop, so the adapter is cleared and the list shows no
            // rows.
            for (cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext())
            {
                TGroupDeal deal = new TGroupDeal();
                deal.LoadFormCursor(cursor);

                deals.add(deal);
            }
            dealAdapter.items.clear();
            dealAdapter.items.addAll(deals);

            dealListView.setAdapter(dealAdapter);

            CursorUtil.close(cursor);
        }
        else
            CursorUtil.showError(this, R.string.get_group_members_fail);
    }

    private void loadMemberInfo ()
    {
        // Positional indices let one argument fill several places: %1$d and %2$d (301, 302) add to
        // CHARGE_MONEY, %3$d and %4$d (303, 304) add to OUT_MONEY, and %5$d (305) adds to
        // PAY_MONEY. BALANCE is charge minus out minus pay, each rounded to 2 places. Example: 200
        // under 301, 50 under 303 and 30 under 305 give 200, 50, 30 and a balance of 120. %6$s is
        // the member, %7$s the group, and %8$s the date format for strftime.
        String sql = String.format(new StringBuilder()
                .append("SELECT C.CONTRACT_ID, C.CONTRACT_NAME, strftime('%8$s',AC.JOIN_DT) AS JOIN_DT,  ")
                .append(" AC.ACCOUNTID AS GROUP_ID, AC.ACCOUNT_CONTACT_ROLE AS ROLE, C.CONTRACT_SRC, ")
                .append(" ifnull(DC.BALANCE, 0.00) as BALANCE, ")
                .append(" ifnull(DC.PUT_MONEY, 0.00) as CHARGE_MONEY, ")
                .append(" ifnull(DC.OUT_MONEY, 0.00) as OUT_MONEY, ")
                .append(" ifnull(DC.PAY_MONEY, 0.00) as PAY_MONEY ")
                .append(" FROM CONTRACTINFO C ")
                .append(" LEFT JOIN ACCOUNT_CONTACT AC ON (AC.CONTRACT_ID=C.CONTRACT_ID AND AC.ACCOUNTID=%7$s) ")
                .append(" LEFT JOIN (SELECT CONTRACT_ID,  ")
                .append(" ROUND(IFNULL(total(CASE WHEN DEAL_CONTACT_TYPE IN('%1$d','%2$d') THEN VAL ELSE 0 END),0),2) AS PUT_MONEY,")
                .append(" ROUND(IFNULL(total(CASE WHEN DEAL_CONTACT_TYPE IN('%3$d','%4$d') THEN VAL ELSE 0 END),0),2) AS OUT_MONEY,")
                .append(" ROUND(IFNULL(total(CASE WHEN DEAL_CONTACT_TYPE IN('%5$d') THEN VAL ELSE 0 END),0),2) AS PAY_MONEY,")
                .append(" ROUND(IFNULL(total(CASE WHEN DEAL_CONTACT_TYPE IN('%1$d','%2$d') THEN VAL ")
                .append(" WHEN DEAL_CONTACT_TYPE IN('%3$d','%4$d','%5$d') THEN -VAL ELSE 0 END),0),2) AS BALANCE ")
                .append(" FROM DEAL_CONTACT D WHERE D.CONTRACT_ID=%6$s AND DEAL_ID IN(SELECT DEAL_ID FROM DEAL WHERE ACCOUNTID=%7$s) GROUP BY CONTRACT_ID) AS DC ")
                .append(" ON DC.CONTRACT_ID=C.CONTRACT_ID WHERE C.CONTRACT_ID=%6$s ")
                .toString(),
                301, 302,
                303, 304,
                305,
                sqlString(memberId), sqlString(groupId), "%Y-%m-%d");
        Cursor cursor = SqliteManager.query(sql);
        if (cursor != null)
        {
            try
            {
                // With no CONTRACTINFO row nothing here is updated. A member with no deal rows in
                // the group gets 0.00 for every amount, through ifnull on the empty LEFT JOIN.
                if (cursor.getCount() > 0)
                {
                    cursor.moveToFirst();

                    member.LoadFormCursor(cursor);
                    // ROLE is compared with the text "1"; any other value, including null, shows
                    // the member icon.
                    if (Integer.toString(1).equals(member.ROLE))
                        roleIconView.setBackgroundResource(R.drawable.role_icon_admin);
                    else
                        roleIconView.setBackgroundResource(R.drawable.role_icon_member);

                    // Only admins see the name underlined and clickable; for others the listener
                    // is cleared so no earlier listener stays attached.
                    if (isAdmin)
                    {
                        nameView.setText(Html.fromHtml("<u>" + member.CONTRACT_NAME + "</u>"));
                        nameView.setOnClickListener(nameClickListener);
                    }
                    else
                    {
                        nameView.setOnClickListener(null);
                        nameView.setText(member.CONTRACT_NAME);
                    }

                    balanceView.setText(getString(R.string.group_list_money_prefix) + MoneyFormat.formatAmount(member.BALANCE));
                    // Only a negative balance sets a colour here; a balance of 0 or more keeps the
                    // view's current colour.
                    if (member.BALANCE < 0)
                        balanceView.setTextColor(getResources().getColor(R.color.red));
                    payView.setText(getString(R.string.pay_summary_summary_prefix) + MoneyFormat.formatAmount(member.PAY_MONEY));
                    chargeView.setText(getString(R.string.in_summary_prefix) + MoneyFormat.formatAmount(member.CHARGE_MONEY));
                    outView.setText(getString(R.string.out_summary_prefix) + MoneyFormat.formatAmount(member.OUT_MONEY));
                }
            }
            finally
            {
                CursorUtil.close(cursor);
            }
        }

        // Runs whether or not the member query returned a row.
        loadDeals(this.groupId, this.memberId);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request that returns RESULT_OK triggers a reload, and this screen's caller also
        // receives RESULT_OK.
        if (resultCode == Activity.RESULT_OK)
        {
            setResult(Activity.RESULT_OK);
            loadMemberInfo();
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_member_deal_list);

        roleIconView = (ImageView)findViewById(R.id.role_icon_img);
        nameView = (TextView)findViewById(R.id.name_text);
        payView = (TextView)findViewById(R.id.pay_text);
        balanceView = (TextView)findViewById(R.id.balance_text);
        chargeView = (TextView)findViewById(R.id.charge_text);
        outView = (TextView)findViewById(R.id.out_text);

        dealListView = (ListView)findViewById(R.id.deal_list);

        Intent intent = getIntent();
        groupId = intent.getStringExtra("GROUP_ID");
        memberId = intent.getStringExtra("MEMBER_ID");
        isAdmin = intent.getBooleanExtra("IS_ADMIN", false);

        dealListView.setDivider(null);

        dealAdapter = new GroupMemberDealAdapter(this);
        // deals and member must exist before loadMemberInfo runs, since it writes into member and
        // the adapter.
        deals = new ArrayList();
        member = new TGroupPersonInfo();

        // Data loads here rather than in onResume, so later refreshes happen only through
        // onActivityResult.
        loadMemberInfo();
    }
}
