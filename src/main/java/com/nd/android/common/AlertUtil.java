/*
 * Shows short toasts centred on screen, from a string or a string resource, and falls back to a
 * fixed error string when showing fails. Resource lookups go through showToastRes and plain
 * strings through showMessage, whose loop tries the fallback at most once. The aliases at the end
 * forward to these, and showMessage(int) only writes the number to the debug log.
 */
package com.nd.android.common;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public final class AlertUtil
{
	public static void logDebug(int paramInt)
	{
		Log.d("debug", String.valueOf(paramInt));
	}

	public static void showToastSafe(Context paramContext, int paramInt)
	{
		try
		{
			showToastRes(paramContext, paramInt);
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			showMessage(paramContext, "未知错误");
		}
	}

	public static void showMessageSafe(Context paramContext, String paramString)
	{
		try
		{
			Toast localToast = Toast.makeText(paramContext, paramString, Toast.LENGTH_SHORT);
			localToast.setGravity(Gravity.CENTER, 0, 0);
			localToast.show();
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			// On failure this hands the fixed error string to showMessage, which makes its own
			// single retry.
			showMessage(paramContext, "未知错误");
		}
	}

	public static void showToastRes(Context paramContext, int paramInt)
	{
		try
		{
			Toast localToast = Toast.makeText(paramContext, paramContext.getResources().getString(paramInt), Toast.LENGTH_SHORT);
			localToast.setGravity(Gravity.CENTER, 0, 0);
			localToast.show();
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			showMessage(paramContext, "未知错误");
		}
	}

	/**
	 * Returns once some toast has been shown or the fallback message has also failed.
	 */
	public static void showMessage(Context paramContext, String paramString)
	{
		// On failure, retry with the generic error message
		while (true)
		{
			try
			{
				Toast localToast = Toast.makeText(paramContext, paramString, Toast.LENGTH_SHORT);
				localToast.setGravity(Gravity.CENTER, 0, 0);
				localToast.show();
				return;
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
				// Stops once the fallback itself has failed, so there are at most two attempts and
				// no endless loop.
				if ("未知错误".equals(paramString))
					return;
				paramString = "未知错误";
			}
		}
	}
	public static void show(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	public static void show(Context paramContext, String paramString) { showMessage(paramContext, paramString); }
	public static void showAlert(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	public static void showAlert(Context paramContext, String paramString) { showMessage(paramContext, paramString); }
	public static void showError(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	public static void showMessage(Context paramContext, int paramInt) { showToastRes(paramContext, paramInt); }
	/**
	 * Only logs the number under the tag "debug"; no toast appears.
	 */
	public static void showMessage(int paramInt) { logDebug(paramInt); }
}
