/*
 * Runs one GET request on its own thread, calling HttpRequestManager's static helpers in a fixed
 * order. It opens the connection with headers, connects, follows at most one 301/302 redirect,
 * records the response headers, then reads the body into the BodyHolder. Failures are posted as
 * type -1 messages whose code gives the kind: -2 protocol, -1 I/O, -3 out of memory, -100 other.
 */
package com.nd.httpclient;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class  GetTask implements Runnable {
	final HttpRequestManager owner;
	private final int requestId;
	private final ResultHandler handler;
	private final Context context;
	private final HashMap params;
	private final BodyHolder callback;
	private final String url;

	GetTask(HttpRequestManager owner, int requestId, Context context, String url, ResultHandler handler, BodyHolder callback) {
		super();
		this.owner = owner;
		this.requestId = requestId;
		this.context = context;
		this.url = url;
		this.params = null;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void run() {
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = owner.openConnection(context, url, params, requestId, handler);
			if (urlConnection != null) {
				// Redirects are handled by followRedirect, so the 301/302 has to come back here
				// rather than being followed inside HttpURLConnection.
				urlConnection.setInstanceFollowRedirects(false);
				urlConnection.setRequestMethod("GET");
				// Registered before connecting so that cancelRequest can close it while connect
				// blocks.
				owner.connections.put(requestId, urlConnection);
				// Captured now because a URLConnection refuses to return request properties once
				// connected; followRedirect copies them onto the new connection.
				Map<String, List<String>> param = urlConnection.getRequestProperties();
				int responseCode = owner.connect(requestId, urlConnection, handler);
				urlConnection = owner.followRedirect(url, urlConnection, responseCode, requestId, handler, "GET", param);
				long contentLength = urlConnection.getContentLength();
				owner.responseHeaders.put(requestId, urlConnection.getHeaderFields());
				// responseCode is the first one, so after a redirect it is 301 or 302;
				// readResponse accepts those and reads the redirected body.
				owner.readResponse(responseCode, urlConnection, requestId, callback, contentLength, handler);
			}

		} catch (ProtocolException e) {
			e.printStackTrace();
			// -2
			owner.sendMessage(-1, requestId, -2, e, handler);
		} catch (IOException e) {
			e.printStackTrace();
			// -1
			owner.sendMessage(-1, requestId, -1, e, handler);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// -3
			owner.sendMessage(-1, requestId, -3, e, handler);
		} catch (Exception e) {
			// A cancel removes this id's thread entry, so an exception that follows it is not
			// reported as -100.
			if (owner.threads.containsKey(requestId)) {
				e.printStackTrace();
				// -100
				owner.sendMessage(-1, requestId, -100, e, handler);
			}
		}
		finally {
			owner.closeConnection(urlConnection, requestId);
		}
	}
}
