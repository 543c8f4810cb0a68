/*
 * Opens MemberAddByManual for the activity's group, passing groupId as GROUP_ID and starting it
 * for a result under request code 0.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

final class MemberAddTypeManualClickListener implements View.OnClickListener {
		final MemberAddType activity;

        MemberAddTypeManualClickListener(MemberAddType activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(activity, MemberAddByManual.class);
			intent.putExtra("GROUP_ID", activity.groupId);
			activity.startActivityForResult(intent, 0);
        }
	}
