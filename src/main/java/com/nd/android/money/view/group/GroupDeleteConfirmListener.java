/*
 * Runs after the user confirms deleting a group. It asks GroupManager to delete the group whose id
 * was captured from the row button's tag, then reloads the group list or shows an error.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.data.GroupManager;

final class GroupDeleteConfirmListener implements DialogInterface.OnClickListener {
		private final String groupId;
		final GroupManageDeleteClickListener deleteClickListener;

        GroupDeleteConfirmListener(GroupManageDeleteClickListener deleteClickListener, String groupId) {
			this.deleteClickListener = deleteClickListener;
			this.groupId = groupId;
		}

		@Override
        public final void onClick(DialogInterface dialog, int which) {
			int resId = GroupManager.deleteGroup(groupId);
			// A result of 0 means success; any other value is shown as a toast message resource.
			if (resId == 0) {
    			deleteClickListener.adapter.groupManage.loadGroups();
			} else {
				CursorUtil.showToast(deleteClickListener.adapter.groupManage, resId);
			}
        }
	}
