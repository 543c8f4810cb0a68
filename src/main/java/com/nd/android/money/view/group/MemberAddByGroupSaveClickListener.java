/*
 * Adds the members selected on the add-by-group screen by passing the adapter's selectedIds and
 * the activity's groupId to GroupManager.addMembers.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.GroupManager;

final class MemberAddByGroupSaveClickListener implements View.OnClickListener {
		final MemberAddByGroup activity;

        MemberAddByGroupSaveClickListener(MemberAddByGroup activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			boolean canSave = true;
			// With nothing selected a toast is shown and canSave stays false, so addMembers is
			// never called.
			if (this.activity.adapter.selectedIds.size() == 0) {
				CursorUtil.showToast(this.activity, R.string.no_input);
				canSave = false;
			}
			
			if (canSave) {
				int resId = GroupManager.addMembers(this.activity.groupId, this.activity.adapter.selectedIds);
				// 0 means success and the activity ends with RESULT_OK; any other value is shown
				// as a message and the screen stays open.
				if (resId == 0) {
					this.activity.setResult(Activity.RESULT_OK);
					this.activity.finish();
				} else {
					CursorUtil.showToast(this.activity, resId);
				}
			}
        }
	}
