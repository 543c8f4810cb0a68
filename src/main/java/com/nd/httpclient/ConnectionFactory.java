/*
 * Opens an HttpURLConnection suited to the device's current network, as reported by
 * ConnectivityManager. A connected Wi-Fi network gets a direct connection. Otherwise, a connected
 * mobile network gets a connection through the system default HTTP proxy when one is set, or a
 * direct one when not. With neither network connected, or on any exception, it returns null, which
 * HttpRequestManager.openConnection reports as status -5.
 */
package com.nd.httpclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

public final class ConnectionFactory {

	private static Uri apnUri = Uri.parse("content://telephony/carriers");
	private static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

	public static HttpURLConnection openConnection(final Context context, URL url) {
		HttpURLConnection connection = null;
		try {
			ConnectivityManager mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = mCM.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifi.isAvailable() && wifi.isConnected()) {

				connection = (HttpURLConnection) url.openConnection();
				return connection;
			}
			NetworkInfo mobileNet = mCM.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if (mobileNet.isAvailable() && mobileNet.isConnected()) {
				// The system proxy host and port are wrapped in a java.net.Proxy of type HTTP.
				if (Proxy.getDefaultHost() != null) {
					connection = (HttpURLConnection) url.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP,
							new InetSocketAddress(Proxy.getDefaultHost(), Proxy.getDefaultPort())));
				} else {
					 connection = (HttpURLConnection) url.openConnection();					 
				}
				return connection;
			}
		} catch(Exception e) {
			Log.e("Exception", e.getMessage());
			e.printStackTrace();
		}
		
		return connection;
	}
}
