/*
 * Holds the time and platform text views of one sync log row; SyncLogAdapter stores it in the
 * row's tag so recycled rows skip the lookups.
 */
package com.nd.android.money.view.adapter;

import android.widget.TextView;

/**
 * 同步日志信息视图控件
 */
final class SyncLogViewHolder {
	/** 日志时间视图控件 */
	TextView timeView;
	/** 同步平台信息视图控件 */
	TextView platformView;
	
	/** 隶属的同步日志数据绑定器 */
	final SyncLogAdapter owner;
	
	SyncLogViewHolder(SyncLogAdapter owner) {
		this.owner = owner;
	}
}
