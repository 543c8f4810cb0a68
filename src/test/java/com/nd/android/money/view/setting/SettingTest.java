/*
 * Checks the main settings screen: the remembered tab layout, the rows that start other screens,
 * the invite page and the PIN state row. Setup opens the database and points the recommendation
 * sync base URL at a local stub server, which teardown stops.
 */
package com.nd.android.money.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nd.android.money.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private RecommendServer server;

	@Before
	public void open() throws Exception {
		SettingDb.open();
		server = new RecommendServer();
		// The static base URL is set before any Setting is built.
		com.nd.rj.common.recommend.sync.SyncManager.baseUrl = server.start();
	}

	@After
	public void close() {
		server.stop();
		SettingDb.close();
	}

	@Test
	public void theListTabIsRememberedAsDefault() {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		// The list layout starts hidden; clicking scroll_tab shows it.
		assertEquals(View.GONE, setting.findViewById(R.id.scroll_layout).getVisibility());
		setting.findViewById(R.id.scroll_tab).performClick();
		assertEquals(View.VISIBLE, setting.findViewById(R.id.scroll_layout).getVisibility());

		// A second, new Setting instance opens with the list shown and the pager hidden, so the
		// tab choice outlives the first activity.
		Setting again = Robolectric.buildActivity(Setting.class).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.scroll_layout).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.pager_layout).getVisibility());
	}

	@Test
	public void rowsOpenTheirScreens() {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		// rows and screens are paired by index: each rows[i] must start screens[i], so both arrays
		// have to stay the same length and order.
		int[] rows = { R.id.btn_account_manage, R.id.btn_shop_manage, R.id.btn_switch_account, R.id.btn_category,
				R.id.btn_manage, R.id.btn_subject, R.id.btn_backup };
		Class<?>[] screens = { AccountManage.class, ShopManage.class, FamilyManage.class, SubjectManage.class,
				LabelManage.class, LocalBackup.class, About.class };
		for (int i = 0; i < rows.length; i++) {
			setting.findViewById(rows[i]).performClick();
			// getNextStartedActivity removes each start from the queue as it reads it, so every
			// click is checked against its own screen.
			assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theShareRowShowsTheInvitePage() throws Exception {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		setting.findViewById(R.id.btn_share).performClick();
		AboutInvite invite = Robolectric.buildActivity(AboutInvite.class, shadowOf(setting).getNextStartedActivity()).setup().get();
		// The WebView shadow records the URL the invite page loaded. The asset is also read to
		// check that its text contains 邀请.
		String url = shadowOf((WebView) invite.findViewById(R.id.about_view)).getLastLoadedUrl();
		assertEquals("file:///android_asset/about_invite.htm", url);
		assertTrue(new String(invite.getAssets().open("about_invite.htm").readAllBytes(), "UTF-8").contains("邀请"));
	}

	@Test
	public void thePinRowShowsTheStateSetPinLeaves() {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		TextView state = (TextView) setting.findViewById(R.id.btn_pin_state);
		// Before a PIN is set the row shows pin_toclose. After SetPin saves one and the result is
		// delivered, it shows pin_touse.
		assertEquals(setting.getString(R.string.pin_toclose), state.getText().toString());

		// btn_restore starts SetPin for a result, and its intent is kept to return that result.
		setting.findViewById(R.id.btn_restore).performClick();
		Intent intent = shadowOf(setting).getNextStartedActivityForResult().intent;
		SetPin set = Robolectric.buildActivity(SetPin.class, intent).setup().get();
		((TextView) set.findViewById(R.id.pin_edit)).setText("7788");
		((TextView) set.findViewById(R.id.pin_confirm)).setText("7788");
		((TextView) set.findViewById(R.id.pin_hint_edit)).setText("车牌");
		set.findViewById(R.id.btn_ok).performClick();
		shadowOf(setting).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals(setting.getString(R.string.pin_touse), state.getText().toString());
	}
}
