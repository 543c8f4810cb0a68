/*
 * WebViewClient that WebPayView installs in onPageShow to intercept links opened by the payment
 * page. URLs containing PlatformConfig.blankPageUrlPrefix followed by QueryCreditRecord,
 * BackToClient or SmsSend are handled natively, and the rest get default handling. Every URL seen
 * updates the owner's orderSnUsed, which decides where BackToClient and the back key lead. SmsSend
 * links fill the owner's urlParams, which the SMS dialog and WebPaySmsSentReceiver then read.
 */
package com.nd.commplatform.purchase.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.core.platform.PlatformConfig;

import java.net.URLDecoder;

/**
 * 用来处理页面内的请求操作
 */
class WebPayWebViewClient extends WebViewClient 
{
    final WebPayView owner;
    
    WebPayWebViewClient(WebPayView view) 
    {
        super();
        owner = view;
    }
    
    public boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
        // Once any URL contains OrderSnUsed=, the flag stays true for the rest of this view's
        // life.
        owner.orderSnUsed = (url.indexOf("OrderSnUsed=") != -1) 
            || owner.orderSnUsed;
        /**
         * 执行充值消费记录
         */
        if (url.indexOf((new StringBuilder()).append(PlatformConfig.blankPageUrlPrefix)
                .append("QueryCreditRecord").toString()) != -1) 
        {
            // Same extra keys the purchase page's record button uses, here set to 1 and 1,
            // followed by showView with 44 and 5.
            ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSRechargeConsumRecordsView_flag", 1);
            ActivityNavigator.getCurrentActivity().getIntent().putExtra("SNSRechargeConsumRecordsView_check_id", 1);
            ActivityNavigator.showView(
                    44,
                    5, 
                    owner.context);
        } 
        else if (url.indexOf((new StringBuilder())
                .append(PlatformConfig.blankPageUrlPrefix)
                .append("BackToClient")
                .toString()) != -1) 
        {
            // Same exit-or-preview choice as WebPayView.onKeyDown for the back key.
            if (owner.orderSnUsed) 
            {
                ActivityNavigator.exitActivity();
            } else 
            {
             // 退到预览界面
                ActivityNavigator.showPreview(owner.context);
            }
        } 
        else if (url.indexOf((new StringBuilder())
                .append(PlatformConfig.blankPageUrlPrefix).append("SmsSend").toString()) != -1) 
        {
            /**
             * 获取短信网关url的各个参数内容 and key
             * SPNo=...&Text=...&ReturnUrl=...
             */
            String[] paramArr = url.split("&");
            
            // Cleared first so values from an earlier SmsSend link do not carry over.
            owner.urlParams.clear();
            for (String str : paramArr) 
            {
                // Each &-separated part is matched by its key text and split on it. For example,
                // prefix plus SmsSend?SPNo=123&Text=PAY&ReturnUrl=%2Fdone gives SPNo 123, Text PAY
                // and ReturnUrl /done. Only ReturnUrl is URL-decoded.
                if (str.indexOf("Text=") != -1) 
                {
                    String[] textValArr = str.split("Text=");
                    owner.urlParams.put("Text", textValArr[1]);
                    
                } else if (str.indexOf("SPNo=") != -1) 
                {
                    String[] spNoArr = str.split("SPNo=");
                    owner.urlParams.put("SPNo", spNoArr[1]);
                } else if (str.indexOf("ReturnUrl=") != -1) 
                {
                    String[] returnUrlArr = str.split("ReturnUrl=");
                    owner.urlParams.put("ReturnUrl", URLDecoder
                            .decode(returnUrlArr[1]));
                }
            }
            
            // No dialog appears when none of the three keys was found.
            if (!owner.urlParams.isEmpty()) 
            { // 如果拦截的短信网关的参数不为空
                IntentFilter filter = new IntentFilter();
                filter.addAction(WebPayView.ACTION_MESSAGE_SENT);
                final String spNo = (String) owner.urlParams.get("SPNo");
                final String smsText = (String) owner.urlParams.get("Text");
                new AlertDialog.Builder(owner.context)
                    .setTitle(spNo)
                    .setMessage(smsText)
                    .setPositiveButton(android.R.string.ok, 
                            new DialogInterface.OnClickListener() 
                    {
                        public void onClick(DialogInterface dialog, int which) 
                        {
                            // The receiver is registered only when the user confirms, right before
                            // sending, and it unregisters itself on the result; Cancel sends
                            // nothing.
                            owner.context.registerReceiver(owner.smsReceiver, new IntentFilter(
                              WebPayView.ACTION_MESSAGE_SENT));
                            owner.sendSms(owner.context, spNo, smsText);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setCancelable(false).create().show();
            }
        } else 
        {
            // Unmatched URLs get the default handling, which returns false so the WebView loads
            // them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true stops the WebView from navigating to the handled link.
        return true;
    }
    
    public void onPageStarted(WebView view, String url, Bitmap favicon) 
    {
        super.onPageStarted(view, url, favicon);
    }
    public void onPageFinished(WebView view, String url) 
    {
        super.onPageFinished(view, url);
    }
    
    public void onReceivedSslError(WebView view,
            SslErrorHandler handler, SslError error) 
    {
        // Every SSL error cancels the load, so a page with a certificate error is not shown.
        handler.cancel();
    }
    
}
