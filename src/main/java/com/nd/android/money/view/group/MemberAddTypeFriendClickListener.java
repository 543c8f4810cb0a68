/*
 * Opens MemberAddByFriend for the activity's group, passing groupId as GROUP_ID and starting it
 * for a result under request code 0.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

final class MemberAddTypeFriendClickListener implements View.OnClickListener {
		final MemberAddType activity;

        MemberAddTypeFriendClickListener(MemberAddType activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(activity, MemberAddByFriend.class);
			intent.putExtra("GROUP_ID", activity.groupId);
			activity.startActivityForResult(intent, 0);
        }
	}
