/*
 * Sends blocking HTTP POST and GET requests with HttpURLConnection and copies a 200 response body
 * into a caller's StringBuilder. Both methods return 0 on success. They return the
 * R.string.http_error resource id on a non-200 status or any exception, leaving the builder
 * untouched. Requests go through the device's default proxy only when AppGlobals.loggedIn is set
 * and a default host exists. Because they block, they must not run on the main thread.
 */
package com.nd.android.common;

import android.util.Log;

import com.nd.android.money.common.AppGlobals;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public final class HttpUtils {
	
    public static int postRequest(String url, String content, StringBuilder result) {
        int status = 0;

        int httpStatusCode;
        try {
            URL url1 = new URL(url);
            Proxy proxy = getSystemProxy();
            HttpURLConnection connection;
            if (proxy != null) {
                connection = (HttpURLConnection) url1.openConnection(proxy);
            } else {
                connection = (HttpURLConnection) url1.openConnection();
            }
            // Waits up to 20 seconds to connect and 60 seconds for each read before failing into
            // the error path.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            // writeBytes sends only the low byte of each char, so the escaped text goes out one
            // byte per char.
            out.writeBytes(MoneyFormat.escapeUnicode(content));
            out.flush();
            out.close();
            int responseCode2 = connection.getResponseCode();
            if (200 == responseCode2) {
                StringBuilder sb = new StringBuilder();
                InputStream inputStream = connection.getInputStream();
                String resContentEncoding = connection.getHeaderField("Content-Encoding");
                // The body is unzipped only when the server labels it exactly gzip, which the
                // Accept-Encoding header sent above allows.
                if (resContentEncoding != null && resContentEncoding.equals("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }

                // Text is decoded with the platform default charset.
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

                String inputLine;
                // readLine drops line breaks, so a body of the two lines a and b arrives as ab.
                while((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();
                // The builder is cleared only after the whole body has been read, so a failed read
                // keeps its old content.
                result.delete(0, result.length());
                result.append(sb);
            } else {
                status = R.string.http_error;
                Log.v("HttpCom", "responseCode=" + responseCode2);
            }

            connection.disconnect();
            httpStatusCode = status;
        } catch (Exception e) {
        	httpStatusCode = R.string.http_error;
            e.printStackTrace();
            Log.v("HttpCom", e.toString());
        }

        return httpStatusCode;
    }

    public static int getRequest(String url, StringBuilder result) {
        int status = 0;

        int httpStatusCode;
        try {
            URL url1 = new URL(url);
            Proxy proxy = getSystemProxy();
            HttpURLConnection connection;
            if (proxy != null) {
                connection = (HttpURLConnection) url1.openConnection(proxy);
            } else {
                connection = (HttpURLConnection) url1.openConnection();
            }
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(60000);
            // Unlike postRequest, no body is written and the connection's input and output
            // settings keep their defaults.
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type",
                    "application/octet-stream");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            int responseCode2 = connection.getResponseCode();
            if (200 == responseCode2) {
                StringBuilder sb = new StringBuilder();
                InputStream inputStream = connection.getInputStream();
                final String resContentEncoding = connection
                        .getHeaderField("Content-Encoding");
                if (resContentEncoding != null
                        && resContentEncoding.equals("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }

                BufferedReader in = new BufferedReader(new InputStreamReader(
                        inputStream));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    sb.append(inputLine);
                }

                in.close();
                result.delete(0, result.length());
                result.append(sb);
            } else {
                status = R.string.http_error;
                Log.v("HttpCom", "responseCode=" + responseCode2);
            }

            connection.disconnect();
            httpStatusCode = status;
        } catch (Exception e) {
        	httpStatusCode = R.string.http_error;
            e.printStackTrace();
            Log.v("HttpCom", e.toString());
        }

        return httpStatusCode;
    }
    
    @SuppressWarnings({ "deprecation" })
	private static Proxy getSystemProxy(){
    	// Reads the deprecated android.net.Proxy default host and port. Returning null makes
    	// callers use openConnection without a proxy argument.
    	if(AppGlobals.loggedIn && android.net.Proxy.getDefaultHost() != null){
    		SocketAddress sa = new InetSocketAddress(android.net.Proxy.getDefaultHost(),
    				android.net.Proxy.getDefaultPort());
    		return new Proxy(Proxy.Type.HTTP, sa);
    	}
    	return null;
    }
}
