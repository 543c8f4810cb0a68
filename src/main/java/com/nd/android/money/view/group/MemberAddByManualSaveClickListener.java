/*
 * Checks the manual member form and saves it as a new TGroupPersonInfo through
 * GroupManager.addMember. The name is checked before the amount, so only the first missing field
 * is reported. Name and amount are trimmed, and the join date is taken as displayed.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TGroupPersonInfo;

final class MemberAddByManualSaveClickListener implements View.OnClickListener {
		final MemberAddByManual activity;

        MemberAddByManualSaveClickListener(MemberAddByManual activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			boolean canSave = true;
			if (this.activity.nameEdit.getText().length() == 0) {
				CursorUtil.showToast(this.activity, R.string.no_name_member);
				canSave = false;
			} else if (this.activity.amountEdit.getText().length() == 0) {
				CursorUtil.showToast(this.activity, R.string.no_total_pay);
				canSave = false;
			}
			
			if (canSave) {
				TGroupPersonInfo info = new TGroupPersonInfo();
				info.CONTRACT_NAME = this.activity.nameEdit.getText().toString().trim();
				info.GROUP_ID = this.activity.getIntent().getStringExtra("GROUP_ID");
				info.CHARGE_MONEY = MoneyFormat.parseMoney(this.activity.amountEdit.getText().toString().trim());
				info.JOIN_DT = this.activity.joinDateView.getText().toString();
				// CONTRACT_SRC is stored as the string "1".
				info.CONTRACT_SRC = Integer.toString(1);
				// Only esAdd calls addMember. In any other state resId keeps -1, which is not 0,
				// so the activity does not finish.
				int resId = -1;
				if (this.activity.editState == EditState.esAdd) {
					resId = GroupManager.addMember(info);
				}
				if (resId == 0) {
					// The starting intent goes back as data along with RESULT_OK.
					this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
					this.activity.finish();
				} else {
					CursorUtil.showToast(this.activity, resId);
				}
			}
        }
	}
