package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.TGroupDeal;

/**
 * Opens the tapped deal: a shared deal (305) in its editor, any other type in the charge editor;
 * only the admin may change it.
 */
final class DealItemClickListener implements AdapterView.OnItemClickListener {
	final GroupDealList owner;

    DealItemClickListener(GroupDealList owner) {
		this.owner = owner;
	}

	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes items directly, so the list rows and items have to line up one to
		// one.
		TGroupDeal deal = (TGroupDeal) owner.dealAdapter.items.get(position);
		Intent intent;
		// The string comparison lets a null type fall through without throwing. The charge branch
		// then parses it, which throws on null or a non-number.
		if (Integer.toString(305).equals(deal.DEAL_TYPE)) {
			intent = new Intent(owner, EditGroupDeal.class);
		} else {
			intent = new Intent(owner, EditGroupCharge.class);
			intent.putExtra("DEAL_TYPE", Integer.parseInt(deal.DEAL_TYPE));
		}
		intent.putExtra("GROUP_ID", owner.groupId);
		intent.putExtra("DEAL_ID", deal.DEAL_ID);
		// Non-admins get the editor in view mode and cannot change the deal.
		intent.putExtra("EDIT_STATE", owner.isAdmin ? EditState.esMod : EditState.esView);
		// Both editors report back under request code 1025.
		owner.startActivityForResult(intent, 1025);
    }
}
