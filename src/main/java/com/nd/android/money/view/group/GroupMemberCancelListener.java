/*
 * Handles the cancel button of the member-removal dialog by reloading the member list in esView
 * mode. The list leaves edit mode and no member is removed.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

import com.nd.android.money.common.EditState;

final class GroupMemberCancelListener implements DialogInterface.OnClickListener {
		final GroupMemberRemoveClickListener removeClickListener;

        GroupMemberCancelListener(GroupMemberRemoveClickListener removeClickListener) {
			this.removeClickListener = removeClickListener;
		}

		@Override
        public final void onClick(DialogInterface dialog, int which) {
			removeClickListener.groupMemberList.loadMembers(EditState.esView);
        }
	}
