/*
 * Closes the group edit screen when its cancel view is clicked, by finishing the EditGroup
 * activity it was given.
 */
package com.nd.android.money.view.group;

import android.view.View;

final class EditGroupCancelClickListener implements View.OnClickListener {
		final EditGroup editGroup;

        EditGroupCancelClickListener(EditGroup editGroup) {
			this.editGroup = editGroup;
		}

		@Override
        public final void onClick(View v) {
			editGroup.finish();
        }
	}
