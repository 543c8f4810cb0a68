/*
 * Closes the calculator keyboard popup on click, leaving the input buffers and pending operator
 * untouched.
 */
package com.nd.android.common;

import android.view.View;

// Referenced classes of package com.nd.android.common:
//            CalcKeyboard

final class DismissKeyListener
    implements android.view.View.OnClickListener
{

    final CalcKeyboard keyboard;

    DismissKeyListener(CalcKeyboard calckeyboard)
    {
        keyboard = calckeyboard;
    }

    public final void onClick(View view)
    {
        keyboard.popup.dismiss();
    }
}
