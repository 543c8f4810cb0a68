/*
 * Opens GroupDealList for a tapped group, passing that group's ACCOUNTID as the GROUP_ID extra.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.entity.GroupItem;

final class GroupListItemClickListener implements AdapterView.OnItemClickListener {
	final GroupList groupList;

    GroupListItemClickListener(GroupList groupList) {
		this.groupList = groupList;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
		Intent intent = new Intent(groupList, GroupDealList.class);
		// position is used as an index into groupAdapter.items, so it relies on the list showing
		// that adapter's items in the same order.
		GroupItem selected = (GroupItem) this.groupList.groupAdapter.items.get(position);
		intent.putExtra("GROUP_ID", selected.ACCOUNTID);
		groupList.startActivity(intent);
    }
}
