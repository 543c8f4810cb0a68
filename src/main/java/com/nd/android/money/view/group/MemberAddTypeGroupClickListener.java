/*
 * Opens MemberAddByGroup for the activity's group, passing groupId as GROUP_ID and starting it for
 * a result under request code 0.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

final class MemberAddTypeGroupClickListener implements View.OnClickListener {
		final MemberAddType activity;

        MemberAddTypeGroupClickListener(MemberAddType activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(activity, MemberAddByGroup.class);
			intent.putExtra("GROUP_ID", activity.groupId);
			activity.startActivityForResult(intent, 0);
        }
	}
