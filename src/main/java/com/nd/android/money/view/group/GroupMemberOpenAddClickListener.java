/*
 * Passes a click on to openAddMember of the GroupMemberList it was built with, which starts
 * MemberAddType for a result.
 */
package com.nd.android.money.view.group;

import android.view.View;

/**
 * Opens the choice of how to add members.
 */
final class GroupMemberOpenAddClickListener implements View.OnClickListener {
		final GroupMemberList groupMemberList;

        GroupMemberOpenAddClickListener(GroupMemberList groupMemberList) {
			this.groupMemberList = groupMemberList;
		}

		@Override
        public final void onClick(View v) {
			groupMemberList.openAddMember();
        }
	}
