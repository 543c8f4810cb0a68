/*
 * Supplies the cells of one subject group's grid: each SubjectItem becomes a single-line centered
 * TextView showing its name with its icon drawn above the text. The icon is looked up by the
 * SUBJECT_IMG_FILE name among the drawables of the owner's package. The item itself is stored as
 * the view's tag, which is what SubjectGroupItemClickListener hands to the callback.
 */
package com.nd.android.money.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.SubjectItem;

import java.util.ArrayList;

/**
 * 科目的子类型绑定器
 */
public final class SubjectCellAdapter extends BaseAdapter {
	
	/** 子类型条目数据集合 */
	private ArrayList items = null;
	/** 最近一次视图的测量宽高 */
	private int measuredWidth, measuredHeight;
	/** 隶属科目组绑定器视图 */
	final SubjectGroupAdapter owner;
	
	/**
	 * 构造函数，初始化
	 * @param owner 隶属科目项绑定器视图
	 */
	public SubjectCellAdapter(SubjectGroupAdapter owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * 设置条目数据集合
	 * @param data 数据集合
	 */
	public final void setItems(ArrayList data) {
		items = data;
	}

	/**
	 * 获取条目数量
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获取指定位置的条目数据
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * 获取指定位置的条目ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取指定位置的条目视图
	 * @param position 条目位置，以0为基础
	 * @param cv 当前视图
	 * @param parent 父视图
	 * @return 指定位置的视图
	 */
	@Override
	public final View getView(int position, View cv, ViewGroup parent) {
		SubjectItem item = (SubjectItem) items.get(position);
		TextView result = null;
		if (null == cv) {
			// Gravity and line count are set only when a cell is created; recycled cells keep
			// them.
			result = new TextView(owner.context);
			// 创建新标签
			result.setGravity(Gravity.CENTER);
			result.setLines(1);
		} else {
			result = (TextView) cv;
		}
		result.setText(item.SUBJECT_NAME);
		result.setTextColor(owner.context.getResources().getColor(R.color.subject_text));
		// The arguments are left, top, right and bottom, and only the top slot gets the drawable,
		// which places the icon above the name.
		result.setCompoundDrawablesWithIntrinsicBounds(0,
				owner.context.getResources().getIdentifier(item.SUBJECT_IMG_FILE, "drawable", owner.packageName), 0, 0);
		// The tag is refreshed on every bind, so a recycled cell reports the item it now shows.
		result.setTag(item);
		measuredWidth = result.getMeasuredWidth();
		measuredHeight = result.getMeasuredHeight();
		
		return result;
	}

}
