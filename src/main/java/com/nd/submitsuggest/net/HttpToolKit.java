/*
 * Posts a JSON object as a UTF-8 application/json body to a settable URL and copies the response
 * text into a caller's buffer. setUrl must be called before postJson, because doPost builds its
 * request from the stored url. The returned HTTP status is 0 whenever any step throws.
 */
package com.nd.submitsuggest.net;

import android.net.Proxy;
import android.util.Log;

import com.nd.android.money.common.AppGlobals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public final class HttpToolKit {
	private String url = null;

	/**
	 * Appends to result rather than clearing it, so a reused buffer keeps earlier text, and a
	 * failure part-way can leave a partial body in it.
	 */
	private int doPost(JSONObject data, StringBuffer result) {
		int statuscode = 0;
		HttpClient httpClient = null;
		HttpHost proxy = null;
		HttpPost httpPost = null;
		BufferedReader reader = null;
		try {
			httpClient = new DefaultHttpClient();
			httpPost = new HttpPost(url);
			String jsonstr = data.toString();

			StringEntity se = new StringEntity(jsonstr, "UTF-8");

			se.setContentType(new BasicHeader(
					HTTP.CONTENT_TYPE, "application/json"));

			se.setContentEncoding(new BasicHeader(
					HTTP.CONTENT_ENCODING, "UTF-8"));

			httpPost.setEntity(se);

			// The system default proxy is applied only when AppGlobals.loggedIn is true and a
			// default host is set.
			if (AppGlobals.loggedIn) {
				if (Proxy.getDefaultHost() != null) {
					Log.v("test",Proxy.getDefaultHost());
					Log.v("test",Integer.toString(Proxy.getDefaultPort()));
					proxy = new HttpHost(Proxy.getDefaultHost(),
							Proxy.getDefaultPort());
				}
			}

			if (proxy != null) {
				httpClient.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxy);

			}
			// The connect and read timeouts are both 10000 ms, so a stalled server fails after
			// about ten seconds per phase and the method returns status 0.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);

			// 设置超时
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 10000);

			HttpResponse httpResponse = null;
			httpResponse = httpClient.execute(httpPost);
			statuscode = httpResponse.getStatusLine().getStatusCode();
			reader = new BufferedReader(new InputStreamReader(httpResponse
					.getEntity().getContent()));
			String line = "";
			String LINE_SEPARATOR = System.getProperty("line.separator");
			// Each line gets the platform separator appended, so a body of "a" then "b" becomes
			// "a"+sep+"b"+sep, ending with a trailing separator.
			while ((line = reader.readLine()) != null) {
				result.append(line + LINE_SEPARATOR);
			}
			reader.close();
		} catch (Exception e) {
			Log.e("HttpToolKit", e.toString());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException error) {
					Log.e("HttpToolKit", error.toString());
				}
			}
		}
		return statuscode;
	}

	public final int postJson(JSONObject data, StringBuffer result) {
		return doPost(data, result);
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
