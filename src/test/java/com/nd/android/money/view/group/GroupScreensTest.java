/*
 * Tests that drive the group screens through Robolectric on a freshly opened database, building
 * each activity from the intent the previous screen recorded, as the app's own navigation does.
 * setUp resets the static SqliteManager connection and the AppGlobals user, book and server
 * fields, then makes one group whose id is kept in groupId and passed to screens as the GROUP_ID
 * extra. Helpers add members and deals through their forms, and the tests read results back from a
 * freshly built member list or from raw SQL over DEAL and DEAL_CONTACT. Tests that talk to a local
 * server point a system property at it and clear it again in finally.
 */
package com.nd.android.money.view.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.common.HttpUtils;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.EditState;
import com.nd.android.money.data.GroupManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.GroupItem;
import com.nd.android.money.entity.TBookInfo;
import com.nd.android.money.entity.TGroupPersonInfo;
import com.nd.android.money.entity.TUserInfo;
import com.nd.android.money.view.ShowWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import moneyserver.MoneyServer;
import stubs.FriendServer;

/**
 * Groups driven through their screens on the initial database: members, a shared deal, a charge,
 * removing a member, and the rules behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest
{
    private Application app;
    /**
     * Id of the group created in setUp; groupIntent attaches it to every screen the helpers open,
     * and one test reassigns it to a second group.
     */
    private String groupId;

    @Before
    public void setUp ()
    {
        // Drops any connection a previous test left open in the static manager, so the open below
        // starts on this test's application.
        SqliteManager.close();
        app = RuntimeEnvironment.getApplication();
        // Creates the databases directory first so the file can be opened there; open2 reports
        // success as 0.
        app.getDatabasePath("moneydb.ndm").getParentFile().mkdirs();
        assertEquals(0, SqliteManager.open2(app, "moneydb.ndm"));
        // Fresh globals keep an earlier test's user, for instance the u2 or 10002 ids some tests
        // switch to, from leaking into this one; u1 is the user who creates the group.
        AppGlobals.userInfo = new TUserInfo();
        AppGlobals.bookInfo = new TBookInfo();
        AppGlobals.serverAddress = "";
        AppGlobals.userInfo.USER_ID = "u1";
        AppGlobals.userInfo.USER_NAME = "me";
        AppGlobals.bookInfo.USER_ID = "u1";

        // A group made on its screen; its creator is its admin and first member.
        EditGroup edit = Robolectric.buildActivity(EditGroup.class).setup().get();
        ((EditText)edit.findViewById(R.id.name_edit)).setText("旅行");
        edit.findViewById(R.id.confirm_button).performClick();
        // RESULT_OK shows the save was accepted; the loaded list then holds exactly one group, so
        // the database started with none.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        ArrayList<GroupItem> groups = new ArrayList<GroupItem>();
        assertEquals(0, GroupManager.loadGroups(groups));
        assertEquals(1, groups.size());
        groupId = groups.get(0).ACCOUNTID;
    }

    private Intent groupIntent (Class<?> screen)
    {
        return new Intent(app, screen).putExtra("GROUP_ID", groupId);
    }

    /** Adds a member by hand, reaching the form from the member list as the app does. */
    private void addMember (String name, String charge)
    {
        GroupMemberList list = members();
        list.findViewById(R.id.add_button).performClick();
        // Each step is built from the intent the previous activity started, so whatever extras the
        // app puts on that intent reach the next form unchanged.
        MemberAddType type = Robolectric.buildActivity(MemberAddType.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type.findViewById(R.id.manual_button).performClick();
        MemberAddByManual add = Robolectric.buildActivity(MemberAddByManual.class, shadowOf(type).getNextStartedActivity()).setup().get();
        ((EditText)add.findViewById(R.id.name_edit)).setText(name);
        ((EditText)add.findViewById(R.id.amount_edit)).setText(charge);
        // A charge of "0" adds the member with no money paid in; any other value is booked as the
        // member's first charge.
        add.findViewById(R.id.confirm_button).performClick();
        // The form finishes only when the save succeeds; a rejected entry leaves it open and this
        // assertion fails.
        assertTrue(add.isFinishing());
    }

    /** Saves a shared deal split evenly (AA) among every member. */
    private void addDeal (String truck, String amount)
    {
        EditGroupDeal deal = Robolectric.buildActivity(EditGroupDeal.class, groupIntent(EditGroupDeal.class)).setup().get();
        ((EditText)deal.findViewById(R.id.truck_edit)).setText(truck);
        ((EditText)deal.findViewById(R.id.amount_edit)).setText(amount);
        deal.findViewById(R.id.confirm_button).performClick();
        // A missing project or amount keeps the form open, so finishing here confirms the deal was
        // stored.
        assertTrue(deal.isFinishing());
    }

    private GroupMemberList members ()
    {
        // Built anew on each call so it loads the current database; a list built earlier does not
        // reflect later saves.
        return Robolectric.buildActivity(GroupMemberList.class, groupIntent(GroupMemberList.class)).setup().get();
    }

    private TGroupPersonInfo member (GroupMemberList list, String name)
    {
        // Linear search by CONTRACT_NAME that returns the first match, or null when nobody has
        // that name; tests use the null to assert a member is gone.
        for (Object item : list.memberAdapter.items)
            if (((TGroupPersonInfo)item).CONTRACT_NAME.equals(name))
                return (TGroupPersonInfo)item;
        return null;
    }

    private static void confirm (AlertDialog dialog)
    {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the caller checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tick box on a member's row. */
    private View checkOf (GroupMemberList list, String name)
    {
        ListView listView = (ListView)list.findViewById(R.id.member_list);
        // populateItems lays out every row, so a row's child index matches its adapter position.
        shadowOf(listView).populateItems();
        // The name must exist: for an unknown name indexOf(null) gives -1, getChildAt returns null
        // and the lookup throws.
        return listView.getChildAt(list.memberAdapter.items.indexOf(member(list, name))).findViewById(R.id.group_item_check);
    }

    private String dealId ()
    {
        // Type '305' is the one the deals saved by addDeal carry, as the split tests show; at
        // least one such deal must exist, and with several the first row returned is used.
        Cursor c = SqliteManager.query("SELECT DEAL_ID FROM DEAL WHERE DEAL_TYPE='305'");
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        return s;
    }

    private String shares (String dealType)
    {
        // Joins every share of the deals of that type into one space-separated string, sorted
        // numerically by the CAST, e.g. "3.33 3.33 3.34"; with no matching rows SQLite's
        // group_concat gives NULL, which is what the tests assert after a rejected or deleted
        // deal.
        Cursor c = SqliteManager.query("SELECT group_concat(VAL, ' ') FROM (SELECT VAL FROM DEAL_CONTACT DC JOIN DEAL D ON D.DEAL_ID=DC.DEAL_ID"
                + " WHERE D.DEAL_TYPE='" + dealType + "' ORDER BY CAST(VAL AS REAL))");
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        return s;
    }

    @Test
    public void sharedDealIsSplitAmongThreeMembersAndSetsTheirBalances ()
    {
        // With the creator this makes three members, so a deal of 30 costs each of them 10 and
        // leaves every balance at -10.
        addMember("张三", "0");
        addMember("李四", "0");
        addDeal("晚饭", "30");

        GroupMemberList list = members();
        assertEquals(3, list.memberAdapter.items.size());
        for (Object item : list.memberAdapter.items)
            assertEquals(-10.0, ((TGroupPersonInfo)item).BALANCE, 0.001);

        GroupDealList deals = Robolectric.buildActivity(GroupDealList.class, groupIntent(GroupDealList.class)).setup().get();
        assertEquals(1, deals.dealAdapter.items.size());
        shadowOf((ListView)deals.findViewById(R.id.deal_list)).performItemClick(0);
        Intent opened = shadowOf(deals).getNextStartedActivity();
        assertEquals(EditGroupDeal.class.getName(), opened.getComponent().getClassName());
        assertEquals(dealId(), opened.getStringExtra("DEAL_ID"));
        // The deal list's total is the group's overall balance: the three -10 shares add up to
        // -30.
        assertEquals(app.getString(R.string.group_list_money_prefix) + MoneyFormat.formatAmount(-30),
                ((TextView)deals.findViewById(R.id.balance_text)).getText().toString());
    }

    @Test
    public void chargeAddsToEveryMembersBalance ()
    {
        addMember("张三", "0");
        // The deal of 30 is split between the creator and 张三, giving each a balance of -15.
        addDeal("门票", "30");
        GroupDealList deals = Robolectric.buildActivity(GroupDealList.class, groupIntent(GroupDealList.class)).setup().get();
        deals.findViewById(R.id.edit_button).performClick();
        Intent intent = shadowOf(deals).getNextStartedActivity();
        // The edit button on the deal list opens the charge form with type 301 in its DEAL_TYPE
        // extra.
        assertEquals(301, intent.getIntExtra("DEAL_TYPE", 0));
        EditGroupCharge charge = Robolectric.buildActivity(EditGroupCharge.class, intent).setup().get();
        ((EditText)charge.findViewById(R.id.amount_edit)).setText("100");
        charge.findViewById(R.id.confirm_button).performClick();
        assertTrue(charge.isFinishing());

        GroupMemberList list = members();
        // A charge of 100 is split between the two members, 50 each, so 张三 ends at 50 - 15 = 35.
        assertEquals(35.0, member(list, "张三").BALANCE, 0.001);

        shadowOf((ListView)list.findViewById(R.id.member_list)).performItemClick(list.memberAdapter.items.indexOf(member(list, "张三")));
        Intent detail = shadowOf(list).getNextStartedActivity();
        GroupMemberDealList memberDeals = Robolectric.buildActivity(GroupMemberDealList.class, detail).setup().get();
        // The member's detail screen totals that member's own movements: 50 charged in and 15 paid
        // for the shared deal.
        assertEquals(app.getString(R.string.in_summary_prefix) + MoneyFormat.formatAmount(50),
                ((TextView)memberDeals.findViewById(R.id.charge_text)).getText().toString());
        assertEquals(app.getString(R.string.pay_summary_summary_prefix) + MoneyFormat.formatAmount(15),
                ((TextView)memberDeals.findViewById(R.id.pay_text)).getText().toString());
    }

    @Test
    public void memberWithZeroBalanceIsRemovedInDeleteMode ()
    {
        addMember("张三", "0");
        GroupMemberList list = members();
        list.findViewById(R.id.delete_button).performClick();
        // The delete button switches the list into delete mode, where rows show tick boxes.
        assertEquals(EditState.esDel, list.editState);
        checkOf(list, "张三").performClick();
        list.findViewById(R.id.confirm_button).performClick();
        // Removing needs a second confirmation in a dialog; after that the list returns to view
        // mode and keeps only the creator.
        confirm(ShadowAlertDialog.getLatestAlertDialog());

        assertEquals(EditState.esView, list.editState);
        assertEquals(1, list.memberAdapter.items.size());
        assertNull(member(list, "张三"));
    }

    @Test
    public void evenSplitGivesTheRoundingRemainderToTheLastMember ()
    {
        addMember("张三", "0");
        addMember("李四", "0");
        addDeal("咖啡", "10");
        // 10 / 3 gives 3.33 for two members; the last member takes the 0.01 left over, so the
        // shares still add up to 10.00.
        assertEquals("3.33 3.33 3.34", shares("305"));
    }

    @Test
    public void dealNeedsAProjectAndAnAmount ()
    {
        EditGroupDeal deal = Robolectric.buildActivity(EditGroupDeal.class, groupIntent(EditGroupDeal.class)).setup().get();
        // The project is checked first, so an empty form reports the missing project; once it is
        // filled, the missing amount is reported instead.
        deal.findViewById(R.id.confirm_button).performClick();
        assertEquals(app.getString(R.string.please_input_project), ShadowToast.getTextOfLatestToast());
        ((EditText)deal.findViewById(R.id.truck_edit)).setText("晚饭");
        deal.findViewById(R.id.confirm_button).performClick();
        assertEquals(app.getString(R.string.please_input_cash), ShadowToast.getTextOfLatestToast());
        assertFalse(deal.isFinishing());
        // Neither attempt stored a deal, so there are no shares of the deal type.
        assertNull(shares("305"));
    }

    @Test
    public void manualMemberWithFirstChargeStartsInCredit ()
    {
        addMember("张三", "50");
        // A first charge of 50 is counted as money paid in, so the new member starts with a
        // balance of +50.
        assertEquals(50.0, member(members(), "张三").BALANCE, 0.001);
    }

    @Test
    public void onlyMembersWithoutBalanceMayBeTickedAndNoneTickedIsRefused ()
    {
        addMember("张三", "0");
        addMember("李四", "20");
        GroupMemberList list = members();
        list.findViewById(R.id.delete_button).performClick();
        // Only a member with a zero balance gets a visible tick box; 李四 still holds 20, and the
        // creator "me" has no box even though his balance is 0.
        assertEquals(View.VISIBLE, checkOf(list, "张三").getVisibility());
        assertEquals(View.GONE, checkOf(list, "李四").getVisibility());
        assertEquals(View.GONE, checkOf(list, "me").getVisibility());

        list.findViewById(R.id.confirm_button).performClick();
        // Confirming with nothing ticked is refused with a message, and a newly loaded list still
        // shows all three members.
        assertEquals(app.getString(R.string.no_member_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(3, members().memberAdapter.items.size());
    }

    @Test
    public void editedDealWithoutAMemberIsSplitAmongTheRest ()
    {
        addMember("张三", "0");
        addMember("李四", "0");
        addDeal("晚饭", "30");
        Intent intent = groupIntent(EditGroupDeal.class).putExtra("DEAL_ID", dealId());
        EditGroupDeal deal = Robolectric.buildActivity(EditGroupDeal.class, intent).setup().get();
        assertEquals("晚饭", ((EditText)deal.findViewById(R.id.truck_edit)).getText().toString());
        // Opening with a DEAL_ID loads the saved deal: its project text and its three
        // participating members.
        assertEquals(3, deal.memberAdapter.items.size());

        deal.findViewById(R.id.member_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The member picker is ordered like memberHolder.keys, so the position of 李四's id picks
        // his entry and clicking it removes him from the deal.
        shadowOf(picker).clickOnItem(deal.memberHolder.keys.indexOf(member(members(), "李四").CONTRACT_ID));
        confirm(picker);
        assertEquals(2, deal.memberAdapter.items.size());
        deal.findViewById(R.id.confirm_button).performClick();
        assertTrue(deal.isFinishing());

        GroupMemberList list = members();
        // After saving, the 30 is split between the two members who remain, -15 each, and 李四's
        // earlier share is undone, leaving him at 0.
        assertEquals(-15.0, member(list, "张三").BALANCE, 0.001);
        assertEquals(0.0, member(list, "李四").BALANCE, 0.001);
    }

    @Test
    public void deletedDealNoLongerCounts ()
    {
        addMember("张三", "0");
        addDeal("晚饭", "30");
        Intent intent = groupIntent(EditGroupDeal.class).putExtra("DEAL_ID", dealId());
        EditGroupDeal deal = Robolectric.buildActivity(EditGroupDeal.class, intent).setup().get();
        deal.findViewById(R.id.delete_button).performClick();
        // Deleting asks for confirmation; once confirmed, the deal's shares are gone and 张三's -15
        // is reversed back to 0.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(deal.isFinishing());
        assertNull(shares("305"));
        assertEquals(0.0, member(members(), "张三").BALANCE, 0.001);
    }

    @Test
    public void editedMemberIsSavedByConfirm ()
    {
        addMember("张三", "0");
        TGroupPersonInfo info = member(members(), "张三");
        info.JOIN_DT = "2024-03-05";
        // The member read from the list is passed whole as the MEMBER_INFO extra, which is how the
        // edit screen receives the member it changes.
        Intent intent = new Intent(app, EditGroupMember.class).putExtra("MEMBER_INFO", info);
        EditGroupMember edit = Robolectric.buildActivity(EditGroupMember.class, intent).setup().get();
        ((EditText)edit.findViewById(R.id.name_edit)).setText("张三丰");
        edit.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Confirming saves the new name, so the member can be found under 张三丰.
        assertTrue(member(members(), "张三丰") != null);
    }

    @Test
    public void adminRenamesThenDisbandsTheGroupFromTheManageScreen ()
    {
        GroupManage manage = Robolectric.buildActivity(GroupManage.class).setup().get();
        ListView list = (ListView)manage.findViewById(R.id.group_list);
        shadowOf(list).populateItems();
        // Each row's edit button opens EditGroup with the current name in the GROUP_NAME extra;
        // saving there renames the group.
        list.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        Intent started = shadowOf(manage).getNextStartedActivity();
        assertEquals("旅行", started.getStringExtra("GROUP_NAME"));
        EditGroup edit = Robolectric.buildActivity(EditGroup.class, started).setup().get();
        ((EditText)edit.findViewById(R.id.name_edit)).setText("春游");
        edit.findViewById(R.id.confirm_button).performClick();

        // Rebuilt so the screen reloads and shows the new name 春游.
        manage = Robolectric.buildActivity(GroupManage.class).setup().get();
        list = (ListView)manage.findViewById(R.id.group_list);
        shadowOf(list).populateItems();
        assertEquals("春游", ((TextView)list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btnQuit).performClick();
        // Here the current user is the creator, so the quit button disbands the group after
        // confirmation; the manage list is left empty.
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, manage.manageAdapter.items.size());

        GroupList groupList = Robolectric.buildActivity(GroupList.class).setup().get();
        // With no groups left, the group list shows its empty-state text.
        assertEquals(View.VISIBLE, groupList.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void membersOfOtherGroupsAreOfferedAndJoin ()
    {
        addMember("张三", "0");
        String first = groupId;
        EditGroup edit = Robolectric.buildActivity(EditGroup.class).setup().get();
        ((EditText)edit.findViewById(R.id.name_edit)).setText("同事");
        edit.findViewById(R.id.confirm_button).performClick();
        ArrayList<GroupItem> groups = new ArrayList<GroupItem>();
        GroupManager.loadGroups(groups);
        // loadGroups gives no fixed order, so the new group is taken to be whichever of the two
        // ids is not the first group's.
        groupId = groups.get(0).ACCOUNTID.equals(first) ? groups.get(1).ACCOUNTID : groups.get(0).ACCOUNTID;

        MemberAddByGroup add = Robolectric.buildActivity(MemberAddByGroup.class, groupIntent(MemberAddByGroup.class)).setup().get();
        // Only 张三 is offered: he is a member of the first group but not of the new one, while the
        // creator already belongs to both.
        assertEquals(1, add.adapter.getCount());
        shadowOf((ListView)add.findViewById(R.id.member_list)).performItemClick(0);
        add.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(member(members(), "张三") != null);
    }

    @Test
    public void friendsFetchedFromTheServerJoinTheGroup () throws Exception
    {
        FriendServer server = new FriendServer();
        // The app reads the friend list address from this property; it is cleared in finally so
        // later tests do not inherit it.
        System.setProperty("money.friends.url", server.start());
        try
        {
            server.signIn("u1", "s1");
            server.addFriend("u1", "f1", "王五", "", "wangwu", "1");
            server.addFriend("u1", "f2", "", "小赵", "zhao", "2");
            // serverAddress is set to the same value the test signed u1 in with on the fake
            // server.
            AppGlobals.serverAddress = "s1";
            MemberAddByFriend add = Robolectric.buildActivity(MemberAddByFriend.class, groupIntent(MemberAddByFriend.class)).setup().get();
            // The friend list loads in the background, so the test polls for the adapter up to 250
            // times 20 ms, about 5 s, idling the main looper so the result can be delivered.
            for (int i = 0; i < 250 && add.listView.getAdapter() == null; i++)
            {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, add.adapter.getCount());
            add.findViewById(R.id.web_button).performClick();
            // The web button starts ShowWeb for a result; clicking its title closes it, leaving
            // the friend list in place.
            ShowWeb web = Robolectric.buildActivity(ShowWeb.class, shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
            assertEquals("http://social.example/friend/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            web.findViewById(R.id.tvTitle).performClick();
            assertTrue(web.isFinishing());
            // Only the second friend is chosen, so 小赵 joins the group and 王五 does not.
            shadowOf(add.listView).performItemClick(1);
            add.findViewById(R.id.confirm_button).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            GroupMemberList list = members();
            assertTrue(member(list, "小赵") != null);
            assertNull(member(list, "王五"));
        }
        finally
        {
            server.stop();
            System.clearProperty("money.friends.url");
            AppGlobals.serverAddress = "";
        }
    }

    @Test
    public void memberQuitsAGroupSomeoneElseRuns ()
    {
        TGroupPersonInfo friend = new TGroupPersonInfo();
        friend.CONTRACT_ID = "u2";
        friend.CONTRACT_NAME = "王五";
        friend.GROUP_ID = groupId;
        ArrayList<TGroupPersonInfo> friends = new ArrayList<TGroupPersonInfo>();
        friends.add(friend);
        // 王五 is saved straight into the group under id u2, and the current user is switched to
        // him, so he is an ordinary member and the creator u1 stays admin.
        assertEquals(0, GroupManager.saveMembers(friends));
        AppGlobals.userInfo.USER_ID = "u2";

        GroupManage manage = Robolectric.buildActivity(GroupManage.class).setup().get();
        ListView list = (ListView)manage.findViewById(R.id.group_list);
        shadowOf(list).populateItems();
        TextView quit = (TextView)list.getChildAt(0).findViewById(R.id.btnQuit);
        // For a user who is not the admin, the button reads quit_group instead of disbanding.
        assertEquals(app.getString(R.string.quit_group), quit.getText().toString());
        quit.performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(member(members(), "王五"));
        // Quitting removes only the current user, 王五; the creator stays in the group.
        assertTrue(member(members(), "me") != null);
    }

    @Test
    public void selectGroupShowsTheServersRefusalAndWantsASelection () throws Exception
    {
        // Port 0 lets the server take any free port, and apiUrl reports the address it chose.
        MoneyServer server = MoneyServer.start(0);
        System.setProperty("money.api.url", server.apiUrl());
        try
        {
            SelectGroup select = Robolectric.buildActivity(SelectGroup.class).setup().get();
            // Nothing has been registered on this fresh server, so the group list request fails;
            // the test waits up to about 5 s for that failure toast.
            for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++)
            {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(app.getString(R.string.get_web_accountlist_error), ShadowToast.getTextOfLatestToast());
            select.findViewById(R.id.confirm_button).performClick();
            // Confirming with nothing selected is refused with its own message.
            assertEquals(app.getString(R.string.no_selected), ShadowToast.getTextOfLatestToast());
        }
        finally
        {
            server.stop();
            System.clearProperty("money.api.url");
        }
    }

    @Test
    public void returnToOneMemberSettlesHimSoHeMayBeRemoved ()
    {
        addMember("李四", "20");
        GroupDealList deals = Robolectric.buildActivity(GroupDealList.class, groupIntent(GroupDealList.class)).setup().get();
        deals.findViewById(R.id.delete_button).performClick();
        EditGroupCharge back = Robolectric.buildActivity(EditGroupCharge.class, shadowOf(deals).getNextStartedActivity()).setup().get();
        assertEquals(303, back.dealType);
        back.findViewById(R.id.member_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(back.memberHolder.keys.indexOf("u1"));
        confirm(picker);
        ((EditText)back.findViewById(R.id.amount_edit)).setText("20");
        back.findViewById(R.id.confirm_button).performClick();
        assertTrue(back.isFinishing());

        GroupMemberList list = members();
        assertEquals(0.0, member(list, "李四").BALANCE, 0.001);
        assertEquals(0.0, member(list, "me").BALANCE, 0.001);
        list.findViewById(R.id.delete_button).performClick();
        assertEquals(View.VISIBLE, checkOf(list, "李四").getVisibility());
    }

    private static String post (MoneyServer server, String op, String json)
    {
        StringBuilder reply = new StringBuilder();
        // The helper fails the test unless the request reports 0, and returns the reply body as
        // text.
        assertEquals(0, HttpUtils.postRequest(server.apiUrl() + op, json, reply));
        return reply.toString();
    }

    /** A row of one table of the owner's book, sent to the server as a sync sends it. */
    private static void upload (MoneyServer server, String owner, String table, String record)
    {
        // Wraps one record in a sync request naming the table, the owner and book b1, with session
        // s1.
        post(server, "do_9003", "{\"CLIENT_OTHER_INFO\":[{\"TABLE_NAME\":\"" + table + "\",\"USER_ID\":\"" + owner
                + "\",\"BOOK_ID\":\"b1\"}],\"PAGE_INFO\":{\"SID\":\"s1\"},\"CLIENT_SYS\":{},\"CLIENT_TABLE_COL_INFO\":[],\"CLIENT_RECORD\":[" + record + "]}");
    }

    @Test
    public void selectGroupOffersTheServersGroupsThisBookLacks () throws Exception
    {
        MoneyServer server = MoneyServer.start(0);
        System.setProperty("money.api.url", server.apiUrl());
        try
        {
            // Registers two users; the uploads and USER_ID below treat the owner as 10001 and "me"
            // as 10002.
            post(server, "do_9024", "{\"USER_NAME\":\"owner\",\"PASS_WORD\":\"p\"}");
            post(server, "do_9024", "{\"USER_NAME\":\"me\",\"PASS_WORD\":\"p\"}");
            post(server, "do_9015", "{\"USER_ID\":\"10001\",\"BOOK_ID\":\"b1\",\"BOOK_NAME\":\"家\"}");
            // Each group needs two uploads: an ACCOUNTINFO row, whose UPDATE_CHECK is the group
            // id, and an ACCOUNT_CONTACT row that makes 10002 a member of it.
            upload(server, "10001", "ACCOUNTINFO", "{\"UPDATE_CHECK\":\"g9\",\"ACCOUNT_NAME\":\"球队\",\"ACCOUNT_SPEC_ID\":\"602\"}");
            upload(server, "10001", "ACCOUNT_CONTACT", "{\"UPDATE_CHECK\":\"c9\",\"ACCOUNTID\":\"g9\",\"CONTRACT_ID\":\"10002\"}");
            // This second server group has the same id as the local group, so the book already
            // holds it.
            upload(server, "10001", "ACCOUNTINFO", "{\"UPDATE_CHECK\":\"" + groupId + "\",\"ACCOUNT_NAME\":\"旅行\",\"ACCOUNT_SPEC_ID\":\"602\"}");
            upload(server, "10001", "ACCOUNT_CONTACT", "{\"UPDATE_CHECK\":\"c8\",\"ACCOUNTID\":\"" + groupId + "\",\"CONTRACT_ID\":\"10002\"}");
            AppGlobals.userInfo.USER_ID = "10002";

            SelectGroup select = Robolectric.buildActivity(SelectGroup.class).setup().get();
            for (int i = 0; i < 250 && select.listView.getAdapter() == null; i++)
            {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Of the two server groups, only g9 is missing from the local book, so the list offers
            // exactly one row and ticking it selects g9.
            assertEquals(1, select.adapter.getCount());
            shadowOf(select.listView).performItemClick(0);
            assertEquals("g9", select.adapter.selectedIds.get(0));
        }
        finally
        {
            server.stop();
            System.clearProperty("money.api.url");
        }
    }
}
