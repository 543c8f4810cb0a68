/*
 * Restores the app database from a backup file and lists the backup files available.
 * restoreDatabase first copies the live database aside, then closes the connection, deletes the
 * live file and copies the chosen backup into its place. It then reinitialises through
 * upgradeDatabase. If the copy fails, the aside copy is moved back and reinitialised, and the
 * process exits when that also fails. Results are 0 on success or a string resource id naming the
 * error.
 */
package com.nd.android.money.data;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.common.AlertUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.db.SqliteManager;

import java.io.File;
import java.util.ArrayList;

public final class DatabaseBackup {
	/**
	 * Returns 0 when initDatabase succeeds, after reopening the current book; any non-zero code
	 * from initDatabase is passed back unchanged and no book is opened.
	 */
	private static int upgradeDatabase(final Context context) {
		SessionManager.getInstance();
		int result = SessionManager.initDatabase(context);

		if (result == 0) {
			SessionManager.getInstance();
			SessionManager.openCurrentBook();
			result = 0;
		}

		return result;
	}

	public static int restoreDatabase(final File sourceDatabasePath, final Context context,
			final String destDatabasePath) {
		int result = 0;
		final File databaseFile = context.getDatabasePath(destDatabasePath);

		if (databaseFile != null && databaseFile.exists()) {
			final String databaseFullPath = databaseFile.getAbsolutePath();

			final File tempDatabaseFile = new File(databaseFullPath + ".temp");
			if (tempDatabaseFile.exists()) {
				tempDatabaseFile.delete();
			}

			// 先备份数据
			final File backupDatabaseFile = new File(databaseFullPath + ".temp");
			result = SyncHelper.copyFile(databaseFile, backupDatabaseFile);
			// The live file is deleted only after the aside copy succeeded, so a failed restore
			// still has data to fall back on.
			if (result == 0) {
				// 关闭数据库，删除原文件
				SessionManager.getInstance();
				SqliteManager.close();
				databaseFile.delete();

				final File restoredDatabaseFile = new File(databaseFullPath);
				result = SyncHelper.copyFile(sourceDatabasePath, restoredDatabaseFile);

				if (result != 0) {
					// 出错，恢复以前的数据
					backupDatabaseFile.renameTo(restoredDatabaseFile);
					// Reinitialises from the moved-back data; if that fails, the non-zero code is
					// used as a string resource id for the message shown before exiting.
					final int upgradeResult = upgradeDatabase(context);
					if (upgradeResult != 0) {
						AlertUtil.showMessage(context, context.getString(upgradeResult));
						System.exit(0);
					}
				} else {
					result = upgradeDatabase(context);
				}
			}
		} else {
			result = R.string.database_does_not_exist;
		}

		return result;
	}

	/**
	 * Clears the list and fills it with files ending in .BAK, creating the backup directory when
	 * absent; a null argument is replaced by a local list the caller does not receive.
	 */
	public static int listBackupFiles(ArrayList<File> dataList) {
		if (dataList == null) {
			dataList = new ArrayList<File>();
		}
		dataList.clear();

		final String path = SyncHelper.getBackupDir();
		if (TextUtils.isEmpty(path)) {
			return R.string.sdcard_is_unavailable;
		} else {
			final File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			final File[] files = dir.listFiles();
			if (files == null) {
				return R.string.sdcard_is_unavailable;
			}
			for (int i = 0, len = files.length; i < len; i++) {
				final String fullPath = files[i].getAbsolutePath();
				if (fullPath.endsWith(".BAK")) {
					dataList.add(files[i]);
				}
			}
		}

		return 0;
	}
}
