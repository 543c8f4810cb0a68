/*
 * Click listener that, on any click, passes the GroupDealList it was built with to
 * SyncHelper.syncAccount.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.money.common.SyncHelper;

/**
 * Syncs the group's deals with the server.
 */
final class TransferDealClickListener implements View.OnClickListener {
		final GroupDealList owner;

        TransferDealClickListener(GroupDealList owner) {
			this.owner = owner;
		}

		@Override
        public final void onClick(View v) {
			SyncHelper.syncAccount(owner);
        }
	}
