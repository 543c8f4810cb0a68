/*
 * Cancel button handler: returns RESULT_CANCELED with the activity's own starting intent and
 * closes the charge editor without saving.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

final class ChargeCancelListener implements View.OnClickListener {
	final EditGroupCharge owner;
	
	ChargeCancelListener(EditGroupCharge owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.setResult(Activity.RESULT_CANCELED, owner.getIntent());
		owner.finish();
	}
}
