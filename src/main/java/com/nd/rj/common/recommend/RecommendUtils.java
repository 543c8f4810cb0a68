package com.nd.rj.common.recommend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class RecommendUtils {

    private static String  defaultValue = "";

    /**
     * 确保文件目录存在
     * 
     * @param context
     *            上下文
     * @param iconPath
     *            图标路径
     * @return 始终返回0
     */
    public static int ensureIconDir(Context context, StringBuffer iconPath) {

        // The buffer is emptied and refilled, so afterwards it holds exactly the icon path. For
        // example, files dir /data/data/pkg/files has parent /data/data/pkg, giving
        // /data/data/pkg/Icon. mkdir creates only that last level, and its result is not checked.
        int nRet = 0;
        iconPath.delete(0, iconPath.length());
        iconPath.append(context.getApplicationContext().getFilesDir()
            .getParent());
        // 设置icon文件
        iconPath.append(File.separator + "Icon");
        File iconFile = new File(iconPath.toString());
        if (!iconFile.exists())
            iconFile.mkdir();
        return nRet;
    }

    /**
     * 解析回调message内容
     * 
     * @param sb
     *            上下文message
     */
    public static void parseMessage(StringBuilder sb) {
        // An empty sb is left as is. When the text parses as JSON, sb is cleared and refilled with
        // msg if that key exists, otherwise left empty. When parsing fails, the exception comes
        // before the clear, so sb keeps its original text.
        if (sb.length() > 0) {
            try {
                JSONObject body = new JSONObject(sb.toString());
                sb.delete(0, sb.length());
                // 加入处理msg消息
                if (body.has("msg")) {
                    String s = body.getString("msg");
                    s = unescapeUnicode(s);
                    sb.append(s);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isWapNetwork(final Context context) {
        if (context == null)
            return false;

        ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null)
            return false;
        boolean wap = false;
        String info = null;
        // 检测移动网络
        if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
            info = ni.getExtraInfo();
            if (info != null && info.toLowerCase().contains("wap")) {
                info = android.net.Proxy.getDefaultHost();
                if (info != null && !info.equals("")) {
                    wap = true;
                }
            }
        }
        return wap;
    }

    /**
     * 文件是否存在判断
     * 
     * @param filePath
     *            文件路径
     * @return 存在返回true，否则返回false
     */
    public static boolean fileExists(String filePath) {
        // filePath must be non-null.
        return new File(filePath.toString()).exists();
    }

    /**
     * 下载文件到本地
     * 
     * @param statusCode
     *            返回状态码
     * @param urlStr
     *            网关地址
     * @param file
     *            将要保存的文件路径
     * @return 成功返回true，否则返回false
     */
    public static boolean downloadToFile(StringBuffer statusCode, String urlStr,
        File file) {
        return doDownload(statusCode, urlStr, file);
    }

    /**
     * 查找符合Unicode编码的内容，如\\u0036，并将其转为对应字符
     * 
     * @param theString
     * @return 转换后的字符串
     */
    private static String unescapeUnicode(String theString) {
        Pattern pattern = Pattern
            .compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(theString);
        char aChar;
        while (matcher.find()) {
            // For example, "0041" parses to 0x41, which becomes the character 'A'.
            aChar = (char) Integer.parseInt(matcher.group(2), 16);
            // Prefixing a backslash turns the escape into a regex that matches it literally, and
            // every occurrence is replaced at once. Later finds of the same escape then replace
            // nothing. quoteReplacement keeps characters such as $ or \ literal in the output.
            theString = theString.replaceAll("\\" + matcher.group(1),
                Matcher.quoteReplacement(new StringBuilder().append(aChar).toString()));
        }
        return theString;
    }

    /**
     * 下载文件
     * 
     * @param statusCode
     *            状态码
     * @param urlStr
     *            文件来源网关
     * @param file
     *            文件保存路径
     * @return 下载是否成功
     */
    private static boolean doDownload(StringBuffer statusCode, String urlStr,
        File file) {
        boolean bRet = false;

        FileOutputStream fos = null;
        InputStream is = null;
        // The status is preset to 406, which remains if the connection fails before any response
        // arrives.
        if (statusCode != null) {
            statusCode.delete(0, statusCode.length());
            statusCode.append(406);
        }

        try {
            URL url = new URL(urlStr);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.connect();
            if (statusCode != null) {
                // Overwritten with the real response code. getInputStream then throws for error
                // statuses of 400 and above, which sends control to the catch block.
                statusCode.delete(0, statusCode.length());
                statusCode.append(con.getResponseCode());
            }
            is = con.getInputStream();
            if (is != null) {
                // 如果文件已存在则先删除
                if (file.exists()) {
                    file.delete();
                }

                fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                @SuppressWarnings("unused")
                int nFileLen = con.getContentLength();
                int nLen = 0;
                // Copies in 1 KB chunks until read returns -1.
                while ((nLen = is.read(buf)) != -1) {
                    fos.write(buf, 0, nLen);
                }
                // Set only after the whole stream has been copied; a later close failure is only
                // logged and does not clear it.
                bRet = true;
            }
            else {
                // A null stream is treated as a failure by the catch block below.
                throw new RuntimeException("stream is null");
            }
        }
        catch (Exception ex) {
            String my = ex.getMessage();
            if (my == null)
                my = ex.toString();
            Log.v("DownSaveToFile", my);
            ex.printStackTrace();
            // Removes a partially written or stale file so that callers checking fileExists do not
            // pick up a broken icon.
            if (file.exists())
                file.delete();
        }
        finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null) {
                    fos.close();
                }
            }
            catch (IOException ioe) {
                String my = ioe.getMessage();
                if (my == null)
                    my = ioe.toString();
                Log.v("DownSaveToFile", my);
                ioe.printStackTrace();
            }
        }
        return bRet;
    }

}
