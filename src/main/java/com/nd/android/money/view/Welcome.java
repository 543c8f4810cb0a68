/*
 * First-run choice screen whose two buttons each get a listener holding this activity. Request
 * 1011 is read for LOGIN_TYPE: 1004 opens SelectAccount as request 1007, and 1005 opens
 * CreateCashAccount as request 1006. An OK result for 1006 or 1007 finishes this screen with
 * RESULT_OK and its own launch intent.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nd.android.money.R;

public class Welcome extends BaseActivity
{
  private View.OnClickListener startClickListener = new WelcomeStartListener(this);
  private Button startButton;
  private Button loginButton;
  private View.OnClickListener loginClickListener = new WelcomeLoginListener(this);

  protected final void openCreateAccount()
  {
    Intent intent = new Intent();
    intent.setClass(this, CreateCashAccount.class);
    startActivityForResult(intent, 1006);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode)
    {
    case 1011:
      if (resultCode == RESULT_OK)
      {
        // A missing extra counts as 1004, so a login result without LOGIN_TYPE goes on to
        // SelectAccount.
        int nLoginType = data.getIntExtra("LOGIN_TYPE", 1004);
        if (nLoginType == 1004)
        {
          startActivityForResult(new Intent(this, SelectAccount.class), 1007);

          return;
        }if (nLoginType == 1005)
        {
          openCreateAccount();
        }
      }

      break;
    case 1006:
    case 1007:
      if (resultCode == RESULT_OK)
      {
        setResult(RESULT_OK, getIntent());
        finish();
      }

      break;
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(1);
    setContentView(R.layout.welcome);

    this.startButton = ((Button)findViewById(R.id.btnCreateCashAccount));
    this.startButton.setOnClickListener(this.startClickListener);
    this.loginButton = ((Button)findViewById(R.id.btnDownloadAccount));
    this.loginButton.setOnClickListener(this.loginClickListener);
  }
}
