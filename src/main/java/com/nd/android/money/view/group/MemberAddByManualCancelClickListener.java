/*
 * Cancels the manual member screen: it returns RESULT_CANCELED with the activity's starting intent
 * as data, then finishes.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

final class MemberAddByManualCancelClickListener implements View.OnClickListener {
		final MemberAddByManual activity;

        MemberAddByManualCancelClickListener(MemberAddByManual activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
			activity.finish();
        }
	}
