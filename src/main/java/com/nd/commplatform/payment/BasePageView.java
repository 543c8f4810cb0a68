/*
 * Supplies the shared base for the payment pages: a context, an integer state, and a stack of
 * loading dialogs that subclasses push with showLoading or showWaiting and remove by listener,
 * from the top, or all at once. Lifecycle hooks are empty defaults; resume only calls onResume,
 * and destroy dismisses every queued dialog before calling onDestroy.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.resource.StringRes;

import java.util.Stack;

public abstract class BasePageView extends LinearLayout
{
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_SECONDARY = 1;
	public static final int MODE_ALTERNATE = 2;

	public int state = 0;
	public Context context;

	/**
	 * Holds LoadingDialogHelper objects, newest on top; cancelWaiting matches them by listener
	 * identity.
	 */
	protected Stack waitStack;
	public boolean featureEnabled;

	public BasePageView(Context context)
	{
		super(context);
		this.context = context;
		featureEnabled = ActivityNavigator.isPortrait();
		waitStack = new Stack();
	}

	public int getState()
	{
		return state;
	}

	public void setState(int stat)
	{
		this.state = stat;
	}

	public BasePageView configure(int stats)
	{
		return this;
	}


	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	public void onVisibilityChanged(boolean visible)
	{
	}

	public abstract void onPageShow(boolean flag, int value);

	public void onResume()
	{
	}

	public final void resume()
	{
		onResume();
	}

	public void onDestroy()
	{
	}

	public final void destroy()
	{
		while (!waitStack.isEmpty()) {
			// The error callback is detached before dismissing, so that listener no longer leads
			// back into this page after it is destroyed.
			CallbackListener listener = ((LoadingDialogHelper) waitStack.peek()).listener;
			if (listener != null) {
				listener.setErrorCallbackListener(null);
			}
			((LoadingDialogHelper) waitStack.pop()).dismiss();
		}
		onDestroy();
	}


	void removeWaiting(LoadingDialogHelper helper)
	{
		waitStack.remove(helper);
	}

	public void showLoading(CallbackListener listener)
	{
		showWaiting(listener, StringRes.loading);
	}

	public void showWaiting(CallbackListener listener, int resId)
	{
		LoadingDialogHelper helper = new LoadingDialogHelper(this,
				listener);
		waitStack.push(helper);
		helper.show(getContext(), getContext().getString(resId),
				true);
	}

	public void cancelWaiting(CallbackListener listener)
	{
		int size = waitStack.size();
		// Only the first helper whose listener is the very same instance is removed; the loop
		// breaks right after remove, so shifted indices are never read, and an unknown listener
		// does nothing.
		for (int i = 0; i < size; i++) {
			LoadingDialogHelper helper = (LoadingDialogHelper) waitStack
					.elementAt(i);
			if (helper.listener == listener) {
				helper.dismiss();
				waitStack.remove(i);
				break;
			}
		}
	}

	public void dismissTopWaiting()
	{
		if (!waitStack.isEmpty())
			((LoadingDialogHelper) waitStack.pop()).dismiss();
	}
}
