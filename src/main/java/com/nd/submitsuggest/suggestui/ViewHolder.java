/*
 * Caches a row's two TextViews so recycled rows skip view lookups.
 */
package com.nd.submitsuggest.suggestui;

import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
	TextView subtitleView;

	final SuggestAdapter adapter;

	ViewHolder(SuggestAdapter of) {
		adapter = of;
	}
}
