/*
 * Base for the app's screens: each one is pushed onto ActivityStack in onCreate and removed in
 * onDestroy, runs a Flurry session from onStart to onStop, and copies the AppGlobals user, book
 * and account fields into its saved-state bundle and back. When a bundle is restored, the database
 * session is also reinitialized. Subclasses that call setExitEnabled(true) get a two-press
 * back-key exit timed by ExitResetTask.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.flurry.android.FlurryAgent;
import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.ActivityStack;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TBookInfo;
import com.nd.android.money.entity.TUserInfo;
import com.nd.rj.common.recommend.view.DownloadTask;

import java.util.Timer;

public class BaseActivity  extends Activity
{
  /**
   * 0 when idle, 1 after a first back press; ExitResetTask resets it to 0 on a Timer thread.
   */
  int pressCount;
  private boolean exitEnabled = false;

  public void onConfirm()
  {
  }

  protected final void setExitEnabled(boolean enabled)
  {
    this.exitEnabled = enabled;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    ActivityStack.getInstance();
    ActivityStack.pushActivity(this);

    // These keys must match the ones written in onSaveInstanceState; on a fresh start the bundle
    // is null and the globals are left as they are.
    if (savedInstanceState != null)
    {
      AppGlobals.userInfo=(TUserInfo)savedInstanceState.getSerializable("user");
      AppGlobals.bookInfo=(TBookInfo)savedInstanceState.getSerializable("book");
      AppGlobals.userAccount=savedInstanceState.getString("AccountId");
      AppGlobals.accountName=savedInstanceState.getString("AccountName");
      AppGlobals.moneyType=savedInstanceState.getString("AccountMoneyType");
      AppGlobals.moneyTypeSign=savedInstanceState.getString("AccountMoneyTypeSign");

      SessionManager.getInstance();
      SessionManager.initDatabase(this);
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();

    ActivityStack.getInstance();
    ActivityStack.finishActivity(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((exitEnabled) && (keyCode == 4)) {
      // Second back press: quit, or only go home while downloads are still running
      if (1 == pressCount)
      {
        // With no active DownloadTask, the database is closed, every stacked activity is finished
        // and the process ends; otherwise only the home screen is brought up and the process keeps
        // running.
        if (DownloadTask.getActiveCount() == 0)
        {
          FlurryAgent.onEvent("程序退出");
          FlurryAgent.onEndSession(this);

          SessionManager.getInstance();
          SqliteManager.close();
          ActivityStack.getInstance();
          ActivityStack.finishAll();
          System.exit(0);
        }
        else {
          Intent i = new Intent("android.intent.action.MAIN");
          i.setFlags(268435456);
          i.addCategory("android.intent.category.HOME");

          startActivity(i);
        }
        return false;
      }if (pressCount == 0)
      {
        // First back press: a second one within two seconds exits
        CursorUtil.showMessage(this, R.string.quit_out_hint);

        pressCount = 1;
        // A second press within 2000 ms finds pressCount at 1: presses at 0 s and 1.5 s exit,
        // while presses at 0 s and 2.5 s only show the hint twice.
        new Timer()
          .schedule(new ExitResetTask(this), 2000L);
        return true;
      }
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);

    outState.putSerializable("user", AppGlobals.userInfo);
    outState.putSerializable("book", AppGlobals.bookInfo);
    outState.putString("AccountId", AppGlobals.userAccount);
    outState.putString("AccountName", AppGlobals.accountName);
    outState.putString("AccountMoneyType", AppGlobals.moneyType);
    outState.putString("AccountMoneyTypeSign", AppGlobals.moneyTypeSign);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    FlurryAgent.onEndSession(this);
  }
}
