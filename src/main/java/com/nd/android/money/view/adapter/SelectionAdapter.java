/*
 * Multi-select list of key/value Choice items drawn from the choice_multiple layout. addItem fills
 * items and selectedIds holds the keys of ticked rows. One shared SelectionClickListener routes
 * check box clicks back through toggleSelection, which updates the keys and redraws. A Choice that
 * reports isChecked is treated as the current selection: its row shows a status text in place of
 * the check box and cannot be toggled.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.Choice;

import java.util.ArrayList;

/**
 * 选择条目适配器
 */
public final class SelectionAdapter extends BaseAdapter {
	/** 条目集合 */
	public ArrayList items;
	/** 已选项的ID 集合 */
	public ArrayList selectedIds;
	/** 上下文对象 */
	private Context context;
	/** 勾选框点击事件侦听器 */
	private View.OnClickListener clickListener;
	
	/**
	 * 构造函数
	 * @param c 上下文对象
	 */
	public SelectionAdapter(Context c) {
		super();
		// A single listener serves every row; it finds the row from the position stored in the
		// check box tag.
		clickListener = new SelectionClickListener(this);
		context = c;
		items = new ArrayList();
		selectedIds = new ArrayList();
	}
	
	/**
	 * 切换选择状态
	 * @param position 条目位置
	 */
	public final void toggleSelection(int position) {
		Choice choice = (Choice) items.get(position);
		// Rows already marked as current are locked, so their keys never enter or leave
		// selectedIds through this method.
		if (choice.isChecked()) return;
		if (selectedIds.contains(choice.getKey())) {
			selectedIds.remove(choice.getKey());
		} else {
			selectedIds.add(choice.getKey());
		}
		// Redrawing makes each check box reflect selectedIds again after the change.
		notifyDataSetChanged();
	}
	
	/**
	 * 添加集合项目
	 * @param key 键值
	 * @param value 显示值
	 */
	public final void addItem(String key, String value) {
		items.add(new Choice(key, value));
	}

	/**
	 * 获取数量
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获取项目对象
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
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
		if (null == convertView) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.choice_multiple, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.choiceValue);
		CheckBox cb = (CheckBox) convertView.findViewById(R.id.choiceIcon);
		// 文本信息显示
		TextView status = (TextView) convertView.findViewById(R.id.choiceStatus);
		Choice choice = (Choice) items.get(position);
		tv.setText(choice.getValue());
		if (choice.isChecked()) {
			cb.setVisibility(ViewGroup.GONE);
			status.setVisibility(ViewGroup.VISIBLE);
			status.setText(R.string.word_current_selected);
		} else {
			cb.setVisibility(ViewGroup.VISIBLE);
			status.setVisibility(ViewGroup.GONE);
		}
		// 选择标记状态
		cb.setChecked(selectedIds.contains(choice.getKey()));
		
		// The tag must be updated on each bind; a stale position would make the click toggle the
		// wrong row, just as the checked state above is reset because a recycled check box may
		// still show another row's state.
		cb.setTag(position);
		cb.setOnClickListener(clickListener);
		
		return convertView;
	}

}
