/*
 * Gathers the members of the book's other groups for picking, leaving out people already in the
 * target group and listing each person once. loadMembers loads the groups, then feeds one shared
 * id list through collectMembers. The first call covers the target group's members with no
 * adapter, so they are only recorded. Later calls cover each other group with the adapter, so only
 * ids not yet seen become rows. The first nonzero code stops the loop and is shown as an error
 * instead of the list.
 */
package com.nd.android.money.view.group;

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
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.GroupItem;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SelectionAdapter;

import java.util.ArrayList;

/**
 * Offers the members of the book's other groups who are not yet in the group "GROUP_ID"; the
 * ticked ones join it.
 */
public class MemberAddByGroup extends BaseActivity
{
    private TextView titleView;
    ListView listView;

    private Button saveButton;
    private Button cancelButton;

    String groupId;
    SelectionAdapter adapter;

    private AdapterView.OnItemClickListener itemClickListener = new MemberAddByGroupItemClickListener(this);

    private View.OnClickListener saveClickListener = new MemberAddByGroupSaveClickListener(this);

    private View.OnClickListener cancelClickListener = new MemberAddByGroupCancelClickListener(this);

    /**
     * Adds the member rows of one group to ids (and, when adapter is given, to the adapter),
     * skipping the ids already there.
     */
    private int collectMembers (String accountId, ArrayList<String> ids, SelectionAdapter target)
    {
        // A null cursor is reported as the string resource for reading other groups' members,
        // which loadMembers shows.
        Cursor cursor = GroupManager.queryMembers(accountId);
        if (cursor == null)
            return R.string.get_other_group_person_error;
        try
        {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
            {
                String id = CursorUtil.getString(cursor, "CONTRACT_ID");
                // A person found in two other groups becomes a row only once, from whichever group
                // comes first in groups.
                if (!ids.contains(id))
                {
                    ids.add(id);
                    if (target != null)
                        target.addItem(id, CursorUtil.getString(cursor, "CONTRACT_NAME"));
                }
            }
        }
        finally
        {
            CursorUtil.close(cursor);
        }
        // 0 means every row was read. The caller treats any other value as a string resource id.
        return 0;
    }

    private void loadMembers ()
    {
        ArrayList<GroupItem> groups = new ArrayList<GroupItem>();
        int code = GroupManager.loadGroups(groups);
        ArrayList<String> ids = new ArrayList<String>();
        // The group's own members go in first, so they are never offered.
        if (code == 0)
            code = collectMembers(groupId, ids, null);
        for (int i = 0; code == 0 && i < groups.size(); i++)
        {
            // The target group is skipped here because its members are already in ids from the
            // first call.
            if (!groups.get(i).ACCOUNTID.equals(groupId))
                code = collectMembers(groups.get(i).ACCOUNTID, ids, adapter);
        }
        // On failure, rows already added to the adapter are not shown, because the adapter is set
        // on the list only when every query succeeded.
        if (code == 0)
            listView.setAdapter(adapter);
        else
            CursorUtil.showError(this, code);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_add_by_group);

        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText(R.string.member_add_title_group);

        listView = (ListView)findViewById(R.id.member_list);
        listView.setOnItemClickListener(itemClickListener);

        saveButton = (Button)findViewById(R.id.confirm_button);
        saveButton.setOnClickListener(saveClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        groupId = getIntent().getStringExtra("GROUP_ID");
        // The adapter is created before loadMembers, which fills it.
        adapter = new SelectionAdapter(this);

        loadMembers();
    }
}
