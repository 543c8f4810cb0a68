/*
 * Checks the app's start path and its branches: no stored PIN leads to Main, a stored PIN leads to
 * Check and then Main once Check returns RESULT_OK. It also checks that Main's tab views switch
 * pages, that a newer server version is offered and saved, and that CreateCashAccount refuses an
 * overlong balance. Before each test the API URL points at a closed port and Wi-Fi is connected.
 * After each test the property is cleared and the database closed, so the next test opens it anew.
 * Only the upgrade test runs a real MoneyServer.
 */
package com.nd.android.money.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.dao.PinDao;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.net.ServerSupport;
import com.nd.android.money.view.budget.BudgetList;
import com.nd.android.money.view.cash.AccountSummary;
import com.nd.android.money.view.group.GroupList;
import com.nd.android.money.view.report.Report;
import com.nd.android.money.view.setting.Setting;

import java.util.concurrent.TimeUnit;

import moneyserver.MoneyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The start: NDMoney opens the database, makes the default account, then Check or Main; Main's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void noServer() {
        // the upgrade check asks the server: point it at a closed port on this machine
        System.setProperty("money.api.url", "http://127.0.0.1:9/");
        wifi();
    }

    /** A connected Wi-Fi network, as a device has it (Robolectric's default one has no type name). */
    static void wifi() {
        // Creates a NetworkInfo for TYPE_WIFI, subtype 0, marked available, in the CONNECTED
        // state; the reflection write then fills the type name field that newInstance leaves
        // unset.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        // Installs it as the active network of the application's ConnectivityManager shadow, which
        // is what the app reads when it asks for the current network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @After
    public void closeBook() {
        // Clearing the system property keeps the closed-port URL from reaching other test classes
        // in the same JVM.
        System.clearProperty("money.api.url");
        SqliteManager.close();
    }

    /**
     * Builds NDMoney through create, start, resume and visible, then idles the main looper for 300
     * ms of simulated time so delayed work it posts runs before callers read started activities.
     */
    private static NDMoney start() {
        NDMoney money = Robolectric.buildActivity(NDMoney.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return money;
    }

    @Test
    public void firstStartMakesTheDefaultAccountAndOpensMainWithItsTabs() {
        // With no PIN in a fresh database, the first started activity must be Main, and a local
        // account must exist afterwards.
        Intent next = shadowOf(start()).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(SyncManager.hasLocalAccount());

        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        // pages and tabs are parallel arrays: clicking tabs[i] must make the host's current tag
        // equal that view's tag, leave the tab disabled, and pages[i] must build without failing.
        Class[] pages = { AccountSummary.class, BudgetList.class, Setting.class, GroupList.class };
        TextView[] tabs = { main.accountTab, main.budgetTab, main.settingTab, main.groupTab };
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertEquals(tabs[i].getTag(), main.tabHost.getCurrentTabTag());
            assertTrue(!tabs[i].isEnabled());
            // the tab's page itself opens
            Robolectric.buildActivity(pages[i]).setup();
        }
        // Report is not hosted as a tab page; its tab starts a separate activity, so the started
        // intent is checked instead.
        main.reportTab.performClick();
        assertEquals(Report.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAPinSetTheStartOpensCheckFirst() {
        // Opens the database directly to store a PIN before NDMoney exists, then closes it so
        // NDMoney's own start reopens it and finds the PIN.
        SessionManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        assertEquals(0, PinDao.savePin("1", "1234", ""));
        SqliteManager.close();

        NDMoney money = start();
        Intent next = shadowOf(money).getNextStartedActivity();
        assertEquals(Check.class.getName(), next.getComponent().getClassName());
        // Handing RESULT_OK back to NDMoney as Check's result makes it go on to start Main.
        shadowOf(money).receiveResult(next, Activity.RESULT_OK, new Intent());
        assertEquals(Main.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void version1Point10IsOfferedOverAnInstalled1Point9() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the installed version name the package manager reports to 1.9. Because 1.10 is
        // still offered, the comparison must go by number per part, since text order would put
        // 1.10 before 1.9.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        MoneyServer server = ServerSupport.start();
        try {
            server.setVersion("1.10");
            start();
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Waits with ServerSupport.await until the shadow NotificationManager holds at least
            // one notification; only then is the stored version read.
            ServerSupport.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
            // The offered version is saved under upgrade_ver; the empty default makes a missing
            // value fail the assertion.
            assertEquals("1.10", app.getSharedPreferences("NomeyrefsFile", Context.MODE_PRIVATE).getString("upgrade_ver", ""));
        } finally {
            // Stops the server even when the wait or an assertion throws.
            ServerSupport.stop(server);
        }
    }

    @Test
    public void aTooLongFirstOpeningBalanceIsRolledBack() {
        CreateCashAccount create = Robolectric.buildActivity(CreateCashAccount.class).setup().get();
        TextView balance = create.findViewById(R.id.etBalance);
        // Ten digits set at once leave the field empty: the whole change is undone rather than cut
        // short.
        balance.setText("1234567890");
        assertEquals("", balance.getText().toString());
    }
}
