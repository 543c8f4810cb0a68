/*
 * Numeric wheel adapter for the dark date picker. Every row gets the same text size, colour and
 * sans-serif typeface. getItem notes which row is being built so configureTextView can compare it
 * with the selected row.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            WheelDatePickerBlack

final class BlackNumericWheelAdapter extends com.nd.wheel.NumericTextWheelAdapter
{

    int position;
    final WheelDatePickerBlack picker;
    int selectedOffset;

    public BlackNumericWheelAdapter(WheelDatePickerBlack wheeldatepickerblack, Context context, int i, int j, int k)
    {
        super(context, i, j);
        picker = wheeldatepickerblack;
        // Turns the selected value into a row offset from the first value, e.g. first value 2000
        // and selected 2012 give offset 12.
        selectedOffset = k - i;
        setTextSize(20);
        setTextColor(0xffeeeeee);
    }

    @Override
    public final View getItem(int i, View view, ViewGroup viewgroup)
    {
        // Recorded before delegating, so configureTextView sees the index of the row the base
        // class is styling.
        position = i;
        return super.getItem(i, view, viewgroup);
    }

    @Override
    protected final void configureTextView(TextView textview)
    {
        super.configureTextView(textview);
        if (position == selectedOffset)
        {
            textview.setTextColor(0xffeeeeee);
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }
}
