/*
 * Light-styled day wheel for WheelDatePicker. The row count is the actual number of days in the
 * stored calendar's month. Each row shows its day number and, unless the picker hides weekdays,
 * that day's weekday formatted by the picker. updateCalendar replaces the calendar and month and
 * recomputes the count.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

// Referenced classes of package com.nd.android.common:
//            WheelDatePicker

final class DayOfMonthWheelAdapter extends com.nd.wheel.BaseTextWheelAdapter
{

    /**
     * Rows clone this calendar before setting a day, so the shared instance keeps its own day.
     */
    Calendar calendar;
    private int maxDay;
    private int monthIndex;
    final WheelDatePicker picker;

    protected DayOfMonthWheelAdapter(WheelDatePicker wheeldatepicker, Context context, Calendar calendar1, int i)
    {
        super(context, 0x7f030015);
        picker = wheeldatepicker;
        // The calendar and month must be set before the text style, since the item count comes
        // from maxDay.
        setCalendar(calendar1, i);
        setTextSize(24);
        setTextColor(-15658735);
    }

    /**
     * Static hook to swap the calendar and month on an existing adapter; later counts and rows use
     * the new month.
     */
    static void updateCalendar(DayOfMonthWheelAdapter adapter, Calendar calendar1, int i)
    {
        adapter.setCalendar(calendar1, i);
    }

    private void setCalendar(Calendar calendar1, int i)
    {
        calendar = calendar1;
        monthIndex = i;
        // Field 5 is Calendar.DAY_OF_MONTH, so April gives maxDay 30 and rows 0 to 29.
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
        // A view without a tag gets a new holder whose views are looked up and styled; a tagged
        // view's tag is taken as its holder.
        View view1 = super.getItem(i, view, viewgroup);
        DayViewHolder dayviewholder;
        if (view1.getTag() == null)
        {
            dayviewholder = new DayViewHolder(this, (byte) 0);
            dayviewholder.dayNumberView = (TextView)view1.findViewById(0x7f0b0090);
            dayviewholder.dayNumberView.setTextSize(24F);
            dayviewholder.dayNumberView.setTextColor(-15658735);
            dayviewholder.weekdayView = (TextView)view1.findViewById(0x7f0b0091);
            dayviewholder.weekdayView.setTextSize(24F);
            dayviewholder.weekdayView.setTextColor(-15658735);
        } else
        {
        	dayviewholder = (DayViewHolder)view1.getTag();
        }
        int month = monthIndex;
        dayviewholder.dayNumberView.setTextColor(-15658735);
        // Rows are zero-based, so row 0 reads 1 and row 29 reads 30.
        dayviewholder.dayNumberView.setText(String.format("%d", new Object[] {
            Integer.valueOf(i + 1)
        }));
        // The clone is set to day i+1 so the weekday belongs to this row, leaving the adapter's
        // calendar unchanged.
        Calendar dayCalendar = (Calendar)calendar.clone();
        dayCalendar.set(5, i + 1);
        if (picker.hideWeekday)
        {
            // Only the weekday view is hidden here; the day number keeps its layout.
            dayviewholder.weekdayView.setVisibility(View.GONE);
        } else
        {
            dayviewholder.weekdayView.setText(picker.weekdayFormat.format(dayCalendar.getTime()));
        }
        return view1;
    }

    @Override
    protected final CharSequence getItemText(int index)
    {
        // Text is drawn by getItem, so the base label is empty.
        return "";
    }
}
