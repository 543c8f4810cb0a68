/*
 * Handles a click by asking the GroupList activity to open group creation; the work itself happens
 * in openCreateGroup.
 */
package com.nd.android.money.view.group;

import android.view.View;

/**
 * Opens the create-group flow.
 */
final class GroupListCreateClickListener implements View.OnClickListener {
		final GroupList groupList;

        GroupListCreateClickListener(GroupList groupList) {
			this.groupList = groupList;
		}

		@Override
        public final void onClick(View v) {
			groupList.openCreateGroup();
        }
	}
