/*
 * Carries out the operation code fixed at construction when the dialog button is pressed; the
 * button index itself is ignored. Code 1 deletes selectedBackup, code 0 starts a restore task, and
 * code 3 copies the live database to a new timestamped file in the backup directory.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.nd.android.common.AlertUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.DatabaseBackup;

import java.io.File;
import java.util.Calendar;

final class BackupOperationListener
	implements android.content.DialogInterface.OnClickListener
{

	final LocalBackup backup;
	private final int operation;
	
	BackupOperationListener(LocalBackup localbackup, int i)
	{
		backup = localbackup;
		operation = i;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		boolean f = false;
		switch(operation)
		{
		default:
			break;

		case 1: // '\001'
			File file = backup.selectedBackup;
			if(file != null && file.isFile() && file.exists())
			{
					file.delete();
					f = true;
			}
			if(!f)
			{
				AlertUtil.show(backup, R.string.err_delete_backup);
			}
			else
			{
				// After a delete the list is reloaded and the selection cleared, so a repeated
				// confirm finds a null file and shows the error.
				DatabaseBackup.listBackupFiles(backup.files);
				backup.adapter.notifyDataSetChanged();
				backup.selectedBackup = null;
			}
			break;
			
		case 0: // '\0'
			LocalBackup.startRestoreTask(backup);
			break;
		case 3:
			String dir = SyncHelper.getBackupDir();
			int rc;
			// An empty backup directory skips the copy and reports the storage error; any nonzero
			// code from copyFile is shown the same way, and 0 means success.
			if(TextUtils.isEmpty(dir))
			{
				rc = R.string.sdcard_error;
			}
			else
			{
				StringBuilder filename = new StringBuilder(dir);
				// The name is the database name without ".ndm", an underscore, a four-digit year,
				// two-digit month, day, hour, minute and second, then ".BAK".
				filename.append("moneydb.ndm".replace(".ndm", "")).append("_");
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				int minute = cal.get(Calendar.MINUTE);
				int second = cal.get(Calendar.SECOND);
				filename.append(new StringBuilder(String.format("%04d", Integer.valueOf(year))).append(String.format("%02d", Integer.valueOf(month))).
						append(String.format("%02d", Integer.valueOf(day))).append(String.format("%02d", Integer.valueOf(hour))).append(String.format("%02d", Integer.valueOf(minute))).append(String.format("%02d", Integer.valueOf(second))).toString()).append(".BAK");
				File backupFile = new File(filename.toString());
				rc = SyncHelper.copyFile(backup.getDatabasePath("moneydb.ndm"), backupFile);
			}
			if(rc != 0)
			{
				AlertUtil.show(backup, rc);
			}
			else
			{
				AlertUtil.show(backup, backup.getString(R.string.backup_success));
				int count = backup.files.size();
				// When the list already holds maxBackups or more entries, its last one is deleted
				// before the list is rebuilt.
				if(count >= backup.maxBackups)
					((File)backup.files.get((count - 1))).delete();
				DatabaseBackup.listBackupFiles(backup.files);
				backup.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
