/*
 * Starts an APK download when a list row is tapped, using the SoftInfo that SoftListAdapter stored
 * as the row's tag. It fills a DownloadTask with the adapter's context, a download folder, a file
 * name built from soft id and name, the URL, the icon and the soft id as notification id, then
 * calls start2.
 */
package com.nd.rj.common.recommend.view;

import android.view.View;

import com.nd.resources.ResourceDrawables;
import com.nd.rj.common.recommend.model.SoftInfo;

import java.io.File;

final class AdapterDownloadClickListener implements View.OnClickListener {

    /**
     * SoftListAdapter.
     */
    final SoftListAdapter softListAdapter;

    /**
     * 子构造函数.
     * 
     * @param softListAdapter
     *            SoftListAdapter.
     */
    AdapterDownloadClickListener(final SoftListAdapter softListAdapter) {
        this.softListAdapter = softListAdapter;
    }

    @Override
    public final void onClick(final View v) {
        // The tag comes from SoftListAdapter.getView; a null tag makes the click do nothing.
        SoftInfo info = (SoftInfo) v.getTag();
        if (info != null) {
            String separator = File.separator;
            String folder = separator + "download";

            DownloadTask task = new DownloadTask(softListAdapter.context);
            task.setTitle(info.getSoftName());
            task.setFolder(folder);
            // For id 12 and name "Foo" this gives "soft_12_Foo"; start2 later appends ".apk".
            task.setFileName("soft_" + info.getSoftId() + "_" + info.getSoftName());
            task.setDownloadUrl(info.getSoftUrl());
            task.setIconRes(ResourceDrawables.downloadIcon);
            task.setNotifyId(info.getSoftId());
            task.start2();
        }
    }
}
