/*
 * Does nothing on click; it is set on the clear button when confirmation is enabled.
 */
package com.nd.android.common;

import android.view.View;

final class NoOpClickListener
	implements View.OnClickListener
{
	NoOpClickListener(LabelPopupView paramLabelPopupView)
	{
	}

	public final void onClick(View paramView)
	{
	}
}
