/*
 * Shows the members of one group and lets them be removed in a delete mode. onCreate wires each
 * button and the row clicks to small listener classes built with this screen, reads GROUP_ID and
 * IS_ADMIN from the intent, and loads the members in view mode. loadMembers sets the mode on the
 * adapter, swaps the buttons through refresh and refills the adapter's items from
 * GroupManager.queryMembers. The add button opens MemberAddType as request 1021. A RESULT_OK from
 * any screen started here is passed on to this screen's caller before the list reloads in view
 * mode.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TGroupPersonInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.PersonListAdapter;

/**
 * The members of one group ("GROUP_ID") with their balances; members are added through
 * MemberAddType, and in delete mode the ticked ones are removed.
 */
public class GroupMemberList extends BaseActivity
{
    private TextView titleView;
    private ListView memberListView;

    private Button addButton;
    private Button deleteButton;
    private Button confirmButton;
    private Button cancelButton;

    PersonListAdapter memberAdapter;
    String groupId;
    boolean isAdmin;
    EditState editState = EditState.esView;

    /**
     * 成员 点击时
     */
    private AdapterView.OnItemClickListener itemClickListener = new GroupMemberItemClickListener(this);

    /**
     * 添加成员 点击时
     */
    private View.OnClickListener addClickListener = new GroupMemberOpenAddClickListener(this);

    /**
     * 删除成员 点击时
     */
    private View.OnClickListener deleteClickListener = new GroupMemberDeleteModeClickListener(this);

    /**
     * 确认删除 点击时
     */
    private View.OnClickListener confirmClickListener = new GroupMemberRemoveClickListener(this);

    /**
     * 取消 点击时
     */
    private View.OnClickListener cancelClickListener = new GroupMemberRefreshClickListener(this);

    /**
     * Shows the add and delete buttons in view mode, and confirm and cancel in delete mode.
     */
    final void refresh ()
    {
        // Any state other than esDel, such as esAdd or esMod, shows the buttons the same way view
        // mode does.
        boolean deleting = editState == EditState.esDel;
        addButton.setVisibility(deleting ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(deleting ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(deleting ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(deleting ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads the members in the given mode; leaving delete mode drops the ticks.
     */
    final void loadMembers (EditState state)
    {
        editState = state;
        memberAdapter.setMode(state);
        refresh();

        // The mode and buttons change before the query. When the query fails, the new mode shows
        // over the old rows, which stay because items is cleared only further down.
        Cursor cursor = GroupManager.queryMembers(groupId);
        if (cursor == null)
        {
            CursorUtil.showError(this, R.string.get_group_member_list_error);
            return;
        }
        try
        {
            memberAdapter.items.clear();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
            {
                TGroupPersonInfo member = new TGroupPersonInfo();
                member.LoadFormCursor(cursor);
                // Each row is tagged with this screen's group id after it has been filled from the
                // cursor.
                member.GROUP_ID = groupId;
                memberAdapter.items.add(member);
            }
        }
        finally
        {
            // The cursor is closed even if reading a row throws.
            CursorUtil.close(cursor);
        }
        memberListView.setAdapter(memberAdapter);
    }

    final void openAddMember ()
    {
        Intent intent = new Intent(this, MemberAddType.class);
        intent.putExtra("GROUP_ID", groupId);
        // onActivityResult does not check this request code.
        startActivityForResult(intent, 1021);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Members added (1021) or a member edited from its deal list (1023) change the list.
        if (resultCode == Activity.RESULT_OK)
        {
            // Passing RESULT_OK on tells the screen that opened this list that the members
            // changed.
            setResult(Activity.RESULT_OK);
            loadMembers(EditState.esView);
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_member_list);

        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText(R.string.group_member_manager);

        memberListView = (ListView)findViewById(R.id.member_list);
        memberListView.setOnItemClickListener(itemClickListener);

        addButton = (Button)findViewById(R.id.add_button);
        addButton.setOnClickListener(addClickListener);

        deleteButton = (Button)findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(deleteClickListener);

        confirmButton = (Button)findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(confirmClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        groupId = getIntent().getStringExtra("GROUP_ID");
        // Defaults to false when the extra is missing.
        isAdmin = getIntent().getBooleanExtra("IS_ADMIN", false);

        // The adapter is created before loadMembers, which sets its mode and fills its items.
        memberAdapter = new PersonListAdapter(this);

        loadMembers(EditState.esView);
    }
}
