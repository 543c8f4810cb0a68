/*
 * Starts an APK download from the detail screen's download button, whose tag
 * NdSoftDetailView.onCreate sets to the shown SoftInfo. It builds the task exactly as the list-row
 * listener does, except that the activity itself serves as the task's context, and then calls
 * start2.
 */
package com.nd.rj.common.recommend.view;

import android.view.View;

import com.nd.resources.ResourceDrawables;
import com.nd.rj.common.recommend.model.SoftInfo;

import java.io.File;

final class DownloadClickListener implements View.OnClickListener {

    /**
     * NdSoftDetailView.
     */
    private final NdSoftDetailView ndSoftDetailView;
    
    /**
     * 子构造函数.
     * 
     * @param parentView
     *            NdSoftDetailView.
     */
    DownloadClickListener(final NdSoftDetailView parentView) {
        this.ndSoftDetailView = parentView;
    }
    
    @Override
    public final void onClick(final View v) {
        SoftInfo info = (SoftInfo)v.getTag();
        // A button without a SoftInfo tag makes the click a no-op.
        if (info != null) {
            String separator = File.separator;
            String folder = separator + "download";
            
            DownloadTask task = new DownloadTask(ndSoftDetailView);
            task.setTitle(info.getSoftName());
            task.setFolder(folder);
            task.setFileName("soft_" + info.getSoftId() + "_" + info.getSoftName());
            task.setDownloadUrl(info.getSoftUrl());
            task.setIconRes(ResourceDrawables.downloadIcon);
            // Using the soft id as notifyId means a second download of the same soft updates the
            // same notification instead of adding another.
            task.setNotifyId(info.getSoftId());
            task.start2();
        }
    }
}
