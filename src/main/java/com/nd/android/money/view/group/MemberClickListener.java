/*
 * Opens GroupMemberList for the owning GroupDealList's group, with its admin flag, as request
 * 1022. GroupMemberList returns RESULT_OK when its members changed.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

/**
 * Opens the group's members, telling whether the viewer is the admin.
 */
final class MemberClickListener implements View.OnClickListener {
		final GroupDealList owner;

        MemberClickListener(GroupDealList owner) {
			this.owner = owner;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(owner, GroupMemberList.class);
			intent.putExtra("GROUP_ID", owner.groupId);
			intent.putExtra("IS_ADMIN", owner.isAdmin);
			owner.startActivityForResult(intent, 1022);
        }
	}
