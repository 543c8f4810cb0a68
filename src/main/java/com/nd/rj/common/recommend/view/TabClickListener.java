/*
 * Switches between the two lists of RecommendSoftDemo. The tapped tab gets the selected background
 * and the other tab the normal one, and only the matching list stays visible.
 */
package com.nd.rj.common.recommend.view;

import android.view.View;

import com.nd.resources.ResourceDrawables;

final class TabClickListener implements View.OnClickListener {

    /**
     * RecommendSoftDemo.
     */
    final RecommendSoftDemo demo;

    /**
     * 子构造函数.
     * 
     * @param softDemo
     *            RecommendSoftDemo.
     */
    TabClickListener(final RecommendSoftDemo softDemo) {
        this.demo = softDemo;
    }

    @Override
    public final void onClick(final View v) {
        // Expects the Integer that onCreate stored under the view's own id: 0 for the first tab, 1
        // for the second.
        switch ((Integer) v.getTag(v.getId())) {
            case 0:
                demo.firstTab.setBackgroundResource(ResourceDrawables.tabSelected);
                demo.secondTab.setBackgroundResource(ResourceDrawables.tabNormal);
                demo.firstList.setVisibility(View.VISIBLE);
                demo.secondList.setVisibility(View.GONE);
                break;
            case 1:
                demo.firstTab.setBackgroundResource(ResourceDrawables.tabNormal);
                demo.secondTab.setBackgroundResource(ResourceDrawables.tabSelected);
                demo.firstList.setVisibility(View.GONE);
                demo.secondList.setVisibility(View.VISIBLE);
                break;
            // Any other index behaves like the first tab, so the first list is the fallback.
            default:
                demo.firstTab.setBackgroundResource(ResourceDrawables.tabSelected);
                demo.secondTab.setBackgroundResource(ResourceDrawables.tabNormal);
                demo.firstList.setVisibility(View.VISIBLE);
                demo.secondList.setVisibility(View.GONE);
        }
    }

}
