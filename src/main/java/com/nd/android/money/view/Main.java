/*
 * Tab screen with four tabs (AccountSummary, BudgetList, Setting, GroupList) selected through five
 * TextViews. Four of them carry their tab spec's name as tag and share tabClickListener; the fifth
 * is tagged tabReport, which matches no tab, and uses reportClickListener. currentTabId is saved
 * as NOW_TAG, and on restore the view with that id is passed to tabClickListener again. onCreate
 * also installs a MainHandler as AppGlobals.uiHandler.
 */
package com.nd.android.money.view;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.nd.android.common.ToastUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.view.budget.BudgetList;
import com.nd.android.money.view.cash.AccountSummary;
import com.nd.android.money.view.group.GroupList;
import com.nd.android.money.view.setting.Setting;

public class Main extends TabActivity
{
  TextView accountTab;
  TextView budgetTab;
  private View.OnClickListener reportClickListener = new MainReportListener(this);

  TextView reportTab;
  TextView settingTab;
  TextView groupTab;
  int currentTabId;
  TabHost tabHost;
  View.OnClickListener tabClickListener = new MainTabListener(this);

  /**
   * Only the view identical to selected gets the focus background; every other tab view has its
   * background cleared.
   */
  static void updateTabState(TextView tab, View selected)
  {
    if (tab == selected)
    {
      tab.setBackgroundResource(R.drawable.main_tab_focus);
    }
    else
    {
      tab.setBackgroundDrawable(null);
    }
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);

    requestWindowFeature(1);

    setContentView(R.layout.main);

    tabHost = getTabHost();

    tabHost.addTab(tabHost.newTabSpec("tabAccount")
      .setIndicator("tabAccount")
      .setContent(new Intent(this, AccountSummary.class)));

    tabHost.addTab(tabHost.newTabSpec("tabBudget")
      .setIndicator("tabBudget")
      .setContent(new Intent(this, BudgetList.class)));

    tabHost.addTab(tabHost.newTabSpec("tabSetting")
      .setIndicator("tabSetting")
      .setContent(new Intent(this, Setting.class)));

    tabHost.addTab(tabHost.newTabSpec("tabGroup")
      .setIndicator("tabGroup")
      .setContent(new Intent(this, GroupList.class)));

    accountTab = ((TextView)findViewById(R.id.tvAccount));
    accountTab.setTag("tabAccount");
    accountTab.setOnClickListener(tabClickListener);

    budgetTab = ((TextView)findViewById(R.id.tvBudget));
    budgetTab.setTag("tabBudget");
    budgetTab.setOnClickListener(tabClickListener);

    reportTab = ((TextView)findViewById(R.id.tvReport));
    reportTab.setTag("tabReport");
    reportTab.setOnClickListener(reportClickListener);

    settingTab = ((TextView)findViewById(R.id.tvSetting));
    settingTab.setTag("tabSetting");
    settingTab.setOnClickListener(tabClickListener);

    groupTab = ((TextView)findViewById(R.id.tvGroup));
    groupTab.setTag("tabGroup");
    groupTab.setOnClickListener(tabClickListener);

    // Replaced on every creation, so AppGlobals.uiHandler refers to the newest Main.
    AppGlobals.uiHandler = new MainHandler(this);

    if (bundle != null)
    {
      Log.d("debug", "savedInstanceState");
      currentTabId = bundle.getInt("NOW_TAG");
      // If no view has that id nothing is reselected.
      TextView tagView = (TextView)findViewById(currentTabId);
      if (tagView != null)
      {
        tabClickListener.onClick(tagView);
      }
    }
  }

  /**
   * Returns false for every key without calling super, so no key is consumed here and Activity's
   * default key handling is skipped.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return false;
  }

  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);

    // onCreate reads this back as a view id and reselects it only if such a view exists.
    outState.putInt("NOW_TAG", currentTabId);

    ToastUtils.saveCurrentTag(currentTabId);
  }

  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);

    SharedPreferences settings = getSharedPreferences("NomeyrefsFile", 0);

    // Defaults to true, so the dialog shows on the first focus change, whether focus is gained or
    // lost. The flag is then cleared, so the dialog shows once per preference file.
    if (settings.getBoolean("first_use", true))
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("使用说明");
      builder.setMessage("同步账本：\n　　点击“设置”→“切换账本”→“直接切换”→“下载已有账本”即可.\n　　客服QQ123456789");
      builder.setPositiveButton("知道了", new MainDialogCancelListener(this));

      builder.show();

      settings.edit().putBoolean("first_use", false).commit();
    }
  }
}
