/*
 * Loads the friend list as a BackgroundTask with a loading message. doWork returns the int result
 * of loadFriends, and onSuccess runs the base handling first and then attaches the activity's
 * adapter to its list view.
 */
package com.nd.android.money.view.group;

import android.app.Activity;

import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;

final class MemberAddByFriendProgressDialog extends BackgroundTask {
	final MemberAddByFriend friendActivity;

    public MemberAddByFriendProgressDialog(MemberAddByFriend friendActivity, Activity context) {
		super(context, R.string.msg_loading);
		this.friendActivity = friendActivity;
	}

	@Override
	public final int doWork() {
		return friendActivity.loadFriends();
	}
	
	@Override
	public final void onSuccess() {
		super.onSuccess();
		this.friendActivity.listView.setAdapter(friendActivity.adapter);
	}
}
