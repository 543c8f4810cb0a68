/*
 * Consumes every touch on the popup's inner panel by returning true. Taps there therefore don't
 * fall through to the dismissing touch listener on the enclosing content view.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

// Referenced classes of package com.nd.android.common:
//            PopupContentView

final class ContentTouchListener
    implements android.view.View.OnTouchListener
{

    final PopupContentView content;

    ContentTouchListener(PopupContentView content1)
    {
        content = content1;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }
}
