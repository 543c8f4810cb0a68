/*
 * Opens GroupMemberDealList for a tapped member. It passes the group id, the member's CONTRACT_ID
 * and the list's admin flag, then waits for a result under request code 1023.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.TGroupPersonInfo;

final class GroupMemberItemClickListener implements AdapterView.OnItemClickListener {
	final GroupMemberList groupMemberList;

    GroupMemberItemClickListener(GroupMemberList groupMemberList) {
		this.groupMemberList = groupMemberList;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		Intent intent = new Intent(groupMemberList, GroupMemberDealList.class);
		// position indexes memberAdapter.items, whose entries are cast to TGroupPersonInfo.
		TGroupPersonInfo info = (TGroupPersonInfo) groupMemberList.memberAdapter.items.get(position);
		intent.putExtra("GROUP_ID", groupMemberList.groupId);
		intent.putExtra("MEMBER_ID", info.CONTRACT_ID);
		intent.putExtra("IS_ADMIN", groupMemberList.isAdmin);
		groupMemberList.startActivityForResult(intent, 1023);
    }
}
