/*
 * Returns true for every touch, so each event on the view it is attached to counts as handled and
 * is not passed on.
 */
package com.nd.android.common;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final PopupButtonLayout owner;

    ConsumeTouchListener(PopupButtonLayout owner) {
        super();
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
