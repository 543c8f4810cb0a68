package com.nd.android.money.view.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SelectionAdapter;

import java.util.ArrayList;

/**
 * Lists the user's groups on the server that this book does not hold yet, and downloads the ones
 * ticked.
 */
public class SelectGroup extends BaseActivity
{
    private TextView titleView;
    /**
     * Package-visible so the click and load helpers can reach the list.
     */
    ListView listView;

    private Button confirmButton;
    private Button cancelButton;

    /**
     * Set by the background load; null until the groups have been fetched.
     */
    SelectionAdapter adapter;

    private AdapterView.OnItemClickListener itemClickListener = new SelectGroupItemClickListener(this);

    private View.OnClickListener confirmClickListener = new SelectGroupConfirmClickListener(this);

    private View.OnClickListener cancelClickListener = new SelectGroupCancelClickListener(this);

    /**
     * Runs on the worker thread; the adapter is built only when the fetch succeeds.
     */
    final int loadGroups ()
    {
        ArrayList<TAccountInfo> groups = new ArrayList<TAccountInfo>();
        int code = GroupManager.fetchGroupList(groups);
        // Only code 0 builds a new adapter. On failure adapter keeps its old value (null on the
        // first load), and the code goes back to the caller.
        if (code == 0)
        {
            SelectionAdapter groupAdapter = new SelectionAdapter(this);
            for (TAccountInfo group : groups)
                groupAdapter.addItem(group.ACCOUNTID, group.ACCOUNT_NAME);
            // Assigned only once it is filled, so the field never points to a partly built
            // adapter.
            adapter = groupAdapter;
        }
        return code;
    }

    /**
     * Called once the download has run; the caller reloads its list.
     */
    @Override
    public final void onConfirm ()
    {
        super.onConfirm();

        // RESULT_OK tells the caller to reload its group list.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_group);

        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText(R.string.download_group);

        listView = (ListView)findViewById(R.id.group_list);
        listView.setOnItemClickListener(itemClickListener);

        confirmButton = (Button)findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(confirmClickListener);

        cancelButton = (Button)findViewById(R.id.exit_button);
        cancelButton.setOnClickListener(cancelClickListener);

        // Started last, once the list and both buttons exist and have their listeners.
        new SelectGroupProgressDialog(this, this).start();
    }
}
