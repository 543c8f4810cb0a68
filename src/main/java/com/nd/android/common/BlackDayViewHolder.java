/*
 * Holds the day-number and weekday text views of one row in the dark day wheel, plus the
 * BlackDayWheelAdapter that made it. The byte constructor only forwards to the private one.
 */
package com.nd.android.common;

import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            BlackDayWheelAdapter

final class BlackDayViewHolder
{

    public TextView dayNumberView;
    public TextView weekdayView;
    final BlackDayWheelAdapter adapter;

    private BlackDayViewHolder(BlackDayWheelAdapter blackdaywheeladapter)
    {
        adapter = blackdaywheeladapter;
    }

    BlackDayViewHolder(BlackDayWheelAdapter blackdaywheeladapter, byte byte0)
    {
        this(blackdaywheeladapter);
    }
}
