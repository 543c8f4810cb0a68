/*
 * On any value change of a watched wheel, has WheelDatePicker rebuild its day wheel; the new index
 * is ignored.
 */
package com.nd.android.common;

final class DatePickerChangeListener
    implements com.nd.wheel.OnWheelChangedListener
{

    final WheelDatePicker picker;

    DatePickerChangeListener(WheelDatePicker wheeldatepicker)
    {
        picker = wheeldatepicker;
    }

    @Override
    public final void onChanged(int i)
    {
        picker.updateDayWheel();
    }
}
