/*
 * Passes a click on to saveGroup of the EditGroup it was built with, and keeps no other state.
 */
package com.nd.android.money.view.group;

import android.view.View;

/**
 * Saves the group being edited.
 */
final class EditGroupSaveClickListener implements View.OnClickListener {
		final EditGroup editGroup;

        EditGroupSaveClickListener(EditGroup editGroup) {
			this.editGroup = editGroup;
		}

		@Override
        public final void onClick(View v) {
			editGroup.saveGroup();
        }
	}
