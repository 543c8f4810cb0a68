/*
 * Lists the user's friends fetched from the server so they can be ticked and added to the group.
 * onCreate starts with an empty adapter and friends list, then a MemberAddByFriendProgressDialog
 * runs loadFriends. loadFriends builds a fresh SelectionAdapter and replaces adapter and friends
 * only when the fetch returns 0, so a failed fetch keeps the previous ones. The same fetch runs
 * again after a return from request 1020. Item clicks, save, cancel and the web button are each
 * handled by their own listener class built with this screen.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TGroupPersonInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SelectionAdapter;

import java.util.ArrayList;

/**
 * Offers the user's friends from the server; the ticked ones join the group "GROUP_ID".
 */
public class MemberAddByFriend extends BaseActivity
{
    private TextView titleView;
    ListView listView;

    private Button saveButton;
    private Button cancelButton;
    private Button webButton;

    String groupId;
    SelectionAdapter adapter;
    ArrayList friends;

    private AdapterView.OnItemClickListener itemClickListener = new MemberAddByFriendItemClickListener(this);

    private View.OnClickListener saveClickListener = new MemberAddByFriendSaveClickListener(this);

    private View.OnClickListener cancelClickListener = new MemberAddByFriendCancelClickListener(this);

    private View.OnClickListener webClickListener = new MemberAddByFriendWebClickListener(this);

    /**
     * Runs on the worker thread: fetches the friends with the session id and fills a new adapter.
     */
    final int loadFriends ()
    {
        ArrayList<TGroupPersonInfo> list = new ArrayList<TGroupPersonInfo>();
        // Fetches with the server address and the logged-in user's id. The code is returned to the
        // caller, and only 0 counts as success below.
        int code = GroupManager.fetchFriends(AppGlobals.serverAddress, AppGlobals.userInfo.USER_ID, list);
        if (code == 0)
        {
            SelectionAdapter friendAdapter = new SelectionAdapter(this);
            for (TGroupPersonInfo friend : list)
                friendAdapter.addItem(friend.CONTRACT_ID, friend.CONTRACT_NAME);
            // Both fields are swapped together, and rows are added in list order, so adapter row i
            // matches element i of friends.
            friends = list;
            adapter = friendAdapter;
        }
        return code;
    }

    /**
     * Back from the friends web page (1020), the list is fetched again.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1020 refetches, and the result code is not checked, so backing out of the
        // web page also reloads.
        if (requestCode == 1020)
            new MemberAddByFriendProgressDialog(this, this).start();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_add_by_friend);

        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText(R.string.member_add_title_friend);

        listView = (ListView)findViewById(R.id.member_list);
        listView.setOnItemClickListener(itemClickListener);

        saveButton = (Button)findViewById(R.id.confirm_button);
        saveButton.setOnClickListener(saveClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        webButton = (Button)findViewById(R.id.web_button);
        webButton.setOnClickListener(webClickListener);

        groupId = getIntent().getStringExtra("GROUP_ID");
        adapter = new SelectionAdapter(this);
        // These are empty values until the first successful fetch replaces both.
        friends = new ArrayList();

        new MemberAddByFriendProgressDialog(this, this).start();
    }
}
