package com.nd.android.money.common;

import com.nd.android.money.view.BaseActivity;

import java.util.ArrayList;

/**
 * SyncHelper's resource text and book download under the names the screens use; each forwards to
 * SyncHelper.
 */
public final class CommonUtil {

	/**
	 * 从资源表中获得文本
	 */
	public static String getString(int resId) {
		return SyncHelper.getStringById(resId);
	}

	/**
	 * 下载打开的帐套
	 */
	public static void openBook(BaseActivity activity, ArrayList records) {
		// records go to SyncHelper.downloadAccount as given; this method adds no checks.
		SyncHelper.downloadAccount(activity, records);
	}
}
