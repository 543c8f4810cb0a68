package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.entity.GroupItem;

/**
 * Edit is allowed only when the current user is the group's admin; anyone else gets a toast.
 */
final class GroupManageEditClickListener implements View.OnClickListener {
		final GroupManageAdapter adapter;

        GroupManageEditClickListener(GroupManageAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
        public final void onClick(View v) {
			int position = (Integer) v.getTag();
			// The tag holds a position in the adapter, but it is looked up in groupManage.groups,
			// so both lists must keep the same order.
			GroupItem item = (GroupItem) adapter.groupManage.groups.get(position);
			if (AppGlobals.userInfo.USER_ID.equals(item.ADMIN_ID)) {
				Intent intent = new Intent(adapter.groupManage, EditGroup.class);
				intent.putExtra("GROUP_ID", item.ACCOUNTID);
				intent.putExtra("GROUP_NAME", item.ACCOUNT_NAME);
				adapter.groupManage.startActivity(intent);
			} else {
				CursorUtil.showToast(adapter.groupManage, R.string.cannot_edit_group);
			}
		}
	}
