/*
 * Feeds a list with amount summaries: setData supplies the list and a mode, and getView binds each
 * AmountSummary to a TotalBarView when the mode is 0 or to a RecordItem otherwise. A new view is
 * built only when the list offers none to reuse. setData must run before the list queries the
 * adapter, since the count and items are read straight from the stored list.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.money.common.RecordItem;
import com.nd.android.money.common.TotalBarView;
import com.nd.android.money.entity.AmountSummary;

import java.util.ArrayList;

/**
 * 实体绑定适配器
 */
public final class EntityAdapter extends BaseAdapter {

	/** 上下文对象 */
	private Context context;
	/** 实体数据列表 */
	private ArrayList entities;
	/** 显示模式(0 使用 TotalBarView，其它使用 RecordItem) */
	private int mode;

	/**
	 * 构造函数
	 * @param context 上下文对象
	 */
	public EntityAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * 设置数据列表
	 * @param data 数据列表
	 * @param mode 模式
	 */
	public final void setData(ArrayList data, int mode) {
		entities = data;
		this.mode = mode;
	}

	/**
	 * 获取数据数量
	 */
	@Override
	public final int getCount() {
		return entities.size();
	}

	/**
	 * 获取指定位置的对象
	 */
	@Override
	public final Object getItem(int position) {
		return entities.get(position);
	}

	/**
	 * 获取指定位置的条目ID
	 */
	@Override
	public final long getItemId(int position) {
		// Item IDs are just positions, so they do not follow an entity when the list changes.
		return position;
	}

	/**
	 * 获取指定位置的视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view =null;
		// The recycled view is cast to the class for the current mode, so a list should keep one
		// mode while its views are being reused.
		if (mode ==0) {
			TotalBarView item = (TotalBarView) convertView;
			if (null == item) {
				item = new TotalBarView(context);
			}
			view = item;
			// Every element, in either mode, is cast to AmountSummary.
			item.bind((AmountSummary) entities.get(position));
		} else {
			RecordItem item = (RecordItem) convertView;
			if (null == item) {
				item = new RecordItem(context);
			}
			view = item;
			item.bind((AmountSummary) entities.get(position));
		}
		return view;
	}

}
