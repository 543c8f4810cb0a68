/*
 * Hosts the web payment page in a WebView. The constructor calls initWebView, which builds payUrl
 * from LoginManager and either loads it with Ver=1.00 or POSTs the encrypted order with Ver=2.00
 * through WebPayPostTask. The pay-after-recharge extra on the intent picks between the two.
 * onPageShow installs WebPayWebViewClient and WebPayChromeClient, which share this view's
 * package-visible fields: payUrl, webView, m_ProgressBar, urlParams, smsReceiver and orderSnUsed.
 * POST results come back through syncCookies, resolveUrl and loadResponse. Both the back key and
 * the BackToClient link leave by the same orderSnUsed rule.
 */
package com.nd.commplatform.purchase.web;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.gsm.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.account2.BalanceSearchAct;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.constants.RequestCodes;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.dialog.LoadingDialog;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.LayoutRes;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.NdBuyInfo;
import com.nd.commplatform.NdCommplatform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONObject;

public class WebPayView extends BasePageView 
{
    private static final String ORDER_SN_USED_PARAM = "OrderSnUsed=";
    
    private LayoutInflater inflater;
    
    private ImageView backButton;
    /**
     * Made visible by postData. WebPayChromeClient hides it once load progress reaches 100.
     */
    ProgressBar m_ProgressBar;
    /**
     * LoginManager's query string plus a Ver parameter. It is also the base for resolveUrl and for
     * loadResponse's loadDataWithBaseURL.
     */
    String payUrl;
    WebView webView;
    
    /**
     * Last task started by postData; cancelPostTask cancels it and clears the field.
     */
    private AsyncTask postTask;
    /**
     * Read from the intent in initWebView; true selects the encrypted POST path.
     */
    private boolean payAfterRecharge;

    /**
     * 记录短信网关参数内容
     */
    HashMap urlParams = new HashMap();
    /**
     * Replaced by a new WebPayLoadingHandler on every showLoading or hideLoading call.
     */
    protected Handler handler;
    /**
     * Set in onPageShow; the SMS receiver loads ReturnUrl only once this is non-null.
     */
    WebViewClient webViewClient;
    
    /**
     * The sent PendingIntent in sendSms, the receiver's registration filter and the receiver's
     * checks all use this action; they must match for a result to arrive.
     */
    public static final String ACTION_MESSAGE_SENT = 
        "com.android.sms.ndsns.MESSAGE_SENT";
    /**
     * 短信发送状态接收广播
     */
    BroadcastReceiver smsReceiver = new WebPaySmsSentReceiver(this);
    
    /**
     * Automatic redirects are turned off so WebPayPostTask itself sees 3xx answers and sends the
     * WebView to the Location target. The client travels to the task as its second parameter, so
     * the task can read its cookies and shut it down.
     */
    private void postData(String url, byte[] data) 
    {
        m_ProgressBar.setVisibility(View.VISIBLE);
        // Session cookies are dropped before each POST; syncCookies adds back whatever the reply
        // sets.
        clearCookies();
        BasicHttpParams params = new BasicHttpParams();
        HttpClientParams.setRedirecting(params, false);
        DefaultHttpClient httpClient = new DefaultHttpClient(params);
        HttpPost post = new HttpPost(url);
        ByteArrayEntity entity = new ByteArrayEntity(data);
        post.setEntity(entity);
        post.addHeader("Content-type", "text/html");
        post.addHeader("Connection", "Close");
        postTask = new WebPayPostTask(this).execute(post, httpClient);
    }
    
    String resolveUrl(String base, String location) 
    {
        if (location == null) 
            return null;
        if (location.length() == 0) 
            return location;
        if (location.startsWith("http://") || location.startsWith("https://")) 
            return location;
        if (location.charAt(0) == '/') 
        {
            if (base.startsWith("http://") || base.startsWith("https://")) 
            {
                String[] attr = base.split("//");
                String[] tempTwo = attr[1].split("/");
                location = (new StringBuilder())
                            .append(attr[0])
                            .append("//")
                            .append(tempTwo[0])
                            .append("/")
                            .append(location)
                        .toString();
            }
        } else 
        {
            int positon;
            int position = base.lastIndexOf('/');
            if (position > 0 && base.charAt(position - 1) == '/') 
                location = (new StringBuilder()).append(base)
                    .append('/').append(location).toString();
            else 
            {
                positon = position + 1;
                location = (new StringBuilder())
                    .append(base.substring(0, positon))
                    .append(location)
                .toString();
            }
        }
        return location;
    }
    
