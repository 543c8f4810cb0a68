/*
 * Model and wheel behind the selection popup. setItems or setEntities stores the list and clamps
 * the start index, and setAdapterType chooses string rows or check-box entity rows. createView
 * then builds the WheelView once, adding a change listener that tracks scrolling into
 * selectedIndex and a click listener that scrolls and toggles entities. A start index of 0 or more
 * is applied 100 ms later on the UI thread.
 */
package com.nd.android.common;

import android.content.Context;

import com.nd.wheel.WheelView;

import java.util.ArrayList;
import java.util.Timer;

public final class WheelPicker
{
	private String[] items;
	private int adapterType = 0;
	ArrayList checkBoxes;
	ArrayList entities;
	private com.nd.wheel.OnWheelClickedListener itemListener;
	private com.nd.wheel.OnWheelChangedListener scrollListener;
	Context context;
	/**
	 * Size of the last list given, bounding clicks and setSelectedIndex.
	 */
	int itemCount;
	int selectedIndex;
	WheelView wheelView;
	
    public WheelPicker(Context context)
    {
    	selectedIndex = -1;
    	checkBoxes = new ArrayList();
    	entities = new ArrayList();
    	scrollListener = new PickerScrollListener(this);
        itemListener = new CheckToggleListener(this);
        this.context = context;
    }
    
    public final WheelView createView()
    {
    	if (wheelView == null)
    	{
    		wheelView = new WheelView(context);
    		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
            wheelView.setLayoutParams(layoutParams);
            // Type 0 shows string items; any other value shows the entity list.
            if (adapterType == 0)
            	wheelView.setViewAdapter(new LargeTextWheelAdapter(this, context, items));
            else
            	wheelView.setViewAdapter(new EntityWheelAdapter(this, context));
            wheelView.addClickingListener(itemListener);
            wheelView.addChangingListener(scrollListener);
            // A timer task applies the start index 100 ms later through the UI thread; -1 means no
            // scroll.
            if (selectedIndex >= 0)
                (new Timer()).schedule(new DelayedSelectTask(this), 100L);
    	}
        return wheelView;
    }

    public final void setAdapterType(int mode)
    {
    	adapterType = mode;
    }

    public final void setEntities(ArrayList entityList, int index)
    {
    	entities = entityList;
    	itemCount = entityList.size();
    	// Example: 3 entities with index 5 give 0, with index 2 give 2; an empty list gives -1.
    	if (itemCount == 0)
    		this.selectedIndex = -1;
    	else
    	if (index >= 0 && index < itemCount)
    	{
    		this.selectedIndex = index;
    	} else
    	{
    		this.selectedIndex = 0;
    	}
    }

    public final void setItems(String[] items, int index)
    {
        this.items = items;
        // items must not be null here; the same clamping as for entities follows.
        itemCount = items.length;
        if (itemCount == 0)
        {
            this.selectedIndex = -1;
        } else
        if (index >= 0 && index < itemCount)
        {
            this.selectedIndex = index;
        } else
        {
            this.selectedIndex = 0;
        }
    }

    public final int getSelectedIndex()
    {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index)
    {
        selectedIndex = index;
        // Out-of-range values are stored without scrolling; an in-range value needs createView to
        // have run, because wheelView is used.
        if (selectedIndex >= 0 && selectedIndex < itemCount)
        {
        	wheelView.setCurrentItem(selectedIndex);
        }
    }
}
