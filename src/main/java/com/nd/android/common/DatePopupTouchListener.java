/*
 * Dismisses the date popup when a touch lands outside it and returns false in that case.
 * ACTION_OUTSIDE arrives because the popup is outside-touchable. Every other touch is reported as
 * consumed.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

// Referenced classes of package com.nd.android.common:
//            DatePickerPopup

final class DatePopupTouchListener
    implements android.view.View.OnTouchListener
{

    final DatePickerPopup owner;

    DatePopupTouchListener(DatePickerPopup datepickerpopup)
    {
        owner = datepickerpopup;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag = true;
        if (motionevent.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            owner.popup.dismiss();
            flag = false;
        }
        return flag;
    }
}
