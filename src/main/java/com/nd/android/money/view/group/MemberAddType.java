/*
 * Offers three ways of adding members to the group from GROUP_ID, each button handled by its own
 * listener class built with this screen. When a started screen reports success, this screen
 * reports success to its own caller, such as GroupMemberList, which then reloads.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;

/**
 * Chooses how members join the group "GROUP_ID": typed by hand, taken from other groups or from
 * friends.
 */
public class MemberAddType extends BaseActivity
{
    private TextView titleView;
    private Button manualButton;
    private Button groupButton;
    private Button friendButton;

    String groupId;

    private View.OnClickListener manualClickListener = new MemberAddTypeManualClickListener(this);

    private View.OnClickListener groupClickListener = new MemberAddTypeGroupClickListener(this);

    private View.OnClickListener friendClickListener = new MemberAddTypeFriendClickListener(this);

    /**
     * Members added on any of the three screens close this one too, with RESULT_OK.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from any started screen closes this one, while
        // any other result keeps it open for another choice.
        if (resultCode == Activity.RESULT_OK)
        {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_add_type);

        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText(R.string.member_add_type);

        manualButton = (Button)findViewById(R.id.manual_button);
        manualButton.setOnClickListener(manualClickListener);

        groupButton = (Button)findViewById(R.id.group_button);
        groupButton.setOnClickListener(groupClickListener);

        friendButton = (Button)findViewById(R.id.friend_button);
        friendButton.setOnClickListener(friendClickListener);

        // Read after the listeners are wired. It is not needed until a button is clicked, which
        // can only happen once onCreate has returned.
        groupId = getIntent().getStringExtra("GROUP_ID");
    }
}
