/*
 * Loads score information in the background. The return value of Score.loadScoreInfo is the task's
 * result code, and on success the gold and points balances from score.scoreInfo are written into
 * their text views.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;

final class ScoreLoadTask extends BackgroundTask
{
	final Score score;
	public ScoreLoadTask(Score score, Activity activity) {
		super(activity, R.string.querying_please_wait);
		this.score=score;
	}

	@Override
	public int doWork() {
		return this.score.loadScoreInfo();
	}

	@Override
	public void onSuccess()
	{
		super.onSuccess();
		
		this.score.goldText.setText(Integer.toString(this.score.scoreInfo.GOLD_BALANCE));
    	this.score.pointsText.setText(Integer.toString(this.score.scoreInfo.SCORE_BALANCE));
	}
}
