/*
 * Builds the two-tab settings pager: it finds the mall and recommendation tab labels in the given
 * container, creates a ViewPager whose page 0 is the ExchangePage view and page 1 the
 * SoftRecommendList, appends the pager to the container, and lets PageChangeListener call
 * selectTab while the user drags.
 */
package com.nd.android.money.view.setting.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public final class TabPagerView
{
	private TextView firstTab;
	private TextView secondTab;
	
	private Context context;
	
	private ViewGroup container;
	private ViewPager viewPager;

	private OnPageChangeListener pageChangeListener = new PageChangeListener(this);
	
	public TabPagerView(Context context, LinearLayout container)
	{
		this.context = context;

		this.container = container;
		firstTab = (TextView) container.findViewById(R.id.mall);
		secondTab = (TextView) container.findViewById(R.id.recomment);

		viewPager = new ViewPager(context);
		ExchangePage mallPage = new ExchangePage(context);
		SoftRecommendList recommendList = new SoftRecommendList(context);
		ViewPagerAdapter adapter = new ViewPagerAdapter();
		// The page order must match the tab indices used by selectTab: 0 for the first tab, 1 for
		// the second.
		ArrayList<View> pages = new ArrayList<View>();
		pages.add(mallPage.getView());
		pages.add(recommendList.getListView());
		adapter.setViews(pages);
		viewPager.setAdapter(adapter);
		container.addView(viewPager);
		
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	public ViewPager getViewPager()
	{
		return viewPager;
	}

	public void selectTab(int index)
	{
		// Any index other than 0 lights the second tab; background resource 0 removes the other
		// tab's background.
		if(index == 0)
		{
			firstTab.setBackgroundResource(R.drawable.btn_switch_off);
			secondTab.setBackgroundResource(0);
		}
		else
		{
			firstTab.setBackgroundResource(0);
			secondTab.setBackgroundResource(R.drawable.btn_switch_off);
		}
	}
}
