/*
 * Timer task for WheelPicker that posts the wheel scroll to the UI thread. The cast in run
 * requires the picker's context to be an Activity.
 */
package com.nd.android.common;

import android.app.Activity;

import java.util.TimerTask;

// Referenced classes of package com.nd.android.common:
//            WheelPicker, SelectOnUiRunnable

final class DelayedSelectTask extends TimerTask
{

    final WheelPicker picker;

    DelayedSelectTask(WheelPicker wheelPicker)
    {
        super();
        picker = wheelPicker;
    }

    public final void run()
    {
        ((Activity)picker.context).runOnUiThread(new SelectOnUiRunnable(this));
    }
}
