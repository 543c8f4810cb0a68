/*
 * Forwards a grid cell click to the owning SubjectGroupAdapter's callback, passing the cell's tag,
 * which SubjectCellAdapter sets to the SubjectItem shown in that cell.
 */
package com.nd.android.money.view.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * 科目类型GridView的类型点击事件处理类
 */
final class SubjectGroupItemClickListener implements AdapterView.OnItemClickListener {
	
	/** 隶属科目组适配器 */
	final SubjectGroupAdapter owner;
	
	SubjectGroupItemClickListener(SubjectGroupAdapter owner) {
		this.owner = owner;
	}

	/**
	 * 子类型选中事件处理
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		owner.callback.onSelected(view.getTag());
	}

}
