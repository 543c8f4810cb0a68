/*
 * Shows a title-less invitation page rendered from a bundled HTML asset, with back and share
 * buttons handed to listeners built with this activity. The history button is visible only while
 * SyncManager reports a session, though its listener is attached either way, and each start logs a
 * Flurry event.
 */
package com.nd.android.money.view.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.nd.android.money.R;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.view.BaseActivity;

public class AboutInvite extends BaseActivity {
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.about_invite);
		
		this.context = this;
		Button backBtn = (Button)this.findViewById(R.id.BackButton);
		backBtn.setOnClickListener(new AboutInviteCloseListener(this));

		Button shareBtn = (Button)this.findViewById(R.id.ShareButton);
		shareBtn.setOnClickListener(new ShareInviteClickListener(this));

		
		Button historyBtn = (Button)this.findViewById(R.id.HistoryButton);
		// Visibility is decided once here, so a session that begins or ends while the screen is
		// open does not change it.
		if(SyncManager.hasSession()) {
			historyBtn.setVisibility(View.VISIBLE);
		} else {
			historyBtn.setVisibility(View.GONE);
		}

		historyBtn.setOnClickListener(new AboutInviteHistoryListener(this));

		WebView aboutView = (WebView)this.findViewById(R.id.about_view);
		aboutView.loadUrl("file:///android_asset/about_invite.htm");
		aboutView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		com.flurry.android.FlurryAgent.onEvent("显示关于91Money界面");
	}
}
