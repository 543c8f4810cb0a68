/*
 * Closes the SelectSubjectImage activity on click. Unlike an item tap, it sets no result of its
 * own.
 */
package com.nd.android.money.view.setting;

import android.view.View;
import android.view.View.OnClickListener;

final class  SelectImageCloseListener implements OnClickListener
{
	final SelectSubjectImage image;
	SelectImageCloseListener( SelectSubjectImage image) {
		this.image=image;
	}

	public final void onClick(View v)
	{
		image.finish();
	}
}
