/*
 * Renders label names as fixed-size centered TextViews and highlights the ones the current deal
 * item already carries. The constructor reads the label_size integer array once. setDealItem and
 * setLabels must both be called before the list draws, because getView consults the deal item for
 * every row.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.TLabel;

import java.util.ArrayList;

/**
 * 标签绑定适配器
 */
public final class LabelAdapter extends BaseAdapter {
	
	/** 上下文对象 */
	private Context context;
	/** 标签列表 */
	public ArrayList labels = null;
	/** 交易项对象 */
	private DealItem dealItem;
	/** 资源对象 */
	private Resources resources;
	/** 尺寸数组 */
	private int[] dimensions;
	
	/**
	 * 初始化对象
	 */
	public LabelAdapter(Context context) {
		super();
		this.context = context;
		resources = this.context.getResources();
		// Index 0 is the width, 1 the height, 2 the text size and 3 the maximum number of name
		// characters shown, as used in getView.
		dimensions = resources.getIntArray(R.array.label_size);
	}
	
	/**
	 * 设置交易项
	 * @param di 交易项实体
	 */
	public final void setDealItem(DealItem di) {
		dealItem = di;
	}
	
	/**
	 * 设置标签列表
	 * @param data 标签列表
	 */
	public final void setLabels(ArrayList data) {
		labels = data;
	}

	/**
	 * 获取标签个数
	 * @return 个数
	 */
	@Override
	public final int getCount() {
		return labels.size();
	}

	/**
	 * 获取指定位置的标签
	 */
	@Override
	public final Object getItem(int position) {
		return labels.get(position);
	}

	/**
	 * 获取指定位置的标签ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取指定位置的标签视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView label = null;
		if (null == convertView) {
			label = new TextView(context);
			// 创建新标签
			label.setGravity(Gravity.CENTER);
			label.setWidth(dimensions[0]);
			label.setHeight(dimensions[1]);
			label.setTextSize(dimensions[2]);
		} else {
			label = (TextView) convertView;
		}
		// The position is stored as the tag so a click handler can map the view back to its label.
		label.setTag(position);
		String heading = ((TLabel) labels.get(position)).LABEL_NAME;
		// Longer names are cut and marked with a dot; with a limit of 4, "Groceries" becomes
		// "Groc.".
		if (heading.length() > dimensions[3])
			heading = heading.substring(0, dimensions[3]) + ".";
		label.setText(heading);
		// A non-negative index from getLabelIndex marks the label as applied: it gets the drawable
		// named by LABEL_BG, looked up in the app package, and white text.
		if (dealItem.getLabelIndex(((TLabel) labels.get(position)).LABEL_ID) >= 0) {
			label.setBackgroundResource(resources.getIdentifier(((TLabel) labels.get(position)).LABEL_BG, "drawable", "com.nd.android.money"));
			label.setTextColor(resources.getColor(R.color.white));
		} else {
			// Background and colour are reset explicitly so a recycled view that was highlighted
			// for another label does not keep that look.
			label.setBackgroundDrawable(null);
			label.setTextColor(resources.getColor(R.color.text));
		}
		return label;
	}

}
