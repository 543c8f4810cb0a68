package com.nd.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            WheelDatePicker

final class TextWheelAdapter extends com.nd.wheel.ArrayTextWheelAdapter
{

    int position;
    final WheelDatePicker picker;
    int selectedIndex;

    public TextWheelAdapter(WheelDatePicker wheeldatepicker, Context context, String items[], int i)
    {
        super(context, items);
        picker = wheeldatepicker;
        // i is the index of the row to highlight; the text style is set after the fields.
        selectedIndex = i;
        setTextSize(24);
        setTextColor(-15658735);
    }

    @Override
    public final View getItem(int i, View view, ViewGroup viewgroup)
    {
        // The position is recorded so configureTextView can match it against selectedIndex while the row
        // is styled.
        position = i;
        return super.getItem(i, view, viewgroup);
    }

    @Override
    protected final void configureTextView(TextView textview)
    {
        super.configureTextView(textview);
        if (position == selectedIndex)
        {
            // Only the row at selectedIndex gets this colour; others keep the base style.
            textview.setTextColor(-15658735);
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }
}
