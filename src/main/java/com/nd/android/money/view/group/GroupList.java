/*
 * Lists the groups the user belongs to, or an empty view when there are none, with buttons to
 * create, select, manage and sync groups. loadGroups runs on every resume and after some child
 * screens return. Creating a group needs a stored user id and selecting one needs a session.
 * Without it, startLogin opens Login with a separate request code, and onActivityResult retries
 * the same action when login returns RESULT_OK, so the check runs again.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.Login;
import com.nd.android.money.view.adapter.GroupListAdapter;
import com.nd.android.money.view.setting.SyncHistory;

import java.util.ArrayList;

public class GroupList extends BaseActivity
{
    private View contentView;
    private View emptyView;
    private TextView titleView;
    private ListView groupListView;

    GroupListAdapter groupAdapter;

    private Button syncButton;
    private Button manageButton;
    private Button createButton;
    private Button selectButton;

    /**
     * Created on the first load and cleared on later loads, so the same list object is reused.
     */
    private ArrayList groups;

    private AdapterView.OnItemClickListener itemClickListener = new GroupListItemClickListener(this);

    private View.OnClickListener manageClickListener = new GroupListManageClickListener(this);

    private View.OnClickListener syncClickListener = new GroupListSyncClickListener(this);

    private View.OnClickListener createClickListener = new GroupListCreateClickListener(this);

    private View.OnClickListener selectClickListener = new GroupListSelectClickListener(this);

    /**
     * The last user name is passed to Login only when a user id is stored.
     */
    private void startLogin (int requestCode)
    {
        Intent intent = new Intent(this, Login.class);
        if (SyncManager.hasUserId())
            intent.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);
        startActivityForResult(intent, requestCode);
    }

    private void loadGroups ()
    {
        if (groups == null)
            groups = new ArrayList();
        else
            groups.clear();

        // A non-zero code shows an error and leaves both views and the adapter as they were.
        int code = GroupManager.loadGroups(groups);
        if (code == 0)
        {
            // On success with no groups only the empty view is visible; with groups only the
            // content view is.
            if (groups.size() == 0)
            {
                contentView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            else
            {
                contentView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                titleView.setText(R.string.group_list_title);
                groupAdapter.items.clear();
                groupAdapter.items.addAll(groups);
                groupListView.setAdapter(groupAdapter);
            }
        }
        else
            CursorUtil.showError(this, code);
    }

    final void openCreateGroup ()
    {
        // Request 1015 goes to EditGroup; 1018 marks a login started for creation.
        if (SyncManager.hasUserId())
            startActivityForResult(new Intent(this, EditGroup.class), 1015);
        else
            startLogin(1018);
    }

    final void openSelectGroup ()
    {
        // Unlike creation, selection checks hasSession rather than hasUserId; 1016 goes to
        // SelectGroup and 1019 marks a login started for selection.
        if (SyncManager.hasSession())
            startActivityForResult(new Intent(this, SelectGroup.class), 1016);
        else
            startLogin(1019);
    }

    @Override
    final public void onConfirm ()
    {
        super.onConfirm();

        loadGroups();

        // After the base confirmation the groups reload and the SyncHistory screen opens.
        startActivity(new Intent(this, SyncHistory.class));
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a login from openCreateGroup returns as 1018 with RESULT_OK and calls
        // openCreateGroup again, which now finds a user id and opens EditGroup as 1015; an OK from
        // EditGroup or SelectGroup reloads the list. An OK for 1009 starts an account sync, and
        // results other than OK are ignored.
        switch (requestCode)
        {
        case 1009:
            if (resultCode == Activity.RESULT_OK)
                SyncHelper.syncAccount(this);
            break;

        case 1015:
        case 1016:
            if (resultCode == Activity.RESULT_OK)
                loadGroups();
            break;

        case 1018:
            if (resultCode == Activity.RESULT_OK)
                openCreateGroup();
            break;

        case 1019:
            if (resultCode == Activity.RESULT_OK)
                openSelectGroup();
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
        this.setExitEnabled(true);

        setContentView(R.layout.group_list);

        contentView = findViewById(R.id.content_view);
        emptyView = findViewById(R.id.empty_text);
        titleView = (TextView)findViewById(R.id.title_text);

        // Buttons are bound by view id, and the ids differ from the field names: manageButton uses
        // select_button, syncButton member_button and selectButton back_button.
        manageButton = (Button)findViewById(R.id.select_button);
        manageButton.setOnClickListener(manageClickListener);

        syncButton = (Button)findViewById(R.id.member_button);
        syncButton.setOnClickListener(syncClickListener);

        groupListView = (ListView)findViewById(R.id.group_list);
        // The item listener is set once here; loadGroups only swaps the adapter's items.
        groupListView.setOnItemClickListener(itemClickListener);

        createButton = (Button)findViewById(R.id.add_button);
        createButton.setOnClickListener(createClickListener);

        selectButton = (Button)findViewById(R.id.back_button);
        selectButton.setOnClickListener(selectClickListener);

        groupAdapter = new GroupListAdapter(this);
    }

    @Override
    protected void onResume ()
    {
        super.onResume();

        loadGroups();
    }

    @Override
    protected void onStart ()
    {
        super.onStart();
        // Logs a named event with the Flurry agent each time the screen starts.
        com.flurry.android.FlurryAgent.onEvent("圈子");
    }
}
