/*
 * Syncs recommendation data from the server off the UI thread, starting from the version stored by
 * VersionDao. Only a SyncManager state of 0 posts code 263 to the activity's RecommendHandler,
 * which reloads the lists on the UI thread. Any other state leaves the lists as they were.
 */
package com.nd.rj.common.recommend.view;

import android.os.Message;

import com.nd.rj.common.recommend.dao.VersionDao;
import com.nd.rj.common.recommend.sync.SyncManager;

final class RecommendLoadThread extends Thread {

    /**
     * RecommendSoftDemo.
     */
    final RecommendSoftDemo demo;

    /**
     * @param softDemo
     *            RecommendSoftDemo
     */
    RecommendLoadThread(final RecommendSoftDemo softDemo) {
        super();
        this.demo = softDemo;
    }

    @Override
    public final void run() {
        // 1. 更新在线数据
        VersionDao dao = VersionDao.getInstance();
        int version = dao.loadVersion().appVersion;
        SyncManager syncManager = new SyncManager(demo);
        int state = syncManager.updateDataFromServer(version);
        // 更新成功后通知界面刷新列表
        if (state == 0) {
            Message message = new Message();
            message.what = 263;
            demo.handler.sendMessage(message);
        }
    }
}
