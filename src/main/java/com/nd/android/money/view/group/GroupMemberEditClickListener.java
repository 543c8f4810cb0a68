/*
 * Opens EditGroupMember for the member shown in GroupMemberDealList, passing that member object as
 * the MEMBER_INFO extra and waiting for a result.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.view.View;

final class GroupMemberEditClickListener implements View.OnClickListener {
		final GroupMemberDealList memberDealList;

        GroupMemberEditClickListener(GroupMemberDealList memberDealList) {
			this.memberDealList = memberDealList;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(memberDealList, EditGroupMember.class);
			intent.putExtra("MEMBER_INFO", memberDealList.member);
			memberDealList.startActivityForResult(intent, 1023);  //start modify member
        }
	}
