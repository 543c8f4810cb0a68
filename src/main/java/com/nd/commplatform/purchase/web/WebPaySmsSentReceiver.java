/*
 * Receives the SMS-sent result for WebPayView.sendSms. It is registered when the user confirms the
 * SMS dialog, and it unregisters itself on the first matching broadcast whatever the outcome.
 */
package com.nd.commplatform.purchase.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.nd.commplatform.resource.StringRes;

class WebPaySmsSentReceiver extends BroadcastReceiver 
{
    final WebPayView owner;
    
    WebPaySmsSentReceiver(WebPayView view) 
    {
        super();
        owner = view;
    }
    
    private void handleResult(Intent intent, Context context) 
    {
        // Success loads ReturnUrl, resolved against payUrl. That happens only when the intercepted
        // SmsSend URL held a ReturnUrl and a WebViewClient is installed. Radio-off, no-service and
        // every other failure code show the recharge-failed toast instead.
        switch (getResultCode()) 
        {
            case Activity.RESULT_OK :
                // Unregistering in every branch means each new send needs a fresh registration,
                // which the SmsSend dialog's OK button performs.
                context.unregisterReceiver(owner.smsReceiver);
                if ((owner.urlParams.get("ReturnUrl") != null) && (owner.webViewClient != null)) 
                {
                    owner.webView.loadUrl(owner.resolveUrl(owner.payUrl, 
                            (String) owner.urlParams.get("ReturnUrl")));
                }
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF :
            case SmsManager.RESULT_ERROR_NO_SERVICE :
                context.unregisterReceiver(owner.smsReceiver);
                Toast.makeText(
                        context, 
                        context.getString(StringRes.rechargeFailed),
                        Toast.LENGTH_LONG).show();
                break;
            default :
                context.unregisterReceiver(owner.smsReceiver);
                Toast.makeText(context,
                        context.getString(StringRes.rechargeFailed),
                        Toast.LENGTH_LONG).show();
                break;
        }
    }
    
    /**
     * 检查短信发送结果
     */
    private void checkSmsAction(Intent intent, Context context)
    {
        // The action is checked here as well as in onReceive; broadcasts with any other action are
        // ignored.
        if (WebPayView.ACTION_MESSAGE_SENT.equals(intent.getAction())) 
        {
            handleResult(intent, context);
        }
    }
    
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        // Only ACTION_MESSAGE_SENT broadcasts go on to be handled.
        if (intent.getAction().equals(WebPayView.ACTION_MESSAGE_SENT)) 
        {
            checkSmsAction(intent, context);
        }
    }
    
}
