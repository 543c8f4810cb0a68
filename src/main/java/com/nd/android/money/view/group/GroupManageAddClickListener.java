/*
 * Opens EditGroup with no extras when the add view is clicked, and starts it for a result under
 * request code 1015.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

final class GroupManageAddClickListener implements View.OnClickListener {
		final GroupManage groupManage;

        GroupManageAddClickListener(GroupManage groupManage) {
			this.groupManage = groupManage;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(groupManage, EditGroup.class);
			groupManage.startActivityForResult(intent, 1015);
        }
	}
