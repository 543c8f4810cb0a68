/*
 * Background task that restores the database named moneydb.ndm from LocalBackup's selected backup
 * file, then shows that file's modification time.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;

import com.nd.android.common.AlertUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.BackgroundTask;
import com.nd.android.money.data.DatabaseBackup;

import java.io.File;
import java.util.Date;

final class LocalRestoreTask extends BackgroundTask
{
	final LocalBackup backup;
    public LocalRestoreTask(LocalBackup localbackup, Activity activity)
    {
        super(activity, R.string.prompt_restore_backup);
        backup = localbackup;
        // Style 0 is the ProgressDialog spinner style, shown with the restore prompt given to the
        // superclass.
        progressDialog.setProgressStyle(0);
        progressDialog.setIndeterminate(false);
    }

    @Override
    public final int doWork()
    {
        File file = backup.selectedBackup;
        // Returns the code from restoreDatabase; selectedBackup must stay set while the task runs
        // and when onSuccess reads it.
        return DatabaseBackup.restoreDatabase(file, backup, "moneydb.ndm");
    }

    @Override
    public final void onSuccess()
    {
    	StringBuilder msg = new StringBuilder(backup.getResources().getString(R.string.backup_time));
        msg.append((new Date(backup.selectedBackup.lastModified())).toLocaleString());
        AlertUtil.show(backup, msg.toString());
    }

    @Override
    public final void start()
    {
        super.start();
    }
}
