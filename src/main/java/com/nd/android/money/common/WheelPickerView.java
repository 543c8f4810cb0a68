/*
 * Content view of a WheelPicker. It inflates the filter layout, assigns the two wheels into the
 * owner's fields, and wires up click listeners on both wheels, the optional first-column select
 * listener, and the confirm and cancel buttons. Finally it gives each wheel a text adapter built
 * from the owner's item arrays.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.money.R;
import com.nd.wheel.WheelView;

/**
 * 滚轮选择器视图
 * 
 */
final class WheelPickerView extends LinearLayout {
	final WheelPicker owner;

	/**
	 * 构造函数
	 * 
	 * @param owner
	 *            - 宿主
	 * @param context
	 *            - 上下文
	 */
	public WheelPickerView(WheelPicker owner, Context context) {
		super(context);
		this.owner = owner;

		// 加载布局
		LayoutInflater.from(this.owner.context).inflate(R.layout.common_filter,
				this, true);

		// 设置控件
		this.owner.hourWheel = (WheelView) findViewById(R.id.parentFilter);
		this.owner.minuteWheel = (WheelView) findViewById(R.id.childFilter);

		// 添加改变监听
		this.owner.hourWheel.addClickingListener(wheelListener);
		this.owner.minuteWheel.addClickingListener(wheelListener);

		// 第一列的选择变更
		if (this.owner.formatter != null) {
			this.owner.hourWheel.addChangingListener(this.owner.formatter::onSelect);
		}

		// 响应确认
		this.findViewById(R.id.tvConfirm).setOnClickListener(leftClickListener);

		// 响应取消
		this.findViewById(R.id.tvCancel)
				.setOnClickListener(rightClickListener);

		this.owner.hourWheel.setViewAdapter(new WheelTextAdapter(this.owner,
				this.owner.context, this.owner.items1));
		this.owner.minuteWheel.setViewAdapter(new WheelTextAdapter(this.owner,
				this.owner.context, this.owner.items2));
	}

	// 滚轮变更响应
	private com.nd.wheel.OnWheelClickedListener wheelListener = new WheelItemListener(this);
	// 确认按钮响应
	private View.OnClickListener leftClickListener = new ConfirmClickListener(this);
	// 取消按钮响应
	private View.OnClickListener rightClickListener = new DismissClickListener(this);
}
