package com.nd.android.money.view.group;

import android.view.View;

/**
 * Opens a new charge (301): members pay money into the group.
 */
final class EditDealClickListener implements View.OnClickListener {
		final GroupDealList owner;

        EditDealClickListener(GroupDealList owner) {
			this.owner = owner;
		}

		@Override
        public final void onClick(View v) {
			owner.openCharge(301);
        }
	}
