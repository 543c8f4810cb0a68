/*
 * Starts the launcher activity NDMoney under Robolectric against a locally started MoneyServer. It
 * then builds whichever activity NDMoney's intent names, passing it that intent, and prints the
 * visible text of its view tree to standard output. It asserts nothing and only reports what it
 * finds. The server is stopped in a finally block, so a start that throws still releases it. When
 * the opened screen is Main, it also builds AccountSummary on its own and prints it under the tab
 * tag Main reports as current.
 */
package com.nd.android.money.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.money.net.ServerSupport;

import java.util.concurrent.TimeUnit;

import moneyserver.MoneyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test run): starts the app at NDMoney in Robolectric,
 * with the server replacement of stubs/ on this machine, follows it to the screen it opens and prints
 * what that screen shows.
 * mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The server is started before NDMoney is built, so requests made during start-up can
        // reach it.
        MoneyServer server = ServerSupport.start();
        // Reuses StartTest's connected Wi-Fi setup, so the app sees an active typed network.
        StartTest.wifi();
        try {
            NDMoney money = Robolectric.buildActivity(NDMoney.class).setup().get();
            // Runs main-looper tasks due within 300 ms of simulated time; getNextStartedActivity
            // below sees only activities started by then.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(money).getNextStartedActivity();
            // Resolves the started class by name and narrows it to an Activity subclass so
            // buildActivity accepts it; a class that is not an activity fails here with
            // ClassCastException.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Builds the screen with the same intent NDMoney sent, so it sees the same extras.
            Activity shown = Robolectric.buildActivity(screen, next).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("NDMoney opened " + screen.getSimpleName() + ":");
            print(shown.getWindow().getDecorView());
            if (shown instanceof Main) {
                // The tab page is built as a separate activity rather than read out of Main's tab
                // host, so what prints is AccountSummary's own layout.
                Activity tab = Robolectric.buildActivity(com.nd.android.money.view.cash.AccountSummary.class).setup().get();
                System.out.println("tab " + ((Main) shown).tabHost.getCurrentTabTag() + ":");
                print(tab.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first and prints each visible TextView with non-empty text, indented
     * two spaces. A hidden view returns at once, so its whole subtree is skipped. Buttons extend
     * TextView, so their labels print too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
