package com.nd.android.money.common;

/**
 * 账目类型
 * 
 */
public enum DealType {
	// 支出
	PAYOUT,
	// 收入
	INCOME,
	// 最近
	RECENT,
	// 自定义
	CUSTOM,
	// 系统支出
	SYSTEM_PAYOUT,
	// 系统收入
	SYSTEM_INCOME
}
