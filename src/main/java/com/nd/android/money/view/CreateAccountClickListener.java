/*
 * Creates the first cash account when its button is clicked. It opens a new book database file,
 * builds a default account from the amount field and today's date, and saves it through
 * DealQueries. A nonzero state from either step is shown to the user and the screen stays open.
 * Only when both steps return 0 is the new account ID stored globally and CreateCashAccount
 * finished with RESULT_OK.
 */
package com.nd.android.money.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.entity.TAccountInfo;

/** 创建默认账户按钮点击监听器 */
final class CreateAccountClickListener implements OnClickListener {

	/** 对创建账户窗口的引用 */
	final CreateCashAccount account;

	/** 构造函数 */
	CreateAccountClickListener(CreateCashAccount createAccount) {
		super();

		// 保存 createAccount 对象的引用
		this.account = createAccount;
	}

	@Override
	public void onClick(View arg0) {
		int state;
		boolean success = false;

		// 打开数据库
		state = SessionManager.getInstance().openNewBook(account, "moneydb.ndm");
		// A state of 0 means the book opened; the same variable is then reused for the result of
		// the account insert.
		if (state == 0) {
			TAccountInfo accountData = new TAccountInfo();
			accountData.ACCOUNT_NAME = "我的账户"; // 账户名
			accountData.ACCOUNT_SPEC_ID = 5; // 账户类型ID
			accountData.MONEY_TYPE = "RMB"; // 货币类型

			// An empty amount field gives a balance of 0, so parseMoney is never handed an empty
			// string.
			if (account.amountInput.getText().length() > 0)
				// 已输入资金--账户余额
				accountData.BALANCE = MoneyFormat.parseMoney(account.amountInput.getText().toString());
			else
				// 账户余额为0
				accountData.BALANCE = 0;

			accountData.REG_DT = DateUtils.formatNow("yyyy-MM-dd"); // 注册日期
			// The description embeds the same date string as REG_DT, e.g. "Android_" followed by
			// the yyyy-MM-dd date and the suffix.
			accountData.ACCOUNT_DESC = "Android_" + accountData.REG_DT + "由系统建立"; // 账户描述

			// 保存默认账户信息
			state = DealQueries.addAccount(accountData);

			// The ID copied to AppGlobals.userAccount is whatever addAccount left in
			// accountData.ACCOUNTID.
			if (state == 0) {
					// 保存新建账户ID
					AppGlobals.userAccount = accountData.ACCOUNTID;
					success = true;
			} else {
				CursorUtil.showMessage(account, state);
			}
		} else {
			CursorUtil.showMessage(account, state);
		}

		// 成功保存数据，中断当前Activity，返回上一层
		if (success) {
			Intent newTx = account.getIntent();

			// 返回结果
			account.setResult(Activity.RESULT_OK, newTx);

			// 中断(删除)Activity
			account.finish();
		}
	}

}
