/*
 * Timer task that disarms BaseActivity's back-key exit by setting pressCount back to 0 when it
 * fires.
 */
package com.nd.android.money.view;

import java.util.TimerTask;

final class ExitResetTask extends TimerTask
{
  final BaseActivity activity;

  ExitResetTask(BaseActivity activity1)
  {
    super();
    activity = activity1;
  }

  @Override
  public final void run()
  {
    activity.pressCount = 0;
  }
}
