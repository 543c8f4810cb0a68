/*
 * Tests the platform client under Robolectric: sign-in and payment against a local stub server,
 * request packing, upload progress, and how the record views and login page react to answers. A
 * test that talks to the server sends its request with a CallbackListener and then idles the main
 * looper until a result code comes back, through awaitWith and Waiter. Setup points the
 * user-center and pay URLs at a fresh PlatformServer holding one registered user and clears the
 * shared GlobalState, so no test inherits another's session. The record-view and login tests skip
 * the network: a stub page captures each listener handed to showLoading, and the test answers that
 * listener itself.
 */
package com.nd.commplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.nd.commplatform.account.LoginManager;
import com.nd.commplatform.account2.PayRequest;
import com.nd.commplatform.constants.AppConstants;
import com.nd.commplatform.constants.GlobalState;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.packet.RequestPacket;
import com.nd.commplatform.payment.BasePageView;
import com.nd.commplatform.payment.LoginView;
import com.nd.commplatform.record.PayRecordView;
import com.nd.commplatform.record.RechargeRecordView;
import com.nd.commplatform.resource.IdRes;
import com.nd.commplatform.resource.ResourceIds;
import com.nd.httpclient.BodyHolder;
import com.nd.httpclient.HttpClient;
import com.nd.httpclient.ProgressListener;
import com.nd.httpclient.ResultHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.PlatformServer;
import stubs.StatServer;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private PlatformServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The stub is built with app id 7 and key "app-key", and the client singleton is given the
        // same pair below.
        server = new PlatformServer(7, "app-key");
        server.register("zhang", "secret", "小张");
        // These URLs are static fields, so they have to be set before any request in the test is
        // sent.
        AppConstants.UP_URL = server.base() + "/usercenter.ashx";
        AppConstants.PAY_URL = server.base() + "/pay.ashx";
        NdCommplatform.getInstance().setAppId(7);
        NdCommplatform.getInstance().setAppKey("app-key");
        GlobalState.token = null;
        GlobalState.imageBytes = null;
        GlobalState.resetState();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Holds the result code in a one-element array that stays null until callback runs, which is
     * what await polls for.
     */
    private static final class Waiter implements CallbackListener.ErrorCallbackListener<Object> {
        final CallbackListener listener = new CallbackListener();
        final Integer[] code;

        Waiter(Integer[] code) {
            this.code = code;
        }

        public void callback(int c, Object data) {
            code[0] = c;
        }

        int await() throws Exception {
            // Runs at most 500 rounds of a 10 ms sleep plus 20 ms of looper time, about five
            // seconds of real time; if no answer comes, code[0] is still null and unboxing it on
            // return throws, failing the test.
            for (int i = 0; i < 500 && code[0] == null; i++) {
                Thread.sleep(10);
                // Answers delivered through the main looper only run when the test idles it, since
                // nothing else drives the looper here.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            return code[0];
        }
    }

    private int signIn(String name, String password) throws Exception {
        // The refresh has to succeed with 0 before the login is sent; the login's code is what
        // signIn returns.
        int opened = awaitWith(listener -> LoginManager.getInstance().requestRefresh(context, listener));
        assertEquals(0, opened);
        NdLoginConfig config = new NdLoginConfig();
        config.setUserName(name);
        config.setPassword(password);
        return awaitWith(listener -> LoginManager.getInstance().login(config, context, listener, null));
    }

    private interface Send {
        void send(CallbackListener listener);
    }

    /** Sends a request and runs the main looper until its answer; returns the code the caller is given. */
    private static int awaitWith(Send send) throws Exception {
        Waiter waiter = new Waiter(new Integer[1]);
        waiter.listener.setErrorCallbackListener(waiter);
        send.send(waiter.listener);
        return waiter.await();
    }

    @Test
    public void registeredUserSignsInThroughTheServer() throws Exception {
        assertEquals(0, signIn("zhang", "secret"));
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // The display name registered in setUp is what ends up in pendingText after a good
        // sign-in.
        assertEquals("小张", GlobalState.pendingText);
    }

    @Test
    public void wrongPasswordOrUnknownUserIsRefused() throws Exception {
        // A wrong password and an unknown name come back as two different error codes.
        assertEquals(NdErrorCode.ND_COM_PLATFORM_ERROR_ACCOUNT_PASSWORD_ERROR, signIn("zhang", "guess"));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(NdErrorCode.ND_COM_PLATFORM_ERROR_ACCOUNT_NOT_EXIST, signIn("li", "secret"));
    }

    @Test
    public void purchaseComesBackUnpaid() throws Exception {
        assertEquals(0, signIn("zhang", "secret"));
        // The stub answers this 10.00 order with a balance error and keeps it as "unpaid", which
        // validateKey then reports as a pay failure.
        int code = awaitWith(listener -> new PayRequest().payOrder("order-1", "sync", "同步服务", "10.00", "10.00", "1",
                "", context, listener));
        assertEquals(NdErrorCode.ND_COM_PLATFORM_ERROR_BALANCE_NOT_ENOUGH, code);
        assertEquals(NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_FAILURE, LoginManager.getInstance().validateKey("order-1"));
        assertEquals("unpaid", server.orders.get("order-1"));
    }

    @Test
    public void passwordIsNotSentInTheClearWhenThereIsNoSessionKey() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Password", "secret");
        // After resetState in setUp there is no session key, yet the packed bytes must still not
        // hold the plain password.
        byte[] sent = new RequestPacket((byte) 2, (short) 2, context).buildWithParams(params);
        assertFalse(new String(sent, "utf-8").contains("secret"));
    }

    @Test
    public void uploadReportsItsPercentToAProgressListener() throws Exception {
        // The stat server answers 404 here, so no percent of a download follows the upload's.
        StatServer stat = new StatServer();
        String url = stat.start() + "upload";
        ResultHandler handler = new ResultHandler();
        // An empty listener is enough, because the test only checks which messages the handler has
        // queued.
        handler.progressListener = new ProgressListener() {};
        HttpClient.getInstance().post(url, new byte[4096], new BodyHolder(), handler, context);
        // Waits up to about five seconds for message -1; the server is stopped before the asserts,
        // so a failing assert does not leave it running.
        for (int i = 0; i < 500 && !handler.hasMessages(-1); i++) {
            Thread.sleep(10);
        }
        stat.stop();
        assertTrue(handler.hasMessages(-1));
        assertTrue(handler.hasMessages(2));
    }

    /** A page for the record views that notes the listener of each request they send. */
    private BasePageView host(final List<CallbackListener> asked) {
        return new BasePageView(context) {
            @Override
            public void onPageShow(boolean flag, int value) {
            }

            @Override
            public void showLoading(CallbackListener listener) {
                // Listeners are added in the order the view asks, so index 0 is the request the
                // view sends when it is built.
                asked.add(listener);
            }
        };
    }

    /** An answer to a record query: page index of total records, holding the given rows. */
    private static NdPageList page(int index, int total, List rows) {
        // With a page size of 15, a total of 30 gives two pages, so after page 1 is answered the
        // next page asked for is 2.
        NdPagination pagination = new NdPagination();
        pagination.setPageIndex(index);
        pagination.setPageSize(15);
        NdPageList page = new NdPageList();
        page.setPagination(pagination);
        page.setTotalCount(total);
        page.setList(rows);
        return page;
    }

    private static List<NdReChargingRecord> recharges(int n) {
        List<NdReChargingRecord> rows = new ArrayList<NdReChargingRecord>();
        for (int i = 0; i < n; i++) {
            NdReChargingRecord row = new NdReChargingRecord();
            row.setSerial("s" + i);
            rows.add(row);
        }
        return rows;
    }

    /** The page a record view asks for next. */
    private static int pageIndex(Object view) throws Exception {
        // The pagination field is private, so reflection is the only way to read which page comes
        // next.
        java.lang.reflect.Field pagination = view.getClass().getDeclaredField("pagination");
        pagination.setAccessible(true);
        return ((NdPagination) pagination.get(view)).getPageIndex();
    }

    /** Taps the list's load-more footer. */
    private static void loadMore(ListView list) {
        // The load-more footer is the adapter's last item, so clicking that row sends the next
        // page request.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    @Test
    public void aFailedPayRecordPageIsAskedForAgain() throws Exception {
        ResourceIds.loadResourceIds(context);
        List<CallbackListener> asked = new ArrayList<CallbackListener>();
        PayRecordView view = new PayRecordView(context, host(asked));
        List<NdPayRecord> rows = new ArrayList<NdPayRecord>();
        for (int i = 0; i < 15; i++) {
            rows.add(new NdPayRecord());
        }
        // Answers the first request with result 0 and page 1, holding 15 of 30 rows.
        asked.get(0).callback(105, 0, page(1, 30, rows));
        ListView list = (ListView) view.findViewById(IdRes.payListView);
        loadMore(list);
        // The second request, for page 2, fails with -2 and no data.
        asked.get(1).callback(105, -2, null);
        loadMore(list);
        // Trace: page 1 answered, page 2 asked and failed, load more tapped again; the view must
        // ask for page 2 once more, not skip ahead to 3.
        assertEquals(2, pageIndex(view));
    }

    @Test
    public void aFailedRechargeRecordPageIsAskedForAgain() throws Exception {
        ResourceIds.loadResourceIds(context);
        List<CallbackListener> asked = new ArrayList<CallbackListener>();
        RechargeRecordView view = new RechargeRecordView(context, host(asked));
        asked.get(0).callback(209, 0, page(1, 30, recharges(15)));
        ListView list = (ListView) view.findViewById(IdRes.rechargeListView);
        loadMore(list);
        asked.get(1).callback(209, -2, null);
        loadMore(list);
        assertEquals(2, pageIndex(view));
    }

    @Test
    public void aRechargeRecordReplyForTheOldMonthIsDropped() throws Exception {
        ResourceIds.loadResourceIds(context);
        List<CallbackListener> asked = new ArrayList<CallbackListener>();
        RechargeRecordView view = new RechargeRecordView(context, host(asked));
        // Changing the filter sends a second request while the first is still unanswered, so asked
        // holds two listeners.
        view.setFilter(2023, 5);
        // This reply belongs to the old filter and arrives after the change, so the view has to
        // ignore it.
        asked.get(0).callback(209, 0, page(1, 30, recharges(15)));
        // Only the 3 rows for the new filter should be shown.
        asked.get(1).callback(209, 0, page(1, 3, recharges(3)));
        // the June rows and the load-more footer
        assertEquals(3 + 1, ((ListView) view.findViewById(IdRes.rechargeListView)).getAdapter().getCount());
    }

    @Test
    public void anEmptyAccountHistoryKeepsTheLoginPage() throws Exception {
        ResourceIds.loadResourceIds(context);
        // a first-time user: no name kept from an earlier sign-in
        com.nd.commplatform.core.UserPrefs.sessionData = null;
        final CallbackListener[] refresh = new CallbackListener[1];
        LoginView view = new LoginView(context) {
            @Override
            public void showLoading(CallbackListener listener) {
                refresh[0] = listener;
            }
        };
        // Showing the page starts the account-history refresh, whose listener the override above
        // captures.
        view.onPageShow(true, 0);
        // Result 0 with an empty list: the history is stored, but the name field must stay empty.
        refresh[0].callback(1, 0, new ArrayList<String>());
        assertEquals("", ((EditText) view.findViewById(IdRes.USERNAME_INPUT)).getText().toString());
    }
}
