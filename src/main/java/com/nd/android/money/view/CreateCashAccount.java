package com.nd.android.money.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nd.android.money.common.DecimalEditText;

public class CreateCashAccount extends BaseActivity
{
  DecimalEditText amountInput;
  private Button confirmButton;
  /**
   * The listener holds this activity and reads amountInput, so that field is left package-visible.
   */
  private View.OnClickListener clickListener = new CreateAccountClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Feature 1 is the no-title window feature, the same one requested in BaseActivity.
    requestWindowFeature(1);
    setContentView(2130903057);

    this.confirmButton = ((Button)findViewById(2131427427));
    this.confirmButton.setOnClickListener(this.clickListener);
    this.amountInput = ((DecimalEditText)findViewById(2131427461));
  }
}
