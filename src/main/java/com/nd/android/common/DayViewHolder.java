/*
 * Holds the day-number and weekday text views of one light day-wheel row, plus the
 * DayOfMonthWheelAdapter that built it. The byte constructor forwards to the private one.
 */
package com.nd.android.common;

import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            DayOfMonthWheelAdapter

final class DayViewHolder
{

    public TextView dayNumberView;
    public TextView weekdayView;
    final DayOfMonthWheelAdapter adapter;

    private DayViewHolder(DayOfMonthWheelAdapter dayofmonthwheeladapter)
    {
        adapter = dayofmonthwheeladapter;
    }

    DayViewHolder(DayOfMonthWheelAdapter dayofmonthwheeladapter, byte byte0)
    {
        this(dayofmonthwheeladapter);
    }
}
