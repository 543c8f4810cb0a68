/*
 * Array-backed text wheel adapter for WheelPicker in string mode. Every row gets one size, colour
 * and sans-serif typeface. getItem notes the row being built so configureTextView can compare it
 * with selectedIndex, which starts at 0.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Referenced classes of package com.nd.android.common:
//            WheelPicker

final class LargeTextWheelAdapter extends com.nd.wheel.ArrayTextWheelAdapter
{

    int position;
    final WheelPicker picker;
    int selectedIndex;

    public LargeTextWheelAdapter(WheelPicker wheelPicker, Context context, String items[])
    {
        super(context, items);
        selectedIndex = 0;
        picker = wheelPicker;
        setTextSize(24);
        setTextColor(-1);
    }

    @Override
    public final View getItem(int index, View view, ViewGroup viewGroup)
    {
        // Recorded before delegating so configureTextView knows which row it is styling.
        position = index;
        return super.getItem(index, view, viewGroup);
    }

    @Override
    protected final void configureTextView(TextView textView)
    {
        super.configureTextView(textView);
        if (position == selectedIndex)
        {
            textView.setTextColor(-1);
        }
        textView.setTypeface(Typeface.SANS_SERIF);
    }
}
