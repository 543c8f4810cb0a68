/*
 * AlertDialog builder that lists every page from 1 to pageInfo.pageSize as a single-choice item
 * labelled "n/total". It preselects the current page and hands item clicks to the caller's
 * listener. The caller still has to create or show the dialog.
 */
package com.nd.android.money.view;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;

import com.nd.android.money.R;
import com.nd.android.money.entity.PageInfo;
import com.nd.android.money.view.adapter.SingleChoiceAdapter;

/**
 * 显示页码选择对话框
 */
public final class PagePickerDialog extends Builder {

	/** 程序上下文 */
	private Context context;

	/** 页面信息 */
	private PageInfo pageInfo;

	/** 当用户点击某个选项时，如何处理 */
	private DialogInterface.OnClickListener listener;

	/**
	 * 构造选择页面对话框
	 *
	 * @param context 程序上下文环境
	 * @param pageInfo 页面信息
	 * @param listener 当用户点击某个选项时，如何处理
	 */
	public PagePickerDialog(Context context, PageInfo pageInfo,
			final DialogInterface.OnClickListener listener) {
		super(context);

		this.context = context;
		this.pageInfo = pageInfo;
		this.listener = listener;

		setTitle(R.string.please_select_page);

		// The items need context, pageInfo and listener, so this call must come after the fields
		// are assigned.
		addPageItems();
	}

	/**
	 * 为下拉列表添加选项
	 */
	private void addPageItems() {
		SingleChoiceAdapter adapter = new SingleChoiceAdapter(context);

		// 生成页码选项列表
		for (int index = 1; index <= this.pageInfo.pageSize; index++) {
			adapter.addItem(Integer.toString(index), index + "/" + this.pageInfo.pageSize);
		}

		// 设置默认选中项
		adapter.setSelectedPosition(this.pageInfo.pageNo - 1);

		// 当点击选项时，如何处理
		setAdapter(adapter, listener);

		// 否定按钮，点击后关闭对话框
		setNegativeButton(R.string.cancel, null);
	}
}
