package com.nd.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            WheelDatePicker

final class TextWheelAdapter extends kankan.wheel.widget.a.c
{

    int position;
    final WheelDatePicker picker;
    int selectedIndex;

    public TextWheelAdapter(WheelDatePicker wheeldatepicker, Context context, String items[], int i)
    {
        super(context, items);
        picker = wheeldatepicker;
        // i is the index of the row to highlight; c() and b() are called after the fields are set.
        selectedIndex = i;
        c();
        b();
    }

    public final View a(int i, View view, ViewGroup viewgroup)
    {
        // The position is recorded so a(TextView) can match it against selectedIndex while the row
        // is styled.
        position = i;
        return super.a(i, view, viewgroup);
    }

    protected final void a(TextView textview)
    {
        super.a(textview);
        if (position == selectedIndex)
        {
            // Only the row at selectedIndex gets this colour; others keep the base style.
            textview.setTextColor(-15658735);
        }
        textview.setTypeface(Typeface.SANS_SERIF);
    }
}
