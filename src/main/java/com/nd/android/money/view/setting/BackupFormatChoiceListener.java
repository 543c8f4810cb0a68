package com.nd.android.money.view.setting;

import android.content.DialogInterface;

import com.nd.android.money.R;

/**
 * Backup format choice: the chosen format shows in the row's value and the dialog closes.
 */
final class BackupFormatChoiceListener implements DialogInterface.OnClickListener {
    /**
     * onClick indexes back_items with which, so the dialog must list that array in the same order.
     */
    final AutoBackup backup;

    BackupFormatChoiceListener(final AutoBackup view){
        super();
        backup=view;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Like the switch, the choice is local only; nothing saves it.
        backup.firstValue.setText(backup.getResources().getStringArray(R.array.back_items)[which]);
        backup.choiceDialog.dismiss();
    }
}
