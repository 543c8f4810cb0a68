/*
 * Click handler on the sync history screen that opens the AboutInvite activity with an explicit
 * intent. SyncHistory is the launching context and is not finished, so it stays underneath.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.view.View;

final class SyncHistoryAboutInviteListener implements View.OnClickListener {
    final SyncHistory history;

    SyncHistoryAboutInviteListener(final SyncHistory tip) {
        super();
        history = tip;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(history, AboutInvite.class);
        history.startActivity(intent);
    }
}
