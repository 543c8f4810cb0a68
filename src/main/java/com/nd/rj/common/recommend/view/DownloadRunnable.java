/*
 * Runs one download off the UI thread and reports the outcome to the task's DownloadHandler: code
 * 0 for success, code 1 for any exception.
 */
package com.nd.rj.common.recommend.view;

import android.os.Message;

final class DownloadRunnable implements Runnable {

    /**
     * DownloadTask.
     */
    final DownloadTask task;
    
    /**
     * Message.
     */
    Message message;

    /**
     * @param downloadTask
     *            DownloadTask
     */
    DownloadRunnable(final DownloadTask downloadTask) {
        this.task = downloadTask; 
        // The message is taken from the handler while start2 builds this runnable, so run only
        // fills in its code and sends it.
        message = task.handler.obtainMessage();
    }

    @Override
    public final void run() {
        message.what = 0;
        try {
            // 创建文件夹
            if (!task.folder.exists()) {
                task.folder.mkdirs();
            }
            // 创建安装包文件
            if (!task.apkFile.exists()) {
                task.apkFile.createNewFile();
            }
            // 下载应用
            if (task.downloadFile(task.downloadUrl, task.apkFile) > 0) {
               task.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 1;
            task.handler.sendMessage(message);
        }
    }
}
