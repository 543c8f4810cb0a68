/*
 * Opens NdSoftDetailView for a tapped entry of the first list, reading the entry by position from
 * the activity's current firstAdapter. It passes the SoftInfo under "data" and its type name under
 * "title", the two keys NdSoftDetailView.onCreate reads back.
 */
package com.nd.rj.common.recommend.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.nd.rj.common.recommend.model.SoftInfo;

final class FirstListItemClickListener implements AdapterView.OnItemClickListener {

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
    FirstListItemClickListener(final RecommendSoftDemo softDemo) {
        this.demo = softDemo;
    }

    @Override
    public final void onItemClick(final AdapterView arg0, final View arg1,
            final int arg2, final long arg3) {
        try {
            SoftInfo info = (SoftInfo) (demo.firstAdapter).getItem(arg2);
            // Entries with an empty name open nothing; a null name throws here, and the catch only
            // logs it.
            if (info.getSoftName().length() > 0) {
                Intent intent = new Intent(demo, NdSoftDetailView.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", info);
                bundle.putString("title", info.getTypeName());
                intent.putExtras(bundle);
                    
                demo.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
