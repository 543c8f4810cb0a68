package com.nd.android.money.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SessionManager;
import com.nd.android.money.db.CfgDatabase;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TBookInfo;
import com.nd.android.money.entity.TUserInfo;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import moneyserver.MoneyServer;

/** Points the app at a server stand-in on this machine and gives each test a fresh install. */
public final class ServerSupport {

    /**
     * Port 0 lets the system pick a free port. The three properties point the app's API, charge
     * address and RSA modulus at this server, so they must be set before the code that reads them
     * runs.
     */
    public static MoneyServer start() throws IOException {
        MoneyServer server = MoneyServer.start(0);
        System.setProperty("money.api.url", server.apiUrl());
        System.setProperty("money.charge.url", server.chargeUrl());
        System.setProperty("money.rsa.modulus", server.rsaModulus());
        return server;
    }

    /**
     * The properties are cleared after the server stops, so later tests cannot reach a server that
     * is gone.
     */
    public static void stop(MoneyServer server) {
        server.stop();
        System.clearProperty("money.api.url");
        System.clearProperty("money.charge.url");
        System.clearProperty("money.rsa.modulus");
    }

    /** Leaves no user, book or open database behind for the tests that follow. */
    public static void reset() {
        // This closes the book database and forgets its name, so the next test has to open a book
        // itself.
        SqliteManager.close();
        SqliteManager.currentDbName = "";
        if (CfgDatabase.database != null) {
            CfgDatabase.database.close();
            CfgDatabase.database = null;
        }
        AppGlobals.userInfo = new TUserInfo();
        AppGlobals.bookInfo = new TBookInfo();
        AppGlobals.serverAddress = "";
        AppGlobals.userAccount = null;
    }

    /** An install with no user and no book yet: databases gone, session globals cleared. */
    public static void freshInstall(Context app) {
        // Reset runs first so that no database is still open when its file is deleted.
        reset();
        for (String db : app.databaseList()) {
            app.deleteDatabase(db);
        }
        // A new config database comes first, then the current book is opened on it.
        SessionManager.initDatabase(app);
        SessionManager.openCurrentBook();
    }

    /** Runs the main looper until the background work of a screen has made the condition true. */
    public static void await(BooleanSupplier condition) {
        // The wait is bounded at 20 seconds. Each pass runs the queued main-looper work, then
        // sleeps 10 ms so background threads can post more.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
