/*
 * Keeps the AddNewResponse character counter current. After each edit it recomputes how many of
 * 140 characters remain and writes the formatted message into countView. Only afterTextChanged
 * does any work.
 */
package com.nd.android.money.view.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.nd.android.money.R;

final class RemainingCharsWatcher implements TextWatcher {
    final AddNewResponse response;

    RemainingCharsWatcher(final AddNewResponse view){
        super();
        response=view;
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // 140 is used only for the display. Nothing here truncates or blocks longer input, so the
        // count can go negative: 150 characters shows -10.
        int maxSize = 140;
        // It reads contentInput rather than the Editable passed in, so the count always reflects
        // that one field.
        String currentText = response. contentInput.getText().toString();
        int remainingChars = maxSize - currentText.length();
        // The resource string is formatted with an int argument, so it needs a matching specifier
        // such as %d.
        String message = String. format(response.getString( R.string.suggestion_remaining_chars), remainingChars);
        response. countView.setText(message);
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // nothing to do
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // nothing to do
    }
}
