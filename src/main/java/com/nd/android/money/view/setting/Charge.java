/*
 * Shows a title-less form with an amount field and confirm and cancel buttons. Both listeners are
 * built at construction with this activity. amountInput is package-private, so those listener
 * classes can reach it, and it is assigned in onCreate before any click arrives.
 */
package com.nd.android.money.view.setting;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;

public class Charge extends BaseActivity {

	private Button confirmButton, cancelButton;
	EditText amountInput;

	private View.OnClickListener confirmListener=new ChargeSubmitListener(this);
	private View.OnClickListener cancelListener=new CancelChargeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.charge);

        amountInput = (EditText)this.findViewById(R.id.amount);
        
        confirmButton = (Button)this.findViewById(R.id.SaveButton);
        confirmButton.setOnClickListener(confirmListener);
        cancelButton = (Button)this.findViewById(R.id.CancelButton);
        cancelButton.setOnClickListener(cancelListener);
    }
}
