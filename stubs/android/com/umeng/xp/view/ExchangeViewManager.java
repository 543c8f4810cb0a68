package com.umeng.xp.view;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.xp.controller.ExchangeDataService;

/**
 * Stand-in for the app-exchange ad view manager, which can't be had here: it adds no ads and
 * leaves the container and the list as the app built them.
 */
public class ExchangeViewManager {
	private static final String TAG = "ExchangeViewManager";

	public ExchangeViewManager(Context context, ExchangeDataService service) {
	}

	public void addView(ViewGroup container, ListView listView) {
		Log.d(TAG, "no ads in this build");
	}
}
