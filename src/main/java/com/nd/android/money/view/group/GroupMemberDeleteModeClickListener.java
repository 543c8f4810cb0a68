package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.money.common.EditState;

/**
 * Switches the member list to delete mode, where members can be ticked.
 */
final class GroupMemberDeleteModeClickListener implements View.OnClickListener {
		final GroupMemberList groupMemberList;

        GroupMemberDeleteModeClickListener(GroupMemberList groupMemberList) {
			this.groupMemberList = groupMemberList;
		}

		@Override
        public final void onClick(View v) {
			// Reloading in esDel also swaps the buttons to confirm and cancel through refresh.
			groupMemberList.loadMembers(EditState.esDel);
        }
	}
