/*
 * Save-button handler for one EditGroupMember screen; it writes the inputs into the screen's
 * member object and lets GroupManager persist it.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.GroupManager;

/**
 * Saves the edited name and join date of the member and returns RESULT_OK on success.
 */
final class ConfirmClickListener implements View.OnClickListener {
		final EditGroupMember activity;

        ConfirmClickListener(EditGroupMember activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			String name = this.activity.nameEdit.getText().toString().trim();
			// A name of only spaces trims to empty and is refused before the member is touched.
			if (name.length() == 0) {
				CursorUtil.showToast(this.activity, R.string.no_name_member);
				return;
			}
			this.activity.member.CONTRACT_NAME = name;
			// The join date is stored as the text currently shown, without parsing.
			this.activity.member.JOIN_DT = this.activity.joinDateView.getText().toString();
			int resId = GroupManager.updateMember(this.activity.member);
			// A zero code means success; any other code is toasted as a string resource and the
			// screen stays open. The member was already changed above, so after a failed save it
			// still holds the new values.
			if (resId == 0) {
				this.activity.setResult(Activity.RESULT_OK);
				this.activity.finish();
			} else {
				CursorUtil.showToast(this.activity, resId);
			}
        }
	}
