/*
 * Asks for confirmation before deleting a group. The group id comes from the clicked button's tag,
 * which GroupManageAdapter.getView sets.
 */
package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.money.R;

final class GroupManageDeleteClickListener implements View.OnClickListener {
		final GroupManageAdapter adapter;

        GroupManageDeleteClickListener(GroupManageAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
        public final void onClick(View v) {
			final String groupId = (String) v.getTag();
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
			builder.setMessage(R.string.confirm_delete_group);
			// Only the OK button acts; cancel has no listener, so it just closes the dialog.
			builder.setPositiveButton(R.string.button_ok, new GroupDeleteConfirmListener(this, groupId));
			builder.setNegativeButton(R.string.button_cancel, null);
			builder.show();
        }
	}
