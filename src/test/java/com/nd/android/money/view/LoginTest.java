/*
 * Drives the Login and Regist screens against a local MoneyServer that ServerSupport starts once
 * for the class and points the app at through system properties. Each test begins as a fresh
 * install with no user, book or database, and ends by clearing the session. Screen work runs in
 * the background, so await turns the main looper until a dialog, toast or finishing state appears.
 * Some registrations and logins call SyncManager directly, with the password passed through
 * rsaEncrypt.
 */
package com.nd.android.money.view;

import static com.nd.android.money.net.ServerSupport.await;
import static com.nd.android.money.net.ServerSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.data.SyncManager;
import com.nd.android.money.net.ServerSupport;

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
public class LoginTest {
	/**
	 * Shared by every test in the class; started and stopped once.
	 */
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

	/**
	 * Only starts the login; callers wait for the outcome themselves.
	 */
	private Login logIn(String name, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.etUsername, name);
		type(login, R.id.etPassword, password);
		login.findViewById(R.id.btnFinish).performClick();
		return login;
	}

	@Test
	public void signUpThenLogIn() {
		Regist regist = Robolectric.buildActivity(Regist.class).setup().get();
		type(regist, R.id.etUsername, "ann@example.com");
		type(regist, R.id.etPassword, "abc12345");
		type(regist, R.id.etConfirmPassword, "abc12345");
		regist.findViewById(R.id.btnRegist).performClick();
		// the progress dialog gives way to the one that tells of the new account
		await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the dialog and then idling the looper lets Regist set its result.
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
		// Registration leaves the new user's id in the session globals.
		String userId = AppGlobals.userInfo.USER_ID;
		assertNotEquals("", userId);

		// later, with no session: the name and password just chosen let the user in again
		AppGlobals.serverAddress = "";
		Login login = logIn("ann@example.com", "abc12345");
		await(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Login fills serverAddress and opens the user's own book, whose id is the user id
		// followed by _MOBILE_BOOK.
		assertNotEquals("", AppGlobals.serverAddress);
		assertEquals(userId, AppGlobals.userInfo.USER_ID);
		assertEquals(userId + "_MOBILE_BOOK", AppGlobals.bookInfo.BOOK_ID);
		// sync is not yet claimed on the server for a new user
		assertEquals(0, app.getSharedPreferences("NomeyrefsFile", 0).getInt("PREFS_SYN_STATE" + "ann@example.com", -1));
	}

	@Test
	public void wrongPasswordIsRefused() {
		// The user then exists only on the server, because freshInstall wipes the local databases
		// and session that registration may have left.
		assertEquals(0, SyncManager.registerUser("bob@example.com", SyncManager.rsaEncrypt("abc12345"), "bob", "",
				new StringBuilder()));
		ServerSupport.freshInstall(app);

		// This password differs from the registered one only in its last character.
		Login login = logIn("bob@example.com", "abc12346");
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// The screen stays open and no session values are set.
		assertFalse(login.isFinishing());
		assertEquals("", AppGlobals.serverAddress);
		assertEquals("", AppGlobals.userInfo.USER_ID);
	}

	@Test
	public void registrationRulesStopBadFormsBeforeTheServer() {
		Regist regist = Robolectric.buildActivity(Regist.class).setup().get();
		// Each row holds a user name, password, confirmation and the expected toast: a name too
		// short, a name not in email form, a blocked word, a match of the blocked pattern, a
		// password too short, one with a hyphen, and a confirmation that differs.
		String[][] cases = {
				{ "abc", "abc12345", "abc12345", app.getString(R.string.username_length_error) },
				{ "carl.example.com", "abc12345", "abc12345", app.getString(R.string.email_format_error) },
				{ "system@example.com", "abc12345", "abc12345", String.format(app.getString(R.string.sensitive_is_not_allowed1), "system") },
				{ "gm@example.com", "abc12345", "abc12345", String.format(app.getString(R.string.sensitive_is_not_allowed2), ".*g.*m.*") },
				{ "carl@example.com", "abc12", "abc12", app.getString(R.string.password_format_error) },
				{ "carl@example.com", "abc-12345", "abc-12345", app.getString(R.string.password_format_error) },
				{ "carl@example.com", "abc12345", "abc12346", app.getString(R.string.difference_password) } };
		for (String[] c : cases) {
			type(regist, R.id.etUsername, c[0]);
			type(regist, R.id.etPassword, c[1]);
			type(regist, R.id.etConfirmPassword, c[2]);
			regist.findViewById(R.id.btnRegist).performClick();
			// The toast is read right after the click, so these checks run on the main thread with
			// no request; the user name labels any failing row.
			assertEquals(c[0], c[3], ShadowToast.getTextOfLatestToast());
		}
		shadowOf(Looper.getMainLooper()).idle();
		// No dialog of any kind was opened, not even the progress dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// none of them reached the server
		assertNotEquals(0, SyncManager.loginOnline("carl@example.com", SyncManager.rsaEncrypt("abc12345"), false,
				new StringBuilder()));
	}

	@Test
	public void aTakenNameIsRefusedWithTheServersReason() {
		StringBuilder message = new StringBuilder();
		assertEquals(0, SyncManager.registerUser("dan@example.com", SyncManager.rsaEncrypt("abc12345"), "dan", "", message));
		// A second registration of a taken name returns info_register_failed and writes the
		// server's reason into the builder.
		assertEquals(R.string.info_register_failed, SyncManager.registerUser("dan@example.com",
				SyncManager.rsaEncrypt("xyz12345"), "dan", "", message));
		assertEquals("用户名已存在", message.toString());
		// the first password still holds
		assertEquals(0, SyncManager.loginOnline("dan@example.com", SyncManager.rsaEncrypt("abc12345"), false, message));
	}
}
