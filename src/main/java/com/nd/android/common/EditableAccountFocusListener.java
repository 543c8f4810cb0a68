/*
 * Tracks focus on the name field. When the field gains focus holding text, it becomes focusedEdit.
 * While it is that field, its text is copied into item.remark, the draft that cancel and confirm
 * clear. Losing focus changes nothing.
 */
package com.nd.android.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class EditableAccountFocusListener implements View.OnFocusChangeListener {
    final EditableAccountItemView owner;

    EditableAccountFocusListener(EditableAccountItemView owner) {
        super();
        this.owner = owner;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText)view;
        if(hasFocus) {
            if(!TextUtils.isEmpty(editText.getText().toString())) {
                this.owner.focusedEdit = editText;
            }

            if(editText.equals(this.owner.focusedEdit)) {
                this.owner.item.remark = editText.getText().toString();
            }
        }

    }
}
