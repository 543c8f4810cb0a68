package com.nd.android.money.view.group;

import android.view.View;

/**
 * Opens a new return (303): the group pays money back to members.
 */
final class DeleteDealClickListener implements View.OnClickListener {
		/**
		 * Holds the deal list whose openCharge is called with deal type 303.
		 */
		final GroupDealList owner;

        DeleteDealClickListener(GroupDealList owner) {
			this.owner = owner;
		}

		@Override
        public final void onClick(View v) {
			owner.openCharge(303);
        }
	}
