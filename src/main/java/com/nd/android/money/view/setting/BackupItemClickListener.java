/*
 * Responds to a tap on a LocalBackup list row by remembering that file and showing a dialog of
 * backup operations built from a resource array.
 */
package com.nd.android.money.view.setting;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.nd.android.money.R;

import java.io.File;

final class BackupItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final LocalBackup backup; 
	
	BackupItemClickListener(LocalBackup localbackup)
	{
		backup = localbackup;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The selection is stored before the dialog appears; the later confirm step acts on
		// selectedBackup.
		backup.selectedBackup = (File)backup.files.get(i);
		// The builder is created once per LocalBackup and reused on later taps; its items are
		// handled by BackupActionDialogListener.
		if(backup.dialogBuilder == null)
		{
			backup.dialogBuilder = new AlertDialog.Builder(backup);
			backup.dialogBuilder.setTitle(R.string.select_operation).setItems(R.array.operations_backup, new BackupActionDialogListener(this)).setNegativeButton(R.string.cancel, null);
		}
		backup.dialogBuilder.show();
	}
}
