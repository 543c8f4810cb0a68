package com.nd.android.common;

// Referenced classes of package com.nd.android.common:
//            DelayedSelectTask

final class SelectOnUiRunnable
    implements Runnable
{
    final DelayedSelectTask task;

    SelectOnUiRunnable(DelayedSelectTask delayedtask)
    {
        task = delayedtask;
    }

    public final void run()
    {
        // Runs on the UI thread and scrolls with animation to the picker's selectedIndex as it
        // stands when this runs.
        task.picker.wheelView.setCurrentItem(task.picker.selectedIndex, true);
    }
}
