/*
 * Click handler for a WheelPicker's wheel. A click on a valid row animates the wheel there. When
 * the picker holds LabelState entities, it also flips that entity's selected flag, then redraws
 * the wheel so the check boxes show the change.
 */
package com.nd.android.common;

import com.nd.wheel.WheelView;

final class CheckToggleListener
    implements com.nd.wheel.OnWheelClickedListener
{

    final WheelPicker picker;

    CheckToggleListener(WheelPicker wheelPicker)
    {
        picker = wheelPicker;
    }

    @Override
    public final void onItemClicked(WheelView wheelView, int index)
    {
        // Indices outside 0 to itemCount-1 are ignored.
        if (index >= 0 && index < picker.itemCount)
        {
            wheelView.setCurrentItem(index, true);
            // In string mode the entity list is empty, so only the scroll happens.
            if (picker.entities.size() > 0)
            {
            	((com.nd.android.money.entity.LabelState)picker.entities.get(index)).selected = 
            			!((com.nd.android.money.entity.LabelState)picker.entities.get(index)).selected;
            
            }
            wheelView.invalidateWheel(true);
        }
    }
}
