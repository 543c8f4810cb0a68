/*
 * Numeric wheel adapter for WheelDatePicker. Every row gets one text size and colour and a
 * sans-serif typeface. The row recorded in getItem is compared in configureTextView with the
 * offset of the selected value.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            WheelDatePicker

final class NumericWheelAdapter extends com.nd.wheel.NumericTextWheelAdapter
{

    int position;
    final WheelDatePicker picker;
    int selectedOffset;

    public NumericWheelAdapter(WheelDatePicker wheeldatepicker, Context context, int i, int j, int k)
    {
        super(context, i, j);
        picker = wheeldatepicker;
        // Offset of the selected value from the first value, e.g. first 1 and selected 7 give row
        // 6.
        selectedOffset = k - i;
        setTextSize(24);
        setTextColor(-15658735);
    }

    @Override
    public final View getItem(int i, View view, ViewGroup viewgroup)
    {
        // The position is recorded so configureTextView can compare it with selectedOffset.
        position = i;
        return super.getItem(i, view, viewgroup);
    }

    @Override
    protected final void configureTextView(TextView textview)
    {
        super.configureTextView(textview);
        // The selected row gets the same colour as the rest; the typeface is applied to every row.
        if (position == selectedOffset)
        {
            textview.setTextColor(-15658735);
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }
}
