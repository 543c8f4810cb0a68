/*
 * Tests the pay screen that sells the sync service against local stub servers: a stat server, a
 * platform server for log-in and payment, and, in the purchase test only, a money server. Setup
 * points the static stat URL and the platform constants at the stubs; teardown stops the stubs and
 * restores the stat URL. Money-server properties and global user fields are cleared only when that
 * server was started. Network work runs off the main thread, so the tests poll with short sleeps
 * and idle the main looper until a condition holds or a bound is reached.
 */
package com.nd.android.money.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.commplatform.CallbackListener;
import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.core.ActivityNavigator;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.resource.IdRes;
import com.nd.stat.ChannelUrlBuilder;

import java.time.Duration;

import moneyserver.MoneyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.PlatformServer;
import stubs.StatServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private MoneyServer money;
    private PlatformServer platform;
    private StatServer stat;
    /**
     * Holds the original static stat URL so tearDown can put back the value that setUp overwrites.
     */
    private final String statUrl = ChannelUrlBuilder.statUrl;

    @Before
    public void setUp() throws Exception {
        stat = new StatServer();
        ChannelUrlBuilder.statUrl = stat.start() + "GetResourceData.aspx";
        // The platform stub is built with the same app id and key that Pay uses.
        platform = new PlatformServer(Pay.APP_ID, Pay.APP_KEY);
        AppConstants.UP_URL = platform.base() + "/usercenter.ashx";
        AppConstants.PAY_URL = platform.base() + "/pay.ashx";
    }

    @After
    public void tearDown() {
        // Only the purchase test starts the money server and sets these globals, so only then do
        // they need resetting.
        if (money != null) {
            money.stop();
            System.clearProperty("money.api.url");
            System.clearProperty("money.rsa.modulus");
            AppGlobals.serverAddress = "";
            AppGlobals.userInfo.USER_ID = "";
            AppGlobals.userInfo.USER_NAME = "";
        }
        platform.stop();
        stat.stop();
        ChannelUrlBuilder.statUrl = statUrl;
    }

    /**
     * Sleeps to give background threads time, then advances the main looper's clock by 50 ms so
     * posted and delayed work runs.
     */
    private static void idle(int ms) throws Exception {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void payScreenOpensLockedForAUserWhoHasNotBought() {
        // With no purchase recorded, the hint shows setting_pay_buy and the buy button is enabled.
        Pay pay = Robolectric.buildActivity(Pay.class).setup().get();
        assertEquals(pay.getString(R.string.setting_pay_buy), text(pay, R.id.tvSyncHint));
        assertTrue(pay.findViewById(R.id.btnSynch).isEnabled());
    }

    /** Clicks 购买 and shows the platform's page that it opens. */
    private static SNSControlCenterActivity buy(Pay pay) throws Exception {
        // The click starts the platform page asynchronously. The loop polls up to 500 times at 10
        // ms each and skips other started activities until one targets SNSControlCenterActivity.
        pay.findViewById(R.id.btnSynch).performClick();
        Intent center = null;
        for (int i = 0; i < 500 && center == null; i++) {
            idle(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && SNSControlCenterActivity.class.getName().equals(next.getComponent().getClassName())) {
                center = next;
            }
        }
        assertNotNull(center);
        SNSControlCenterActivity page = Robolectric.buildActivity(SNSControlCenterActivity.class, center).setup().get();
        idle(50);
        return page;
    }

    @Test
    public void openingPaySendsAStatRequest() throws Exception {
        Robolectric.buildActivity(Pay.class).setup();
        // Waits up to 300 polls for the stat stub to get a query. Exactly one query is expected,
        // and it must carry chl=10000.
        for (int i = 0; i < 300 && stat.queries().isEmpty(); i++) {
            idle(10);
        }
        assertEquals(1, stat.queries().size());
        assertTrue(stat.queries().get(0).contains("chl=10000"));
    }

    @Test
    public void registeringFromTheLoginPageShowsTheAgreement() throws Exception {
        Pay pay = Robolectric.buildActivity(Pay.class).setup().get();
        // Opens the control centre from the pay screen without going through the buy button. The
        // intent it starts is then built into the platform page.
        ActivityNavigator.openControlCenter(14, pay, null);
        SNSControlCenterActivity page = Robolectric.buildActivity(SNSControlCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle(50);
        page.findViewById(IdRes.REGISTER_BUTTON).performClick();
        idle(50);
        assertEquals("《用户注册协议》", text(page, IdRes.agreementText));
        page.findViewById(IdRes.agreementText).performClick();
        idle(50);
        // The agreement text must start with its title followed by CRLF.
        assertTrue(text(page, IdRes.agreement_text).startsWith("用户注册协议\r\n"));
        page.exit();
    }

    @Test
    public void purchaseIsRefusedUntilThePlatformAcceptsIt() throws Exception {
        // Port 0 lets the server pick a free port. Its API URL and RSA modulus are published as
        // system properties, which tearDown clears again.
        money = MoneyServer.start(0);
        System.setProperty("money.api.url", money.apiUrl());
        System.setProperty("money.rsa.modulus", money.rsaModulus());
        // Registration on the money server must return 0 before the purchase flow is tried.
        assertEquals(0, SyncManager.registerUser("zhang", SyncManager.rsaEncrypt("secret"), "", "",
                new StringBuilder()));
        AppGlobals.serverAddress = "session";
        // The same credentials are registered on the platform stub so the platform log-in below
        // can succeed.
        platform.register("zhang", "secret", "小张");

        Pay pay = Robolectric.buildActivity(Pay.class).setup().get();
        // signed in to the platform before, keeping the auto log-in
        final Integer[] code = new Integer[1];
        CallbackListener listener = new CallbackListener();
        listener.setErrorCallbackListener(new CallbackListener.ErrorCallbackListener<Object>() {
            public void callback(int c, Object data) {
                code[0] = c;
            }
        });
        // The refresh is awaited but its code is discarded. code[0] is then reset so the next wait
        // sees only the login result.
        LoginManager.getInstance().requestRefresh(pay, listener);
        for (int i = 0; i < 300 && code[0] == null; i++) {
            idle(10);
        }
        code[0] = null;
        NdLoginConfig config = new NdLoginConfig();
        config.setUserName("zhang");
        config.setPassword("secret");
        config.setAutoLogin(true);
        config.setSavePassword(true);
        LoginManager.getInstance().login(config, pay, listener, null);
        for (int i = 0; i < 300 && code[0] == null; i++) {
            idle(10);
        }
        // A login code of 0 is required before buying.
        assertEquals(Integer.valueOf(0), code[0]);

        // nothing on the platform account: the recharge page, cancelled
        buy(pay).findViewById(IdRes.CANCEL_BUTTON).performClick();
        idle(50);

        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        // The purchase state is stored per user under PREFS_SYN_STATE plus the user name: 0 before
        // any success, 1 after one.
        assertEquals(0, pay.prefs.getInt("PREFS_SYN_STATE" + "zhang", 0));
        assertTrue(pay.findViewById(R.id.btnSynch).isEnabled());
        assertEquals(pay.getString(R.string.setting_pay_buy), text(pay, R.id.tvSyncHint));

        // money on the account: the order page, confirmed, then its receipt closed
        platform.acceptPurchases();
        SNSControlCenterActivity page = buy(pay);
        assertEquals("1000.00", ((TextView) page.findViewById(IdRes.BALANCE_TEXT)).getText().toString());
        assertEquals("客服电话：000-00000000", text(page, IdRes.DESC_TEXT));
        page.findViewById(IdRes.CONFIRM_BUTTON).performClick();
        // The receipt's back button appears only after the order completes, so the test polls for
        // it up to 300 times.
        for (int i = 0; i < 300 && page.findViewById(IdRes.backButton) == null; i++) {
            idle(10);
        }
        page.findViewById(IdRes.backButton).performClick();
        idle(50);

        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pay.prefs.getInt("PREFS_SYN_STATE" + "zhang", 0));
        // After a successful purchase the buy button is disabled and the hint reports the bought
        // service.
        assertFalse(pay.findViewById(R.id.btnSynch).isEnabled());
        assertEquals("已购买同步服务", text(pay, R.id.tvSyncHint));
    }
}
