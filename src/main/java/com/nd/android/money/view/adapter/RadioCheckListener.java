/*
 * Relays a radio button becoming checked to RadioListAdapter.selectPosition, using the row
 * position stored in the button's tag; unchecking is ignored.
 */
package com.nd.android.money.view.adapter;

import android.widget.CompoundButton;

final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {

	RadioCheckListener(RadioListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag is the Integer position set in getView, and it unboxes for selectPosition.
            Integer tag = (Integer) buttonView.getTag();

            adapter.selectPosition(tag);
        }
    }

    //~ Instance fields ======================================================================

    final RadioListAdapter adapter;
}
