/*
 * Exercises the local backup screen: making a backup, restoring it, deleting it, and picking the
 * automatic backup format. Setup marks external storage as mounted before opening the database.
 * Dialogs are answered through the Robolectric shadows, and the main looper is idled after clicks
 * so posted handlers run before the checks.
 */
package com.nd.android.money.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.db.SqliteManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

	@Before
	public void open() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SettingDb.open();
	}

	@After
	public void close() {
		SettingDb.close();
	}

	/**
	 * Presses the positive button of the newest alert dialog, then drains the main looper so its
	 * handler has run.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks the n-th backup in the list and chooses restore (0) or delete (1), then confirms. */
	private static void operate(LocalBackup backup, int n, int operation) {
		ListView list = (ListView) backup.findViewById(R.id.backup_list);
		// Clicking position n, with id n, opens the item's action dialog. clickOnItem then chooses
		// the action, and a confirm dialog follows.
		list.performItemClick(null, n, n);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(operation);
		shadowOf(Looper.getMainLooper()).idle();
		confirm();
	}

	@Test
	public void backupMadeAndRestored() throws Exception {
		LocalBackup backup = Robolectric.buildActivity(LocalBackup.class).setup().get();
		// Pressing backup_delete and confirming leaves exactly one file in the list, named
		// moneydb_ followed by 14 digits and .BAK.
		backup.findViewById(R.id.backup_delete).performClick();
		confirm();
		assertEquals(1, backup.files.size());
		assertTrue(((File) backup.files.get(0)).getName().matches("moneydb_\\d{14}\\.BAK"));

		// Renaming every account after the backup makes the restore checkable: afterwards no row
		// carries the changed name.
		SqliteManager.execute("update ACCOUNTINFO set ACCOUNT_NAME='改过的名字'");
		operate(backup, 0, 0);
		// the restore runs on a worker thread and reports back to the main looper
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls up to 200 times at 20 ms each, about four seconds in all, idling the looper each
		// time so the worker's report can close the progress dialog.
		for (int i = 0; i < 200 && progress.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals("0", SettingDb.value("select count(*) from ACCOUNTINFO where ACCOUNT_NAME=?", "改过的名字"));
	}

	@Test
	public void aDeletedBackupLeavesTheList() {
		LocalBackup backup = Robolectric.buildActivity(LocalBackup.class).setup().get();
		backup.findViewById(R.id.backup_delete).performClick();
		confirm();
		// The file is kept before deletion so its absence on disk can be checked afterwards.
		File file = (File) backup.files.get(0);
		operate(backup, 0, 1);
		assertFalse(file.exists());
		assertEquals(0, backup.files.size());
		// Deleting the only backup empties the list and clears selectedBackup.
		assertNull(backup.selectedBackup);
	}

	@Test
	public void aPickedBackupFormatShowsInItsRow() {
		LocalBackup backup = Robolectric.buildActivity(LocalBackup.class).setup().get();
		backup.findViewById(R.id.auto_backup).performClick();
		// auto_backup starts AutoBackup without a result, and the captured intent is used to build
		// it.
		AutoBackup auto = Robolectric.buildActivity(AutoBackup.class, shadowOf(backup).getNextStartedActivity()).setup().get();
		View row = auto.findViewById(R.id.FirstRow);
		row.performClick();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// Choosing item 1 of the format dialog shows CSV in FirstRow's value text, and the dialog
		// closes by itself.
		shadowOf(choice).clickOnItem(1);
		assertEquals("CSV", ((TextView) row.findViewById(R.id.value)).getText().toString());
		assertFalse(choice.isShowing());
	}
}
