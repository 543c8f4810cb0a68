/*
 * Reloads the member list in esView mode on click, so a refresh also leaves any edit mode.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.money.common.EditState;

final class GroupMemberRefreshClickListener implements View.OnClickListener {
		final GroupMemberList groupMemberList;

        GroupMemberRefreshClickListener(GroupMemberList groupMemberList) {
			this.groupMemberList = groupMemberList;
		}

		@Override
        public final void onClick(View v) {
			groupMemberList.loadMembers(EditState.esView);
        }
	}
