/*
 * Opens the Report screen over Main when the report box is clicked. Request code 0 is used, so any
 * result Report sets comes back to Main under that code.
 */
package com.nd.android.money.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.money.view.report.Report;

/** 主窗口报表框 */
final class MainReportListener implements OnClickListener {

	/** 对主窗口的引用 */
	final Main main;

	/** 构造函数 */
	MainReportListener(Main main) {
		super();

		// 保存 main 对象的引用
		this.main = main;
	}

	@Override
	public void onClick(View tabPath) {

		// 点击报表框时，打开报表视图
		Intent openReport = new Intent(main, Report.class);

		// 打开报表界面
		main.startActivityForResult(openReport, 0);
	}
}
