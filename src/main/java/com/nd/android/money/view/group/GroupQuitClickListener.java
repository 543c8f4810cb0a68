/*
 * Asks for confirmation before the current user quits a group, taking the group id from the button
 * tag that GroupManageAdapter sets. Cancel just closes the dialog.
 */
package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.money.R;

final class GroupQuitClickListener implements View.OnClickListener {
		final GroupManageAdapter adapter;

        GroupQuitClickListener(GroupManageAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
        public final void onClick(View v) {
			final String groupId = (String) v.getTag();
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
			builder.setMessage(R.string.confirm_quit_group);
			builder.setPositiveButton(R.string.button_ok, new GroupQuitConfirmListener(this, groupId));
			builder.setNegativeButton(R.string.button_cancel, null);
			builder.show();
        }
	}
