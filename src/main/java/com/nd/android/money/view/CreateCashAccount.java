/*
 * Screen with a balance field of type DecimalEditText and a finish button whose clicks go to a
 * CreateAccountClickListener holding this activity; Welcome starts it for a result with request
 * code 1006.
 */
package com.nd.android.money.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nd.android.money.R;
import com.nd.android.money.common.DecimalEditText;

public class CreateCashAccount extends BaseActivity
{
  DecimalEditText amountInput;
  private Button confirmButton;
  private View.OnClickListener clickListener = new CreateAccountClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(1);
    setContentView(R.layout.create_cash_account);

    this.confirmButton = ((Button)findViewById(R.id.btnFinish));
    this.confirmButton.setOnClickListener(this.clickListener);
    this.amountInput = ((DecimalEditText)findViewById(R.id.etBalance));
  }
}
