/*
 * Loads groups for SelectGroup as a BackgroundTask with a loading message. doWork returns the int
 * result of loadGroups, and onSuccess attaches the adapter to the list view after the base
 * handling.
 */
package com.nd.android.money.view.group;

import android.app.Activity;

import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;

final class SelectGroupProgressDialog extends BackgroundTask {
	final SelectGroup selectGroup;

    public SelectGroupProgressDialog(SelectGroup selectGroup, Activity context) {
		super(context, R.string.msg_loading);
		this.selectGroup = selectGroup;
	}

	@Override
	public final int doWork() {
		return this.selectGroup.loadGroups();
	}
	
	@Override
	public final void onSuccess() {
		super.onSuccess();
		this.selectGroup.listView.setAdapter(this.selectGroup.adapter);
	}
}
