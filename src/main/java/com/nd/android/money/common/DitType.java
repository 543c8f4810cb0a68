package com.nd.android.money.common;

/**
 * 明细显示方式
 * 
 */
public enum DitType {
	// 按日期
	ditByDate,
	// 按科目
	ditBySubject
}
