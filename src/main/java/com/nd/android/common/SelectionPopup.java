/*
 * Bottom popup for picking a string or toggling LabelState entries on a wheel. A setup overload
 * must run before show, getSelectedIndex or setSelectedIndex, since it builds the content view and
 * PopupWindow they use. Each setup call builds both anew. OK reports the wheel's index to the
 * callback, while Cancel or a touch on the content dismisses.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

public final class SelectionPopup
{
	 private PopupContentView contentView ;
	
	 SelectionCallback callback ;
	 int confirmTextRes ;
	 Context context ;
	 ArrayList entities ;
	 String items[] ;
	 int mode ;
	 android.view.View.OnClickListener okListener ;
	 PopupWindow popup ;
	 int selectedIndex;
	 boolean showConfirm ;

    public SelectionPopup(Context context1)
    {
        confirmTextRes = 0;
        // -1 means no preselection; the wheel then starts at row 0 for a non-empty list.
        selectedIndex = -1;
        showConfirm = false;
        entities = new ArrayList();
        context = context1;
    }


    public final void dismiss()
    {
        popup.dismiss();
    }

    public final void setSelectedIndex(int i)
    {
        selectedIndex = i;
        // The wheel only scrolls when the index is inside its item range.
        contentView.setSelectedIndex(selectedIndex);
    }

    public final void show(View view)
    {
        // Anchored at the bottom (gravity 80 is Gravity.BOTTOM) of the given view's parent; a null
        // view shows nothing.
        if (view != null)
            popup.showAtLocation((View)view.getParent(), 80, 0, 0);
    }
    
    public final void setCallback(SelectionCallback selectioncallback)
    {
    	callback = selectioncallback;
    }

    public final void setup(String itemArray[], int confirmText, boolean showConfirmButton, int index, android.view.View.OnClickListener listener)
    {
        
        items = itemArray;
        // Null items show the entity list given to the entity setup (mode 1).
        mode = itemArray == null ? 1 : 0;
        confirmTextRes = confirmText;
        // With text resource 0, showConfirm keeps its earlier value, which is false on a new
        // popup.
        if (confirmTextRes != 0)
            showConfirm = showConfirmButton;
        selectedIndex = index;
        okListener = listener;
        // All fields above must be set first, because the content view reads them while it is
        // built.
        contentView = new PopupContentView(this, context);
        popup = new PopupWindow(contentView, -1, -2, true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new PopupTouchListener(this));
        // With outside touches enabled, touches beyond the popup reach the window, and touches on
        // the content dismiss through the listener above.
        popup.setOutsideTouchable(true);
    }

    /** Shows LabelState entries with check boxes in place of string items. */
    public final void setup(ArrayList entityList, int confirmText, boolean showConfirmButton, int index, android.view.View.OnClickListener listener)
    {
        entities = entityList;
        // The cast selects the string overload with null items, which sets mode 1 while keeping
        // the entity list stored here.
        setup((String[])null, confirmText, showConfirmButton, index, listener);
    }

    public final int getSelectedIndex()
    {
        return contentView.getSelectedIndex();
    }

    public final void setSelectionCallback(SelectionCallback selectioncallback)
    {
        setCallback(selectioncallback);
    }

    public final void setItems(String itemArray[], int confirmText, boolean showConfirmButton, int index, android.view.View.OnClickListener listener)
    {
        setup(itemArray, confirmText, showConfirmButton, index, listener);
    }

    public final void showAt(View view)
    {
        show(view);
    }
}
