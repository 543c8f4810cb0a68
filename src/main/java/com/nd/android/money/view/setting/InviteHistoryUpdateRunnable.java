/*
 * Runs on the UI thread after InviteHistoryLoadThread fills the InviteHistory fields; it dismisses
 * the progress dialog and writes three HTML lines: the last invite time and two counts. Each line
 * wraps the placeholder word "text" in a font tag coloured with the blue resource, then replaces
 * it with the field value.
 */
package com.nd.android.money.view.setting;

import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.android.money.R;

final class InviteHistoryUpdateRunnable
	implements Runnable
{

	final InviteHistoryLoadThread loadTask;
	
	InviteHistoryUpdateRunnable(InviteHistoryLoadThread invitehistoryloadthread)
	{
		loadTask = invitehistoryloadthread;
	}

	@Override
	public final void run()
	{
		loadTask.history.progressDialog.dismiss();
		// The toast appears only for the no-response marker; the three views below are still
		// filled.
		if(loadTask.history.authEndTime == "0")
			Toast.makeText(loadTask.history.getApplicationContext(), loadTask.history.getResources().getString(R.string.no_uninvited), Toast.LENGTH_LONG).show();
		String obj = (new StringBuilder(loadTask.history.getResources().getString(R.string.final_invite_time))).append("<font color=").append(loadTask.history.getResources().getColor(R.color.blue)).append(">").append("text").append("</font>").toString();
		// Missing values fall back to an empty time or a count of "0", so replace() never receives
		// null.
		if(TextUtils.isEmpty(loadTask.history.authEndTime))
			loadTask.history.authEndTime = "";
		obj = obj.replace("text", loadTask.history.authEndTime);
		loadTask.history.authEndView.setText(Html.fromHtml(obj));
		if(TextUtils.isEmpty(loadTask.history.todayInviteCount))
			loadTask.history.todayInviteCount = "0";
		// Example: a todayInviteCount of "3" renders the count resource, the coloured 3, then the
		// user resource.
		obj = (new StringBuilder(" ")).append(loadTask.history.getResources().getString(R.string.today_unfinished_count)).append(" <font color=").append(loadTask.history.getResources().getColor(R.color.blue)).append(">").append("text").append("</font> ").append(loadTask.history.getResources().getString(R.string.user)).toString();
		obj = obj.replace("text", loadTask.history.todayInviteCount);
		loadTask.history.todayCountView.setText(Html.fromHtml(obj));
		if(TextUtils.isEmpty(loadTask.history.totalInviteCount))
			loadTask.history.totalInviteCount = "0";
		obj = (new StringBuilder(" ")).append(loadTask.history.getResources().getString(R.string.days_count)).append(" <font color=").append(loadTask.history.getResources().getColor(R.color.blue)).append(">").append("text").append("</font> ").append(loadTask.history.getResources().getString(R.string.user)).toString();
		obj = obj.replace("text", loadTask.history.totalInviteCount);
		loadTask.history.totalView.setText(Html.fromHtml(obj));
	}
}
