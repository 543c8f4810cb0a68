/*
 * Returns the tapped image to the caller. It builds a SubjectItem from the image code and the
 * drawable id of the file name, stores it in requestIntent as SUBJECT_ITEM, and finishes with
 * RESULT_OK.
 */
package com.nd.android.money.view.setting;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.nd.android.money.entity.SubjectItem;

final class  SubjectImageItemClickListener implements OnItemClickListener
{

	final SelectSubjectImage image;
	SubjectImageItemClickListener( SelectSubjectImage image) {
		this.image=image;
	}


	public final void onItemClick(AdapterView<?> av, View v, int position, long id)
	{
		// The cursor has to be moved first, because both column reads below take values from its
		// current row.
		image.imageCursor.moveToPosition(position);
		SubjectItem item = new SubjectItem();
		item.SUBJECT_IMG_CODE = image.imageCursor.getString(image.imageCodeColumnIndex);
	    item.SUBJECT_IMG_RESID = image.getResources().getIdentifier(image.imageCursor.getString(image.imageFileColumnIndex), "drawable", "com.nd.android.money");
	    image.requestIntent.putExtra("SUBJECT_ITEM",item);
		image.setResult(Activity.RESULT_OK, image.requestIntent);
		image.finish();
	}
}
