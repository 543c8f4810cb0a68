/*
 * Saves the friends picked on the add-by-friend screen as group members. Each selected id is
 * matched to a friend entry, and that entry is tagged with the group id and moved into a new list
 * sent to GroupManager.saveMembers.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TGroupPersonInfo;

import java.util.ArrayList;

final class MemberAddByFriendSaveClickListener implements View.OnClickListener {
		final MemberAddByFriend activity;

        MemberAddByFriendSaveClickListener(MemberAddByFriend activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			boolean canSave = true;
			// An empty selection shows a toast and skips saving.
			if (this.activity.adapter.selectedIds.size() == 0) {
				CursorUtil.showToast(this.activity, R.string.no_input);
				canSave = false;
			}

			if (canSave) {
				ArrayList infos = new ArrayList();
				int k;
				TGroupPersonInfo info;
				// Example: selected ids [b, d] with friends [a, b, c, d] give infos [b, d] and
				// leave friends [a, c]; an id with no matching CONTRACT_ID adds nothing.
				for (int i = 0; i < this.activity.adapter.selectedIds.size(); i++) {
					for (k = 0; k < this.activity.friends.size(); k++) {
						info = (TGroupPersonInfo) this.activity.friends.get(k);
						if (this.activity.adapter.selectedIds.get(i).equals(info.CONTRACT_ID)) {
							info.GROUP_ID = this.activity.groupId;
							infos.add(info);
							this.activity.friends.remove(k);
							// The break is needed after remove, because the list has shifted and
							// each selected id should move at most one entry.
							break;
						}
					}
				}
				// Zero means success; otherwise the matched entries are put back into friends while
				// the screen stays open.
				int resId = GroupManager.saveMembers(infos);
				if (resId == 0) {
					this.activity.setResult(Activity.RESULT_OK);
					this.activity.finish();
				} else {
					// Restored entries go to the end, so friends becomes [a, c, b, d] in the
					// example.
					this.activity.friends.addAll(infos);
					CursorUtil.showToast(this.activity, resId);
				}
			}
        }
	}
