/*
 * Opens the ShowWeb activity with a WEB string extra holding a fixed address, and starts it for a
 * result under request code 1020.
 */
package com.nd.android.money.view.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.android.money.view.ShowWeb;

final class MemberAddByFriendWebClickListener implements View.OnClickListener {
		final MemberAddByFriend activity;

        MemberAddByFriendWebClickListener(MemberAddByFriend activity) {
			this.activity = activity;
		}

		@Override
        public final void onClick(View v) {
			Intent intent = new Intent(activity, ShowWeb.class);
			Bundle bundle = new Bundle();
			bundle.putString("WEB", "http://social.example/friend/");
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1020);
        }
	}
