package com.nd.android.money.view.setting;

import static com.nd.android.money.net.ServerSupport.await;
import static com.nd.android.money.net.ServerSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.common.DateUtils;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.RecordSource;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.dao.DealStore;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.InviteItemInfo;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.net.ServerSupport;
import com.nd.android.money.view.CreateCashAccount;
import com.nd.android.money.view.SelectAccount;

import java.util.ArrayList;

import moneyserver.MoneyServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	private static MoneyServer server;
	private Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ServerSupport.start();
	}

	@AfterClass
	public static void stopServer() {
		ServerSupport.stop(server);
	}

	@After
	public void leaveNoSession() {
		ServerSupport.reset();
	}

	@Before
	public void freshInstall() {
		app = RuntimeEnvironment.getApplication();
		ServerSupport.freshInstall(app);
	}

	/** A new install as the app starts one: its cash account made on the first screen. */
	private void newInstall() {
		ServerSupport.freshInstall(app);
		CreateCashAccount create = Robolectric.buildActivity(CreateCashAccount.class).setup().get();
		create.findViewById(R.id.btnFinish).performClick();
		assertTrue(create.isFinishing());
	}

	private static void logIn(String name) {
		assertEquals(0, SyncManager.loginOnline(name, SyncManager.rsaEncrypt("abc12345"), false, new StringBuilder()));
	}

	private static void signUp(String name) {
		assertEquals(0, SyncManager.registerUser(name, SyncManager.rsaEncrypt("abc12345"), name, "", new StringBuilder()));
	}

	private static TDeal deal(String desc, double amount) {
		TDeal deal = new TDeal();
		deal.ACCOUNTID = AppGlobals.userAccount;
		deal.SUBJECTS = "400101";
		deal.DEAL_DESC = desc;
		deal.CASH_CHANGE = amount;
		deal.DEAL_DATE = "2026-12-01";
		assertEquals(0, DealStore.insertDeal(deal));
		return deal;
	}

	/** Syncs both ways the way the sync button of the settings does, on a screen of this package. */
	private void syncBothWays() {
		SyncHistory host = Robolectric.buildActivity(SyncHistory.class).setup().get();
		await(() -> ((TextView) host.findViewById(R.id.end_sync_time)).getText().length() > 0);
		ShadowToast.reset();
		SyncHelper.syncAccount(host);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(R.string.txt_backup_complete), ShadowToast.getTextOfLatestToast());
	}

	private static String dealsOnThisInstall() {
		Cursor c = SqliteManager.query("SELECT DEAL_DESC, CASH_CHANGE FROM DEAL WHERE SUBJECTS='400101' ORDER BY DEAL_DESC");
		StringBuilder b = new StringBuilder();
		while (c.moveToNext()) {
			b.append(c.getString(0)).append('=').append(c.getDouble(1)).append(';');
		}
		c.close();
		return b.toString();
	}

	@Test
	public void dealsMadeOnOneInstallAreFoundByASecondAfterItsSync() {
		signUp("dora@example.com");
		newInstall();
		logIn("dora@example.com");
		deal("午饭", 12.5);
		deal("晚饭", 30);
		// the book is not synced yet: the screen's button logs in first, then uploads
		SwitchAccount screen = Robolectric.buildActivity(SwitchAccount.class).setup().get();
		screen.findViewById(R.id.sync_button).performClick();
		Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.nd.android.money.view.Login", login.getComponent().getClassName());
		shadowOf(screen).receiveResult(login, Activity.RESULT_OK, new Intent());
		// once uploaded, the screen leaves the synced book for a local one
		await(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		newInstall();
		assertEquals("", dealsOnThisInstall());
		logIn("dora@example.com");
		syncBothWays();
		assertEquals("午饭=12.5;晚饭=30.0;", dealsOnThisInstall());
	}

	@Test
	public void aBookOnTheServerIsSwitchedTo() {
		signUp("ed@example.com");
		newInstall();
		logIn("ed@example.com");
		deal("车费", 8);
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), new Handler(Looper.getMainLooper())));
		String webBook = AppGlobals.bookInfo.BOOK_ID;

		// on a new install the user picks that book from the server's list
		newInstall();
		logIn("ed@example.com");
		assertEquals("", dealsOnThisInstall());
		SelectAccount select = Robolectric.buildActivity(SelectAccount.class).setup().get();
		ListView books = select.findViewById(R.id.lvAccount);
		await(() -> books.getAdapter() != null);
		assertEquals(1, books.getAdapter().getCount());
		shadowOf(books).performItemClick(0);
		select.findViewById(R.id.btnFinish).performClick();
		await(select::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals(webBook, AppGlobals.bookInfo.BOOK_ID);
		assertEquals("1", AppGlobals.bookInfo.SYNED);
		assertEquals("车费=8.0;", dealsOnThisInstall());
	}

	@Test
	public void anInviteIsListed() {
		signUp("gus@example.com");
		String inviter = AppGlobals.userInfo.USER_ID;
		signUp("hal@example.com");
		logIn("hal@example.com");
		// the invited user enters the inviter's code
		Charge charge = Robolectric.buildActivity(Charge.class).setup().get();
		type(charge, R.id.amount, inviter);
		charge.findViewById(R.id.SaveButton).performClick();
		await(charge::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(charge).getResultCode());

		ServerSupport.freshInstall(app);
		logIn("gus@example.com");
		InviteList list = Robolectric.buildActivity(InviteList.class).setup().get();
		await(() -> list.adapter.getCount() > 0);
		InviteItemInfo invite = (InviteItemInfo) list.adapter.getItem(0);
		assertTrue(invite.INVITE_TIME.startsWith(DateUtils.formatNow("yyyy-MM-dd")));
		assertEquals(1, list.adapter.getCount());
	}

	@Test
	public void aWrongOrUsedInviteCodeIsRefused() {
		signUp("ivy@example.com");
		String inviter = AppGlobals.userInfo.USER_ID;
		signUp("jon@example.com");
		logIn("jon@example.com");
		assertEquals(R.string.info_auth_failed, SyncManager.updateAuthState("no-such-user"));
		assertEquals(R.string.info_auth_failed, SyncManager.updateAuthState(AppGlobals.userInfo.USER_ID));
		String end = AppGlobals.userInfo.AUTH_TIME;
		assertEquals(0, SyncManager.updateAuthState(inviter));
		assertTrue(AppGlobals.userInfo.AUTH_TIME.compareTo(end) > 0);
		assertEquals(R.string.info_auth_failed, SyncManager.updateAuthState(inviter));
	}

	@Test
	public void aDealDeletedOnOneInstallIsGoneFromTheNextAfterSync() {
		signUp("kim@example.com");
		newInstall();
		logIn("kim@example.com");
		deal("早饭", 5);
		TDeal lunch = deal("午饭", 20);
		Handler progress = new Handler(Looper.getMainLooper());
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));

		newInstall();
		logIn("kim@example.com");
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE, new ArrayList<String>(), progress));
		assertEquals("午饭=20.0;早饭=5.0;", dealsOnThisInstall());
		assertEquals(0, DealStore.deleteDeal(lunch.DEAL_ID));
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));

		newInstall();
		logIn("kim@example.com");
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE, new ArrayList<String>(), progress));
		assertEquals("早饭=5.0;", dealsOnThisInstall());
	}
}
