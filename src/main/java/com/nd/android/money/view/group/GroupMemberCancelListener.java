package com.nd.android.money.view.group;

import android.content.DialogInterface;

import com.nd.android.money.common.EditState;

/**
 * Leaves the selection untouched and reloads the members in view mode.
 */
final class GroupMemberCancelListener implements DialogInterface.OnClickListener {
		final GroupMemberRemoveClickListener addClickListener;

        GroupMemberCancelListener(GroupMemberRemoveClickListener addClickListener) {
			this.addClickListener = addClickListener;
		}

		@Override
        public final void onClick(DialogInterface dialog, int which) {
			addClickListener.groupMemberList.loadMembers(EditState.esView);
        }
	}
