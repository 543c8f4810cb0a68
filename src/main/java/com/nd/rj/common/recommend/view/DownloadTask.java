/*
 * Holds the settings and live state of one APK download to external storage and drives its
 * progress notification. Callers set title, folder, file name, URL, icon and notification id, then
 * call start2. start2 resolves the target file, builds the notification, starts a DownloadRunnable
 * thread and records the task in the static tasks list. That thread calls downloadFile, which
 * streams the HTTP body to the file while updating the notification. DownloadHandler then finishes
 * the notification and drops the task from the list. The package-private fields are the state
 * these classes share.
 */
package com.nd.rj.common.recommend.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.nd.resources.ResourceIds;
import com.nd.resources.ResourceLayouts;
import com.nd.rj.common.recommend.RecommendUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Vector;

public final class DownloadTask {
    
    String title = null;
    private String folderName = null;
    private String fileName;
    private int iconRes = 0;
    
    /**
     * Used for every notify call of this task; tasks sharing an id overwrite one another's
     * notification.
     */
    int notifyId = 0;
    
    String downloadUrl;
    
    Context context;

    File folder = null;
    File apkFile=null;
    
    NotificationManager notificationManager = null;
    Notification notification = null;
    private Intent intent = null;
    PendingIntent pendingIntent = null;
    
    /**
     * Created with the task, so it is bound to the looper of the constructing thread; the click
     * listeners build tasks on the UI thread, where handleMessage then runs.
     */
    Handler handler = new DownloadHandler(this);
    
    /**
     * Shared by all tasks and created lazily by the first start2; Vector synchronizes each add and
     * remove call.
     */
    static Vector<DownloadTask> tasks;
    
    public DownloadTask(Context context) {
        this.context = context;
    }
    
    /**
     * Counts tasks that start2 has added and DownloadHandler has not yet removed; returns 0 before
     * any download has started.
     */
    public static int getActiveCount() {
        if (tasks != null) {
            return tasks.size();
        } else {
            return 0;
        }
    }
    
    private void initNotification() {
        // Resets the view to 0% and shows the progress row, which DownloadHandler hides again;
        // this runs once in start2 and again when downloadFile begins.
        notification.contentView.setProgressBar(ResourceIds.progressBar, 100, 0, false);
        notification.contentView.setTextViewText(ResourceIds.progressText, "0%");
        notification.contentView.setTextViewText(ResourceIds.notifyTitle, title);
        notification.contentView.setViewVisibility(ResourceIds.progressLayout, View.VISIBLE);
        notification.contentView.setImageViewResource(ResourceIds.notifyIcon, iconRes);
        notification.contentIntent = pendingIntent;
        notificationManager.cancel(1);
        notificationManager.notify(notifyId, notification);
    }
    
    /**
     * Returns the number of bytes written. Failures, including a 404 response, propagate unchecked
     * through sneakyThrow, and DownloadRunnable catches them as a failed download.
     */
    public final long downloadFile(String url, File file) {
        try {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
               initNotification();
               long initSize = 0;
               int newSize = 0;
               int byteSum=0;
               URL uri = new URL(url);
               Proxy proxy = null;
               // A proxy is used only on a WAP connection that also reports a default proxy host;
               // otherwise the connection is direct.
               if(RecommendUtils.isWapNetwork(context)){
                    if (android.net.Proxy.getDefaultHost() != null) {  
                        proxy = new Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(),android.net.Proxy.getDefaultPort()));  
                    }  
               }
               if (proxy != null) {  
                   urlConnection = (HttpURLConnection)uri.openConnection(proxy);  
               }else{
                  urlConnection = (HttpURLConnection)uri.openConnection();
               }
               urlConnection.setConnectTimeout(10000);
               urlConnection.setReadTimeout(20000);
               byteSum=urlConnection.getContentLength();
               int resCode=urlConnection.getResponseCode();
               // Only 404 is rejected here; any other status code goes on to getInputStream.
               if (resCode==404) {
                   throw new Exception("fail!");
               }
               inputStream = urlConnection.getInputStream();
               //写入文件
               outputStream = new FileOutputStream(file,false);
               byte[] buffer = new byte[4096];
               int readSize = 0;
               while ((readSize = inputStream.read(buffer)) > 0) {
                  outputStream.write(buffer,0,readSize);
                  initSize += readSize;
                  // Percent of the reported content length: 50000 of 200000 bytes gives 25.
                  int currPro = (int) (initSize * 100 / byteSum);
                  // Throttles the notification updates. The first chunk always reports and sets
                  // newSize to 10. After that, a report needs currPro above newSize + 10 and
                  // raises newSize by only 10; with newSize at 10, a read reaching 24% reports and
                  // leaves newSize at 20.
                  if (newSize == 0 || currPro - 10 > newSize) {
                     newSize += 10;
                     notification.contentView.setProgressBar(ResourceIds.progressBar, 100,currPro ,false);
                     notification.contentView.setTextViewText(ResourceIds.progressText, currPro + "%");
                     notificationManager.notify(notifyId, notification);
                  }
               }
               return initSize;
            } finally {
               if(urlConnection != null) {
                  //关闭连接
                  urlConnection.disconnect();
               }
               if (inputStream != null) {
                  inputStream.close();
               }
               if (outputStream != null) {
                  outputStream.close();
               }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
     }
    
    public final void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
    
    public final void setTitle(String soft) {
        this.title = soft;
    }
    
    /**
     * Shows a toast and does nothing else when external storage isn't mounted. Otherwise the file
     * goes to <storage>/<folder>/<fileName>.apk, for example <storage>/download/soft_12_Foo.apk.
     */
    public final void start2() {
        // 保存到SD卡
        String root = "";
        // 判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = Environment.getExternalStorageDirectory().toString();
        }
        if (root.length() > 0) {
            folder = new File(root, folderName);
            apkFile = new File(folder.getPath(), toFileName(fileName)+".apk");
            intent=context.getApplicationContext().getPackageManager()
                     .getLaunchIntentForPackage(context.getApplicationContext().getApplicationInfo().packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            // Until DownloadHandler replaces it on success, a tap on the notification relaunches
            // this app through its launcher intent.
            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification(iconRes,title+" 开始下载", System.currentTimeMillis());
            notification.contentView = new RemoteViews(context.getPackageName(), ResourceLayouts.layoutLoading);
            initNotification();
            
            // 下载应用
            Runnable runDownloader = new DownloadRunnable(this); 
            // The thread starts before the task is listed, but when start2 runs on the handler's
            // thread, the removal cannot run until this method returns.
            new Thread(runDownloader).start();
            
            // 保存下载任务
            if (tasks == null) {
                tasks = new Vector<DownloadTask>();
            }
            tasks.add(this);
        } else {
            Toast.makeText(context, "未检测到SD存储卡，无法下载", Toast.LENGTH_LONG).show();
        }
    }
    
    public final void setNotifyId(int id) {
        this.notifyId = id;
    }
    
    public final void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }
    
    public final void setFolder(String folder) {
        this.folderName = folder;
    }
    
    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    // 文件名中的路径分隔符替换为下划线，保证文件落在下载目录内
    private static String toFileName(String name) {
        if (name == null) {
            return name;
        }
        return name.replace('/', '_').replace('\\', '_');
    }

    // 不声明 throws，把原异常直接抛给调用方
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
