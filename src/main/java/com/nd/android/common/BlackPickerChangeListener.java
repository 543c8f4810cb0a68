/*
 * Handles a row click on any wheel it is attached to by animating that wheel to the clicked row.
 */
package com.nd.android.common;

import com.nd.wheel.WheelView;

final class BlackPickerChangeListener
    implements com.nd.wheel.OnWheelClickedListener
{

    final WheelDatePickerBlack picker;

    BlackPickerChangeListener(WheelDatePickerBlack wheeldatepickerblack)
    {
        picker = wheeldatepickerblack;
    }

    @Override
    public final void onItemClicked(WheelView wheelview, int i)
    {
    	wheelview.setCurrentItem(i, true);
    }
}
