/*
 * Save button of the deal editor: it validates input, then builds a TDeal with its project text
 * plus a map from member key to formatted share. It adds or updates the deal through GroupManager
 * according to editState. A 0 result closes with RESULT_OK; anything else is toasted and the
 * editor stays open.
 */
package com.nd.android.money.view.group;

import android.app.Activity;
import android.view.View;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AccountType;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.entity.TDeal;

import java.util.HashMap;

final class DealSaveListener implements View.OnClickListener {
	final EditGroupDeal owner;
	
	DealSaveListener(EditGroupDeal owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v)
	{
		int ret = 0;
		boolean accept = true;
		// Only the first failed check is shown. The trimmed project text comes first, then an
		// amount in either the amount or the total field, then at least one member.
		if (MoneyFormat.isEmpty(owner.truckEdit.getText().toString().trim()))
		{
			ret = R.string.please_input_project;
			accept = false;
			CursorUtil.showToast(owner, ret);
		}
		else if (owner.totalEdit.getText().length() == 0 && owner.amountEdit.getText().length() == 0)
		{
			ret = R.string.please_input_cash;
			accept = false;
			CursorUtil.showToast(owner, ret);
		}
		else if (owner.memberAdapter.items.size() == 0)
		{
			ret = R.string.please_select_member;
			accept = false;
			CursorUtil.showToast(owner, ret);
		}

		if (accept)
		{
			TDeal deal = new TDeal();
			// The deal type is the fixed code 305 here, not a value taken from the owner.
			deal.DEAL_TYPE = Integer.toString(305);
			deal.ACCOUNTID = owner.accountId;
			// In AA mode the cash change comes from the amount field. Otherwise it comes from the
			// total field, which the row watcher keeps equal to the sum of hand-entered shares.
			if (owner.accountType == AccountType.AA)
			{
				deal.CASH_CHANGE = MoneyFormat.parseMoney(owner.amountEdit.getText().toString().trim());
			}
			else
			{
				deal.CASH_CHANGE = MoneyFormat.parseMoney(owner.totalEdit.getText().toString().trim());
			}
			deal.DEAL_CODE = owner.memberAdapter.displayMode.toString();
			deal.DEAL_DATE = owner.dateView.getText().toString();
			deal.TRUCK = owner.truckEdit.getText().toString().trim();
			deal.DEAL_DESC = owner.descEdit.getText().toString().trim();

			HashMap<String, String> users = new HashMap<String, String>();
			int count = owner.memberAdapter.items.size();
			// Members are keyed by Choice key, so a repeated key keeps only the last share put.
			for (int i = 0; i < count; i++)
			{
				users.put(owner.memberAdapter.items.get(i).getKey(),
						MoneyFormat.formatDecimal(owner.memberAdapter.items.get(i).getAmount()));
			}

			if (owner.editState == EditState.esAdd)
			{
				ret = GroupManager.addDeal(deal, users);
			}
			else
			{
				// Every state other than esAdd updates the deal identified by the owner's dealId.
				deal.DEAL_ID = owner.dealId;
				ret = GroupManager.updateDeal(deal, users);
			}
			if (ret == 0)
			{
				owner.setResult(Activity.RESULT_OK, owner.getIntent());
				owner.finish();
			}
			else
			{
				CursorUtil.showToast(owner, ret);
			}
		}
	}
}
