/*
 * Shows and hides a loading dialog from any thread by posting messages to a Handler on the main
 * looper, which then drives the GuardedSession. Each schedule call builds one fresh Handler to
 * obtain the message and another to send it; both use the main looper, so messages are handled
 * there in the order they were sent.
 */
package com.nd.commplatform.core.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.commplatform.resource.StringRes;

public class NotifyController {
int showMainMessage = 1;
	
	int hideMessage = 2;
	
	int showAltMessage = 3;
	
	protected Context context;
	
	GuardedSession session = new GuardedSession();
	

	
	  public NotifyController(Context context) {
			super();
			this.context = context;
	  }
	
	  private Handler createHandler(){
		  Handler h = new Handler(Looper.getMainLooper()){
			  @Override
			  public void handleMessage(Message msg) {
				super.handleMessage(msg);
				int what = msg.what;
				// The what value picks the action: 1 shows the main loading text, 3 the alternate
				// text, and 2 dismisses.
				if (what == showMainMessage) {
					session.show(context, context.getString(StringRes.MSG_LOADING), true);
				} else if (what == showAltMessage) {
					session.show(context, context.getString(StringRes.MSG_LOADING_ALT), true);
				} else if (what == hideMessage) {
					session.dismiss();
				}
			}
		  };
		  return h;
	  }
	
	public void scheduleHide() {
		Message msg = createHandler().obtainMessage();
		msg.what = hideMessage;
		createHandler().sendMessage(msg);
	}
		
	public boolean isShowing() {
		return session.isShowing();
	}

	public void scheduleShow() {
		// Recreates the session if it was set to null, so the handler has a dialog to show.
		if (session == null)
			session = new GuardedSession();
		Message msg = createHandler().obtainMessage();
		msg.what = showMainMessage;
        createHandler().sendMessage(msg);
	}
}
