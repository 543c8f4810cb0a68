/*
 * Switches Main's tab bar to the clicked view. Each of the five tabs is disabled if it is the
 * clicked one and enabled otherwise, and updateTabState is called for it. The TabHost then moves
 * to the tab named by the view's tag, and the view id is kept in currentTabId.
 */
package com.nd.android.money.view;

import android.view.View;
import android.view.View.OnClickListener;

/** 主窗口标签切换监听器 */
final class MainTabListener implements OnClickListener {

	/** 对主窗口的引用 */
	final Main main;

	/** 构造函数 */
	MainTabListener(Main main) {
		super();

		// 保存 main 对象的引用
		this.main = main;
	}

	@Override
	public void onClick(View tabPath) {
		// 设置各标签的状态，当前点击的标签不可再点击
		main.accountTab.setEnabled(!(main.accountTab == tabPath));
		main.updateTabState(main.accountTab, tabPath);
		main.budgetTab.setEnabled(!(main.budgetTab == tabPath));
		main.updateTabState(main.budgetTab, tabPath);
		main.reportTab.setEnabled(!(main.reportTab == tabPath));
		main.updateTabState(main.reportTab, tabPath);
		main.settingTab.setEnabled(!(main.settingTab == tabPath));
		main.updateTabState(main.settingTab, tabPath);
		main.groupTab.setEnabled(!(main.groupTab == tabPath));
		main.updateTabState(main.groupTab, tabPath);

		// The tag is cast to String, so a tag of any other type throws ClassCastException.
		main.tabHost.setCurrentTabByTag((String) tabPath.getTag());

		// 记录当前Tag类型号
		main.currentTabId = tabPath.getId();
	}
}
