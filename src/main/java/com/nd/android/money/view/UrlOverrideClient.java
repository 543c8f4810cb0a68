/*
 * WebViewClient for ShowWeb that loads every requested URL into the same WebView and returns true,
 * so the WebView handles each link itself.
 */
package com.nd.android.money.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideClient extends WebViewClient
{
  final ShowWeb showWeb;

  private UrlOverrideClient(ShowWeb showweb)
  {
    super();
    showWeb = showweb;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String s)
  {
    webView.loadUrl(s);
    return true;
  }

  UrlOverrideClient(ShowWeb showweb, byte byte0)
  {
    this(showweb);
  }
}
