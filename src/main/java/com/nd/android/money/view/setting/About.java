/*
 * Shows a title-less About screen whose back button goes to AboutCloseListener and whose WebView
 * renders a bundled HTML asset on a transparent background; each start logs a Flurry event.
 */
package com.nd.android.money.view.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.nd.android.money.R;
import com.nd.android.money.view.BaseActivity;

public class About extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.about);
		
		Button backBtn = (Button)this.findViewById(R.id.BackButton);
		backBtn.setOnClickListener(new AboutCloseListener(this));

		WebView aboutView = (WebView)this.findViewById(R.id.about_view);
		aboutView.loadUrl("file:///android_asset/about.htm");
		aboutView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		com.flurry.android.FlurryAgent.onEvent("显示关于91Money界面");
	}

}
