/*
 * Runs after the user confirms: it removes the selected contracts from the group through
 * GroupManager. On success it switches the member list back to view mode and reloads it; on
 * failure it shows the returned message.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.GroupManager;

final class GroupMemberRemoveConfirmListener implements DialogInterface.OnClickListener {
		final GroupMemberRemoveClickListener removeClickListener;

        GroupMemberRemoveConfirmListener(GroupMemberRemoveClickListener removeClickListener) {
			this.removeClickListener = removeClickListener;
		}

		@Override
        public final void onClick(DialogInterface dialog, int which) {
			// Shrinks the selection list's capacity to its size before the list is passed on; its
			// contents stay the same.
			removeClickListener.groupMemberList.memberAdapter.selectedContracts.trimToSize();
			int resId = GroupManager.removeMembers(removeClickListener.groupMemberList.groupId, removeClickListener.groupMemberList.memberAdapter.selectedContracts);
			if (resId == 0) {
				// editState is set first because loadMembers is passed this field, so the reload
				// happens in esView.
				removeClickListener.groupMemberList.editState = EditState.esView;
				removeClickListener.groupMemberList.refresh();
				removeClickListener.groupMemberList.loadMembers(removeClickListener.groupMemberList.editState);
			} else {
				CursorUtil.showToast(removeClickListener.groupMemberList, resId);
			}
        }
	}
