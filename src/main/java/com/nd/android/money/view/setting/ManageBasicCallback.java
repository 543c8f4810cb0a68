/*
 * Index change listener that forwards both indices, unchanged and in the same order, to
 * ManageBasic.onIndexRangeChanged.
 */
package com.nd.android.money.view.setting;

import com.nd.android.common.IndexChangeListener;

final class ManageBasicCallback
	implements IndexChangeListener
{

	final ManageBasic basic;

	ManageBasicCallback(ManageBasic managebasic)
	{
		basic = managebasic;
	}

	@Override
	public final void onIndexChanged(int i, int j)
	{
		basic.onIndexRangeChanged(i, j);
	}
}
