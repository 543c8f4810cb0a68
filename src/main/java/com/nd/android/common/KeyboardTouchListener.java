/*
 * Consumes every touch on the calculator keyboard view it is attached to by returning true, so
 * those touches are not passed further.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

// Referenced classes of package com.nd.android.common:
//            CalcKeyboard

final class KeyboardTouchListener
    implements android.view.View.OnTouchListener
{

    final CalcKeyboard keyboard;

    KeyboardTouchListener(CalcKeyboard calckeyboard)
    {
        keyboard = calckeyboard;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }
}
