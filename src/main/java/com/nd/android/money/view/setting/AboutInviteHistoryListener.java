/*
 * Opens the InviteHistory screen when clicked, using the held AboutInvite activity both as the
 * Intent's context and as the activity that starts it.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class AboutInviteHistoryListener implements android.view.View.OnClickListener {
	final AboutInvite aboutInvite;

    AboutInviteHistoryListener(AboutInvite aboutinvite) {
        aboutInvite = aboutinvite;
    }

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(aboutInvite, InviteHistory.class);
        aboutInvite.startActivity(intent);
	}
}
