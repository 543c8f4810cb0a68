package com.nd.android.common;

import android.content.Context;

/**
 * The toast and debug-log calls of AlertUtil under the names the screens use; each forwards to
 * AlertUtil.
 */
public final class ToastUtils
{
	/**
	 * showError, showToast and show all make the same call.
	 */
	public static void showError(Context paramContext, int paramInt)
	{
		AlertUtil.showToastRes(paramContext, paramInt);
	}

	public static void showToast(Context paramContext, int paramInt)
	{
		AlertUtil.showToastRes(paramContext, paramInt);
	}

	public static void show(Context paramContext, int paramInt)
	{
		AlertUtil.showToastRes(paramContext, paramInt);
	}

	public static void logIndex(int paramInt)
	{
		AlertUtil.logDebug(paramInt);
	}

	/**
	 * Does the same as logIndex: it only forwards the number to AlertUtil.logDebug.
	 */
	public static void saveCurrentTag(int paramInt)
	{
		AlertUtil.logDebug(paramInt);
	}
}
