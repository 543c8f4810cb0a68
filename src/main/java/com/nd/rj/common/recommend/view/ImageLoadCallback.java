/*
 * Receives an icon delivered by RecommendManager.loadDrawable for one list row and puts it into
 * that row's ImageView.
 */
package com.nd.rj.common.recommend.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.rj.common.recommend.DrawableCallback;

final class ImageLoadCallback implements DrawableCallback {

    /**
     * SoftListAdapter.
     */
    final SoftListAdapter softListAdapter;
    /**
     * TAG.
     */
    private final Integer tag;

    /**
     * 根构造函数.
     * 
     * @param softListAdapterParam
     *            SoftListAdapter.
     * @param tagParam
     *            Integer.
     */
    ImageLoadCallback(final SoftListAdapter softListAdapterParam, final Integer tagParam) {
        this.softListAdapter = softListAdapterParam;
        this.tag = tagParam;
    }

    @Override
    public final void onDrawableLoaded(final Drawable imageDrawable) {
        // The view is looked up by its soft-id tag instead of being held, because ListView
        // recycles rows. If the row now shows another soft, no view carries this tag and the
        // drawable is dropped.
        ImageView imageView = (ImageView) (softListAdapter.listView).findViewWithTag(tag);
        if (imageView != null && imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }
    }

}