    /**
     * Reads the whole body, joining lines with CRLF, and renders it with payUrl as base so
     * relative links in the page resolve against it. A read error mid-stream keeps what was read
     * and still renders it. A failure to get the content stream is printed, and nothing is
     * rendered.
     */
    void loadResponse(HttpResponse response) 
    {
        try 
        {
            HttpEntity entity = response.getEntity();
            InputStream in = entity.getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    in));
            StringBuilder builder = new StringBuilder();
            String line;
            try 
            {
                while ((line = reader.readLine()) != null) 
                    builder.append(line + "\r\n");
            } catch (IOException e) 
            {
                e.printStackTrace();
            } finally 
            {
                try 
                {
                    in.close();
                } catch (IOException e) 
                {
                    e.printStackTrace();
                }
            }
            String text = builder.toString();
            if (webView != null) 
                webView.loadDataWithBaseURL(payUrl, text, "text/html", 
                        "utf-8", null);
        } catch (IllegalStateException e) 
        {
            e.printStackTrace();
        } catch (IOException e) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Copies each cookie in the client's store into WebView's CookieManager as name=value, under
     * the cookie's domain plus path. Returns true only when at least one cookie was copied.
     */
    boolean syncCookies(DefaultHttpClient httpClient) 
    {
        boolean synced = false;
        List<Cookie> cookies = httpClient.getCookieStore().getCookies();
        if (cookies.size() > 0) 
        {
            // A CookieSyncManager instance is created before CookieManager is used, as older
            // Android versions require.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            for (int i = 0; i < cookies.size(); i++) 
            {
                Cookie cookie = (Cookie) cookies.get(i);
                String cookieString = cookie.getName() + "=" + cookie.getValue();
                cookieManager.setCookie(cookie.getDomain() + cookie.getPath(), cookieString);
            }
            synced = true;
        }
        return synced;
    }

    /**
     * 清除里面的cookie 
     */
    private void clearCookies() 
    {
        // Only session cookies are removed; persistent cookies stay in CookieManager.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
    }
    
    /**
     * Creates a new handler on the main looper on each call and stores it, so dialog work always
     * runs on the UI thread.
     */
    private Handler ensureHandler() 
    {
        handler = new WebPayLoadingHandler(this, Looper.getMainLooper());
        return handler;
    }
    /**
     * Message 1 makes WebPayLoadingHandler show loadingView with the loading string.
     */
    protected void showLoading() 
    {
        handler = ensureHandler();
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }
    /**
     * Message 2 makes WebPayLoadingHandler dismiss loadingView.
     */
    protected void hideLoading() 
    {
        handler = ensureHandler();
        Message msg = handler.obtainMessage();
        msg.what = 2;
        handler.sendMessage(msg);
    }
    
    /**
     * cancel(true) may interrupt a running request. The field is cleared, so a second call does
     * nothing.
     */
    private void cancelPostTask() 
    {
        if (postTask != null) 
        {
            postTask.cancel(true);
            postTask = null;
        }
    }
    
    /**
     * Must run after the layout is added, since every lookup here searches it. It starts a load or
     * POST right away, before onPageShow installs the page's clients.
     */
    private void initWebView() 
    {
        m_ProgressBar = (ProgressBar) findViewById(IdRes.progressBar);
        backButton = (ImageView) findViewById(IdRes.helpButton);
        backButton.setOnClickListener(new WebPayBackClickListener(this));
        
        // On a repeated call, the previous WebView's clients, cache and history are cleared before
        // the field is looked up again.
        if (webView != null) 
        {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBlockNetworkImage(true);
            webView = null;
        }
        webView = (WebView) findViewById(IdRes.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // WebView透明
        webView.setBackgroundColor(0);
        
        /**
         * 获取支付链接
         */
        payUrl = LoginManager.getInstance().buildQueryString(context);
        // JavaScript is switched on before any page or POST response is loaded.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.buildDrawingCache();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The flag defaults to false when the extra is absent, which selects the plain GET load
        // below.
        payAfterRecharge = 
            ActivityNavigator.getCurrentActivity().getIntent()
                .getBooleanExtra("SNSBalanceNoEnoughView_payAfterRecharge", 
                        false);
        
        if (payAfterRecharge) 
        {
            // Here the order fields from the productInfo extra go into a JSON body, which is
            // encrypted by RequestPacket and POSTed to payUrl. A missing extra or any failure
            // while building the body is printed, and nothing is loaded.
            payUrl += "&Ver=2.00";
            try 
            {
                DecimalFormat df = new DecimalFormat("0.00");
                NdBuyInfo productInfo = (NdBuyInfo) ActivityNavigator.getCurrentActivity().getIntent()
                    .getParcelableExtra("productInfo");
                JSONObject content = new JSONObject();
                content.put("CooOrderSerial", productInfo.getSerial());
                content.put("ProductId", productInfo.getProductId());
                content.put("ProductName", productInfo.getProductName());
                // ProductPrice is sent formatted to two decimals, and ProductCount as a string.
                content.put("ProductPrice", df.format(productInfo.getProductPrice()));
                content.put("ProductOrginalPrice", productInfo.getProductOrginalPrice());
                content.put("ProductCount", productInfo.getCount() + "");
                content.put("PayDescription", productInfo.getDesription());
                
                RequestPacket req;
                req = new RequestPacket((byte) 2, context);
                byte[] postData = req.encrypt(content.toString().getBytes("utf-8"));
                postData(payUrl, postData);
            } catch (Exception e) 
            {
                e.printStackTrace();
            }
        } else 
        {
            // Without the pay-after-recharge flag the page is simply fetched by GET.
            payUrl += "&Ver=1.00";
            webView.loadUrl(payUrl);
        }
    }
    /**
     * Queries the balance with the loading animation switched off. It then restores the setting
     * that GlobalState.showLoading held before the query.
     */
    private void initPayment() 
    {
        // 获取当前是否设置显示loading动画
        boolean isShowLoading = GlobalState.showLoading;
        
        NdCommplatform.getInstance().setShowLoading(false);
        
        BalanceSearchAct sc = new BalanceSearchAct();
        sc.queryBalance(context, new CallbackListener());
        
        // 恢复之前的loading动画设置
        NdCommplatform.getInstance().setShowLoading(isShowLoading);
    }
    
    /**
     * Splits text into SMS parts and sends them to receiver with one sent PendingIntent and an
     * empty delivery list. smsReceiver must already be registered, which the SmsSend dialog's OK
     * button does.
     */
    public void sendSms(Context context, String receiver, String text) 
    {
        SmsManager smsManager = SmsManager.getDefault();
        ArrayList<String> contents;
        
        contents = smsManager.divideMessage(text);
        ArrayList<PendingIntent> deliveryIntents = 
            new ArrayList<PendingIntent>(1);
        
        ArrayList<PendingIntent> sentIntents = 
            new ArrayList<PendingIntent>(1);
        Intent intent = new Intent(ACTION_MESSAGE_SENT);
        // With request code 0 and no flags, repeated calls get the same PendingIntent for this
        // action.
        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, 
                intent, 0);
        sentIntents.add(sentPI);
        
        smsManager.sendMultipartTextMessage(receiver, null, contents, 
                sentIntents, deliveryIntents);
    }
    
    /**
     * payAfterRecharge and orderSnUsed start false. initWebView may start a GET or POST before the
     * constructor returns.
     */
    public WebPayView(Context context) 
    {
        super(context);
        // 设置启动的context
        this.context = context;
        payAfterRecharge = false;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View webPayView = inflater.inflate(
                LayoutRes.webPayView, null);
        addView(webPayView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 
                ViewGroup.LayoutParams.FILL_PARENT));
        initWebView();
        orderSnUsed = false;
    }
    @Override
    public void onPageShow(boolean bln, int relay) 
    {
        if (webView != null) 
        {
            webView.requestFocus();
        }
        /**
         * 清除短信充值参数
         */
        RequestCodes.activity.getIntent().removeExtra("ND2Bean91ManageView_smsValueParam");
        // New clients are made on each show; link interception, alert dialogs and progress
        // handling take effect from here.
        webViewClient = new WebPayWebViewClient(this);
        
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebPayChromeClient(this));
    }
    
    
    /**
     * 页面是否带回过订单号已使用的标记
     */
    boolean orderSnUsed;
    /**
     * Shown and dismissed only through WebPayLoadingHandler on the main looper.
     */
    LoadingDialog loadingView = new LoadingDialog();

    /**
     * Back is always consumed. Once any intercepted URL contained OrderSnUsed=, the activity
     * exits; before that, the preview screen is shown. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        boolean result;
        switch (keyCode) 
        {
            case KeyEvent.KEYCODE_BACK :
                
                if (orderSnUsed) 
                {
                    ActivityNavigator.exitActivity();
                } else 
                { // 退到预览界面
                    ActivityNavigator.showPreview(context);
                }
                result = true;
            break;
            default :
                result = super.onKeyDown(keyCode, event);
            break;
        }
        return result;
    }
}
