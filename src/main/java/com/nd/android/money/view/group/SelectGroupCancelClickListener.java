/*
 * Closes SelectGroup with RESULT_CANCELED and no result data when its cancel view is clicked.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

final class SelectGroupCancelClickListener implements View.OnClickListener {
		final SelectGroup selectGroup;

        SelectGroupCancelClickListener(SelectGroup selectGroup) {
			this.selectGroup = selectGroup;
		}

		@Override
        public final void onClick(View v) {
			this.selectGroup.setResult(Activity.RESULT_CANCELED);
			this.selectGroup.finish();
        }
	}
