/*
 * Two-column wheel selector shown in a popup at the bottom of the screen. The constructor stores
 * the options and the first column's select listener, then builds a WheelPickerView. That view
 * finds both wheels, stores them in hourWheel and minuteWheel here, and gives them adapters. The
 * view is then wrapped in a focusable popup that spans the full width. Only that view sets the
 * wheel fields, so setItems2 needs the constructor to have finished.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.wheel.WheelView;

/**
 * 滚轮选择器
 * 
 */
public final class WheelPicker {
	WheelView hourWheel;
	WheelView minuteWheel;
	// 第一列选项
	String[] items1;
	// 第二列选项
	String[] items2;
	// 第一列滚轮的选择监听器
	com.nd.wheel.OnWheelSelectListener formatter;
	// 视图
	private WheelPickerView pickerView;
	// 上下文
	Context context;
	// 弹出窗口
	PopupWindow popup;
	// 选项变更监听器
	OnPairChangedListener listener;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            - 上下文
	 * @param items1
	 *            - 第一列选项
	 * @param items2
	 *            - 第二列选项
	 * @param formatter
	 *            - 第一列滚轮的选择监听器
	 */
	public WheelPicker(Context context, String[] items1, String[] items2,
			final com.nd.wheel.OnWheelSelectListener formatter) {
		this.context = context;
		this.items1 = items1;
		this.items2 = items2;
		this.formatter = formatter;

		// 创建View
		pickerView = new WheelPickerView(this, this.context);

		// 创建PopupWindow
		popup = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// PopupWindow dismisses on an outside touch only when it has a background, so an empty
		// BitmapDrawable is set.
		popup.setBackgroundDrawable(new BitmapDrawable());

		// 触摸视图时关闭窗口
		pickerView.setOnTouchListener(new DismissOnTouchListener(this));

		// 点击空白处,窗口消失
		popup.setOutsideTouchable(true);
	}

	/**
	 * 添加选择变更监听器
	 * 
	 * @param listener
	 *            - 选择变更监听器
	 */
	public final void setListener(OnPairChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置第二列选项
	 */
	public final void setItems2(String[] items) {
		this.items2 = items;

		minuteWheel.setViewAdapter(new WheelTextAdapter(this, context,
				this.items2));
		// Replacing the second column's options resets it to the first item, with animation.
		minuteWheel.setCurrentItem(0, true);
	}

	/**
	 * 显示滚轮选择器
	 * 
	 * @param view
	 *            - 父级视图
	 */
	public final void show(View view) {
		popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
}
