/*
 * Toggles the selection of the tapped group in SelectGroup's adapter; the confirm listener later
 * sends those selected ids.
 */
package com.nd.android.money.view.group;

import android.view.View;
import android.widget.AdapterView;

final class SelectGroupItemClickListener implements AdapterView.OnItemClickListener {
	final SelectGroup selectGroup;

    SelectGroupItemClickListener(SelectGroup selectGroup) {
		this.selectGroup = selectGroup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
		this.selectGroup.adapter.toggleSelection(position);
    }
}
