/*
 * Popup that hosts the date picker layout at the bottom of the screen. The layout and window are
 * created on the first show and reused afterwards. switchState shows the layout's wheels for 0 and
 * hides them for any other value.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

public final class DatePickerPopup
{
	private DatePickerLayout contentView;
	DateSelectionListener listener;
    WheelDatePickerBlack leftPicker ;
    PopupWindow popup ;
    WheelDatePickerBlack rightPicker ;
    Context context ;
    /**
     * Mode last passed to the layout; starts at 0.
     */
    int state;
    
    
    public DatePickerPopup(Context context1)
    {
        state = 0;
        context = context1;
    }
    
    public final void switchState(int i)
    {
        if (i == 0)
            contentView.showWheels();
        else
        {
            contentView.hideWheels();
            // Hiding the wheels while in mode 2 drops back to mode 0 and tells the layout.
            if (state == 2)
            {
                state = 0;
                contentView.setMode(state);
            }
        }
    }

    public final void show(View view)
    {
        // Built only once, so later shows keep whatever state the layout had.
        if (contentView == null) 
        {
        	contentView = new DatePickerLayout(this, context);
        	popup = new PopupWindow(contentView, -1, -2, true);
        	popup.setBackgroundDrawable(new BitmapDrawable());
        	contentView.setOnTouchListener(new DatePopupTouchListener(this));
        	popup.setOutsideTouchable(true);
        }
        // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window that holds
        // view.
        popup.showAtLocation(view, 80, 0, 0);
        
    }

    public final void setListener(DateSelectionListener dateselectionlistener)
    {
        listener = dateselectionlistener;
    }

}
