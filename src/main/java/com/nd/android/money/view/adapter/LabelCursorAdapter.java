/*
 * Binds label rows from a database cursor into the label_button layout, showing the truncated name
 * on its background drawable, the formatted cash change and a trailing control. The control shows
 * an edit icon in view mode and a check state in delete mode. Each bind attaches a
 * LabelClickListener that edits selectedIds, and setMode switches between the two modes, clearing
 * the selection on return to view mode.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.TLabel;

import java.util.ArrayList;

/**
 * 标签游标适配器
 */
public final class LabelCursorAdapter extends ResourceCursorAdapter {
	/** 已选标签ID集合 */
	public ArrayList selectedIds;
	/** 操作模式(查看/删除) */
	EditState mode;
	
	/** ID栏号 */
	private int idColumn;
	/** 标签名栏号 */
	private int nameColumn;
	/** 标签背景栏号 */
	private int bgColumn;
	/** 资金变动栏号 */
	private int changeColumn;
	
	/**
	 * 初始化对象
	 * @param context 上下文对象
	 * @param c 游标对象
	 */
	public LabelCursorAdapter(Context context, Cursor c) {
		super(context, R.layout.label_button, c);
		// 初始化标记变量
		idColumn = c.getColumnIndex("_id");
		nameColumn = c.getColumnIndex("LABEL_NAME");
		bgColumn = c.getColumnIndex("LABEL_BG");
		changeColumn = c.getColumnIndex("CASH_CHANGE");
		selectedIds = new ArrayList();
	}

	/**
	 * 设置操作模式
	 * @param em 模式值
	 */
	public final void setMode(EditState em) {
		mode = em;
		if (mode == EditState.esView) {
			// Leaving delete mode drops every pending selection, so re-entering it starts with
			// nothing checked.
			selectedIds.clear();
		}
	}

	/**
	 * 适配器内容显示
	 */
	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		// 加载当前游标数据到Label
		TLabel label = new TLabel();
		// A fresh TLabel is built on every bind because views are recycled; the listener must
		// capture the ID of the row now shown, not the row the view first held.
		label.LABEL_ID = cursor.getString(idColumn);
		label.LABEL_NAME = cursor.getString(nameColumn);
		label.LABEL_BG = cursor.getString(bgColumn);
		// 标签按钮
		TextView button = (TextView) view.findViewById(R.id.labelButton);
		// label_size supplies width, height, text size and the name length limit, and it is read
		// again on each bind.
		int[] ld = context.getResources().getIntArray(R.array.label_size);
		button.setWidth(ld[0]);
		button.setHeight(ld[1]);
		button.setTextSize(ld[2]);
		if (label.LABEL_NAME.length() <= ld[3]) {
			button.setText(label.LABEL_NAME);
		} else {
			button.setText(label.LABEL_NAME.substring(0, ld[3]) + ".");
		}
		button.setBackgroundResource(context.getResources().getIdentifier(
				label.LABEL_BG, "drawable", "com.nd.android.money"));
		// 资金变动
		TextView cashChange = (TextView) view.findViewById(R.id.labelCashChange);
		cashChange.setText(MoneyFormat.formatMoney(cursor.getDouble(changeColumn)));
		// 标签栏尾部
		ImageView control = (ImageView) view.findViewById(R.id.labelControl);
		// The check state is rebuilt from selectedIds, so scrolling away and back keeps each row's
		// selection.
		if (mode == EditState.esDel) {
			control.setBackgroundResource(selectedIds.contains(label.LABEL_ID)
					? R.drawable.check_selected
					: R.drawable.check_none);
		} else {
			control.setBackgroundResource(R.drawable.ic_edit_properties);
		}
		control.setOnClickListener(new LabelClickListener(this, label));
	}
}
