/*
 * Dialog button listener for EditLabel whose click does nothing, so the button only lets the
 * dialog close as AlertDialog buttons normally do, and the label is left unchanged.
 */
package com.nd.android.money.view.setting;

import android.content.DialogInterface;

final class NoOpEditLabelDialogListener implements DialogInterface.OnClickListener {
    final EditLabel label;

    NoOpEditLabelDialogListener(final EditLabel view){
        super();        
        label=view;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //  nothing to do
    }
}
