/*
 * Single-choice list of key/value Choice items in the choice_single layout. The row whose position
 * equals selectedPosition gets a selected check mark and every other row an empty one. Items are
 * added through addItem, and the selection is set from outside with setSelectedPosition; the
 * adapter never changes it itself.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.Choice;

import java.util.ArrayList;

/**
 * 单选适配器
 */
public final class SingleChoiceAdapter extends BaseAdapter {
	/** 选择项集合 */
	public ArrayList items;
	/** 上下文对象 */
	private Context context;
	/** 当前选择位置 */
	private int selectedPosition;
	
	/**
	 * 构造函数
	 * @param c 上下文对象
	 */
	public SingleChoiceAdapter(Context c) {
		super();
		context = c;
		items = new ArrayList();
	}

	/**
	 * 设置当前选择的位置
	 * @param sp 当前位置
	 */
	public final void setSelectedPosition(int sp) {
		// Does not redraw, so the list must be refreshed for the new mark to appear. The field
		// starts at 0, so the first row is marked until this is called.
		selectedPosition = sp;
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
		// Returns the position, not the Choice; code needing the item must read items directly.
		return position;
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
			convertView = inflater.inflate(R.layout.choice_single, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.choiceValue);
		ImageView cb = (ImageView) convertView.findViewById(R.id.choiceMark);
		tv.setText(((Choice) items.get(position)).getValue());
		// Both branches set the drawable so a recycled row does not keep an old mark.
		if (position == selectedPosition) {
			cb.setBackgroundResource(R.drawable.check_selected);
		} else {
			cb.setBackgroundResource(R.drawable.check_none);
		}
		
		return convertView;
	}
}
