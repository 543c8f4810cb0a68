/*
 * Sends a JSON body as an HTTP POST and collects the reply text. getInstance builds one shared
 * instance bound to the first Context passed in. post serializes the JSONObject, and doPost builds
 * a fresh DefaultHttpClient for each call with a 20 s connect timeout, a 60 s read timeout,
 * following of redirects, a gzip Accept-Encoding header, and the system proxy when RecommendUtils
 * reports a WAP network. The result is the HTTP status code, or a ResultCodes value when an
 * exception is thrown. The reply text goes into the caller's StringBuilder, which is cleared
 * first.
 */
package com.nd.rj.common.http;

import android.content.Context;
import android.util.Log;

import com.nd.resources.ResultCodes;
import com.nd.rj.common.recommend.RecommendUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public final class HttpRequest implements HttpSender {

    /** 获得Gzip压缩支持 */
    private final String contentEncoding;
    private final String acceptEncodingHeader;

    private static HttpSender  instance;
    protected String           tag = "HttpRequest";
    private final int          connectTimeout;               // 链接超时时限
    private final int          socketTimeout;                // 读取数据超时时限
    private Context            context;

    /**
     * Private so that instances come only from getInstance; the context is kept for the WAP check
     * made on each request.
     */
    private HttpRequest(Context context) {
        contentEncoding = "gzip";
        acceptEncodingHeader = "Accept-Encoding";
        connectTimeout = 20000; // 链接超时时限
        socketTimeout = 60000; // 读取数据超时时限
        this.context = context;
    }

    /**
     * Clearing sb first keeps text from an earlier call out of this result.
     */
    private int doPost(String url, String send, StringBuilder sb) {
        int nRet = ResultCodes.REQUEST_FAILED;
        sb.delete(0, sb.length());
        InputStream is = null;
        try {
            HttpClient httpClient = null;
            HttpPost httpPost = null;
            // 加入url返回消息处理
            // 分析url，写入相应消息到sb，待之后处理
            HttpParams httpParameters = new BasicHttpParams();

            // 设置连接超时和 Socket 超时
            HttpConnectionParams.setConnectionTimeout(httpParameters,
                connectTimeout);
            HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
            HttpClientParams.setRedirecting(httpParameters, true);
            // 创建 HttpClient 实例

            httpClient = new DefaultHttpClient(httpParameters);
            HttpHost proxy = null;
            // A proxy is set only when the network counts as WAP and a default proxy host exists;
            // otherwise the connection is made directly.
            if (RecommendUtils.isWapNetwork(context)) {
                // 判断默认的代理存不存在
                if (android.net.Proxy.getDefaultHost() != null) {
                    proxy = new HttpHost(android.net.Proxy.getDefaultHost(),
                        android.net.Proxy.getDefaultPort());
                }
            }
            if (proxy != null) {
                httpClient.getParams().setParameter("http.route.default-proxy",
                    proxy);
            }
            httpPost = new HttpPost(url);
            // gzip请求处理，减少网络传输
            httpPost.addHeader(acceptEncodingHeader, contentEncoding);
            StringEntity s = new StringEntity(send, HTTP.UTF_8);
            s.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,
                "application/json"));
            s.setContentEncoding(new BasicHeader(HTTP.CONTENT_ENCODING,
                HTTP.UTF_8));
            httpPost.setEntity(s);
            // 提交post请求
            HttpResponse resp = httpClient.execute(httpPost);

            // The status code is returned as is, including non-2xx codes, unless an exception
            // replaces it below.
            nRet = resp.getStatusLine().getStatusCode();
            HttpEntity entiy = resp.getEntity();
            is = entiy.getContent();
            // The body is gunzipped only when the server says so; the request header merely
            // permits gzip.
            Header header = resp.getFirstHeader("Content-Encoding");
            // gzip处理服务器返回内容
            if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
                is = new java.util.zip.GZIPInputStream(is);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                is));
            String line = null;
            // Every line, the last one included, is followed by the platform line separator, so
            // the text ends with a separator and the original line endings are normalized.
            String nLine = System.getProperty("line.separator");
            while ((line = reader.readLine()) != null) {
                sb.append(line + nLine);
            }

            // For any status other than 200 or 201, an empty body is replaced by the reason
            // phrase, so sb is never empty for such replies; both are logged along with the url
            // and the request body.
            if (nRet != 200 && nRet != 201) {
                if (sb.length() <= 0)
                    sb.append(resp.getStatusLine().getReasonPhrase());
                if (sb.length() > 0)
                    Log.v(tag, sb.toString());
                Log.v(tag, "nRet=" + nRet + ", url = " + url + ", send=" + send);
            }
        }
        catch (SocketTimeoutException e) {
            Log.e(tag, getErrorMessage(e));
            nRet = ResultCodes.NETWORK_ERROR;
        }
        catch (SocketException e) {
            Log.e(tag, getErrorMessage(e));
            nRet = ResultCodes.NETWORK_ERROR;
        }
        catch (ConnectTimeoutException e) {
            Log.e(tag, getErrorMessage(e));
            nRet = ResultCodes.NETWORK_ERROR;
        }
        catch (UnknownHostException e) {
            Log.e(tag, getErrorMessage(e));
            nRet = ResultCodes.NETWORK_ERROR;
        }
        catch (Exception ex) {
            Log.e(tag, getErrorMessage(ex));
            nRet = ResultCodes.REQUEST_FAILED;
            sb.append(getErrorMessage(ex));
        }
        finally {
            // The response stream is closed here on both the success and failure paths.
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    Log.e(tag, e.toString());
                }
            }
        }
        return nRet;
    }

    /** 网络请求单例 */
    public static HttpSender getInstance(Context context) {
        // Only the first call creates the instance; a Context passed on later calls is ignored.
        if (instance == null) {
            instance = new HttpRequest(context);
        }
        return instance;
    }

    @SuppressWarnings("unused")
    private static String getErrorMessage(Exception ex) {
        String my = ex.getMessage();
        if (my == null)
            my = ex.toString();
        return my;
    }

    /**
     * send must be non-null, because its toString() result becomes the UTF-8 request body.
     */
    @Override
    public final int post(String url, JSONObject send, StringBuilder sb) {
        return doPost(url, send.toString(), sb);
    }
}
