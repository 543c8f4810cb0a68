/*
 * Starts the GroupManage activity from GroupList when the manage view is clicked, with no extras
 * and no result expected.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

final class GroupListManageClickListener implements View.OnClickListener {
	final GroupList groupList;

    GroupListManageClickListener(GroupList groupList) {
		this.groupList = groupList;
	}

	@Override
    public final void onClick(View arg0) {
		Intent intent = new Intent(groupList, GroupManage.class);
		groupList.startActivity(intent);
    }
}
