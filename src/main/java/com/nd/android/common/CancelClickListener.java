/*
 * Cancel button handler for the selection popup: it closes the owning popup without calling the
 * selection callback.
 */
package com.nd.android.common;

import android.view.View;

final class CancelClickListener
    implements android.view.View.OnClickListener
{

    final PopupContentView content;

    CancelClickListener(PopupContentView content1)
    {
        content = content1;
    }

    public final void onClick(View view)
    {
        content.owner.popup.dismiss();
    }
}
