/*
 * Lists local files, one row each, showing the file name, its last-modified time in the device's
 * locale format and its size in whole kilobytes. Rows are recycled through a FileViewHolder held
 * in the view tag. The list must be supplied through setFiles before the list view queries the
 * adapter, because files starts out null.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import com.nd.android.money.R;

public final class FileAdapter extends BaseAdapter {
    //~ Instance fields ======================================================================

    /** 本地文件数组 */
    private ArrayList files = null;
    private Context context;

    //~ Constructors =========================================================================
    public FileAdapter(Context con) {
        context = con;
    }

    //~ Methods ==============================================================================

    public final void setFiles(ArrayList fileList) {
        if (fileList != null) {
            // A null argument is ignored and the previous list stays, so files becomes non-null
            // only after the first non-null call.
            files = fileList;
        }
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return files.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        return files.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            // The row is inflated with no parent, so the layout params of its root element are not
            // created from the XML.
            convertView = inflater.inflate(R.layout.backup_item, null);
            viewHolder = new FileViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.sizeView = (TextView) convertView.findViewById(R.id.txt_size);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FileViewHolder) convertView.getTag();
        }

        // Every entry must be a File.
        File file = (File) files.get(position);

        viewHolder.nameView.setText(file.getName());

        // File.lastModified returns 0 for a file that does not exist, which shows as the epoch
        // date.
        Date date = new Date(file.lastModified());

        viewHolder.dateView.setText(date.toLocaleString());
        // Integer division rounds down, so 1536 bytes show as "1KB" and anything under 1024 bytes
        // shows as "0KB".
        viewHolder.sizeView.setText((file.length() / 1024) + "KB");

        return convertView;
    }
}
