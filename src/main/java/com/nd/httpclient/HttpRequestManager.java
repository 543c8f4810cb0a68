/*
 * Shared static machinery behind every request. Each request gets an id, a worker thread, and
 * entries keyed by that id in synchronized maps; all progress is posted as Handler messages whose
 * arg1 is the id. Message types are 0 opened, 1 response code, 2 percent, 3 complete, 4 byte
 * counts, 5 redirect target, -1 error and -2 cancelled. A task calls openConnection, then connect
 * and followRedirect or writeBody, then readResponse, and closeConnection last.
 */
package com.nd.httpclient;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * @des Http请求管理类，包含所有请求状态消息值为负数,包括以下：
 * <br>
 * -1，请求出错<br>
 * -2，协议错误<br>
 * -3，内存溢出<br>
 * -5，无法连接服务器<br>
 * -100，未知错误<br>
 */
final class HttpRequestManager {

	/**
	 * Request id to live connection; this map drives getConnection, cancelRequest and id
	 * allocation.
	 */
	static Map connections = Collections.synchronizedMap(new HashMap());
	private static Map sessionCache = new HashMap();
	/**
	 * Request id to a positive Content-Length, as recorded by readResponse.
	 */
	static Map contentLengths = Collections.synchronizedMap(new HashMap());
	private static DecimalFormat percentFormat = new DecimalFormat("0.0");
	private static long startTime = 0;
	/**
	 * Request id to its worker thread, put before start and removed by closeConnection.
	 */
	static Map threads = Collections.synchronizedMap(new HashMap());
	/**
	 * Request id to the map from buildHeaders, kept until the body is written or read.
	 */
	static Map requestParams = Collections.synchronizedMap(new HashMap());
	/**
	 * Request id to the response header fields, filled by the tasks.
	 */
	static Map responseHeaders = Collections.synchronizedMap(new HashMap());

	// connects and reports the response code
	static int connect(int requestId, HttpURLConnection urlConnection, ResultHandler handler) throws IOException {
		urlConnection.connect();
		int responseCode = urlConnection.getResponseCode();
		// A -1 code means no valid HTTP response, so no type 1 message is posted.
		if (responseCode != -1) {
			sendMessage(1, requestId, responseCode, null, 0, handler);
		}
		return responseCode;
	}

	// percent-encodes characters outside the Latin-1 range
	static String encodeUrl(String url) {
		StringBuffer buffer = new StringBuffer();

		// Only characters above 0xff are percent-encoded; ASCII and Latin-1 characters, é
		// included, are copied unchanged.
		for (int i = 0; i < url.length(); ++i) {
			char c = url.charAt(i);
			if (c < 0 || c > 0xff) {
				byte[] utf16 = new byte[0];
				try {
					utf16 = Character.toString(c).getBytes("UTF-8");
				} catch (Exception e) {
				}
				for (int j = 0; j < utf16.length; ++j) {
					int ub = utf16[j] < 0 ? 256 + utf16[j] : utf16[j];
					utf16[j] = (byte) ub;
				}
				buffer.append(URLEncoder.encode(new String(utf16)));
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	public final static HttpURLConnection getConnection(int requestId){
		int id = requestId;
		// Null when the id was never issued or its request has closed.
		HttpURLConnection ucn = (HttpURLConnection) connections.get(id);
		return ucn;
	}

	static HttpURLConnection openConnection(Context context, String url, HashMap params, int requestId, ResultHandler handler)
			throws MalformedURLException {
		// Spaces become %20 first, since encodeUrl leaves them alone.
		HttpURLConnection urlConnection = ConnectionFactory.openConnection(context, new URL(encodeUrl(url.replace(" ", "%20"))));
		// A null connection skips this block and ends in a type 0 message with status -5.
		if (urlConnection != null) {
			// Type 0 with status 0 signals that the connection object exists; nothing has been
			// sent yet.
			sendMessage(0, requestId, 0, null, 0, handler);
			urlConnection.setConnectTimeout(NetworkTimeouts.connectTimeout);
			urlConnection.setReadTimeout(NetworkTimeouts.readTimeout);
			HashMap headers = buildHeaders(params);
			Iterator it = headers.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Object value = entry.getValue();
				String soue = (String) entry.getKey();
				// Boolean entries are connection flags, not headers; any other value must be a
				// String for the cast below.
				if (value instanceof Boolean) {
					if (soue.equals("DOINPUT")) {
						urlConnection.setDoInput(Boolean.valueOf(value.toString()));
					} else if (soue.equals("DOOUTPUT")) {
						urlConnection.setDoOutput(Boolean.valueOf(value.toString()));
					} else if (soue.equals("USECACHES")) {
						urlConnection.setUseCaches(Boolean.valueOf(value.toString()));
					} else if (soue.equals("ALLOWUSERINTERACTION")) {
						urlConnection.setAllowUserInteraction(Boolean.valueOf(value.toString()));
					}
				} else {
					urlConnection.setRequestProperty((String) soue, (String) value);
				}
			}
			// Saved so that followRedirect can reapply the flags to the new connection.
			requestParams.put(requestId, headers);
			return urlConnection;
		}
		// -5
		sendMessage(0, requestId, -5, null, 0, handler);
		return null;
	}

	static HttpURLConnection followRedirect(String url, HttpURLConnection urlConnection, int responseCode, int requestId,
			ResultHandler handler, String method, Map param) throws IOException {
		// Only one hop is followed; a 301 or 302 from the redirected URL is left as it is.
		if (responseCode == 301 || responseCode == 302) {
			urlConnection.disconnect();
			String location = urlConnection.getHeaderField("location");

			// a relative location is resolved against the original url
			if(location != null && !location.startsWith("http://") && !location.startsWith("https://") && (url.startsWith("http://") || url.startsWith("https://"))){
				location = new URL(new URL(url), location).toString();
			}

			// The new connection is opened straight from the URL, without ConnectionFactory.
			HttpURLConnection redirected = (HttpURLConnection) (new URL(encodeUrl(location.replace(" ", "%20")))).openConnection();
			redirected.setConnectTimeout(NetworkTimeouts.connectTimeout);
			redirected.setReadTimeout(NetworkTimeouts.readTimeout);
			Iterator it = param.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				// Only the first value of each captured request property is copied.
				redirected.setRequestProperty((String) entry.getKey(), (String) ((List) entry.getValue()).get(0));
			}

			// Headers were copied above; this pass reapplies only the Boolean flags. The entry is
			// still present because readResponse has not run yet.
			it = ((HashMap) requestParams.get(requestId)).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Object value = entry.getValue();
				String soue = (String) entry.getKey();
				if (value instanceof Boolean) {
					if (soue.equals("DOINPUT")) {
						redirected.setDoInput(Boolean.valueOf(value.toString()));
					} else if (soue.equals("DOOUTPUT")) {
						redirected.setDoOutput(Boolean.valueOf(value.toString()));
					} else if (soue.equals("USECACHES")) {
						redirected.setUseCaches(Boolean.valueOf(value.toString()));
					} else if (soue.equals("ALLOWUSERINTERACTION")) {
						redirected.setAllowUserInteraction(Boolean.valueOf(value.toString()));
					}
				}
			}
			// Type 5 carries the new URL string; type 1 with the new response code follows.
			sendMessage(5, requestId, 0, redirected.getURL().toString(), 0, handler);
			redirected.setRequestMethod(method);
			redirected.connect();
			sendMessage(1, requestId, redirected.getResponseCode(), null, 0, handler);
			urlConnection = redirected;
		}
		// Stored in every case, so getConnection and cancelRequest see the connection now in use.
		connections.put(requestId, urlConnection);
		return urlConnection;
	}
	
