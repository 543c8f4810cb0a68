/*
 * Cursor adapter for SelectSubjectImage that shows each row as a plain TextView. bindView looks up
 * the drawable named in the row's file column, sets it as the top drawable and tags the view with
 * its cursor position.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

final class  SubjectImageAdapter  extends CursorAdapter
{

	final SelectSubjectImage image;
	public SubjectImageAdapter( SelectSubjectImage image, Context context, Cursor cursor) {
		super(context, cursor);
		this.image=image;
	}


	@Override
    public void bindView(View view, Context context, Cursor cursor) {
		// getIdentifier returns 0 when no drawable has that name, and 0 leaves the top drawable
		// empty.
		int imgID = context.getResources().getIdentifier(cursor.getString(image.imageFileColumnIndex),"drawable","com.nd.android.money");
		TextView tv = (TextView)view;
		tv.setCompoundDrawablesWithIntrinsicBounds(0,imgID,0,0);

        view.setTag(Integer.valueOf(cursor.getPosition()));
    }

	@Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {			
		TextView textView = new TextView(context);
		return textView;
	}
}
