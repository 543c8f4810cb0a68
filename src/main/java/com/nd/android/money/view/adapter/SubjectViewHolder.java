/*
 * Caches the controls of one category row built by SubjectGroupAdapter, plus the cell adapter
 * feeding its grid, so recycled rows skip repeated view lookups.
 */
package com.nd.android.money.view.adapter;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 科目分类的类型项视图控件绑定辅助类
 */
final class SubjectViewHolder {
	/** 类型标题文字控件 */
	TextView titleView;
	/** 类型列表网格 */
	GridView gridView;
	/** 隶属的容器包装控件 */
	LinearLayout container;
	/** 类型项单元绑定器 */
	SubjectCellAdapter cellAdapter;
	
	/** 隶属科目组适配器 */
	final SubjectGroupAdapter owner;
	
	SubjectViewHolder(SubjectGroupAdapter owner) {
		this.owner = owner;
	}
}
