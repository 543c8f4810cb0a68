/*
 * Shows a list of AmountRecord entries, one CategoryBarView per row; setEntries supplies the list,
 * and getView reuses a passed-in view when there is one or else builds a new bar, then binds the
 * record at that position.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.money.common.CategoryBarView;
import com.nd.android.money.entity.AmountRecord;

import java.util.ArrayList;

/**
 * 收支类别分布绑定器
 */
public final class EntryAdapter extends BaseAdapter {
	
	/** 上下文对象 */
	private Context context;
	/** 收支分布对象列表 */
	private ArrayList entries;
	
	/**
	 * 构造函数，初始化
	 * @param context 上下文对象
	 */
	public EntryAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * 设置数据集合
	 * @param data 数据集合
	 */
	public final void setEntries(ArrayList data) {
		entries = data;
	}

	/**
	 * 数量
	 */
	@Override
	public final int getCount() {
		// setEntries must be called first; the size is read straight from the stored list.
		return entries.size();
	}

	/**
	 * 当前位置对象
	 */
	@Override
	public final Object getItem(int position) {
		return entries.get(position);
	}

	/**
	 * 当前位置ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CategoryBarView record = (CategoryBarView) convertView;
		if (null == record) {
			record = new CategoryBarView(context);
		}
		// Binding happens on both new and recycled bars, so a reused bar always shows the current
		// row.
		record.bind((AmountRecord) entries.get(position));
		return record;
	}
	
}
