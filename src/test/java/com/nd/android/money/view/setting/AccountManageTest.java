/*
 * Drives the account and family-member settings screens through Robolectric and checks what they
 * write to the database and show in their lists. Each test opens the app database before it runs
 * and closes it afterwards, so values written during a test are read back with SettingDb.value in
 * that same test. The helpers build an activity, or look up a list row by the name in its
 * DisplayOptions item, and then click the same views a user would. Activities started for a result
 * are caught from the shadow, and their results are fed back to the calling screen by hand with
 * receiveResult.
 */
package com.nd.android.money.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nd.android.money.R;
import com.nd.android.money.entity.DisplayOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {

	@Before
	public void open() {
		SettingDb.open();
	}

	@After
	public void close() {
		SettingDb.close();
	}

	/**
	 * Builds the account form from the given intent, types the name and opening cash, and presses
	 * the top-bar right button to save. The activity is returned so the caller can check whether
	 * the save finished it or left it open.
	 */
	private static InsertAccount fill(Intent intent, String name, String cash) {
		InsertAccount insert = Robolectric.buildActivity(InsertAccount.class, intent).setup().get();
		((EditText) insert.findViewById(R.id.name_edit)).setText(name);
		((EditText) insert.findViewById(R.id.cash_edit)).setText(cash);
		insert.findViewById(R.id.mainbar_right).performClick();
		return insert;
	}

	/**
	 * Linear search of the screen's items by DisplayOptions name. It returns -1 when no item has
	 * that name, which the tests use to prove that a rename or delete removed the entry.
	 */
	private static int position(ManageBasic manage, String name) {
		for (int i = 0; i < manage.items.size(); i++) {
			if (name.equals(((DisplayOptions) manage.items.get(i)).name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Asks the adapter for a view of the named row, passing null as the recycled view, rather than
	 * reading the list's children.
	 */
	private static View row(ManageBasic manage, String name) {
		return manage.adapter.getView(position(manage, name), null, manage.dragListView);
	}

	/** Types a name into the row's editor and saves it. */
	private static void enter(View row, String name) {
		((EditText) row.findViewById(R.id.etText)).setText(name);
		row.findViewById(R.id.btOk).performClick();
	}

	/**
	 * Returns the stored balance as text. Callers parse it to a double and compare within 0.001,
	 * so the check does not depend on how the number is written as text.
	 */
	private static String balance(String name) {
		return SettingDb.value("select BALANCE from ACCOUNTINFO where ACCOUNT_NAME=?", name);
	}

	@Test
	public void addRenameAndDeleteAnAccount() {
		AccountManage manage = Robolectric.buildActivity(AccountManage.class).setup().get();

		// add
		manage.findViewById(R.id.tvNew).performClick();
		// The intent from the tvNew click is kept. It is used to build InsertAccount and later to
		// deliver that form's result back to the list.
		Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
		InsertAccount insert = fill(add, "工资卡", "100");
		assertTrue(insert.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(insert).getResultCode());
		assertEquals(100.0, Double.parseDouble(balance("工资卡")), 0.001);
		// The result must be delivered by hand for the list to show the new account. After it
		// arrives, the account sits below the first row, not at the top.
		shadowOf(manage).receiveResult(add, Activity.RESULT_OK, null);
		assertTrue(position(manage, "工资卡") > 0);

		// rename: in rename mode a tap on the row opens the account's form
		manage.findViewById(R.id.tvModify).performClick();
		// After tvModify switches to rename mode, a tap on the row's llMain starts the account's
		// edit form for a result.
		row(manage, "工资卡").findViewById(R.id.llMain).performClick();
		Intent edit = shadowOf(manage).getNextStartedActivityForResult().intent;
		fill(edit, "旅行卡", "150");
		shadowOf(manage).receiveResult(edit, Activity.RESULT_OK, null);
		// The old name must be gone and the 150 balance stored under the new name, which shows the
		// edit updated the existing account instead of adding a second one.
		assertEquals(-1, position(manage, "工资卡"));
		assertEquals(150.0, Double.parseDouble(balance("旅行卡")), 0.001);

		// delete: pick the row in delete mode, press its button and confirm
		manage.findViewById(R.id.tvDel).performClick();
		// In delete mode the first tap on llMain picks the row. The row view is fetched again
		// before btDel is pressed, so the button press goes to a view built after the pick.
		row(manage, "旅行卡").findViewById(R.id.llMain).performClick();
		row(manage, "旅行卡").findViewById(R.id.btDel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the confirm button's handler run before the database is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// The deleted account's row stays in ACCOUNTINFO with its STATE set to "10X", while the
		// list no longer shows it.
		assertEquals("10X", SettingDb.value("select STATE from ACCOUNTINFO where ACCOUNT_NAME=?", "旅行卡"));
		assertEquals(-1, position(manage, "旅行卡"));
	}

	@Test
	public void emptyAndDuplicateNamesAreRefused() {
		// The intent carries no extras, so InsertAccount opens as an empty new-account form. The
		// same intent is reused for every fill in this test.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsertAccount.class);
		// A name made only of spaces counts as empty: the form stays open and shows the empty-name
		// error.
		InsertAccount insert = fill(intent, "  ", "");
		assertFalse(insert.isFinishing());
		assertEquals(insert.getString(R.string.error_account_name_empty), ShadowToast.getTextOfLatestToast());

		// The first fill saves this name. The second fill uses the same name with a balance of 5,
		// and it is refused with the already-exists message.
		fill(intent, "现金一", "");
		insert = fill(intent, "现金一", "5");
		assertFalse(insert.isFinishing());
		assertEquals(insert.getString(R.string.error_account_name_exist2), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void familyMemberAddedRenamedAndDeletedDuplicateRefused() {
		// The family screen starts with four members, so index 4 is the first free row.
		FamilyManage family = Robolectric.buildActivity(FamilyManage.class).setup().get();
		assertEquals(4, family.items.size());

		// add: 新增 puts an empty editor row at the end
		family.findViewById(R.id.tvNew).performClick();
		// tvNew appends an editor row at index 4. Entering a name there saves it in place, so the
		// list grows to five.
		enter(family.adapter.getView(4, null, family.dragListView), "奶奶");
		assertEquals(4, position(family, "奶奶"));
		assertEquals(5, family.items.size());

		// a duplicate is refused and the editor stays open
		family.findViewById(R.id.tvNew).performClick();
		// This name matches an existing member, so the exists toast appears. The editor row stays
		// as a sixth item with type 1, and btCancel is pressed to drop it before renaming.
		enter(family.adapter.getView(5, null, family.dragListView), "我");
		assertEquals(family.getString(R.string.shop_name_exist), ShadowToast.getTextOfLatestToast());
		assertEquals(6, family.items.size());
		assertEquals(1, ((DisplayOptions) family.items.get(5)).type);
		family.adapter.getView(5, null, family.dragListView).findViewById(R.id.btCancel).performClick();

		// rename: in rename mode a tap on the name opens its editor
		family.findViewById(R.id.tvModify).performClick();
		// In rename mode a tap on tvText opens that row's editor. The row is fetched again so the
		// new name is typed into the open editor.
		row(family, "奶奶").findViewById(R.id.tvText).performClick();
		enter(row(family, "奶奶"), "外婆");
		assertEquals(-1, position(family, "奶奶"));
		assertEquals(4, position(family, "外婆"));

		// delete: pick the row in delete mode and press its button
		family.findViewById(R.id.tvDel).performClick();
		// Unlike account deletion, no confirm dialog is answered here. Both the displayed items
		// and the members list return to four.
		row(family, "外婆").findViewById(R.id.tvText).performClick();
		row(family, "外婆").findViewById(R.id.btDel).performClick();
		assertEquals(-1, position(family, "外婆"));
		assertEquals(4, family.items.size());
		assertEquals(4, family.members.size());
	}
}
