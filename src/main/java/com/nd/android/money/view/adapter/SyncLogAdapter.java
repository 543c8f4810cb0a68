/*
 * Shows sync log entries in the log_list_item layout, with the sync time and a line built from the
 * info_sync_log string and the platform name. Views are reused through a SyncLogViewHolder kept in
 * the view tag. setLogs, or the public logs field, must be filled before the list draws.
 */
package com.nd.android.money.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.entity.SyncLog;

import java.util.ArrayList;

/**
 * 同步日志数据绑定器
 */
public final class SyncLogAdapter extends BaseAdapter {
	
	/** 日志数据集合 */
	public ArrayList logs;
	/** 上下文对象 */
	private Context context;

	/**
	 * 构造函数
	 * @param c 上下文对象
	 */
	public SyncLogAdapter(Context c) {
		super();
		context = c;
	}
	
	/**
	 * 设置数据集合
	 * @param data 数据集
	 */
	public final void setLogs(ArrayList data) {
		logs = data;
	}

	/**
	 * 获取日志数量
	 */
	@Override
	public final int getCount() {
		return logs.size();
	}

	/**
	 * 获取指定位置的日志对象
	 */
	@Override
	public final Object getItem(int position) {
		return logs.get(position);
	}

	/**
	 * 获取指定行的日志对象ID
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 获取指定位置item的视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SyncLog item = (SyncLog) logs.get(position);
		SyncLogViewHolder holder;
		if (null == convertView) {
			holder = new SyncLogViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.log_list_item, parent, false);
			holder.timeView = (TextView) convertView.findViewById(R.id.logDates);
			holder.platformView = (TextView) convertView.findViewById(R.id.logContent);
			convertView.setTag(holder);
		} else {
			// A recycled view carries the holder that was set when it was inflated here.
			holder = (SyncLogViewHolder) convertView.getTag();
		}
		holder.timeView.setText(item.SYNC_TIME);
		String platform = item.PLATFORM;
		// Only the exact value "ANDROID" is rewritten to "Android"; any other platform text is
		// shown as stored, and PLATFORM must not be null.
		if (platform.equals("ANDROID") == true)
			platform = "Android";
		// The platform name fills the format argument of info_sync_log.
		holder.platformView.setText(String.format(
				context.getString(R.string.info_sync_log), platform));
		
		return convertView;
	}

}
