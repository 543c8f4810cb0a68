package com.nd.android.common;

final class DatePickerChangeListener
    implements kankan.wheel.widget.b
{

    final WheelDatePicker picker;

    DatePickerChangeListener(WheelDatePicker wheeldatepicker)
    {
        picker = wheeldatepicker;
    }

    public final void a()
    {
        // Any change rebuilds the day wheel, since the day count depends on year and month.
        picker.updateDayWheel();
    }
}
