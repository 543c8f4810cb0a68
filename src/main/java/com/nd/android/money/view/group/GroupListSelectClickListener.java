/*
 * Forwards a click to GroupList.openSelectGroup, which does the actual work; the listener holds
 * only its activity.
 */
package com.nd.android.money.view.group;

import android.view.View;

/**
 * Opens the group selection flow.
 */
final class GroupListSelectClickListener implements View.OnClickListener {
		final GroupList groupList;

        GroupListSelectClickListener(GroupList groupList) {
			this.groupList = groupList;
		}

		@Override
        public final void onClick(View v) {
			groupList.openSelectGroup();
        }
	}
