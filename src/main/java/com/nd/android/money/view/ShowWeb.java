/*
 * Web page screen: loads the URL from the WEB extra with JavaScript enabled and keeps followed
 * links inside the same WebView through UrlOverrideClient. The back key walks back through page
 * history before BaseActivity's handling runs.
 */
package com.nd.android.money.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nd.android.money.R;

public class ShowWeb extends BaseActivity
{
  private WebView webView;
  private TextView closeButton;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.show_web);

    this.webView = ((WebView)findViewById(R.id.webView));
    this.webView.getSettings().setJavaScriptEnabled(true);
    // getExtras() is used directly, so the starting intent must carry a WEB string extra.
    String url = getIntent().getExtras().getString("WEB");
    this.webView.loadUrl(url);
    this.webView.setWebViewClient(new UrlOverrideClient(this, (byte)0));
    this.closeButton = ((TextView)findViewById(R.id.tvTitle));
    this.closeButton.setText(R.string.back);
    this.closeButton.setBackgroundResource(R.drawable.btn_back);
    this.closeButton.setOnClickListener(new ShowWebCloseListener(this));
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == 4) && (this.webView.canGoBack()))
    {
      this.webView.goBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
}
