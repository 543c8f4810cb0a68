/*
 * Blocks every edit: inserted text becomes an empty string, and a pure deletion returns the
 * removed span, so that text stays.
 */
package com.nd.android.common;

import android.text.InputFilter;
import android.text.Spanned;

final class DeleteOnlyFilter
	implements InputFilter
{
	public final CharSequence filter(CharSequence paramCharSequence, int paramInt1, int paramInt2, Spanned paramSpanned, int paramInt3, int paramInt4)
	{
		return paramCharSequence.length() <= 0 ? paramSpanned.subSequence(paramInt3, paramInt4) : "";
	}
}
