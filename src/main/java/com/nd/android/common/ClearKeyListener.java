/*
 * Clear key of the calculator keyboard. When a display is attached, it applies any pending
 * operation first. It then empties both input buffers, resets the pending operator to 0 and
 * resetInput to false, and closes the keyboard popup.
 */
package com.nd.android.common;

import android.view.View;

// Referenced classes of package com.nd.android.common:
//            CalcKeyboard

final class ClearKeyListener
    implements android.view.View.OnClickListener
{

    final CalcKeyboard keyboard;

    ClearKeyListener(CalcKeyboard calckeyboard)
    {
        keyboard = calckeyboard;
    }

    public final void onClick(View view)
    {
        if (keyboard.display != null)
        {
        	CalcKeyboard.applyPendingOperation(keyboard);
            keyboard.operandInput.delete(0, keyboard.operandInput.length());
            keyboard.pendingInput.delete(0, keyboard.pendingInput.length());
            keyboard.pendingOperator = 0;
            keyboard.resetInput = false;
            keyboard.popup.dismiss();
        }
    }
}
