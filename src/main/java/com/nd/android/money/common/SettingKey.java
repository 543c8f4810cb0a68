package com.nd.android.money.common;

/**
 * 配置键
 * 
 */
public enum SettingKey {
	// 最后一次使用的圈子ID
	LAST_GROUP_ID,
	// 最后一次同步时间
	last_synctime
}
