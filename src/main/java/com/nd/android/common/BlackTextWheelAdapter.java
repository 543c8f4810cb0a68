/*
 * Array-backed text wheel adapter for the dark date picker. Every row gets one size, colour and
 * sans-serif typeface. getItem notes the row being built so configureTextView can check it against
 * the selected index given at construction.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            WheelDatePickerBlack

final class BlackTextWheelAdapter extends com.nd.wheel.ArrayTextWheelAdapter
{

    int position;
    final WheelDatePickerBlack picker;
    int selectedIndex;

    public BlackTextWheelAdapter(WheelDatePickerBlack wheeldatepickerblack, Context context, String items[], int i)
    {
        super(context, items);
        picker = wheeldatepickerblack;
        selectedIndex = i;
        setTextSize(20);
        setTextColor(0xffeeeeee);
    }

    @Override
    public final View getItem(int i, View view, ViewGroup viewgroup)
    {
        // Set before delegating so configureTextView can read this row's index while styling it.
        position = i;
        return super.getItem(i, view, viewgroup);
    }

    @Override
    protected final void configureTextView(TextView textview)
    {
        super.configureTextView(textview);
        if (position == selectedIndex)
        {
            textview.setTextColor(0xffeeeeee);
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }
}
