/*
 * Click handler bound to one EditGroupMember screen; the result is set before finish because the
 * result is delivered when the activity finishes.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the member unchanged and closes with RESULT_CANCELED.
 */
final class CancelClickListener implements View.OnClickListener {
		final EditGroupMember activity;

        CancelClickListener(EditGroupMember activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			this.activity.setResult(Activity.RESULT_CANCELED);
			this.activity.finish();
        }
	}
