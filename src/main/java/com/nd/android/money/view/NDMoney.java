/*
 * Startup screen: onCreate shows the loading layout, starts an NDMoneyUpgradeChecker, sets
 * AppGlobals.loggedIn from whether the active network is a mobile WAP connection behind a proxy,
 * and posts an NDMoneyStartupTask 200 ms later. showUpgradeDialog posts a notification that opens
 * a given URL, createDefaultAccount inserts a starting account, and openMain replaces this screen
 * with Main. Results from started screens lead to Main or, when not OK, end the process.
 */
package com.nd.android.money.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.flurry.android.FlurryAgent;
import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonUtil;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.TAccountInfo;

public class NDMoney extends BaseActivity
{
  private final int splashDelay = 200;

  /**
   * Notification id 1 is reused, so a newer call replaces an older notification. The version gets
   * a 'V' prefix, e.g. 2.1 is shown as V2.1.
   */
  static void showUpgradeDialog(NDMoney money, String url, String version)
  {
    Uri uri = Uri.parse(url);
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    NotificationManager manager = (NotificationManager)money.getSystemService(Context.NOTIFICATION_SERVICE);
    String title = money.getResources().getString(R.string.app_name);
    String text = String.format(CommonUtil.getString(R.string.new_version_available), "V" + version);
    Notification notification = new Notification.Builder(money.getApplicationContext()).setSmallIcon(R.drawable.icon)
      .setTicker("检测到新版本").setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(text)
      .setContentIntent(PendingIntent.getActivity(money, 0, intent, PendingIntent.FLAG_IMMUTABLE)).build();
    notification.flags |= 0x10;
    notification.defaults |= 1;
    manager.notify(1, notification);
  }

  final void openMain()
  {
    Intent intent = new Intent(this, Main.class);
    startActivity(intent);
    finish();
  }

  /**
   * Returns true when DealQueries.addAccount gives 0; any other code is shown as a message and
   * false is returned. The account starts with balance 0 and today's date.
   */
  final boolean createDefaultAccount()
  {
    TAccountInfo account = new TAccountInfo();
    account.ACCOUNT_NAME = "我的账户";
    account.ACCOUNT_SPEC_ID = 5;
    account.MONEY_TYPE = "RMB";
    account.BALANCE = 0.0D;
    account.REG_DT = DateUtils.formatNow("yyyy-MM-dd");
    account.ACCOUNT_DESC = ("Android_" + account.REG_DT + "由系统建立");

    int rc = DealQueries.addAccount(account);
    if (rc == 0)
    {
      return true;
    }

    CursorUtil.showMessage(this, rc);
    return false;
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Any non-OK result ends the process. An OK result opens Main for request 1024, and for other
    // codes only when a local account exists; otherwise this screen stays.
    if (resultCode == RESULT_OK)
    {
      if ((requestCode == 1024) || (SyncManager.hasLocalAccount()))
        openMain();
    }
    else System.exit(0);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(1);

    setContentView(R.layout.loading);

    NDMoneyUpgradeChecker checker = new NDMoneyUpgradeChecker(this);

    // Set when the active connection is a mobile WAP network with a proxy host
    boolean behindWapProxy = false;
    ConnectivityManager mng = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    if (mng != null)
    {
      NetworkInfo network = mng.getActiveNetworkInfo();
      if (network != null)
      {
        // Only a MOBILE network whose extra info contains wap, in any letter case, plus a
        // non-empty default proxy host sets the flag; other network types leave it false.
        if (network.getTypeName().equalsIgnoreCase("MOBILE"))
        {
          String sExtraInfo = network.getExtraInfo();
          if (sExtraInfo != null)
          {
            sExtraInfo = sExtraInfo.toLowerCase();
            if (sExtraInfo.contains("wap"))
            {
              String hostName = Proxy.getDefaultHost();
              if ((hostName != null) && (!hostName.equals("")))
              {
                behindWapProxy = true;
              }
            }
          }
        }
      }

    }

    AppGlobals.loggedIn = behindWapProxy;

    checker.start();
    new Handler().postDelayed(new NDMoneyStartupTask(this), 200L);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    FlurryAgent.onEvent("程序启动");
  }
}
