/*
 * Shows recommended softs in two tab-switched lists, first from local data and again after a
 * background sync. onCreate wires both lists and tabs, calls populateLists at once, then starts
 * RecommendLoadThread, whose success message reaches populateLists through RecommendHandler.
 * populateLists splits the query result by type name and builds fresh adapters each time. The item
 * and tab listeners read the package-private fields directly.
 */
package com.nd.rj.common.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.resources.ResourceIds;
import com.nd.resources.ResourceLayouts;
import com.nd.rj.common.recommend.RecommendManager;
import com.nd.rj.common.recommend.model.SoftInfo;

import java.util.ArrayList;

public class RecommendSoftDemo extends Activity {
    ListView firstList = null;
    ListView secondList = null;
    
    SoftListAdapter firstAdapter = null;
    SoftListAdapter secondAdapter = null;
    
    private Context context;
    
    private RecommendManager recommendManager = null;
    /**
     * Created with the activity on the UI thread, so messages that RecommendLoadThread sends to it
     * are handled there.
     */
    RecommendHandler handler = new RecommendHandler(this);
    
    private AdapterView.OnItemClickListener firstItemListener = new FirstListItemClickListener(this);
    private AdapterView.OnItemClickListener secondItemListener = new SecondListItemClickListener(this);
    
    TextView firstTab;
    TextView secondTab;
    
    private View.OnClickListener tabListener = new TabClickListener(this);
    
    final void populateLists() {
        ArrayList<SoftInfo> allSoft = recommendManager.queryRecommends("");
        // A null or empty result leaves whatever adapters the lists already have; on the first
        // call, that means none.
        if (null != allSoft && allSoft.size() != 0) {
            SoftInfo softInfo = new SoftInfo();
            ArrayList<SoftInfo> recommendSoftList = new ArrayList<SoftInfo>();
            ArrayList<SoftInfo> otherSoftList = new ArrayList<SoftInfo>();
            for (int i=0; i<allSoft.size(); i++) {
                softInfo = allSoft.get(i);
                // The match is exact, so every other type name goes to the second list.
                if (softInfo.getTypeName().equals("软件推荐")) {
                    recommendSoftList.add(softInfo);
                } else {
                    otherSoftList.add(softInfo);
                }
            }
            // 软件推荐
            firstAdapter = new SoftListAdapter(this, firstList);
            firstAdapter.setItems(recommendSoftList);
            firstList.setAdapter(firstAdapter);
    	        // 通知listView刷新
    	    firstAdapter.notifyDataSetChanged();
    	    // 其他专题
    	    secondAdapter = new SoftListAdapter(this, secondList);
    	    secondAdapter.setItems(otherSoftList);
    	    secondList.setAdapter(secondAdapter);
    	    // 通知listView刷新
    	    secondAdapter.notifyDataSetChanged();
        }
    	
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceLayouts.layoutDialog);

        context = this;
        
        firstList = (ListView) findViewById(ResourceIds.firstList);
        firstList.setOnItemClickListener(firstItemListener);
        
        secondList = (ListView) findViewById(ResourceIds.secondList);
        secondList.setOnItemClickListener(secondItemListener);
        
        firstTab = (TextView) findViewById(ResourceIds.firstTab);
        // Each tab stores its index under its own view id as the key. TabClickListener reads it
        // back with v.getTag(v.getId()), so the key and the values 0 and 1 must stay in step with
        // that listener.
        firstTab.setTag(ResourceIds.firstTab, 0);
        firstTab.setOnClickListener(tabListener);
        secondTab = (TextView) findViewById(ResourceIds.secondTab);
        secondTab.setTag(ResourceIds.secondTab, 1);
        secondTab.setOnClickListener(tabListener);
        
        recommendManager = new RecommendManager(context);
        
        // Shows local data at once; the lists are rebuilt only if the sync started next succeeds.
        populateLists();
        
        new RecommendLoadThread(this).start();
    }
}
