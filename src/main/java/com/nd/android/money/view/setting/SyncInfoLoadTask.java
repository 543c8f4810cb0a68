/*
 * Background job that fills a new SyncInfo through SyncManager.loadSyncInfo while BackgroundTask
 * shows a loading message, then passes it to SyncHistory.showSyncInfo on success. onResult shows
 * the result code as a message on the activity field inherited from BackgroundTask.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.SyncInfo;

final class SyncInfoLoadTask extends BackgroundTask
{
    /** syncInfo */
    private SyncInfo           syncInfo             = new SyncInfo();
    final SyncHistory history;

    public SyncInfoLoadTask(final SyncHistory tip,Activity activity)
    {
        super(activity, R.string.info_loading);
        history=tip;
    }

    /**
     * @see com.nd.android.money.common.BackgroundTask#doWork()
     */
    @Override
    public final int doWork()
    {
        // loadSyncInfo fills syncInfo in place. The object is created with the task, so each task
        // shows only what its own load produced.
        return SyncManager.loadSyncInfo(syncInfo);
    }

    /** 
     * @see com.nd.android.money.common.BackgroundTask#onSuccess() 
     */
    @Override
    public final void onSuccess()
    {
        super.onSuccess();
        SyncHistory.showSyncInfo(history, syncInfo);
    }

    @Override
    public final void onResult(int resultCode) {
        // This override does not call super; it passes the code straight to
        // CursorUtil.showMessage.
        CursorUtil.showMessage( activity,resultCode);
    }
}
