/*
 * Handles the backup action list: item 0 asks to confirm a restore and any other item asks to
 * confirm deleting the backup, passing operation code 0 or 1.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

import com.nd.android.money.R;

final class BackupActionDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	final BackupItemClickListener itemListener;

	BackupActionDialogListener(BackupItemClickListener backupitemclicklistener)
	{
		itemListener = backupitemclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		if(i == 0)
			itemListener.backup.showConfirmDialog(R.string.confirm_restore, 0);
		else
			itemListener.backup.showConfirmDialog(R.string.confirm_delete_backup, 1);
	}
}
