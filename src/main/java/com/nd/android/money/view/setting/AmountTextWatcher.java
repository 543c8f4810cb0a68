/*
 * Caps the InsertAccount amount field at 12 characters and rewrites a leading dot or a zero
 * followed by a digit.
 */
package com.nd.android.money.view.setting;

import android.text.Editable;
import android.text.InputFilter;

final class AmountTextWatcher
	implements android.text.TextWatcher
{

	final InsertAccount account;

	AmountTextWatcher(InsertAccount insertaccount)
	{
		account = insertaccount;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		// Reinstalls the limit before every change, replacing any other filters on cashEdit.
		InputFilter inputfilter1 = new InputFilter.LengthFilter(12);
		InputFilter ainputfilter[] = {
			inputfilter1
		};
		account.cashEdit.setFilters(ainputfilter);
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		// A lone "." becomes "0." and "05" becomes "0"; each setText re-enters this watcher, but
		// "0." and "0" match neither test, so it stops there.
		if (charsequence.length() == 1 && charsequence.charAt(0)=='.') {
			account.cashEdit.setText("0.");
			account.cashEdit.setSelection(2);
		}
		if (charsequence.length() == 2 && charsequence.charAt(0)=='0' 
			&& charsequence.charAt(1)>='0' && charsequence.charAt(1)<='9') {
			account.cashEdit.setText("0");
			account.cashEdit.setSelection(1);
		}
	}
}
