/*
 * Binds DisplayOptions entities to account rows: AccountItemView once selection mode is enabled,
 * EditableAccountItemView otherwise. Each bound view gets the shared ItemActionListener and a
 * reference back to this adapter. Call setEntities, and setActionListener if actions are wanted,
 * before the list draws. enableSelection should be called before any row is created, because
 * recycled views are cast to the class for the current mode.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.common.AccountItemView;
import com.nd.android.common.EditableAccountItemView;
import com.nd.android.money.entity.DisplayOptions;

import java.util.ArrayList;

/**
 * 可选择的实体数据绑定器
 */
public final class SelectableEntityAdapter extends BaseAdapter {
	
	/** 上下文对象 */
	private Context context;
	/** 条目操作侦听器 */
	private ItemActionListener actionListener;
	/** 绑定的数据列表 */
	private ArrayList entities;
	/** 选择模式标记(1-选择模式) */
	private int selectionMode = 0;
	
	/**
	 * 构造函数，初始化数据
	 * @param context 上下文对象
	 */
	public SelectableEntityAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * 启用选择模式
	 */
	public final void enableSelection() {
		// Nothing in this class sets the flag back to 0, so selection mode stays on for the
		// adapter's lifetime.
		selectionMode = 1;
	}
	
	/**
	 * 设置视图操作侦听器
	 * @param al 侦听器实例
	 */
	public final void setActionListener(ItemActionListener al) {
		actionListener = al;
	}
	
	/**
	 * 设置实体数据列表
	 * @param al 数据列表
	 */
	public final void setEntities(ArrayList al) {
		entities = al;
	}
	
	/**
	 * 获取实体列表
	 * @return 实体列表
	 */
	public final ArrayList getEntities() {
		// Returns the same list that was passed to setEntities, so views holding the adapter can
		// read or change the data behind it.
		return entities;
	}

	/**
	 * 获取数量
	 */
	@Override
	public final int getCount() {
		return entities.size();
	}

	/**
	 * 获取项目对象
	 */
	@Override
	public final Object getItem(int position) {
		return entities.get(position);
	}

	/**
	 * 获取项目ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取项目视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view =null;
		if (selectionMode == 1) {
			//选择模式
			AccountItemView item = (AccountItemView) convertView;
			if (null == item) {
				item = new AccountItemView(context);
			}
			view = item;
			item.bind((DisplayOptions) entities.get(position));
			// The listener and adapter are set on every bind, so a recycled view always reports to
			// this adapter's current listener.
			item.setListener(actionListener);
			item.setAdapter(this);
		} else {
			//编辑模式
			EditableAccountItemView item = (EditableAccountItemView) convertView;
			if (null == item) {
				item = new EditableAccountItemView(context);
			}
			view = item;
			item.bind((DisplayOptions) entities.get(position));
			item.setListener(actionListener);
			item.setAdapter(this);
		}
		
		return view;
	}
	
}
