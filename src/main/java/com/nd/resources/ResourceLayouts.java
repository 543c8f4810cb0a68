/*
 * Exposes four layout resource ids from the generated R class as constants, each assigned once in
 * the static initializer.
 */
package com.nd.resources;


import com.nd.android.money.R;
public final class ResourceLayouts {

	public static final int layoutLoading;
	public static final int layoutDialog;
	public static final int layoutList;
	public static final int layoutItem;

	static {
		layoutLoading = R.layout.nd_recommend_notification;
		layoutDialog = R.layout.nd_recommend_soft_demo;
		layoutList = R.layout.nd_recommend_soft_detail;
		layoutItem = R.layout.nd_recommend_soft_iteminfo;
	}
	
}
