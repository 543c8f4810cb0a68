/*
 * Book picker: onCreate starts a SelectAccountTask with this activity, loadWebBooks fills a fresh
 * RadioListAdapter from SyncManager.queryWebBooks, and switchToSelectedBook creates and opens the
 * local book for the adapter's selection. onConfirm and an OK result for request 1006 both return
 * RESULT_OK with the launch intent.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonUtil;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.TWebBookInfo;
import com.nd.android.money.view.adapter.RadioListAdapter;

import java.util.ArrayList;

public class SelectAccount extends BaseActivity
{
  private TextView titleView;
  private Button confirmButton;
  private Button createButton;
  RadioListAdapter accountAdapter;
  ListView accountList;
  private View.OnClickListener confirmClickListener = new SelectAccountConfirmListener(this);
  private View.OnClickListener createClickListener = new SelectAccountCreateListener(this);

  private AdapterView.OnItemClickListener itemClickListener = new SelectAccountItemListener(this);

  static void switchToSelectedBook(SelectAccount account)
  {
    // Set before createBook, so userAccount holds the selected id even when creation fails.
    AppGlobals.userAccount = account.accountAdapter.selectedId;
    SessionManager.getInstance();
    int nResult = SessionManager.createBook(account, "moneydb.ndm",
      account.accountAdapter.selectedName, account.accountAdapter.selectedCode);
    // A zero code opens the book with an empty list; any other code is shown and the screen stays
    // open.
    if (nResult == 0)
    {
      CommonUtil.openBook(account, new ArrayList());
    }
    else
    {
      CursorUtil.showMessage(account, nResult);
    }
  }

  static int loadWebBooks(SelectAccount account)
  {
    ArrayList list = new ArrayList();
    int nResult = SyncManager.queryWebBooks(list);
    // On a nonzero code, the adapter is left as it was, possibly still null, and the code is
    // returned.
    if (nResult == 0)
    {
      // Each successful call creates a new adapter, so repeated loads never duplicate options;
      // attaching it to accountList is not done here.
      account.accountAdapter = new RadioListAdapter(account);
      int size = list.size();
      for (int i = 0; i < size; i++)
      {
        TWebBookInfo info = (TWebBookInfo)list.get(i);
        // Each book fills both pairs with the same values: book id B named N is added as B, N, B,
        // N.
        account.accountAdapter.addOption(info.BOOK_ID, info.BOOK_NAME, info.BOOK_ID, info.BOOK_NAME);
      }
    }
    return nResult;
  }

  public final void onConfirm()
  {
    super.onConfirm();

    setResult(RESULT_OK, getIntent());
    finish();
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode)
    {
    // Same outcome as onConfirm: an OK result closes this screen with RESULT_OK.
    case 1006:
      if (resultCode == RESULT_OK)
      {
        setResult(RESULT_OK, getIntent());
        finish();
      }

      break;
    }
  }

  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(1);
    setContentView(R.layout.select_account);

    this.titleView = ((TextView)findViewById(R.id.tvTitle));
    this.accountList = ((ListView)findViewById(R.id.lvAccount));
    this.accountList.setOnItemClickListener(this.itemClickListener);
    this.confirmButton = ((Button)findViewById(R.id.btnFinish));
    this.confirmButton.setOnClickListener(this.confirmClickListener);
    this.createButton = ((Button)findViewById(R.id.btnCreateCashAccount));
    this.createButton.setOnClickListener(this.createClickListener);
    this.titleView.setText(R.string.please_select_sync_account);

    new SelectAccountTask(this, this).start();
  }
}
