/*
 * Holds the name, date and size views of one FileAdapter row so FileAdapter.getView can rebind a
 * recycled row from its tag.
 */
package com.nd.android.money.view.adapter;

import android.widget.TextView;

final class FileViewHolder {

    //~ Instance fields ======================================================================

    public TextView nameView;
    public TextView dateView;
    public TextView sizeView;

    //~ Constructors =========================================================================

    FileViewHolder(FileAdapter delegate) {
        // Keeps a reference to the adapter that created this holder.
        adapter = delegate;
    }

    //~ Instance fields ======================================================================

    final FileAdapter adapter;
}
