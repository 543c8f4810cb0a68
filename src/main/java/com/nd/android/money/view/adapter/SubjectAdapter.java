/*
 * Lists subjects in the subject_list_item layout with icon, name, formatted cash change and a
 * trailing control whose look depends on the mode. In delete mode the control shows a check that
 * reflects selectedIds; otherwise it shows an edit icon, or nothing for subjects whose IS_SYSTEM
 * is "1". Each bind attaches a SubjectClickListener, which toggles IDs only in delete mode. The
 * public subjects field must be assigned before the list draws.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.EditState;
import com.nd.android.money.entity.SubjectItem;

import java.util.ArrayList;

/**
 * 科目绑定适配器
 */
public final class SubjectAdapter extends BaseAdapter {
	/** 已选科目的ID集合 */
	public ArrayList selectedIds;
	/** 科目列表 */
	public ArrayList subjects;
	/** 上下文对象 */
	private Context context;
	/** 操作模式(查看/删除) */
	EditState mode;

	/**
	 * 构造方法
	 * @param context 上下文对象
	 */
	public SubjectAdapter(Context context) {
		super();
		this.context = context;
		selectedIds = new ArrayList();
	}

	/**
	 * 设置操作模式，切换到查看模式时清空已选集合
	 * @param m 模式值
	 */
	public final void setMode(EditState m) {
		mode = m;
		if (mode == EditState.esView) {
			// Returning to view mode discards pending selections.
			selectedIds.clear();
		}
	}

	/**
	 * 获取数量
	 */
	@Override
	public final int getCount() {
		return subjects.size();
	}

	/**
	 * 获取对象
	 */
	@Override
	public final Object getItem(int position) {
		// Returns the position rather than the SubjectItem; read subjects for the object.
		return position;
	}

	/**
	 * 获取ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.subject_list_item, parent, false);
		}
		SubjectItem subjectItem = (SubjectItem) subjects.get(position);
		String subjectId = subjectItem.SUBJECT_ID;
		// 科目列表图标
		ImageView icon = (ImageView) convertView.findViewById(R.id.subjectIcon);
		icon.setBackgroundResource(subjectItem.SUBJECT_IMG_RESID);
		// 科目列表名称
		TextView name = (TextView) convertView.findViewById(R.id.subjectName);
		name.setText(subjectItem.SUBJECT_NAME);
		// 科目列表归纳
		TextView change = (TextView) convertView.findViewById(R.id.subjectCashChange);
		change.setText(MoneyFormat.formatMoney(subjectItem.CASH_CHANGE));
		// 科目列表尾部
		ImageView control = (ImageView) convertView.findViewById(R.id.labelControl);
		// mode is null until setMode is called, which falls through to the view-mode branch.
		if (mode == EditState.esDel) {
			control.setBackgroundResource(selectedIds.contains(subjectId)
					? R.drawable.check_selected
					: R.drawable.check_none);
		} else {
			// System subjects get no background, so they show no edit control; it is cleared
			// explicitly because the view may be recycled.
			if (subjectItem.IS_SYSTEM.equals("1")) {
				control.setBackgroundDrawable(null);
			} else {
				control.setBackgroundResource(R.drawable.ic_edit_properties);
			}
		}
		// A new listener per bind captures this row's ID, so recycled controls act on the subject
		// now shown.
		control.setOnClickListener(new SubjectClickListener(this, subjectId));

		return convertView;
	}

}
