/*
 * Robolectric tests that run the money app's sync end to end against a local MoneyServer that
 * stays up for the whole class. Each test starts from a wiped install. It signs users up and logs
 * in through SyncManager, and writes deals or groups through DealStore, GroupManager or their
 * screens. It then uploads from one install, makes a new install, downloads and compares. Accounts
 * stay on the shared server between tests, so each test signs up its own user names. After each
 * test ServerSupport.reset clears the session.
 */
package com.nd.android.money.view.setting;

import static com.nd.android.money.net.ServerSupport.await;
import static com.nd.android.money.net.ServerSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.common.DateUtils;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.RecordSource;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.dao.DealStore;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.GroupItem;
import com.nd.android.money.entity.InviteItemInfo;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TGroupPersonInfo;
import com.nd.android.money.net.ServerSupport;
import com.nd.android.money.view.CreateCashAccount;
import com.nd.android.money.view.Login;
import com.nd.android.money.view.SelectAccount;
import com.nd.android.money.view.group.EditGroup;
import com.nd.android.money.view.group.EditGroupDeal;
import com.nd.android.money.view.group.GroupManage;
import com.nd.android.money.view.group.GroupMemberList;
import com.nd.android.money.view.group.SelectGroup;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	private static MoneyServer server;
	private Application app;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once before any test, so sign-ups from earlier tests are still present on the
		// server later in the run.
		server = ServerSupport.start();
	}

	@AfterClass
	public static void stopServer() {
		ServerSupport.stop(server);
	}

	@After
	public void leaveNoSession() {
		// Runs after each test so no logged-in session is carried into the next one.
		ServerSupport.reset();
	}

	@Before
	public void freshInstall() {
		// Taken again before each test so that freshInstall and the helpers work on the
		// application of the current Robolectric run.
		app = RuntimeEnvironment.getApplication();
		ServerSupport.freshInstall(app);
	}

	/** A new install as the app starts one: its cash account made on the first screen. */
	private void newInstall() {
		// Wipes local data again even though @Before already did, so a test can call this midway
		// to act as a second device; the finish button on CreateCashAccount then makes the cash
		// account, and the finishing check proves the screen accepted it.
		ServerSupport.freshInstall(app);
		CreateCashAccount create = Robolectric.buildActivity(CreateCashAccount.class).setup().get();
		create.findViewById(R.id.btnFinish).performClick();
		assertTrue(create.isFinishing());
	}

	private static void logIn(String name) {
		// A return of 0 means success; every user in these tests shares this one password,
		// encrypted by SyncManager.rsaEncrypt before it is sent.
		assertEquals(0, SyncManager.loginOnline(name, SyncManager.rsaEncrypt("abc12345"), false, new StringBuilder()));
	}

	private static void signUp(String name) {
		// The name is passed both as the login and as the third argument; success is again a
		// return code of 0.
		assertEquals(0, SyncManager.registerUser(name, SyncManager.rsaEncrypt("abc12345"), name, "", new StringBuilder()));
	}

	private static TDeal deal(String desc, double amount) {
		TDeal deal = new TDeal();
		// Books the deal to the account now held in AppGlobals.userAccount, with the same subject
		// code that dealsOnThisInstall filters on, so the query picks these rows up.
		deal.ACCOUNTID = AppGlobals.userAccount;
		deal.SUBJECTS = "400101";
		deal.DEAL_DESC = desc;
		deal.CASH_CHANGE = amount;
		deal.DEAL_DATE = "2026-12-01";
		// The deal object is returned after the insert so tests can later update it or delete it
		// by its DEAL_ID.
		assertEquals(0, DealStore.insertDeal(deal));
		return deal;
	}

	/** Syncs both ways the way the sync button of the settings does, on a screen of this package. */
	private void syncBothWays() {
		// Waits until the end_sync_time text is filled in, which shows the history screen has
		// finished loading before the sync starts.
		SyncHistory host = Robolectric.buildActivity(SyncHistory.class).setup().get();
		await(() -> ((TextView) host.findViewById(R.id.end_sync_time)).getText().length() > 0);
		// Clears earlier toasts so that the wait below ends only on a toast raised by this sync,
		// which must be the backup-complete message.
		ShadowToast.reset();
		SyncHelper.syncAccount(host);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(R.string.txt_backup_complete), ShadowToast.getTextOfLatestToast());
	}

	private static String dealsOnThisInstall() {
		// Sorted by description so the string does not depend on insert or download order; two
		// deals of 12.5 and 30 give "午饭=12.5;晚饭=30.0;", since getDouble turns 30 into 30.0, and an
		// empty table gives "".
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
		// Authorised before any sync; without this the pre-sync check refuses the upload, as the
		// refusal test shows.
		server.authorise("dora@example.com", 30);
		newInstall();
		logIn("dora@example.com");
		deal("午饭", 12.5);
		deal("晚饭", 30);
		// the book is not synced yet: the screen's button logs in first, then uploads
		SwitchAccount screen = Robolectric.buildActivity(SwitchAccount.class).setup().get();
		screen.findViewById(R.id.sync_button).performClick();
		// The book has not been synced, so the button starts Login for a result; the test returns
		// RESULT_OK itself instead of driving the Login screen.
		Intent login = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.nd.android.money.view.Login", login.getComponent().getClassName());
		shadowOf(screen).receiveResult(login, Activity.RESULT_OK, new Intent());
		// once uploaded, the screen leaves the synced book for a local one
		await(screen::isFinishing);
		// The screen finishes with RESULT_OK only after the upload has completed.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		newInstall();
		// The new install must start empty, so any deal found after the sync can only have come
		// from the server.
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
		// Uploads the deal directly through syncTables, with an empty list and a progress Handler
		// on the main looper; 0 means the upload succeeded.
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), new Handler(Looper.getMainLooper())));
		// The server-side book id is kept so the switch below can be checked against it.
		String webBook = AppGlobals.bookInfo.BOOK_ID;

		// on a new install the user picks that book from the server's list
		newInstall();
		// On this install the deal is absent until the book is chosen.
		logIn("ed@example.com");
		assertEquals("", dealsOnThisInstall());
		SelectAccount select = Robolectric.buildActivity(SelectAccount.class).setup().get();
		ListView books = select.findViewById(R.id.lvAccount);
		await(() -> books.getAdapter() != null);
		// The user has exactly one book on the server, so item 0 is the book uploaded above.
		assertEquals(1, books.getAdapter().getCount());
		shadowOf(books).performItemClick(0);
		select.findViewById(R.id.btnFinish).performClick();
		await(select::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals(webBook, AppGlobals.bookInfo.BOOK_ID);
		// After the switch the active book is the uploaded one, is marked synced, and already
		// holds the deal.
		assertEquals("1", AppGlobals.bookInfo.SYNED);
		assertEquals("车费=8.0;", dealsOnThisInstall());
	}

	@Test
	public void anInviteIsListed() {
		signUp("gus@example.com");
		// Read straight after signUp, which leaves the new user's id in AppGlobals.userInfo; that
		// id serves as the invite code.
		String inviter = AppGlobals.userInfo.USER_ID;
		signUp("hal@example.com");
		logIn("hal@example.com");
		// the invited user enters the inviter's code
		Charge charge = Robolectric.buildActivity(Charge.class).setup().get();
		// The inviter's id is typed into the Charge screen's amount field and saved; RESULT_OK
		// shows the code was taken.
		type(charge, R.id.amount, inviter);
		charge.findViewById(R.id.SaveButton).performClick();
		await(charge::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(charge).getResultCode());

		// A wiped install is enough here; the invite list needs only a login, not a cash account.
		ServerSupport.freshInstall(app);
		logIn("gus@example.com");
		InviteList list = Robolectric.buildActivity(InviteList.class).setup().get();
		await(() -> list.adapter.getCount() > 0);
		InviteItemInfo invite = (InviteItemInfo) list.adapter.getItem(0);
		// The invite time begins with today's date, because the invite was made during this test.
		assertTrue(invite.INVITE_TIME.startsWith(DateUtils.formatNow("yyyy-MM-dd")));
		assertEquals(1, list.adapter.getCount());
	}

	@Test
	public void aWrongOrUsedInviteCodeIsRefused() {
		signUp("ivy@example.com");
		String inviter = AppGlobals.userInfo.USER_ID;
		signUp("jon@example.com");
		logIn("jon@example.com");
		// An unknown id and the user's own id are both refused with the same message.
		assertEquals(R.string.info_auth_failed, SyncManager.updateAuthState("no-such-user"));
		assertEquals(R.string.info_auth_failed, SyncManager.updateAuthState(AppGlobals.userInfo.USER_ID));
		// The authorisation end time is kept to prove that the good code below leaves it
		// unchanged.
		String end = AppGlobals.userInfo.AUTH_TIME;
		// a good code is taken but grants no authorisation
		assertEquals(0, SyncManager.updateAuthState(inviter));
		assertEquals(end, AppGlobals.userInfo.AUTH_TIME);
		assertNotEquals("10A", AppGlobals.userInfo.AUTH_STATE);
		// Once used, the same code is refused.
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
		// The first install uploads both deals.
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));

		newInstall();
		logIn("kim@example.com");
		// RECORD_MOBILE downloads the two deals onto the second install.
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE, new ArrayList<String>(), progress));
		assertEquals("午饭=20.0;早饭=5.0;", dealsOnThisInstall());
		// Deletes by the DEAL_ID taken on the first install; this works only because the
		// downloaded row keeps the same id.
		assertEquals(0, DealStore.deleteDeal(lunch.DEAL_ID));
		// The deletion is uploaded, so the third install below receives only the breakfast deal.
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));

		newInstall();
		logIn("kim@example.com");
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE, new ArrayList<String>(), progress));
		assertEquals("早饭=5.0;", dealsOnThisInstall());
	}

	@Test
	public void tenNewDealsBesideAChangedOneAllReachTheNextInstall() {
		signUp("ole@example.com");
		newInstall();
		logIn("ole@example.com");
		TDeal lunch = deal("午饭", 20);
		Handler progress = new Handler(Looper.getMainLooper());
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));
		// one change pending leaves nine places for new rows in the first batch of ten
		lunch.CASH_CHANGE = 25;
		assertEquals(0, DealStore.updateDeal(lunch));
		// The changed lunch sorts before the ten new "餐" rows in dealsOnThisInstall, so the
		// expected string starts with its new amount of 25.0.
		StringBuilder expected = new StringBuilder("午饭=25.0;");
		for (int i = 0; i < 10; i++) {
			deal("餐" + i, 1);
			expected.append("餐").append(i).append("=1.0;");
		}
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));

		newInstall();
		logIn("ole@example.com");
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE, new ArrayList<String>(), progress));
		assertEquals(expected.toString(), dealsOnThisInstall());
	}

	@Test
	public void syncIsRefusedUntilTheUserIsAuthorisedAndClaimingLeavesPayLocked() {
		signUp("lee@example.com");
		newInstall();
		logIn("lee@example.com");
		// the pre-sync check finds no authorisation and shows the sync history instead
		SyncHistory host = Robolectric.buildActivity(SyncHistory.class).setup().get();
		// Waits for the history screen to finish loading, as syncBothWays does.
		await(() -> ((TextView) host.findViewById(R.id.end_sync_time)).getText().length() > 0);
		ShadowToast.reset();
		SyncHelper.syncAccount(host);
		// The refused check opens another SyncHistory instead of syncing; the book stays unsynced
		// and no toast appears.
		await(() -> shadowOf(host).peekNextStartedActivity() != null);
		assertEquals(SyncHistory.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		assertNotEquals("1", AppGlobals.bookInfo.SYNED);
		assertEquals(null, ShadowToast.getLatestToast());

		// 领取 grants nothing: after the next log-in the Pay screen is still locked
		Pay pay = Robolectric.buildActivity(Pay.class).setup().get();
		// Pressing the claim button on Pay gives the draw-failed toast and grants nothing.
		pay.findViewById(R.id.btnSync).performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(R.string.setting_pay_draw_fail), ShadowToast.getTextOfLatestToast());
		// The authorisation comes from the test's own server call; the real Login screen is then
		// driven so that the new state is read at login.
		server.authorise("lee@example.com", 30);
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.etUsername, "lee@example.com");
		type(login, R.id.etPassword, "abc12345");
		login.findViewById(R.id.btnFinish).performClick();
		await(login::isFinishing);
		pay = Robolectric.buildActivity(Pay.class).setup().get();
		// After that login the Pay screen shows the buy hint and its btnSynch button is enabled.
		assertEquals(app.getString(R.string.setting_pay_buy), ((TextView) pay.findViewById(R.id.tvSyncHint)).getText().toString());
		assertTrue(pay.findViewById(R.id.btnSynch).isEnabled());

		// authorised by the test's own call, the same sync goes through
		syncBothWays();
		// The refused sync left the book unsynced, and this successful one marks it synced.
		assertEquals("1", AppGlobals.bookInfo.SYNED);
	}

	/** A group made on its screen, with the user of the given id added as a member. */
	private String newGroup(String name, String memberId) {
		// Creates the group through its screen, then finds its id by scanning the loaded groups by
		// name; if no name matches the id stays null, and if several match, the last one wins.
		EditGroup edit = Robolectric.buildActivity(EditGroup.class).setup().get();
		((EditText) edit.findViewById(R.id.name_edit)).setText(name);
		edit.findViewById(R.id.confirm_button).performClick();
		ArrayList<GroupItem> groups = new ArrayList<GroupItem>();
		assertEquals(0, GroupManager.loadGroups(groups));
		String id = null;
		for (GroupItem g : groups) {
			if (g.ACCOUNT_NAME.equals(name)) id = g.ACCOUNTID;
		}
		TGroupPersonInfo member = new TGroupPersonInfo();
		member.CONTRACT_ID = memberId;
		// The contract name is fixed whatever member id is given, so membersOf shows this same
		// name for the added member.
		member.CONTRACT_NAME = "ned";
		member.GROUP_ID = id;
		ArrayList<TGroupPersonInfo> members = new ArrayList<TGroupPersonInfo>();
		members.add(member);
		// Saving the member ties it to the group found above; 0 means success.
		assertEquals(0, GroupManager.saveMembers(members));
		return id;
	}

	private int groupsOffered() {
		SelectGroup select = Robolectric.buildActivity(SelectGroup.class).setup().get();
		ListView offered = select.findViewById(R.id.group_list);
		await(() -> offered.getAdapter() != null);
		// A group is picked and confirmed only when one is offered, which brings it down; with
		// none offered the screen is left open and 0 is returned.
		if (offered.getAdapter().getCount() > 0) {
			shadowOf(offered).performItemClick(0);
			select.findViewById(R.id.confirm_button).performClick();
			await(select::isFinishing);
		}
		return offered.getAdapter().getCount();
	}

	private String membersOf(String groupId) {
		GroupMemberList screen = Robolectric.buildActivity(GroupMemberList.class,
				new Intent(app, GroupMemberList.class).putExtra("GROUP_ID", groupId)).setup().get();
		// Builds "name=balance;" for each row in the adapter's order, so the balances of all
		// members are checked in one equality.
		ListView list = screen.findViewById(R.id.member_list);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TGroupPersonInfo m = (TGroupPersonInfo) list.getAdapter().getItem(i);
			b.append(m.CONTRACT_NAME).append('=').append(m.BALANCE).append(';');
		}
		return b.toString();
	}

	@Test
	public void aGroupChosenInDownloadGroupsArrivesOnAMembersInstall() {
		signUp("ned@example.com");
		String ned = AppGlobals.userInfo.USER_ID;
		signUp("max@example.com");
		newInstall();
		logIn("max@example.com");
		// The group is made by the first user, with the other user's id added as a member.
		String trip = newGroup("旅行", ned);
		EditGroupDeal deal = Robolectric.buildActivity(EditGroupDeal.class,
				new Intent(app, EditGroupDeal.class).putExtra("GROUP_ID", trip)).setup().get();
		((EditText) deal.findViewById(R.id.truck_edit)).setText("晚饭");
		((EditText) deal.findViewById(R.id.amount_edit)).setText("30");
		deal.findViewById(R.id.confirm_button).performClick();
		// A 30 deal split between the two members later shows as -15.0 for each.
		assertTrue(deal.isFinishing());
		// a group disbanded here is not offered
		assertEquals(0, GroupManager.deleteGroup(newGroup("散伙", ned)));
		Handler progress = new Handler(Looper.getMainLooper());
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));

		// on the member's install 下载圈子 brings the group down with its members and balances
		newInstall();
		logIn("ned@example.com");
		// One group is offered and downloaded, carrying both members and the balance of -15.0
		// each.
		assertEquals(1, groupsOffered());
		assertEquals("max@example.com=-15.0;ned=-15.0;", membersOf(trip));
		// a deal the member adds there reaches the group's own book on its next sync
		deal = Robolectric.buildActivity(EditGroupDeal.class,
				new Intent(app, EditGroupDeal.class).putExtra("GROUP_ID", trip)).setup().get();
		((EditText) deal.findViewById(R.id.truck_edit)).setText("门票");
		((EditText) deal.findViewById(R.id.amount_edit)).setText("80");
		deal.findViewById(R.id.confirm_button).performClick();
		// The member adds 80, split as 40 each, so each balance goes from -15.0 to -55.0 locally
		// and again after the upload.
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));
		assertEquals("max@example.com=-55.0;ned=-55.0;", membersOf(trip));
		newInstall();
		logIn("max@example.com");
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE, new ArrayList<String>(), progress));
		// The creator's new install downloads the same balances, so the member's deal reached the
		// group's book.
		assertEquals("max@example.com=-55.0;ned=-55.0;", membersOf(trip));
		newInstall();
		logIn("ned@example.com");
		// The group is still offered to the member before he quits.
		assertEquals(1, groupsOffered());

		// there the member quits it; the group's own book loses him, so it is offered no more
		GroupManage manage = Robolectric.buildActivity(GroupManage.class).setup().get();
		// populateItems lays out the rows so that getChildAt(0) has a view whose quit button can
		// be clicked.
		ListView list = manage.findViewById(R.id.group_list);
		shadowOf(list).populateItems();
		TextView quit = list.getChildAt(0).findViewById(R.id.btnQuit);
		assertEquals(app.getString(R.string.quit_group), quit.getText().toString());
		quit.performClick();
		// The quit asks for confirmation; the positive button accepts it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper so that the quit is applied before the member
		// list is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(membersOf(trip).contains("ned"));
		// After the quit is uploaded, nothing is offered to the member any more.
		assertEquals(0, SyncManager.syncTables(RecordSource.RECORD_MOBILE_UPLOAD, new ArrayList<String>(), progress));
		assertEquals(0, groupsOffered());
	}
}
