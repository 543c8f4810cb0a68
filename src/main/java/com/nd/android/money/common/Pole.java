/*
 * A single bar for a bar chart: a layout holding one TextView, whose width and background color
 * are set to draw the bar.
 */
package com.nd.android.money.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.money.R;

/**
 * 单项柱状图
 */
public class Pole extends RelativeLayout {
	// 柱状图
	private TextView amountView;

	public Pole(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.common_pole, this,
				true);

		amountView = (TextView) findViewById(R.id.tvValue);
	}

	public Pole(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.common_pole, this,
				true);

		this.amountView = (TextView) findViewById(R.id.tvValue);
	}

	/**
	 * 设置柱状图的颜色
	 * 
	 * @param bgColor
	 *            - 柱状图颜色
	 */
	public final void setBarColor(int bgColor) {
		amountView.setBackgroundColor(bgColor);
	}

	/**
	 * 设置柱状图宽度
	 * 
	 * @param width
	 *            - 柱状图宽度（单位像素px）
	 */
	public final void setBarWidth(int width) {
		// 宽度为0时不可见（仍保留占位）
		if (width == 0) {
			// INVISIBLE rather than GONE keeps the bar's space in its row, and the previous width
			// is left as it was.
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
			// The width is in pixels and goes to the inner view, not to this layout.
			amountView.setWidth(width);
		}
	}
}
