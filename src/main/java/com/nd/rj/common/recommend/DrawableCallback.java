/*
 * Receives an icon that loadDrawable fetched in the background.
 */
package com.nd.rj.common.recommend;

import android.graphics.drawable.Drawable;

public abstract interface DrawableCallback {
    public abstract void onDrawableLoaded(Drawable drawable);
}
