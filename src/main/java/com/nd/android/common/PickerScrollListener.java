/*
 * Keeps WheelPicker.selectedIndex equal to the wheel's row whenever it changes, which
 * getSelectedIndex and the OK button later report.
 */
package com.nd.android.common;

// Referenced classes of package com.nd.android.common:
//            WheelPicker

final class PickerScrollListener
    implements com.nd.wheel.OnWheelChangedListener
{

    final WheelPicker picker;

    PickerScrollListener(WheelPicker obj)
    {
        picker = obj;
    }

    @Override
    public final void onChanged(int index)
    {
        picker.selectedIndex = index;
    }
}
