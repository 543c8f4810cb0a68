package com.nd.android.money.view.group;

import android.view.View;

/**
 * Despite its name, this opens the create-group flow.
 */
final class GroupListRefreshClickListener implements View.OnClickListener {
		final GroupList groupList;

        GroupListRefreshClickListener(GroupList groupList) {
			this.groupList = groupList;
		}

		@Override
        public final void onClick(View v) {
			groupList.openCreateGroup();
        }
	}
