/*
 * Paged list of invited friends. onCreate builds a header row with column titles from the
 * invite_list_item2 layout and a hidden "load more" text footer, attaches both to the ListView,
 * and sets the adapter. It then calls loadData to fetch the first batch on a worker thread.
 * InviteListLoadThread and InviteListLoadMoreListener get this activity and reach adapter,
 * inviteListView and footerView through package-level fields.
 */
package com.nd.android.money.view.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;
import com.nd.android.money.view.adapter.InviteListAdapter;

/**
 * 邀请朋友列表
 */
public class InviteList extends BaseActivity {

	InviteListAdapter adapter;
	ListView inviteListView;

	TextView footerView;

	private View.OnClickListener footerListener = new InviteListLoadMoreListener(this);

	/**
	 * Loading runs on a worker thread. The footer's load-more listener can call this again to fetch
	 * more rows.
	 */
	final void loadData() {
		new InviteListLoadThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.invite_list);

		Button backButton = (Button) findViewById(R.id.mainbar_left);
		backButton.setOnClickListener(new InviteListCloseListener(this));

		adapter = new InviteListAdapter(this);
		inviteListView = (ListView) findViewById(R.id.inviteList);

		// Inflated with a null parent, so layout params from the item's root element are not
		// applied.
		View viewHeader = getLayoutInflater().inflate(R.layout.invite_list_item2, null);

		TextView view1 = (TextView) viewHeader.findViewById(R.id.field1);
		TextView view2 = (TextView) viewHeader.findViewById(R.id.field2);

		view1.setTextColor(getResources().getColor(R.color.text_default));
		view1.setText(getResources().getString(R.string.invite_item_head_no));
		// The one-argument setTextSize uses scaled pixels.
		view1.setTextSize(15);

		view2.setTextColor(getResources().getColor(R.color.text_default));
		view2.setText(getResources().getString(R.string.invite_item_head_name));
		view2.setTextSize(15);

		footerView = new TextView(this);
		footerView.setHeight(40);
		footerView.setPadding(0, 0, 0, 10);
		footerView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		footerView.setTextColor(getResources().getColor(R.color.text_header));
		footerView.setText(getResources().getString(R.string.invite_loadmore));
		footerView.setOnClickListener(footerListener);

		// The footer starts hidden, and it is added before setAdapter, which older ListView
		// versions require for header and footer views.
		footerView.setVisibility(View.GONE);
		inviteListView.addFooterView(footerView);

		// Drops the divider line drawn above the footer.
		inviteListView.setFooterDividersEnabled(false);

		inviteListView.addHeaderView(viewHeader);
		inviteListView.setAdapter(adapter);

		loadData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.flurry.android.FlurryAgent.onEvent("邀请历史列表");
	}
}
