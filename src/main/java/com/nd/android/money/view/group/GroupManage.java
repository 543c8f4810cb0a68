/*
 * Lists the user's groups through GroupManageAdapter, with buttons to create a group and to select
 * one. loadGroups refills the adapter from GroupManager on every resume, using the groups list
 * created in onCreate. openSelectOrLogin opens SelectGroup when a session exists and otherwise
 * opens Login. onActivityResult calls it again after a successful login, so the session check
 * repeats.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.Login;

import java.util.ArrayList;

public class GroupManage extends BaseActivity
{
    private TextView titleView;
    private ListView groupListView;

    GroupManageAdapter manageAdapter;
    ArrayList groups;

    private Button createButton;
    private Button selectButton;

    private AdapterView.OnItemClickListener itemClickListener = new GroupManageItemClickListener(this);

    private View.OnClickListener addClickListener = new GroupManageAddClickListener(this);

    private View.OnClickListener selectClickListener = new GroupManageSelectClickListener(this);

    /**
     * Sets the title and refills the adapter from the groups list on each call; a non-zero code
     * shows an error and leaves the adapter as it was.
     */
    final void loadGroups ()
    {
        titleView.setText(R.string.group_manage_title);

        int code = GroupManager.loadGroups(groups);
        if (code == 0)
        {
            manageAdapter.items.clear();
            manageAdapter.items.addAll(groups);
            groupListView.setAdapter(manageAdapter);
        }
        else
            CursorUtil.showError(this, code);
    }

    /**
     * Login is started as request 1019 and gets the stored user name only when a user id exists.
     */
    final void openSelectOrLogin ()
    {
        if (SyncManager.hasSession())
            startActivityForResult(new Intent(this, SelectGroup.class), 1016);
        else
        {
            Intent intent = new Intent(this, Login.class);
            if (SyncManager.hasUserId())
                intent.putExtra("USERNAME", AppGlobals.userInfo.USER_NAME);
            startActivityForResult(intent, 1019);
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1019 is handled; a return from SelectGroup as 1016 is covered by the reload in
        // onResume.
        switch (requestCode)
        {
        case 1019:
            if (resultCode == Activity.RESULT_OK)
                openSelectOrLogin();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.group_manage);

        titleView = (TextView)findViewById(R.id.title_text);
        groupListView = (ListView)findViewById(R.id.group_list);
        groupListView.setOnItemClickListener(itemClickListener);
        // GroupManageAdapter receives this activity for both of its constructor arguments.
        manageAdapter = new GroupManageAdapter(this, this);
        // groups is created here, before the first onResume, so loadGroups never receives null.
        groups = new ArrayList();

        createButton = (Button)findViewById(R.id.add_button);
        createButton.setOnClickListener(addClickListener);

        selectButton = (Button)findViewById(R.id.back_button);
        selectButton.setOnClickListener(selectClickListener);
    }

    @Override
    protected void onResume ()
    {
        super.onResume();

        // Reloading on every resume shows changes made in child screens once they close.
        loadGroups();
    }

    @Override
    protected void onStart ()
    {
        super.onStart();
        // Logs a named event with the Flurry agent each time the screen starts.
        com.flurry.android.FlurryAgent.onEvent("圈子管理");
    }
}
