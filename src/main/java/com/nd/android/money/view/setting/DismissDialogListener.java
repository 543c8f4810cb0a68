/*
 * No button of the disable-account dialog: it only dismisses the dialog, leaving the account list
 * and selectedItem as they were.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class DismissDialogListener implements
        DialogInterface.OnClickListener {
    final AccountManageCallback outer;
    DismissDialogListener(final AccountManageCallback manage){
        super();
        outer=manage;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
