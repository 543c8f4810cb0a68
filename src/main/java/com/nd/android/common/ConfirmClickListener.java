/*
 * OK button handler for the selection popup. It passes the wheel's selected index to the owner's
 * callback, then dismisses the popup.
 */
package com.nd.android.common;

import android.view.View;

final class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    final PopupContentView content;

    ConfirmClickListener(PopupContentView content1)
    {
        content = content1;
    }

    public final void onClick(View view)
    {
        // The owner's callback must be set before OK is tapped.
        SelectionCallback selectioncallback = content.owner.callback;
        int i = content.owner.mode;
        selectioncallback.onSelected(content.wheelPicker.getSelectedIndex());
        content.owner.popup.dismiss();
    }
}
