/*
 * Runs on the UI thread's looper, because it is created in RecommendSoftDemo's field initializer.
 * It reacts only to code 263, which RecommendLoadThread posts after a successful sync, by
 * rebuilding the activity's lists.
 */
package com.nd.rj.common.recommend.view;

import android.os.Handler;
import android.os.Message;

final class RecommendHandler extends Handler {

    /**
     * RecommendSoftDemo.
     */
    final RecommendSoftDemo demo;

    /**
     * @param softDemo
     *            RecommendSoftDemo.
     */
    RecommendHandler(final RecommendSoftDemo softDemo) {
        this.demo = softDemo;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 推荐数据已更新
            case 263:
                demo.populateLists();
                break;
            default:
        }

    }
}
