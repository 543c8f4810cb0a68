/*
 * Gives drawable ids from R under shorter names: the default and download icons, the on and off
 * star (gold and gray) and the selected and normal tab.
 */
package com.nd.resources;

import com.nd.android.money.R;

public final class ResourceDrawables {

	public static final int defaultIcon = R.drawable.icon_default;
	public static final int downloadIcon = R.drawable.icon_sys_bar_download;
	public static final int starOn = R.drawable.nd_recommend_star_gold;
	public static final int starOff = R.drawable.nd_recommend_star_gray;
	public static final int tabSelected = R.drawable.nd_recommend_tab_black_01;
	public static final int tabNormal = R.drawable.nd_recommend_tab_black_02;

}
