/*
 * A ListView whose rows can be reordered by dragging. On a press over a row's drag handle,
 * onInterceptTouchEvent records the row's index, height and touch offsets, copies the row into a
 * bitmap and shows it in a floating window added through WindowManager. Returning true then routes
 * the rest of the gesture to onTouchEvent. That method moves the floating image on each move,
 * scrolls the list near the top or bottom, and on release removes the image and reports the start
 * and drop indices to the IndexChangeListener. The fields carry state between the two methods, so
 * the intercept step must run first.
 */
package com.nd.android.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class DragListView extends ListView {
    /**
     * Off by default, so no row can be dragged until setDragEnabled(true) is called.
     */
    private boolean dragEnabled = false;
    /**
     * System touch slop, used to keep auto-scroll from starting right around the press point.
     */
    private int touchSlop;
    private IndexChangeListener listener;
    private ImageView dragView;
    private Bitmap dragBitmap;
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragLayoutParams;
    /**
     * Adapter index where the drag began. dropPosition is where the row would land, and it is -1
     * when the press missed every row.
     */
    private int dragPosition;
    private int dropPosition;
    private int itemHeight;
    /**
     * While dragging, a finger y above upperScrollBound or below lowerScrollBound scrolls the
     * list.
     */
    private int upperScrollBound;
    private int lowerScrollBound;
    /**
     * touchOffsetY is the press point's distance from the row top; rawOffset converts view y to
     * screen y for the floating window.
     */
    private int touchOffsetY;
    private int rawOffset;
    
    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        this.touchSlop = config.getScaledTouchSlop();
    }
    
    private void removeDragView() {
        // Removes the floating window if there is one. It runs before a new drag starts and on
        // release or cancel, so at most one window exists.
        if (this.dragView != null) {
            this.windowManager.removeView(this.dragView);
            this.dragView.setBackgroundDrawable(null);
            this.dragView = null;
        }
    }
    
    public final void recycleBitmap() {
    	// Frees the last snapshot; the field still holds the reference afterwards.
    	if (dragBitmap != null) {
    		dragBitmap.recycle();
    	}
    }
    
    public final void setListener(IndexChangeListener listener) {
        this.listener = listener;
    }
    
    public final void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
    	boolean intercept = true;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int)e.getX();
            int y = (int)e.getY();
            this.dragPosition = this.dropPosition = this.pointToPosition(x, y);
            if (this.dropPosition != -1) {
                // pointToPosition returns an adapter index, so the first visible position is
                // subtracted to get the child view.
                ViewGroup item = (ViewGroup)this.getChildAt(this.dropPosition - this.getFirstVisiblePosition());
                this.itemHeight = item.getBottom() - item.getTop();
                this.touchOffsetY = y - item.getTop();
                this.rawOffset = (int)(e.getRawY() - y);
                // A row tagged Boolean.TRUE cannot be dragged. A missing or non-Boolean tag leaves
                // the row draggable, because the failed cast is caught.
                Object tagObj = item.getTag();
                boolean tag = false;
                if(tagObj != null) {
                	try {
                		tag = (Boolean)tagObj;
                	} catch (Exception ex) {
                		tag = false;
                	}
                }
                if (this.dragEnabled && !tag) {
                    View dragHandle = item.findViewById(R.id.tvDrag);
                    int handleLeft = dragHandle != null ? dragHandle.getLeft() : 0;
                    // The press must land right of a point 20 pixels left of the row's tvDrag
                    // view. Rows without that view never start a drag.
                    if (dragHandle != null && ((x > handleLeft - 20) ))		{
                        // Scrolling starts past the outer thirds of the list, but never within
                        // touch slop of the press. With height 900, y 500 and slop 16 the bounds
                        // are 300 and 600; a press at y 100 moves the upper bound to 84.
                        this.upperScrollBound = Math.min(y - this.touchSlop, 
                        		this.getHeight() / 3);
                        this.lowerScrollBound = Math.max(y + this.touchSlop, 
                        		this.getHeight() * 2 / 3);
                        this.removeDragView();
                        // The drawing cache is copied into a new bitmap, so the cache can be
                        // turned off again right away.
                        item.setDrawingCacheEnabled(true);
                        this.dragBitmap = Bitmap.createBitmap(item.getDrawingCache());
                        item.setDrawingCacheEnabled(false);
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.gravity = Gravity.TOP;
                        params.x = 0;
                        // Puts the image's top at the row top in screen coordinates, so the
                        // grabbed point stays under the finger.
                        params.y = y - this.touchOffsetY + this.rawOffset;
                        params.width = LayoutParams.WRAP_CONTENT;
                        params.height = LayoutParams.WRAP_CONTENT;
                        // The floating window takes no focus and no touches, so events keep going
                        // to this list.
                        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                       WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                       WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                                       WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                        params.format = PixelFormat.TRANSLUCENT;
                        params.windowAnimations = 0;
                        ImageView dragView = new ImageView(this.getContext());
                        try { 
                        	dragView.setImageBitmap(this.dragBitmap);
                        } catch(Exception ex) {
                        	Log.d("debug", "bitmap recycled");
                        }
                        this.windowManager = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
                        this.windowManager.addView(dragView, params);
                        this.dragView = dragView;
                        this.dragLayoutParams = params;
                        // Returning true claims the gesture for onTouchEvent.
                        return intercept;
                    }
                }
            }
        }
        intercept = super.onInterceptTouchEvent(e);
        return intercept;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent e) {
    	boolean retVal = true;
        // Without an active drag, the list handles the event as usual.
        if (this.dragView != null && this.dropPosition != -1) {
            switch (e.getAction()) {
                // Case 1 is ACTION_UP, case 2 is ACTION_MOVE and case 3 is ACTION_CANCEL.
                case 1: {
                    int y = (int)e.getY();
                    this.removeDragView();
                    // The drop row is found from the row height. With first visible 5, first child
                    // top -20, y 130 and height 50, 5 + 150 / 50 gives 8.
                    int itemnum = this.getFirstVisiblePosition() + (y - this.getChildAt(0).getTop()) / this.itemHeight;
                    if (itemnum != -1) {
                        this.dropPosition = itemnum;
                    }
                    // A release above the first child drops at index 0; a release below the last
                    // child drops at the adapter's last index.
                    if (y < this.getChildAt(0).getTop()) {
                        this.dropPosition = 0;
                    } else if (y > this.getChildAt(this.getChildCount() - 1).getBottom()) {
                        this.dropPosition = this.getAdapter().getCount() - 1;
                    }
                    // The listener is called even when the row lands where it started.
                    if (this.listener != null) {
                        this.listener.onIndexChanged(this.dragPosition, this.dropPosition);
                    }
                    break;
                }
                case 2: {
                    int y = (int)e.getY();
                    if (this.dragView != null) {
                        this.dragLayoutParams.alpha = 0.8f;
                        this.dragLayoutParams.y = y - this.touchOffsetY + this.rawOffset;
                        this.windowManager.updateViewLayout(this.dragView, this.dragLayoutParams);
                    }
                    // Between rows pointToPosition gives -1, and the last drop index is kept.
                    int itemnum = this.pointToPosition(0, y);
                    if (itemnum != -1) {
                        this.dropPosition = itemnum;
                    }
                    int speed = 0;
                    // Moving the drop row's top by +8 scrolls toward earlier rows, and by -8
                    // toward later ones.
                    if (y < this.upperScrollBound) {
                        speed = 8;
                    } else if (y > this.lowerScrollBound) {
                        speed = -8;
                    }
                    if (speed != 0) {
                        View item = this.getChildAt(this.dropPosition - this.getFirstVisiblePosition());
                        this.setSelectionFromTop(this.dropPosition, item.getTop() + speed);
                    }
                    break;
                }
                // A cancelled gesture removes the image without reporting a move.
                case 3: {
                    this.removeDragView();
                    break;
                }
                default:
                	break;
            }
        } else {
        	retVal = super.onTouchEvent(e);
        }
        return retVal;
    }

}
