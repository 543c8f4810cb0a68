/*
 * Feeds SoftInfo rows to a ListView and reuses recycled row views through SoftViewHolder. Each
 * row's icon comes from RecommendManager.loadDrawable; the default icon is shown when that call
 * returns null, and an ImageLoadCallback may set the icon later by its soft-id tag. Tapping the
 * whole row layout starts a download through AdapterDownloadClickListener.
 */
package com.nd.rj.common.recommend.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.nd.resources.ResourceDrawables;
import com.nd.resources.ResourceLayouts;
import com.nd.rj.common.recommend.RecommendManager;
import com.nd.rj.common.recommend.model.SoftInfo;
import com.nd.rj.common.recommend.model.SoftViewHolder;

import java.util.ArrayList;

public final class SoftListAdapter extends BaseAdapter {
    
    private ArrayList items;
    
    Context context;
    
    /**
     * Kept so ImageLoadCallback can search it for the view whose tag matches a soft id.
     */
    ListView listView;

    private RecommendManager imageLoader;
    
    public SoftListAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        items = new ArrayList();
        imageLoader = new RecommendManager(context);
    }
    
    /**
     * Copies the given elements into this adapter's own list, so later changes to the caller's
     * list don't show here; callers still call notifyDataSetChanged.
     */
    public final void setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
    }
    
    public final int getCount() {
        return items.size();
    }
    
    public final Object getItem(int position) {
        return items.get(position);
    }
    
    /**
     * The position doubles as the id, so ids change whenever setItems reorders the rows.
     */
    public final long getItemId(int position) {
        return position;
    }
    
    private View.OnClickListener downloadListener = new AdapterDownloadClickListener(this);
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        SoftViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
            convertView = inflater.inflate(ResourceLayouts.layoutItem, parent, false);
            holder = new SoftViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SoftViewHolder) convertView.getTag();
        }
        
        SoftInfo info = (SoftInfo) items.get(position);
        Integer tag = info.getSoftId();
        
        ImageView imageView = holder.getIcon();
        // Retagging on every bind makes a late callback for the row's previous soft miss this
        // recycled view.
        imageView.setTag(tag);
        Drawable icon = imageLoader.loadDrawable(context, 
                info, new ImageLoadCallback(this, tag));
        if (icon == null) {
            imageView.setImageResource(ResourceDrawables.defaultIcon);
        } else {
            imageView.setImageDrawable(icon);
        }
        
        if (downloadListener != null) {
            holder.getLayout().setOnClickListener(downloadListener);
            // AdapterDownloadClickListener reads this tag as the SoftInfo to download.
            holder.getLayout().setTag(info);
        }
        
        holder.getTitle().setText(info.getSoftName());
        String detail = info.getDescribe().replaceAll("(^[ |　]*|[ |　]*$)", "").replaceAll("　", "");
        holder.getDescription().setText(detail);
        return convertView;
    }
    
}
