/*
 * Positive button of the deal delete confirmation: deletes the edited deal through GroupManager,
 * passing its one id in a list, and closes with RESULT_OK when 0 comes back.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.content.DialogInterface;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.data.GroupManager;

import java.util.ArrayList;

final class DealDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final EditGroupDeal owner;
	
	DealDeleteConfirmListener(EditGroupDeal owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		int ret = 0;
		ArrayList<String> deals = new ArrayList<String>();
		deals.add(owner.dealId);
		ret = GroupManager.deleteDeals(deals);
		if (ret == 0)
		{
			owner.setResult(Activity.RESULT_OK);
			owner.finish();
		}
		else
		{
			// A non-zero result goes to showToast, the call the save path uses with string
			// resource ids, and the editor stays open.
			CursorUtil.showToast(owner, ret);
		}
	}
}
