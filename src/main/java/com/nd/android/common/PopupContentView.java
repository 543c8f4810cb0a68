/*
 * Content of the selection popup, built from the owner's fields. It inflates the layout, wires OK
 * and Cancel, and shows an extra button only when the owner's showConfirm is set. A fresh
 * WheelPicker is placed in the wheel container, listing strings in mode 0 and LabelState entities
 * in mode 1. Selected-index reads and writes pass straight to that picker.
 */
package com.nd.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

// Referenced classes of package com.nd.android.common:
//            SelectionPopup

final class PopupContentView extends LinearLayout
{
    private android.view.View.OnClickListener cancelListener;
    private Button cancelButton;
    private android.view.View.OnClickListener confirmListener;
    private Button extraButton;
    final SelectionPopup owner;
    private Button okButton;
    private LinearLayout wheelContainer;
    WheelPicker wheelPicker;

    public PopupContentView(SelectionPopup selectionpopup, Context context)
    {
        super(context);
        confirmListener = new ConfirmClickListener(this);
        cancelListener = new CancelClickListener(this);
        owner = selectionpopup;
        LayoutInflater.from(context).inflate(0x7f030013, this, true);
        // The inner panel swallows touches so taps inside it don't reach the dismissing listener
        // that SelectionPopup sets on this view.
        findViewById(0x7f0b0051).setOnTouchListener(new ContentTouchListener(this));
        okButton = (Button)findViewById(0x7f0b0088);
        okButton.setOnClickListener(confirmListener);
        cancelButton = (Button)findViewById(0x7f0b0064);
        cancelButton.setOnClickListener(cancelListener);
        extraButton = (Button)findViewById(0x7f0b0089);
        if (selectionpopup.showConfirm)
        {
            extraButton.setVisibility(View.VISIBLE);
            // A click listener is attached only when one was supplied; the button text uses the
            // owner's resource.
            if (selectionpopup.okListener != null)
                extraButton.setOnClickListener(selectionpopup.okListener);
            extraButton.setText(selectionpopup.confirmTextRes);
        } else
        {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            extraButton.setVisibility(View.INVISIBLE);
        }
        wheelContainer = (LinearLayout)findViewById(0x7f0b008b);
        // Emptied first so the new wheel is the container's only child.
        wheelContainer.removeAllViews();
        wheelPicker = new WheelPicker(selectionpopup.context);
        // Must precede createView, which picks the adapter from this type.
        wheelPicker.setAdapterType(selectionpopup.mode);
        // Both setters clamp the index, so -1 or an out-of-range value becomes 0 for a non-empty
        // list.
        if (selectionpopup.mode == 1)
            wheelPicker.setEntities(selectionpopup.entities, selectionpopup.selectedIndex);
        else
            wheelPicker.setItems(selectionpopup.items, selectionpopup.selectedIndex);
        wheelContainer.addView(wheelPicker.createView());
    }

    public final int getSelectedIndex()
    {
        return wheelPicker.getSelectedIndex();
    }

    public final void setSelectedIndex(int i)
    {
        wheelPicker.setSelectedIndex(i);
    }
}
