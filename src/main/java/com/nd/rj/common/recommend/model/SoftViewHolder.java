/*
 * Gives access to the parts of one recommendation row view. Each getter looks up the layout, icon,
 * title or description child by its ResourceIds id on every call, and only the row view itself is
 * kept.
 */
package com.nd.rj.common.recommend.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.resources.ResourceIds;

/**
 * 软件推荐视图缓存类
 */
public final class SoftViewHolder {

    private View            itemView;

    /**
     * The getters call findViewById on itemView, so only objects built with the View constructor
     * can use them.
     */
    public SoftViewHolder() {
    }

    public SoftViewHolder(View view) {
        this.itemView = view;
    }

    public final RelativeLayout getLayout() {
        return (RelativeLayout) itemView.findViewById(ResourceIds.layout);
    }

    public final ImageView getIcon() {
        return (ImageView) itemView.findViewById(ResourceIds.icon);
    }

    public final TextView getTitle() {
        return (TextView) itemView.findViewById(ResourceIds.title);
    }

    public final TextView getDescription() {
        return (TextView) itemView.findViewById(ResourceIds.description);
    }
}
