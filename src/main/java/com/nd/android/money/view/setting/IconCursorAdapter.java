/*
 * Adapter for the icon choices in the label editor. Each cursor row becomes an ImageView sized
 * from the edit_label_img_param array, with its background set to the drawable named by the row's
 * colorColumn value. Each view carries its row position as its tag and shares EditLabel's
 * iconClickListener, which uses that tag to move the cursor back to the chosen row.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.nd.android.money.R;

final class IconCursorAdapter extends CursorAdapter {
    final EditLabel label;

    public IconCursorAdapter(final EditLabel incoming,Context con, Cursor c) {
        super(con, c);
        label=incoming;
    }

    @Override
    public void bindView(View view, Context con, Cursor cursor) {
        // getIdentifier looks the name up among the app package's drawables and returns 0 for an
        // unknown name.
        int drawableId = con.getResources().getIdentifier(cursor.getString(label.colorColumn), "drawable", "com.nd.android.money");
        view.setBackgroundResource(drawableId);
        // The tag must be the Integer position, because IconSelectListener casts it back to
        // Integer.
        view.setTag(cursor.getPosition());
        view.setOnClickListener(label.iconClickListener);
    }

    @Override
    public View newView(Context con, Cursor cursor, ViewGroup parent) {
        ImageView imageView = new ImageView(con);
        // The first array entry is used as the width and the second as the height.
        int[] param = label.getResources().getIntArray(R.array.edit_label_img_param);
        AbsListView.LayoutParams layout = new AbsListView.LayoutParams(param[0], param[1]);
        imageView.setLayoutParams(layout);
        return imageView;
    }
}
