/*
 * Runs one POST request on its own thread. It opens the connection through HttpRequestManager,
 * writes the body if there is one, reads the status and response headers, then reads the body into
 * the BodyHolder. Redirects are not followed here. Errors map to the same type -1 codes as
 * GetTask, and closeConnection in finally clears the id's entries.
 */
package com.nd.httpclient;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;

final class PostTask implements Runnable {
	final HttpRequestManager owner;
	private final int requestId;
	private final ResultHandler handler;
	private final Context context;
	private final HashMap params;
	private final BodyHolder callback;
	private final byte[] body;
	private final String url;

	PostTask( HttpRequestManager owner, int requestId, Context context, String url, ResultHandler handler, byte[] body, BodyHolder callback) {
		super();
		this.owner = owner;
		this.requestId = requestId;
		this.context = context;
		this.url = url;
		params = null;
		this.handler = handler;
		this.body = body;
		this.callback = callback;
	}

	@Override
	public final void run() {
		HttpURLConnection urlConnection = null;
		try {
			urlConnection = owner.openConnection(context, url, params, requestId, handler);
			if (urlConnection != null) {
				urlConnection.setRequestMethod("POST");
				// Overrides the USECACHES default of true set by buildHeaders.
				urlConnection.setUseCaches(false);
				// A null or empty body sends no payload and no Content-Length.
				if (body != null && body.length > 0) {
					InputStream bodyInput = new ByteArrayInputStream(body);
					long bodyLen = body.length;
					urlConnection.setRequestProperty("CONTENT-LENGTH", String.valueOf(bodyLen));
					// Allowed because buildHeaders turns DOOUTPUT on by default.
					OutputStream output = urlConnection.getOutputStream();
					owner.writeBody(output, bodyInput, requestId, bodyLen, handler);
				}
				
				// Registered only after the body is written, so until then cancelRequest finds no
				// connection to close.
				owner.connections.put(requestId, urlConnection);
				
				// Connects implicitly when no body was written.
				int responseCode = urlConnection.getResponseCode();
				owner.responseHeaders.put(requestId, urlConnection.getHeaderFields());
				// Unlike connect, this posts type 1 even for a -1 code.
				owner.sendMessage(1, requestId, responseCode, null, handler);
				
				long contentLength = urlConnection.getContentLength();
				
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
