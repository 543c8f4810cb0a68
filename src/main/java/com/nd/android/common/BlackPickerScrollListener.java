/*
 * On any value change of a watched wheel, asks the dark date picker to rebuild its day wheel; the
 * new index itself is not used.
 */
package com.nd.android.common;

final class BlackPickerScrollListener
    implements com.nd.wheel.OnWheelChangedListener
{

    final WheelDatePickerBlack picker;

    BlackPickerScrollListener(WheelDatePickerBlack wheeldatepickerblack)
    {
        picker = wheeldatepickerblack;
    }

    @Override
    public final void onChanged(int i)
    {
        picker.updateDayWheel();
    }
}
