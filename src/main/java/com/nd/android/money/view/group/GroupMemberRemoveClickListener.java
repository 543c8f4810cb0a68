/*
 * Starts removing the selected members. With nothing selected it only shows a toast; otherwise it
 * asks for confirmation and hands OK to GroupMemberRemoveConfirmListener.
 */
package com.nd.android.money.view.group;

import android.app.AlertDialog;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;

final class GroupMemberRemoveClickListener implements View.OnClickListener {
		final GroupMemberList groupMemberList;

        GroupMemberRemoveClickListener(GroupMemberList groupMemberList) {
			this.groupMemberList = groupMemberList;
		}

		@Override
        public final void onClick(View v) {
			// The early return keeps the dialog from opening for an empty selection.
			if (groupMemberList.memberAdapter.selectedContracts.size() == 0) {
				CursorUtil.showToast(groupMemberList, R.string.no_member_selected);
				return;
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(groupMemberList);
			builder.setMessage(R.string.confirm_save_members);
			builder.setPositiveButton(R.string.button_ok, new GroupMemberRemoveConfirmListener(this));
			// Unlike the group delete and quit dialogs, cancel here has a listener, which reloads
			// the list in view mode.
			builder.setNegativeButton(R.string.button_cancel, new GroupMemberCancelListener(this));
			builder.show();
        }
	}
