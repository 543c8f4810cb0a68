/*
 * Returns null for every edit, which under the InputFilter contract keeps the proposed change as
 * typed.
 */
package com.nd.android.common;

import android.text.InputFilter;
import android.text.Spanned;

final class RejectAllFilter
	implements InputFilter
{
	public final CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4)
	{
		return null;
	}
}
