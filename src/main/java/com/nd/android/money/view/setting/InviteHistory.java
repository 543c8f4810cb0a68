/*
 * Screen showing invite statistics. onCreate binds the three value views, shows a progress dialog
 * that cannot be cancelled, and starts InviteHistoryLoadThread, which receives this activity and
 * can reach the package-level count fields, views and progressDialog. The underlined link opens
 * the invite list through InviteListOpenListener, and onStart logs a Flurry event each time the
 * screen becomes visible.
 */
package com.nd.android.money.view.setting;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;

/**
 * 邀请朋友信息界面
 */
public class InviteHistory extends BaseActivity {

	private TextView linkView;

	/**
	 * 0文本常量
	 */
	private final String zeroText = "0";

	private Button backButton;
	/**
	 * 授权截止日期
	 */
	TextView authEndView;
	/**
	 * 今日邀请数
	 */
	TextView todayCountView;
	/**
	 * 累计邀请数
	 */
	TextView totalView;
	/**
	 * 累计邀请数
	 */
	String totalInviteCount;
	/**
	 * 今日邀请数
	 */
	String todayInviteCount;
	/**
	 * 授权截止日期
	 */
	String authEndTime;

	ProgressDialog progressDialog;

	private View.OnClickListener linkListener = new InviteListOpenListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.invite_history);

		backButton = (Button) findViewById(R.id.mainbar_left);
		backButton.setOnClickListener(new InviteHistoryCloseListener(this));

		linkView = (TextView) findViewById(R.id.invite_goto);
		// setFlags replaces the whole flag set with underline alone rather than adding to it.
		linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		linkView.setOnClickListener(linkListener);

		authEndView = (TextView) findViewById(R.id.invite_total);
		todayCountView = (TextView) findViewById(R.id.invite_count);
		totalView = (TextView) findViewById(R.id.invite_date);

		// The dialog is shown before the thread starts, so it covers the whole load.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.msg_submiting), true);

		new InviteHistoryLoadThread(this).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.flurry.android.FlurryAgent.onEvent("邀请历史");
	}
}
