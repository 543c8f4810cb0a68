/*
 * Back button of SyncHistory: finishing the activity closes the screen, and the clicked view
 * itself is not used.
 */
package com.nd.android.money.view.setting;

import android.view.View;

final class SyncHistoryBackListener implements android.view.View.OnClickListener {

    final SyncHistory syncHistory;
    
    SyncHistoryBackListener(SyncHistory synchistory)
    {
        syncHistory = synchistory;
    }

    public final void onClick(View backButton) {
        syncHistory.finish();
    }
}
