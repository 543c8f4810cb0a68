/*
 * Displays the current user's gold and points. onCreate binds goldText and pointsText first and
 * only then starts ScoreLoadTask, so both fields are set before the task runs.
 */
package com.nd.android.money.view.setting;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.TUserScoreInfo;
import com.nd.android.money.view.BaseActivity;

/**
 * 金币积分界面：在后台查询当前用户的金币和积分并显示
 */
public class Score extends BaseActivity {
	/** 查询到的积分信息，由 ScoreLoadTask 读取 */
	TUserScoreInfo scoreInfo = new TUserScoreInfo();
	TextView goldText;
	TextView pointsText;

	/**
	 * 从服务器读取当前用户的积分信息（在后台线程中执行）
	 * @return 错误代码，0 表示成功
	 */
	final int loadScoreInfo() {
		// Passes the shared scoreInfo to the query and returns its code unchanged.
		return SyncManager.queryUserScore(AppGlobals.userInfo.USER_ID, scoreInfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.score);
		goldText = (TextView) this.findViewById(R.id.gold_text);
		pointsText = (TextView) this.findViewById(R.id.score_text);
		new ScoreLoadTask(this, this).start();
	}
}
