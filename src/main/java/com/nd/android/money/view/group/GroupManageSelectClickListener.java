/*
 * Forwards the click to GroupManage.openSelectOrLogin, which chooses between selecting and logging
 * in.
 */
package com.nd.android.money.view.group;

import android.view.View;

final class GroupManageSelectClickListener implements View.OnClickListener {
		final GroupManage groupManage;

        GroupManageSelectClickListener(GroupManage groupManage) {
			this.groupManage = groupManage;
		}

		@Override
        public final void onClick(View v) {
			groupManage.openSelectOrLogin();
        }
	}
