/*
 * Quits a group by removing the current user from it through GroupManager.removeMembers. On
 * success the group list is reloaded; otherwise the returned resource id is shown as a toast.
 */
package com.nd.android.money.view.group;

import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.GroupManager;

import java.util.ArrayList;

final class GroupQuitConfirmListener implements DialogInterface.OnClickListener {
		private final String groupId;
		final GroupQuitClickListener quitClickListener;

        GroupQuitConfirmListener(GroupQuitClickListener quitClickListener, String groupId) {
			this.quitClickListener = quitClickListener;
			this.groupId = groupId;
		}

		@Override
        public final void onClick(DialogInterface dialog, int which) {
			ArrayList members = new ArrayList();
			// The list holds one entry, the user's USER_ID, so quitting reuses the same call that
			// removes members.
			members.add(AppGlobals.userInfo.USER_ID);
			int resId = GroupManager.removeMembers(groupId, members);
			if (resId == 0) {
				quitClickListener.adapter.groupManage.loadGroups();
			} else {
				CursorUtil.showToast(quitClickListener.adapter.groupManage, resId);
			}
        }
	}
