/*
 * A focusable TextView that shows a CalcKeyboard in a popup at the bottom of its parent, with the
 * keyboard writing into this view through setDisplay. Gaining focus or any touch opens the
 * keyboard and clears its input state. Losing focus or pressing back closes it. suppressNextFocus
 * skips opening on the next focus change only.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class NumEditText extends TextView {
    private boolean suppressFocus = false;
    PopupWindow keyboardPopup;
    private CalcKeyboard keyboard;
    
    public NumEditText(Context context) {
    	this(context, null);
    }
    
    public NumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }
    
    public NumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setFocusableInTouchMode(true);     
        keyboard = new CalcKeyboard(context);
        // The popup is created non-focusable, so this view keeps focus while the keyboard shows.
        keyboardPopup = new PopupWindow(keyboard, 
        		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        keyboard.setOnTouchListener(new NumEditTouchListener(this));
    	keyboardPopup.setOutsideTouchable(true);
        keyboard.setDisplay(this);
        keyboard.setPopup(keyboardPopup);   
        this.setText("0");
    }
    
    private void showKeyboard() {
    	// Each opening discards any half-typed operand. The parent must be a View to anchor the
    	// popup.
    	keyboard.resetState();
    	keyboardPopup.showAtLocation((View)this.getParent(), Gravity.BOTTOM, 0, 0);
    }
    
    public final void suppressNextFocus() {
        suppressFocus = true;
    }
    
    @Override
    protected void onFocusChanged(
    		boolean gotFocus, 
    		int direction, 
    		Rect previouslyFocusedRect) {
        super.onFocusChanged(gotFocus, direction, previouslyFocusedRect);
        if (gotFocus && !suppressFocus) {
        	this.showKeyboard();
        } else {
        	keyboardPopup.dismiss();
        }

        // The suppression lasts for one focus change, whether focus was gained or lost.
        suppressFocus = false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean retval = true;
        // Back is consumed only while the keyboard shows; otherwise it goes to TextView.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardPopup.isShowing()) {
        	keyboardPopup.dismiss();
        } else {
        	retval = super.onKeyDown(keyCode, event);
        }
		return retval;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	this.showKeyboard();
    	return super.onTouchEvent(event);
    }
}
