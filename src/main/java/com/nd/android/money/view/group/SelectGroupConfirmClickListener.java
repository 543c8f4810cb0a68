/*
 * Downloads the groups ticked in SelectGroup through SyncHelper.downloadAccount, passing the
 * adapter's selectedIds.
 */
package com.nd.android.money.view.group;

import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;

final class SelectGroupConfirmClickListener implements View.OnClickListener {
		final SelectGroup selectGroup;
		
        SelectGroupConfirmClickListener(SelectGroup selectGroup) {
			this.selectGroup = selectGroup;
		}
		
		@Override
        public final void onClick(View v) {
			// The adapter is checked for null first, so a tap before an adapter is set shows the
			// no-selection toast instead of reading it.
			if (selectGroup.adapter != null && selectGroup.adapter.selectedIds.size() > 0) {
				SyncHelper.downloadAccount(selectGroup, selectGroup.adapter.selectedIds);
			} else {
				CursorUtil.showToast(selectGroup, R.string.no_selected);
			}
        }
	}
