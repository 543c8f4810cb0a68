/*
 * Starts an account sync through SyncHelper.syncAccountQuiet when the sync view is clicked,
 * passing the GroupList activity along.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

final class GroupListSyncClickListener implements View.OnClickListener {
		final GroupList groupList;

        GroupListSyncClickListener(GroupList groupList) {
			this.groupList = groupList;
		}

		@Override
        public final void onClick(View v) {
			SyncHelper.syncAccountQuiet(groupList);
        }
	}
