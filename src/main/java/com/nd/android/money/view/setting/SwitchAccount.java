/*
 * Account switching screen whose status text and sync button handler depend on whether the current
 * book is marked synced. Both success exits, opening the local book or an OK result for request
 * 1007, log the same analytics event, return RESULT_OK with the screen's own launching intent and
 * finish. An OK result for request 1011 instead uploads the account and keeps the screen open.
 */
package com.nd.android.money.view.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.view.BaseActivity;

public class SwitchAccount extends BaseActivity
{
	private View.OnClickListener unsyncedClickListener = new SwitchAccountLoginListener(this);
	
	private View.OnClickListener syncedClickListener = new SwitchAccountSyncListener(this);
	
	private View.OnClickListener bottomClickListener = new SwitchAccountLocalBookListener(this);
	
	/**
	 * Opens the book in the database named moneydb.ndm; a nonzero code is shown as an error and
	 * the screen stays open.
	 */
	final void openLocalBook()
	{
		SessionManager.getInstance();
		int rc = SessionManager.openNewBook(this, "moneydb.ndm");
		if(rc == 0)
		{
			com.flurry.android.FlurryAgent.onEvent("\u8d26\u6237\u5207\u6362");
			Intent data = this.getIntent();
			this.setResult(RESULT_OK, data);
			finish();
		}
		else
		{
			CursorUtil.showError(this, rc);
		}
	}
	
	@Override
	public final void onConfirm()
    {
        super.onConfirm();
        openLocalBook();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Other request codes and results other than RESULT_OK are ignored.
    	switch (requestCode)
    	{
	        case 1007:
	        	if(resultCode == RESULT_OK)
	        	{
	        		com.flurry.android.FlurryAgent.onEvent("\u8d26\u6237\u5207\u6362");
	        		Intent data2 = this.getIntent();
	        		this.setResult(RESULT_OK, data2);
	        		finish();
	        	}
	        	break;
	        case 1011:
	        	if(resultCode == RESULT_OK)
				{	
					SyncHelper.uploadAccount(this);
				}
	        	break;
	    }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.switch_account);
		statusText = (TextView)this.findViewById(R.id.title);
		syncButton = (Button)this.findViewById(R.id.sync_button);
		bottomButton = (Button)this.findViewById(R.id.bottom_button);
		// The bottom button keeps the same listener in both states; only its label changes.
		bottomButton.setOnClickListener(bottomClickListener);
		// Any SYNED value other than "1", including null, gives the unsigned texts and the login
		// handler.
		if("1".equals(AppGlobals.bookInfo.SYNED))
		{
			statusText.setText(R.string.already_signin_account);
			syncButton.setText(R.string.sync_now);
			syncButton.setOnClickListener(syncedClickListener);
			bottomButton.setText(R.string.details_account);
		}
		else
		{
			statusText.setText(R.string.unsign_account);
			syncButton.setText(R.string.login_account);
			syncButton.setOnClickListener(unsyncedClickListener);
			bottomButton.setText(R.string.create_account);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config)
	{
	    super.onConfigurationChanged(config);
	}
	
	private Button syncButton;
	
	private Button bottomButton;
	
	private TextView statusText;
}
