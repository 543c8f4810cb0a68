/*
 * Turns the result code posted by DownloadRunnable into the final state of the download
 * notification, running on the looper of the thread that created the DownloadTask. Code 0 removes
 * the task from the shared active list, points the notification at an installer intent for the APK
 * and opens that installer at once. Code 1 removes the task and shows a failure text. Any other
 * code only hides the progress row.
 */
package com.nd.rj.common.recommend.view;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nd.resources.ResourceIds;

final class DownloadHandler extends Handler {

    /**
     * DownloadTask.
     */
    final DownloadTask task;

    /**
     * @param downloadTask
     *            DownloadTask
     */
    DownloadHandler(final DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Hidden before the switch, for every message, so the progress bar is gone in both final
        // states.
        task.notification.contentView.setViewVisibility(ResourceIds.progressLayout, View.GONE);
        switch (msg.what) {
            case 0:
                if (DownloadTask.tasks != null) {
                    DownloadTask.tasks.remove(task);
                }
                Uri uri = Uri.fromFile(task.apkFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setDataAndType(uri,"application/vnd.android.package-archive");
                // Replacing pendingIntent and contentIntent makes a tap on the finished
                // notification install the APK instead of opening the app, and auto-cancel removes
                // the notification after that tap.
                task.pendingIntent = PendingIntent.getActivity(task.context, 0, intent, 0);
                task.notification.contentView.setTextViewText(ResourceIds.progressText, "下载完成，点击安装。");
                task.notification.contentIntent = task.pendingIntent;
                task.notification.tickerText = task.title+" 下载完成";
                task.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                task.notificationManager.notify(task.notifyId, task.notification);
                task.context.startActivity(intent);
                break;
            case 1:
                if (DownloadTask.tasks != null) {
                    DownloadTask.tasks.remove(task);
                }
                // contentIntent keeps the value set in start2, so tapping a failed notification
                // opens the app.
                task.notification.contentView.setTextViewText(ResourceIds.progressText, "下载失败，请重新下载。");
                task.notificationManager.notify(task.notifyId, task.notification);
                break;
        }
    }

}
