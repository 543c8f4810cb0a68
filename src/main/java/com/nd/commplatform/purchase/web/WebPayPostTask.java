/*
 * Runs the POST that WebPayView.postData prepares off the UI thread and feeds the answer back into
 * the owner's WebView. doInBackground expects the HttpPost and then the DefaultHttpClient as its
 * two parameters. onPostExecute copies the client's cookies into the WebView cookie store. It then
 * either loads a redirect target or renders the body through WebPayView.loadResponse, and shuts
 * the client down either way.
 */
package com.nd.commplatform.purchase.web;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

class WebPayPostTask extends AsyncTask<Object, Object, HttpResponse> 
{
    /**
     * Kept from doInBackground so onPostExecute can read this client's cookies and shut its
     * connection manager down.
     */
    private DefaultHttpClient httpClient;
    final WebPayView owner;
    
    WebPayPostTask(WebPayView dview) 
    {
        super();
        owner = dview;
    }

    protected HttpResponse doInBackground(Object... params) 
    {
        HttpPost p = (HttpPost) params[0];
        httpClient = (DefaultHttpClient) params[1];
        HttpResponse response = null;
        try {
            response = httpClient.execute(p);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // On a failed request the client is shut down here, because onPostExecute ignores a
            // null response.
            if (response == null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return response;
    }
       
    protected void onPostExecute(HttpResponse result) 
    {
        if (result != null) 
        {
            int status = result.getStatusLine().getStatusCode();
            // Cookies are copied before any page load, so the WebView's next request carries what
            // the POST response set.
            owner.syncCookies(httpClient);
            // A status counts as a redirect when its digits number more than one and the first is
            // 3; 302 is a redirect, while 200 and 404 are not.
            boolean isRedirect = (String.valueOf(status)).length() > 1 
                    && String.valueOf(status).charAt(0) == '3';
            if (isRedirect) 
            {
                String locationUrl = null;
                Header[] locations = result.getHeaders("location");
                if (locations != null && locations.length > 0) 
                {
                    locationUrl = locations[0].getValue();
                }
                if (locationUrl != null) 
                {
                    StringBuilder builder = new StringBuilder();
                    // A location starting with http is loaded as given; anything else, such as
                    // /pay/next, is resolved against payUrl by WebPayView.resolveUrl.
                    if (locationUrl.indexOf("http") == 0 || locationUrl.indexOf("https") == 0)
                    {
                        builder.append(locationUrl);
                    }
                        
                    else 
                        builder.append(owner.resolveUrl(owner.payUrl, locationUrl));
                    owner.webView.loadUrl(builder.toString());
                    httpClient.getConnectionManager().shutdown();
                    return;
                }
            }
            // Non-redirect responses, and redirects without a Location header, are rendered from
            // their body.
            owner.loadResponse(result);
            httpClient.getConnectionManager().shutdown();
        }
    }
    
}
