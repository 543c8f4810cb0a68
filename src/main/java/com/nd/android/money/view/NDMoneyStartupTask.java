/*
 * Startup sequence for NDMoney, run as a Runnable. It initialises the database and, only if that
 * returns 0, opens the current book, creates a default account when none exists, and then picks
 * the next screen. With an account it either asks for the PIN through Check (request code 1024),
 * when PIN_STATE equals the synced flag, or opens Main directly. Without an account it shows
 * Welcome.
 */
package com.nd.android.money.view;

import android.content.Intent;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.data.SyncManager;

final class NDMoneyStartupTask implements Runnable {

    final NDMoney money;

    NDMoneyStartupTask(NDMoney money) {
        this.money = money;
    }

    @Override
    public void run() {
        // 初始化数据库
        int state = SessionManager.getInstance().initDatabase(money);

        // On a nonzero state the method returns without opening any screen.
        if (state == 0) {
            // 打开当前书本
            SessionManager.getInstance().openCurrentBook();

            // 没有本地账号，创建默认账户
            if (!SyncManager.hasLocalAccount()) {
                money.createDefaultAccount();
            }

            // hasLocalAccount is asked again after createDefaultAccount, so Welcome opens only if
            // still no account exists.
            if (SyncManager.hasLocalAccount()) {
                // 已经创建帐户
                if (AppGlobals.localPin.PIN_STATE.equals(CommonConstants.syncedFlag)) {
                    // PIN码密保已启用，需要进行验证

                    Intent checkIntent = new Intent(money, Check.class);
                    money.startActivityForResult(checkIntent, 1024);
                } else {
                    // 没有启用账户保护
                    money.openMain();
                }
            } else {
                // 打开欢迎界面

                Intent intent = new Intent(money, Welcome.class);
                money.startActivityForResult(intent, 0);
            }
        }
    }
}
