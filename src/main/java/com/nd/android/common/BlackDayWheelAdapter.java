/*
 * Supplies the day-of-month rows for WheelDatePickerBlack. The row count is the actual number of
 * days in the stored calendar's month. Each row shows its day number and, unless the picker hides
 * weekdays, that day's weekday formatted by the picker's weekdayFormat. updateCalendar swaps in a
 * new calendar and month and recomputes the count for later rows.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

// Referenced classes of package com.nd.android.common:
//            WheelDatePickerBlack

final class BlackDayWheelAdapter extends com.nd.wheel.BaseTextWheelAdapter
{

    /**
     * Month being listed; rows clone it before setting a day, so this instance keeps its own day
     * field.
     */
    Calendar calendar;
    private int maxDay;
    private int monthIndex;
    final WheelDatePickerBlack picker;

    /**
     * Loads the calendar before styling, so maxDay is in place by the time a count is requested.
     */
    protected BlackDayWheelAdapter(WheelDatePickerBlack wheeldatepickerblack, Context context, Calendar calendar1, int i)
    {
        super(context, 0x7f030015, (byte)0);
        picker = wheeldatepickerblack;
        setCalendar(calendar1, i);
        setTextSize(20);
        setTextColor(0xffeeeeee);
    }

    /**
     * Static hook that replaces the calendar and month on an existing adapter; rows and counts
     * requested afterwards follow the new month.
     */
    static void updateCalendar(BlackDayWheelAdapter adapter, Calendar calendar1, int i)
    {
        adapter.setCalendar(calendar1, i);
    }

    private void setCalendar(Calendar calendar1, int i)
    {
        calendar = calendar1;
        monthIndex = i;
        // Field 5 is Calendar.DAY_OF_MONTH, so a February calendar in a leap year gives 29, and
        // the wheel shows rows 0 to 28.
        maxDay = calendar1.getActualMaximum(5);
    }

    @Override
    public final int getItemsCount()
    {
        return maxDay;
    }

    @Override
    public final View getItem(int i, View view, ViewGroup viewgroup)
    {
        // The base class supplies the row view. A view without a tag gets a new holder whose two
        // text views are looked up and styled; otherwise the tag is taken as the holder.
        View view1 = super.getItem(i, view, viewgroup);
        BlackDayViewHolder blackdayviewholder;
        if (view1.getTag() == null)
        {
            blackdayviewholder = new BlackDayViewHolder(this, (byte) 0);
            blackdayviewholder.dayNumberView = (TextView)view1.findViewById(0x7f0b0090);
            blackdayviewholder.dayNumberView.setTextSize(20F);
            blackdayviewholder.dayNumberView.setTextColor(0xffeeeeee);
            blackdayviewholder.weekdayView = (TextView)view1.findViewById(0x7f0b0091);
            blackdayviewholder.weekdayView.setTextSize(20F);
            blackdayviewholder.weekdayView.setTextColor(0xffeeeeee);
        } else
        {
        	blackdayviewholder = (BlackDayViewHolder)view1.getTag();
        }
        int month = monthIndex;
        blackdayviewholder.dayNumberView.setTextColor(0xffeeeeee);
        // Rows are zero-based, so row 0 reads 1 and row 28 reads 29.
        blackdayviewholder.dayNumberView.setText(String.format("%d", new Object[] {
            Integer.valueOf(i + 1)
        }));
        // The clone is set to day i+1 so the weekday matches this row, e.g. row 4 is the 5th,
        // without touching the shared calendar.
        Calendar dayCalendar = (Calendar)calendar.clone();
        dayCalendar.set(5, i + 1);
        // With weekdays hidden, the day number gets full width (-1), wrapped height (-2) and
        // centred gravity in place of the weekday column.
        if (picker.hideWeekday)
        {
            blackdayviewholder.weekdayView.setVisibility(View.GONE);
            blackdayviewholder.dayNumberView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -2));
            blackdayviewholder.dayNumberView.setGravity(Gravity.CENTER);
        } else
        {
            blackdayviewholder.weekdayView.setText(picker.weekdayFormat.format(dayCalendar.getTime()));
        }
        return view1;
    }

    /**
     * Returns an empty label because getItem fills the row's text views itself.
     */
    @Override
    protected final CharSequence getItemText(int index)
    {
        return "";
    }
}
