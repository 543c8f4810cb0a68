/*
 * Closes the detail screen when its back button is tapped, by calling finish on the
 * NdSoftDetailView it was built with.
 */
package com.nd.rj.common.recommend.view;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    /**
     * NdSoftDetailView.
     */
    final NdSoftDetailView ndSoftDetailView;
    
    /**
     * 子构造函数.
     * 
     * @param parentView
     *            NdSoftDetailView.
     */
    FinishClickListener(final NdSoftDetailView parentView) {
        this.ndSoftDetailView = parentView;
    }
    
    @Override
    public final void onClick(final View v) {
        ndSoftDetailView.finish();
    }
}
