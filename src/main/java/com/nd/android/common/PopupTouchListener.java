package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

// Referenced classes of package com.nd.android.common:
//            SelectionPopup

final class PopupTouchListener
    implements android.view.View.OnTouchListener
{

    final SelectionPopup owner;

    PopupTouchListener(SelectionPopup selectionpopup)
    {
        owner = selectionpopup;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Any touch that reaches the root closes the popup; false lets it go on.
        owner.popup.dismiss();
        return false;
    }
}
