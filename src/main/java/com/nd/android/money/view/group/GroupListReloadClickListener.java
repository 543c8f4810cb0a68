package com.nd.android.money.view.group;

import android.view.View;

/**
 * Despite its name, this opens the group selection flow.
 */
final class GroupListReloadClickListener implements View.OnClickListener {
		final GroupList groupList;

        GroupListReloadClickListener(GroupList groupList) {
			this.groupList = groupList;
		}

		@Override
        public final void onClick(View v) {
			groupList.openSelectGroup();
        }
	}