	/**
	 * Defaults go in first, then caller entries with upper-cased keys, so a key such as doOutput
	 * replaces the default DOOUTPUT.
	 */
	static HashMap buildHeaders(HashMap params) {
		HashMap headers = new HashMap();
		headers.put("ACCEPT", "*/*");
		headers.put("CONNECTION", "Keep-Alive");
		headers.put("CONTENT-TYPE", "application/octet-stream");
		headers.put("ACCEPT-LANGUAGE", "zh-cn");
		headers.put("ACCEPT-CHARSET", "UTF-8");
		headers.put("DOINPUT", Boolean.valueOf(true));
		headers.put("DOOUTPUT", Boolean.valueOf(true));
		headers.put("USECACHES", Boolean.valueOf(true));
		headers.put("ALLOWUSERINTERACTION", Boolean.valueOf(true));
		if (params != null && !params.isEmpty()) {
			Iterator it = params.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				headers.put(((String)entry.getKey()).toUpperCase(), entry.getValue());
			}
		}
		return headers;
	}

	static void sendMessage(int message, int requestId, int params, Object result, long sleepTime, ResultHandler handler) {
		if (handler != null) {
			// A delay of 0 becomes 10 ms; arg1 is the request id and arg2 the status, percent or
			// code.
			handler.sendMessageDelayed(handler.obtainMessage(message, requestId, params, result), sleepTime == 0 ? 10 : sleepTime);
		}
	}

	static void sendMessage(int message, int requestId, int params, Object result, ResultHandler handler) {
		sendMessage(message, requestId, params, result, 0, handler);
	}

	protected static void cancelRequest(int id, ResultHandler handler) {
		// Nothing happens when the id has no registered connection, either not yet or no longer.
		HttpURLConnection connection = (HttpURLConnection) connections.get(id);
		if (connection != null) {
			try {
				// Passing the handler makes closeConnection post the -2 message.
				closeConnection(connection, id, handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	static void readResponse(int responseCode, HttpURLConnection urlConnection, int requestId, BodyHolder callback,
			long contentLength, ResultHandler handler) throws IOException {
		// The header map is no longer needed once the response is being read.
		requestParams.remove(Integer.valueOf(requestId));
		//如果允许得到输入流,则获取其内容
		if (responseCode == 200 || responseCode == 206 || responseCode == 301 || responseCode == 302) {
			// Any other status skips this block and ends in a type -1 message with code -1 and no
			// exception.
			InputStream inputStream = urlConnection.getInputStream();
			String contentEncoding = urlConnection.getContentEncoding();
			boolean b = true;
			int av = inputStream.available();
			// Gzip bodies get no progress, since the decompressed byte count does not match
			// Content-Length.
			if (contentEncoding != null && contentEncoding.toLowerCase().indexOf("gzip") != -1 && av > 0) {
				inputStream = new GZIPInputStream(inputStream);
				b = false;
			}
			// Without a positive Content-Length no percentage can be computed.
			if (contentLength < 1) {
				b = false;
			} else {
				contentLengths.put(requestId, contentLength);
			}
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			long recode = 0;
			byte[] buffer = new byte[1024];
			long time = System.currentTimeMillis();
			int percent = 0;
			while (true) {
				int length = inputStream.read(buffer);
				// At end of stream, data is stored only when bytes arrived, so an empty body
				// leaves the holder untouched; a type 3 message follows.
				if (length <= 0) {
					if (output.size() > 0) {
						callback.setData(output.toByteArray());
					}
					inputStream.close();
					sendMessage(3, requestId, 0, null, 0, handler);
					return;
				}
				output.write(buffer, 0, length);
				if (b && handler != null && (handler.progressListener != null || handler.transferListener != null)) {
					recode += length;
					// Example: with Content-Length 2048, the first 1024 bytes give 50; a message
					// is posted only when the value rises.
					int lastPercent = (int) (((double) (recode * 100L) / (double) contentLength));
					if (lastPercent > percent) {
						sendMessage(2, requestId, lastPercent, null, 0, handler);
						if (handler.transferListener != null) {
							sendProgress(recode, contentLength, requestId, handler);
						}
						percent = lastPercent;
					}
				}
			}
		}
		// -1
		sendMessage(-1, requestId, -1, null, 0, handler);
	}

	static void sendProgress(long current, long total,int requestId, ResultHandler handler) {
		// The object is a two-element array: bytes so far, then the total.
		sendMessage(4, requestId, 0, new Long[] {Long.valueOf(current), Long.valueOf(total)}, 0, handler);
	}

	static void writeBody(OutputStream output, InputStream bodyInput, int requestId, long bodyLen, ResultHandler handler)
			throws IOException {
		requestParams.remove(Integer.valueOf(requestId));
		if (output != null) {
			byte[] buffer = new byte[1024];
			int percent = 0;
			long recode = 0;
			long time = System.currentTimeMillis();
			long lastRecode = 0;
			int b;
			while ((b = bodyInput.read(buffer)) != -1) {
				output.write(buffer, 0, b);
				if (handler == null || (handler.progressListener == null && handler.transferListener == null)) {
					continue;
				}
				recode += b;
				// Integer division: bodyLen 3000 after 1024 bytes gives 34. bodyLen is positive
				// because PostTask calls this only for a non-empty body.
				int lastPercent = (int) ((100L * recode) / bodyLen);
				if (lastPercent > percent) {
					sendMessage(2, requestId, lastPercent, null, 0, handler);
					if (handler.transferListener != null) {
						sendProgress(time, recode - lastRecode, requestId, handler);
						lastRecode = recode;
					}
					percent = lastPercent;
				}
			}
			// Both streams are closed only after the whole body has been copied.
			output.close();
			bodyInput.close();
		}
	}

	static void closeConnection(HttpURLConnection connection, int requestId) {
		closeConnection(connection, requestId, null);
	}

	/**
	 * Interrupts and forgets the worker thread, disconnects, and unregisters the id; with a
	 * handler, a -2 message follows after 50 ms.
	 */
	static void closeConnection(HttpURLConnection connection, int requestId, ResultHandler handler) {
		try {
			Thread thread = (Thread) threads.get(requestId);
			if (thread != null) {
				thread.interrupt();
				threads.remove(Integer.valueOf(requestId));
			}
			if (connection != null) {
				connection.disconnect();
			}
			connections.remove(Integer.valueOf(requestId));

			if (handler != null) {
				sendMessage(-2, requestId, 0, null, 50, handler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 产生随机id
	private static int nextRequestId() {
		// A random 0, or an id held in connections, moves up by one until free, so ids can exceed
		// 999.
		int id = (int) (Math.random() * 1000);
		for (;;) {
			if (connections.containsKey(id) || id == 0) {
				id++;
			} else {
				break;
			}
		}
		return id;
	}

	protected final int get2(String url, BodyHolder rb, ResultHandler handlerBase, Context context) {
		int id = nextRequestId();
		Thread thread = new Thread(new GetTask(this, id, context, url, handlerBase, rb));
		// The thread is registered before start, so even a very fast task finds it in the
		// map.
		threads.put(id, thread);
		thread.start();
		return id;
	}

	protected final int post(String url, byte[] data, BodyHolder rb, ResultHandler handlerBase, Context context) {
		int id = nextRequestId();
		// Same registration-before-start order as get2.
		Thread thread = new Thread(new PostTask(this, id, context, url, handlerBase, data, rb));
		threads.put(id, thread);
		thread.start();
		return id;
	}

}
