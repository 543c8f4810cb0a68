/*
 * Routes UI requests to the single activity held in the shared static RequestCodes.activity, and
 * most calls do nothing while that field is null. openControlCenter launches the control-center
 * activity when none is registered. It then queues the requested window through NavigatorHandler
 * on the main looper, which retries every 10 ms until an activity has registered.
 */
package com.nd.commplatform.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;

import com.nd.commplatform.activity.SNSBaseActivity;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.constants.RequestCodes;

public class ActivityNavigator {

	public static void exitActivity() {
		if (RequestCodes.activity != null)
			RequestCodes.activity.exit();
	}

	public static void showView(int windowId, int windowStyle, Context context) {
		if(RequestCodes.activity != null)
			RequestCodes.activity.showView(windowId, windowStyle);
	}

	/**
	 * An existing activity is closed and forgotten only when the caller supplies its own intent,
	 * so that intent always starts a fresh activity. With a null intent, a running activity is
	 * reused and only the window switch is queued.
	 */
	public static void openControlCenter(int windowId, Context context, Intent intent) {
		if (RequestCodes.activity != null && intent != null) {
			RequestCodes.activity.exit();
			RequestCodes.activity = null;
		}
		
		if (RequestCodes.activity == null) {
			if (intent == null) {
				intent = new Intent(context, SNSControlCenterActivity.class);
				// Starting an activity from a Context that is not an activity requires
				// FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			}
			context.startActivity(intent);
		}
		// The window is shown later rather than now because a just-started activity has not yet
		// set RequestCodes.activity.
		scheduleShowView(windowId);
	}
	
	public static void showPreview(Context context) {
		if(RequestCodes.activity != null)
			RequestCodes.activity.showPreView();
		
	}

	public static void hideKeyboard() {
		if (RequestCodes.activity != null)
			((SNSControlCenterActivity)getCurrentActivity()).hideSoftInput();
	}

	/*
	 * show a view request 
	 */
	static void scheduleShowView(int windowId) {

		Message message = createHandler().obtainMessage();
		message.arg1 = windowId;
		// The 10 ms delay gives the activity time to register; NavigatorHandler keeps re-posting
		// until it has.
		createHandler().sendMessageDelayed(message, 10L);
	
	}

	public static SNSBaseActivity getCurrentActivity() {
		return RequestCodes.activity;
	}
	
	public static boolean isPortrait(){
		boolean portrait =true;
		if(getCurrentActivity() !=null){
			Display dm =getCurrentActivity().getWindow().getWindowManager().getDefaultDisplay();
			// Only a display strictly taller than wide counts as portrait, so a square display
			// reports landscape. With no activity the default of true is kept.
			portrait =(dm.getHeight() > dm.getWidth());
		}
		return portrait;
	}

	private static Handler createHandler(){

		// Each call builds a new handler, and every one is bound to the main looper, so messages
		// are handled on the UI thread whatever thread the caller is on.
		Handler handler = new NavigatorHandler(Looper.getMainLooper());
		return handler;

	}
}
