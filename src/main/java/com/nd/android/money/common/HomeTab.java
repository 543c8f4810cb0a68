package com.nd.android.money.common;

/**
 * 主选项卡页面类型
 */
public enum HomeTab {
	// 首页
	HOME,
	// 其它
	OTHER,
	// 圈子
	GROUP
}
