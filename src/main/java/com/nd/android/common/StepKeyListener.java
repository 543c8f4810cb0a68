/*
 * Handles the calculator's two operator keys. When a display is attached, any pending operation is
 * applied first. The clicked key's id then sets the pending operator to -1 or 1, and resetInput is
 * set.
 */
package com.nd.android.common;

import android.view.View;

// Referenced classes of package com.nd.android.common:
//            CalcKeyboard

final class StepKeyListener
    implements android.view.View.OnClickListener
{

    final CalcKeyboard keyboard;

    StepKeyListener(CalcKeyboard calckeyboard)
    {
        keyboard = calckeyboard;
    }

    public final void onClick(View view)
    {
        if (keyboard.display != null)
        {
        	CalcKeyboard.applyPendingOperation(keyboard);
            if (view.getId() == 0x7f0b005a)
            {
                keyboard.pendingOperator = -1;
            } else
            if (view.getId() == 0x7f0b0056)
            {
                keyboard.pendingOperator = 1;
            }
            // Set for either key, and for any other view this listener is attached to.
            keyboard.resetInput = true;
        }
    }
}
