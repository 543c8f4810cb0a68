/*
 * Chrome client that WebPayView installs in onPageShow. It turns JavaScript alerts into native
 * dialogs and shows or hides the owner's progress bar as pages load.
 */
package com.nd.commplatform.purchase.web;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebPayChromeClient extends WebChromeClient 
{
    final WebPayView owner;
    
    WebPayChromeClient(WebPayView view) 
    {
        super();
        owner = view;
    }

    /**
     * Returning true tells WebView the alert is handled here. The dialog cannot be cancelled, so
     * OK, which confirms the result, is the only way to close it.
     */
    public boolean onJsAlert(WebView view, String url, String message,
            JsResult result) 
    {
        AlertDialog dialog = new AlertDialog.Builder(owner.context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, 
                    new WebPayAlertOkListener(this, result))
            .setCancelable(false).create();
        dialog.show();
        return true;
    }
    
    @Override
    public void onProgressChanged(WebView view, int progress) 
    {
        // Progress from 0 to 99 on the owner's WebView shows the bar. A value of 100, or an event
        // from any other WebView, hides it.
        if (view.equals(owner.webView)) 
        {
            if (progress >= 0 && progress < 100) 
            {
                owner.m_ProgressBar.setVisibility(View.VISIBLE);
            } else 
            {
                owner.m_ProgressBar.setVisibility(View.GONE);
            }
        } else 
        {
            owner.m_ProgressBar.setVisibility(View.GONE);
        }
    }
    
}
