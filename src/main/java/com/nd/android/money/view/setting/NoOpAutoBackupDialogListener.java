/*
 * Dialog button listener for AutoBackup whose click does nothing, so pressing the button only lets
 * the dialog close as AlertDialog buttons normally do.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class NoOpAutoBackupDialogListener implements DialogInterface.OnClickListener {
    final AutoBackup backup;

    NoOpAutoBackupDialogListener(final AutoBackup view){
        super();
        backup=view;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // nothing to do
    }
}
