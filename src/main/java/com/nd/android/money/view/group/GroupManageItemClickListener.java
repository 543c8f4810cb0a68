/*
 * Opens GroupDealList for a tapped row in GroupManage, passing the group's ACCOUNTID as GROUP_ID.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.GroupItem;

final class GroupManageItemClickListener implements AdapterView.OnItemClickListener {
	final GroupManage groupManage;

    GroupManageItemClickListener(GroupManage groupManage) {
		this.groupManage = groupManage;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		Intent intent = new Intent(groupManage, GroupDealList.class);
		// The position indexes manageAdapter.items, the same list the adapter draws its rows from,
		// so row and item match.
		GroupItem selected = (GroupItem) groupManage.manageAdapter.items.get(position);
		intent.putExtra("GROUP_ID", selected.ACCOUNTID);
		groupManage.startActivity(intent);
    }
}
