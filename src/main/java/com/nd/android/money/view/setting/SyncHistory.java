/*
 * Sync history screen that binds its views in onCreate and then starts a SyncInfoLoadTask. The
 * static showSyncInfo takes the screen and a SyncInfo, sets which quota texts and rows are visible
 * for the sync type, and installs a new SyncLogAdapter holding the info's log list. The back
 * button and the leave-sync row each get a listener built with this instance.
 */
package com.nd.android.money.view.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.SyncInfo;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.SyncLogAdapter;

public class SyncHistory extends BaseActivity
{
	private View.OnClickListener backClickListener = new SyncHistoryBackListener(this);
	
	private View.OnClickListener leaveSyncClickListener = new SyncHistoryAboutInviteListener(this);
	
	// Shows the quota rows that match the account's sync type, then fills the history list
	static void showSyncInfo(SyncHistory history, SyncInfo info)
	{
		// Type 0 hides all four quota views; values other than 0, 1 and 2 change no visibility but
		// still fill the list.
		switch(info.AUTH_SYNC_TYPE)
		{
		case 0:
			history.endTimeText.setVisibility(View.GONE);
			history.maxSyncText.setVisibility(View.GONE);
			history.maxSyncRow.setVisibility(View.GONE);
			history.leaveSyncRow.setVisibility(View.GONE);
			break;
		// Type 1 leaves leaveSyncRow as it was; a MONTH_MAX_SYNC of 50 is passed as an Integer
		// into the limit resource's format string.
		case 1:
			history.endTimeText.setVisibility(View.VISIBLE);
			history.endTimeText.setText(history.getString(R.string.sync_end_date_hint) + info.END_TIME);
			history.maxSyncText.setVisibility(View.VISIBLE);
			history.maxSyncText.setText(String.format(history.getString(R.string.sync_limit_hint), Integer.valueOf(info.MONTH_MAX_SYNC)));
			history.maxSyncRow.setVisibility(View.GONE);
			break;
		// Type 2 shows only the count row; a MONTH_LEAVE_SYNC of 7 appears as the text "7".
		case 2:
			history.endTimeText.setVisibility(View.GONE);
			history.maxSyncText.setVisibility(View.GONE);
			history.maxSyncRow.setVisibility(View.VISIBLE);
			history.leaveSyncText.setText(String.valueOf(info.MONTH_LEAVE_SYNC));
			break;
		default:
			break;
		}
		// Each call builds a fresh adapter rather than updating an existing one.
		SyncLogAdapter adapter = new SyncLogAdapter(history);
		adapter.setLogs(info.synList);
		history.historyList.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sync_history);
		backButton = (Button)this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(backClickListener);
		endTimeText = (TextView)this.findViewById(R.id.end_sync_time);
		maxSyncText = (TextView)this.findViewById(R.id.max_sync_count);
		maxSyncRow = this.findViewById(R.id.max_sync_row);
		leaveSyncText = (TextView)this.findViewById(R.id.unsync_count);
		leaveSyncRow = this.findViewById(R.id.unsync_row);
		leaveSyncRow.setOnClickListener(leaveSyncClickListener);
		historyList = (ListView)this.findViewById(R.id.sync_info);
		// The task is started only after every view above is bound.
		SyncInfoLoadTask loadTask = new SyncInfoLoadTask(this, this);
		loadTask.start();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Logs an analytics event on every start, not only on first creation.
		com.flurry.android.FlurryAgent.onEvent("\u8d26\u6237\u540c\u6b65\u5386\u53f2");
	}
	
	TextView endTimeText;
	
	TextView maxSyncText;
	
	View maxSyncRow;
	
	TextView leaveSyncText;
	
	View leaveSyncRow;
	
	private Button backButton;
	
	ListView historyList;
}
