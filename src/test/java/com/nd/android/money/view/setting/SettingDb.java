package com.nd.android.money.view.setting;

import android.database.Cursor;

import com.nd.android.money.data.DealQueries;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.db.SqliteManager;

import org.robolectric.RuntimeEnvironment;

/** Opens the app's database as the start screen does, and reads values back from it. */
final class SettingDb {
	private SettingDb() {
	}

	static void open() {
		SessionManager.initDatabase(RuntimeEnvironment.getApplication());
		// The current book can only be opened after initDatabase.
		SessionManager.openCurrentBook();
		// as the start screen does: a first start gets one cash account
		if (!SyncManager.hasLocalAccount()) {
			TAccountInfo account = new TAccountInfo();
			account.ACCOUNT_NAME = "我的账户";
			account.ACCOUNT_SPEC_ID = 5;
			account.MONEY_TYPE = "RMB";
			account.REG_DT = "2012-03-05";
			DealQueries.addAccount(account);
		}
	}

	static void close() {
		SqliteManager.close();
	}

	/** The first column of the first row, or null. */
	static String value(String sql, String... args) {
		// The cursor is closed even if reading fails.
		Cursor c = SqliteManager.query(sql, args);
		try {
			// null when the query returns no rows.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}
}
