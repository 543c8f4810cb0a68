/*
 * Click handler bound to one GroupDealList; it starts EditGroupDeal for that list's group, so the
 * result returns to the list under request code 1024.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

/**
 * Opens a new shared deal of the group.
 */
final class AddDealClickListener implements View.OnClickListener {
		final GroupDealList owner;

        AddDealClickListener(GroupDealList owner) {
			this.owner = owner;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(owner, EditGroupDeal.class);
			intent.putExtra("GROUP_ID", owner.groupId);
			owner.startActivityForResult(intent, 1024);
        }
	}
