/*
 * Runs the app's data layer on a real SQLite database under Robolectric. start() calls
 * initDatabase and then openCurrentBook, and adds a default account when none exists. The tests
 * then add accounts and deals through DealQueries and check balances, DealReports sums,
 * DatabaseBackup restores, SubjectLabelManager subjects and labels, shops and the PIN. Session
 * state lives in static AppGlobals fields and in SqliteManager's open database, so setUp replaces
 * the globals and closes the database before each test.
 */
package com.nd.android.money.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.dao.PinDao;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.AmountSummary;
import com.nd.android.money.entity.CountSummary;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.DealSum;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TBookInfo;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.entity.TLabel;
import com.nd.android.money.entity.TLocalPin;
import com.nd.android.money.entity.TUseFulInfo;
import com.nd.android.money.entity.TUserInfo;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The session lives in static fields; each test starts as a fresh process would.
		AppGlobals.bookInfo = new TBookInfo();
		AppGlobals.userInfo = new TUserInfo();
		AppGlobals.localPin = new TLocalPin();
		// Drops any database left open by an earlier test.
		SqliteManager.close();
	}

	/** Startup as NDMoneyStartupTask runs it, with NDMoney.createDefaultAccount's account. */
	private TAccountInfo start() {
		// 0 is the success code for these int-returning calls; failures return a string resource
		// id, as later tests check.
		assertEquals(0, SessionManager.initDatabase(app));
		SessionManager.openCurrentBook();
		// The account is added only when none exists, so a second start still has a single
		// account.
		if (!SyncManager.hasLocalAccount()) {
			assertEquals(0, DealQueries.addAccount(account("我的账户", 5, 0)));
		}
		return DealQueries.loadAccount("");
	}

	private static TAccountInfo account(String name, int spec, double balance) {
		TAccountInfo account = new TAccountInfo();
		account.ACCOUNT_NAME = name;
		account.ACCOUNT_SPEC_ID = spec;
		account.MONEY_TYPE = "RMB";
		account.BALANCE = balance;
		account.REG_DT = "2024-01-01";
		account.ACCOUNT_DESC = "Android_2024-01-01由系统建立";
		return account;
	}

	/**
	 * Deal type is always "2"; whether the amount adds to or takes from the balance follows the
	 * subject, with 400 codes paid out and 300 codes coming in, as the balance checks show.
	 */
	private static DealItem deal(String accountId, String subject, double amount, String date) {
		DealItem deal = new DealItem();
		deal.ACCOUNTID = accountId;
		deal.DEAL_TYPE = "2";
		deal.SUBJECTS = subject;
		deal.CASH_CHANGE = amount;
		deal.DEAL_DATE = date;
		// The caller keeps the item; its DEAL_ID is later passed to deleteDeal.
		assertEquals(0, DealQueries.addDeal(deal));
		return deal;
	}

	private static double balance(String accountId) {
		// Reloads the account each time, so the value is the stored balance after the latest
		// change.
		return DealQueries.loadAccount(accountId).BALANCE;
	}

	@Test
	public void firstStartMakesTheDatabaseAndADefaultAccount() {
		assertEquals(0, SessionManager.initDatabase(app));
		SessionManager.openCurrentBook();
		assertFalse(SyncManager.hasLocalAccount());
		// With no user logged in, the book id is the bare _MOBILE_BOOK.
		assertEquals("_MOBILE_BOOK", AppGlobals.bookInfo.BOOK_ID);
		assertEquals("0", AppGlobals.localPin.PIN_STATE);

		TAccountInfo account = start();
		assertTrue(SyncManager.hasLocalAccount());
		assertEquals("我的账户", account.ACCOUNT_NAME);
		assertEquals("￥", AppGlobals.moneyTypeSign);
		assertEquals(0, account.BALANCE, 0.001);

		// A second start finds the stored book and the same single account.
		AppGlobals.bookInfo = new TBookInfo();
		// Clearing bookInfo and closing the database make the next start read the book back from
		// storage, which brings its stored name.
		SqliteManager.close();
		assertEquals(account.ACCOUNTID, start().ACCOUNTID);
		assertEquals("手机帐薄", AppGlobals.bookInfo.BOOK_NAME);
		ArrayList accounts = new ArrayList();
		assertEquals(0, DealQueries.loadAccounts(accounts));
		assertEquals(1, accounts.size());
	}

	@Test
	public void payoutIncomeAndAMovedDealChangeTheBalances() {
		start();
		TAccountInfo cash = account("钱包", 5, 100);
		assertEquals(0, DealQueries.addAccount(cash));
		assertEquals(100, balance(cash.ACCOUNTID), 0.001);

		DealItem lunch = deal(cash.ACCOUNTID, "400101", 30.5, "2024-01-10");
		deal(cash.ACCOUNTID, "300101", 1000, "2024-01-15");
		// 100 opening balance, minus 30.5 paid out, plus 1000 received.
		assertEquals(1069.5, balance(cash.ACCOUNTID), 0.001);

		TAccountInfo card = account("银行卡", 6, 0);
		assertEquals(0, DealQueries.addAccount(card));
		String from = lunch.ACCOUNTID;
		lunch.ACCOUNTID = card.ACCOUNTID;
		// updateDeal is given the deal's previous account: cash gets the 30.5 back (1069.5 + 30.5
		// = 1100) and the card drops to -30.5.
		assertEquals(0, DealQueries.updateDeal(lunch, from));
		assertEquals(1100, balance(cash.ACCOUNTID), 0.001);
		assertEquals(-30.5, balance(card.ACCOUNTID), 0.001);

		DealSum sum = new DealSum();
		DealQueries.loadDealSum(sum);
		// Income 1100 is the 1000 income deal plus the 100 the cash account opened with; payout is
		// the single 30.5 deal.
		assertEquals(1100, sum.Income, 0.001);
		assertEquals(30.5, sum.Payout, 0.001);

		assertEquals(0, DealQueries.deleteDeal(lunch.DEAL_ID));
		// Deleting the deal undoes its effect on the card it now belongs to.
		assertEquals(0, balance(card.ACCOUNTID), 0.001);
	}

	@Test
	public void monthlyAndPerSubjectSums() {
		String id = start().ACCOUNTID;
		deal(id, "400101", 20, "2024-01-10");
		deal(id, "400101", 30, "2024-02-03");
		deal(id, "400302", 50, "2024-02-20");
		deal(id, "300101", 400, "2024-02-25");

		ArrayList<AmountSummary> months = new ArrayList<AmountSummary>();
		DealSum total = new DealSum();
		// Grouping 1 gives one row per month, newest first: February has payouts of 30 + 50 = 80
		// and income of 400, January has 20, and the period balance is 400 - 100 = 300.
		DealReports.loadPeriodTotals(1, "2024-01-01", "2024-02-29", months, total);
		assertEquals(2, months.size());
		assertEquals("2024-02", months.get(0).groupDate);
		assertEquals(80, months.get(0).payout, 0.001);
		assertEquals(400, months.get(0).income, 0.001);
		assertEquals(20, months.get(1).payout, 0.001);
		assertEquals(300, total.Balance, 0.001);

		ArrayList<CountSummary> shares = new ArrayList<CountSummary>();
		DealReports.loadSubjectShares(app, "Payout", "", "2024-01-01", "2024-02-29", shares, total);
		assertEquals(2, shares.size());
		assertEquals("外出就餐", shares.get(0).name);
		// Each payout subject totals 50, which is half of the 100 total payout.
		assertEquals(50, shares.get(0).amount, 0.001);
		assertEquals(50, shares.get(0).percent, 0.001);
		assertEquals(100, total.Payout, 0.001);
		// The icon is resolved by drawable name at run time, so it must equal the resource id for
		// that name and not be 0.
		assertEquals(app.getResources().getIdentifier("waichujiucan", "drawable", app.getPackageName()),
				shares.get(0).iconResId);
		assertTrue(shares.get(0).iconResId != 0);
	}

	@Test
	public void backupWrittenAndRestored() throws Exception {
		String id = start().ACCOUNTID;
		deal(id, "400101", 20, "2024-01-10");
		// Marks external storage as mounted so the backup directory can be used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Written as the backup screen writes it.
		File backup = new File(SyncHelper.getBackupDir() + "moneydb_20240110120000.BAK");
		assertEquals(0, SyncHelper.copyFile(app.getDatabasePath("moneydb.ndm"), backup));
		ArrayList<File> files = new ArrayList<File>();
		assertEquals(0, DatabaseBackup.listBackupFiles(files));
		assertEquals(1, files.size());

		deal(id, "400101", 5, "2024-01-11");
		// -20 - 5 = -25 on the default account, which opened at 0.
		assertEquals(-25, balance(id), 0.001);

		// Restoring brings the database back as it was at backup time: the 5 deal is gone, the
		// balance is -20 again, and the account is still found.
		assertEquals(0, DatabaseBackup.restoreDatabase(files.get(0), app, "moneydb.ndm"));
		assertEquals(-20, balance(id), 0.001);
		assertTrue(SyncManager.hasLocalAccount());
	}

	@Test
	public void subjectTreeCustomSubjectsAndTheirRules() {
		String id = start().ACCOUNTID;
		ArrayList tree = SubjectLabelManager.loadSubjectsByType("Payout");
		// Nine top-level Payout subjects, each holding its child subjects in items.
		assertEquals(9, tree.size());
		SubjectItem food = (SubjectItem) tree.get(0);
		assertEquals("食品酒水", food.SUBJECT_NAME);
		assertEquals("waichujiucan", ((SubjectItem) food.items.get(0)).SUBJECT_IMG_FILE);
		assertEquals("食品酒水", SubjectLabelManager.getUpSubjectName("400101"));

		SubjectItem pet = new SubjectItem();
		pet.SUBJECT_NAME = "宠物";
		pet.SUBJECT_TYPE = "Payout";
		pet.SUBJECT_IMG_CODE = "2002";
		// After saving, pet.SUBJECT_ID names the new subject, which is filed under a custom parent
		// that then comes first in the tree.
		assertEquals(0, SubjectLabelManager.saveSubject(pet));
		SubjectItem custom = (SubjectItem) SubjectLabelManager.loadSubjectsByType("Payout").get(0);
		assertEquals("自定义", custom.SUBJECT_NAME);
		assertEquals("shucaishuiguo", ((SubjectItem) custom.items.get(0)).SUBJECT_IMG_FILE);
		assertEquals("自定义", SubjectLabelManager.getUpSubjectName(pet.SUBJECT_ID));

		SubjectItem again = new SubjectItem();
		again.SUBJECT_NAME = "宠物";
		again.SUBJECT_TYPE = "Payout";
		// A second subject with the same name is refused, and the refusal is returned as a
		// resource id.
		assertEquals(R.string.name_duplicated, SubjectLabelManager.saveSubject(again));

		deal(id, pet.SUBJECT_ID, 9, "2024-03-01");
		// A subject that a deal uses cannot be deleted.
		assertEquals(R.string.can_not_rm_used_subject, SubjectLabelManager.deleteSubject(pet.SUBJECT_ID));
	}

	@Test
	public void labelsShopsAndPin() {
		start();
		TLabel label = new TLabel();
		label.LABEL_NAME = "出差";
		label.LABEL_BG_CODE = "1002";
		assertEquals(0, SubjectLabelManager.saveLabel(label));
		TLabel twin = new TLabel();
		twin.LABEL_NAME = "出差";
		// A duplicate label name is refused even though this label has no background code.
		assertEquals(R.string.label_name_duplicated, SubjectLabelManager.saveLabel(twin));
		ArrayList labels = new ArrayList();
		SubjectLabelManager.loadLabels(labels);
		assertEquals(1, labels.size());
		// loadLabels fills LABEL_BG from the saved LABEL_BG_CODE.
		assertEquals("hs", ((TLabel) labels.get(0)).LABEL_BG);

		ArrayList<TUseFulInfo> shops = new ArrayList<TUseFulInfo>();
		assertEquals(0, ShopUtil.loadShops(shops));
		// The shop list starts with a placeholder entry.
		assertEquals("(无商家)", shops.get(0).OBJ_VALUE);

		assertEquals(0, PinDao.savePin("1", "1234", "生日"));
		// loadPin reads the saved PIN into AppGlobals.localPin.
		SyncManager.loadPin();
		assertEquals("1", AppGlobals.localPin.PIN_STATE);
		assertEquals("1234", AppGlobals.localPin.PIN);
	}

	@Test
	public void createBookStartsAnEmptyBookUnderItsId() {
		start();
		// createBook switches to a new book under id B-1 that has no account yet.
		assertEquals(0, SessionManager.createBook(app, "moneydb.ndm", "B-1", "家庭"));
		assertFalse(SyncManager.hasLocalAccount());
		AppGlobals.bookInfo = new TBookInfo();
		// With bookInfo cleared, openCurrentBook must read the new book's fields back from the
		// database.
		SessionManager.openCurrentBook();
		assertEquals("B-1", AppGlobals.bookInfo.BOOK_ID);
		assertEquals("家庭", AppGlobals.bookInfo.BOOK_NAME);
		assertEquals("1", AppGlobals.bookInfo.SYNED);
	}

	@Test
	public void aBookNameWithAnApostropheIsStoredOnceEscaped() {
		start();
		AppGlobals.userInfo.USER_NAME = "O'Neil";
		// The book name and the user name both carry an apostrophe; each must read back exactly as
		// given, not doubled by quote escaping.
		assertEquals(0, SessionManager.createBook(app, "moneydb.ndm", "B-2", "Tom's 家庭"));
		AppGlobals.bookInfo = new TBookInfo();
		SessionManager.openCurrentBook();
		assertEquals("Tom's 家庭", AppGlobals.bookInfo.BOOK_NAME);
		assertEquals("O'Neil", AppGlobals.bookInfo.USER_NAME);
	}

	@Test
	public void restoreWithoutADatabaseChangesNothing() {
		// Without start() the database file does not exist, and restore returns that error
		// resource.
		assertEquals(R.string.database_does_not_exist,
				DatabaseBackup.restoreDatabase(new File("x.BAK"), app, "moneydb.ndm"));
	}
}
