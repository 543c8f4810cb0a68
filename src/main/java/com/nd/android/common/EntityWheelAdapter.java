/*
 * Wheel adapter for WheelPicker in entity mode, with one row per LabelState in the picker's entity
 * list. Each row shows the label and a check box matching the entity's selected flag. Check boxes
 * of newly set-up rows are added to the picker's checkBoxes list.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

final class EntityWheelAdapter extends com.nd.wheel.BaseTextWheelAdapter
{

    final WheelPicker picker;

    protected EntityWheelAdapter(WheelPicker wheelPicker, Context context)
    {
    	super(context, 0x7f030034);
    	picker = wheelPicker;
    }

    @Override
    public final int getItemsCount()
    {
    	// Read from the picker on each call, so the count follows the current entity list.
    	return picker.entities.size();
    }

    @Override
    protected final CharSequence getItemText(int index)
    {
        // No base label, because getItem sets the row's text view directly.
        return null;
    }

    @Override
    public final View getItem(int index, View view, ViewGroup viewGroup)
    {
        view = super.getItem(index, view, viewGroup);
        EntityViewHolder viewHolder;
        if (view.getTag() == null)
        {
            viewHolder = new EntityViewHolder(this, (byte) 0);
            viewHolder.nameView = (TextView)view.findViewById(0x7f0b00f1);
            viewHolder.nameView.setTextSize(24F);
            viewHolder.nameView.setTextColor(-1);
            viewHolder.checkBox = (CheckBox)view.findViewById(0x7f0b0116);
            // Added only in the new-holder branch, once per row view that takes it.
            picker.checkBoxes.add(viewHolder.checkBox);
        } else
        {
        	viewHolder = (EntityViewHolder)view.getTag();
        }
        viewHolder.nameView.setText(((com.nd.android.money.entity.LabelState)picker.entities.get(index)).label);
        // Entities are cast to LabelState, so the list must hold only that type.
        viewHolder.checkBox.setChecked(((com.nd.android.money.entity.LabelState)picker.entities.get(index)).selected);
        // The check box tag mirrors the selected flag as a Boolean.
        viewHolder.checkBox.setTag(Boolean.valueOf(((com.nd.android.money.entity.LabelState)picker.entities.get(index)).selected));
        return view;
    }
}
