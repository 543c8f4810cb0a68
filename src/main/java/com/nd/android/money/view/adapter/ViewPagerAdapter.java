/*
 * Pages through a fixed list of ready-made views: instantiateItem adds the view for a position to
 * the ViewPager and returns that view as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.nd.android.money.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 分页内容视图适配器
 */
public final class ViewPagerAdapter extends PagerAdapter {
	
	/** 视图列表 */
	private ArrayList views = new ArrayList();
	
	/**
	 * 设置分页的内容视图列表
	 * @param data 视图列表
	 */
	public final void setViews(ArrayList data) {
		views = data;
	}

	/**
	 * 分页数量
	 */
	@Override
	public final int getCount() {
		return views.size();
	}

	/**
	 * 实例化分页
	 */
	@Override
	public final Object instantiateItem(View container, int position) {
		// Any exception from addView, for example when the view is already attached to a parent,
		// is discarded, and the view is still returned as the key.
		try {
			((ViewPager) container).addView((View) views.get(position));
		} catch (Exception e) {
		}
		return views.get(position);
	}

	/**
	 * 销毁分页
	 */
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * 是否为同一个对象
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself as its key.
		return view == object;
	}

}
