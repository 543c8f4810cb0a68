/*
 * Tests the recommend library's list page, detail page and app download against a stub
 * RecommendServer. setUp clears the library's singletons, points SyncManager.baseUrl at the stub,
 * offers three entries and fakes a connected WiFi network. Each test builds a SoftRecommendList on
 * a plain Activity and waits, through loaded, for its background sync to fill the adapter. It then
 * reads row views or the intents the activity started.
 */
package com.nd.rj.common.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.view.setting.pager.SoftRecommendList;
import com.nd.resources.ResourceDrawables;
import com.nd.resources.ResultCodes;
import com.nd.rj.common.http.HttpRequest;
import com.nd.rj.common.recommend.dao.SoftDao;
import com.nd.rj.common.recommend.dao.VersionDao;
import com.nd.rj.common.recommend.db.RecommendDbHelper;
import com.nd.rj.common.recommend.sync.SyncManager;
import com.nd.rj.common.recommend.view.NdSoftDetailView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendListTest {
	/**
	 * A new stub is started for each test and stopped in tearDown.
	 */
	private RecommendServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// The library keeps its database and senders in statics; each test starts with none.
		for (Class<?> c : new Class<?>[] { RecommendDbHelper.class, VersionDao.class, SoftDao.class, HttpRequest.class }) {
			// Reflection sets each class's static "instance" field to null; if a class has no such
			// field, getDeclaredField throws and setUp fails.
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		server = new RecommendServer();
		// start returns the base URL the library then uses for every request.
		SyncManager.baseUrl = server.start();
		server.offer(1, "软件推荐", "记账助手", "好用", 5);
		// The description carries leading and trailing spaces, one of them full-width; the list is
		// expected to show it trimmed to "管钱".
		server.offer(2, "理财工具", "理财通", "  管钱　", 3);
		// Its sort value of 9 is the highest, so this entry is expected first in the list.
		server.offer(3, "理财工具", "股票通", "看盘", 9);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A device's network always has a type name; the library reads it.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Set through reflection on the NetworkInfo built here, so the library gets a type name
		// when it reads one.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Waits for the list's background sync to be shown. */
	private ListView loaded(SoftRecommendList list) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about ten seconds, running the main looper so that
		// posted results reach the adapter; it returns the list even if it is still empty, so the
		// test fails on its assertions instead of hanging.
		for (int i = 0; i < 200 && list.getListView().getAdapter().getCount() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list.getListView();
	}

	private String text(ListView list, int position, int id) {
		// Builds a fresh row view for the position and reads the TextView with the given id.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void recommendedListIsLoadedAndShown() throws Exception {
		ListView list = loaded(new SoftRecommendList(activity));

		// Highest sort first; the "软件推荐" entry belongs to another page and stays out.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("股票通", text(list, 0, R.id.title));
		assertEquals("理财通", text(list, 1, R.id.title));
		assertEquals("管钱", text(list, 1, R.id.contenId));
		ImageView icon = list.getAdapter().getView(0, null, list).findViewById(R.id.softIcon);
		// With no icon loaded, the row shows the library's default icon resource.
		assertEquals(ResourceDrawables.defaultIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void entryOpensItsDetailWithItsRating() throws Exception {
		ListView list = loaded(new SoftRecommendList(activity));
		// Position 1 is the "理财通" entry, the second by sort.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(NdSoftDetailView.class.getName(), intent.getComponent().getClassName());

		NdSoftDetailView detail = Robolectric.buildActivity(NdSoftDetailView.class, intent).setup().get();
		assertEquals("理财工具", ((TextView) detail.findViewById(R.id.titleId)).getText().toString());
		assertEquals("理财通", ((TextView) detail.findViewById(R.id.softName)).getText().toString());
		ImageView star4 = detail.findViewById(R.id.fRating4);
		ImageView star5 = detail.findViewById(R.id.fRating5);
		// For this entry the fourth star shows as on and the fifth as off.
		assertEquals(ResourceDrawables.starOn, shadowOf(star4.getDrawable()).getCreatedFromResId());
		assertEquals(ResourceDrawables.starOff, shadowOf(star5.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void detailDownloadsTheAppAndOffersToInstallIt() throws Exception {
		// External storage is reported as mounted so that the download has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ListView list = loaded(new SoftRecommendList(activity));
		list.performItemClick(null, 1, 1);
		NdSoftDetailView detail = Robolectric.buildActivity(NdSoftDetailView.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();

		detail.findViewById(R.id.softDownload).performClick();
		Intent install = null;
		// The download runs in the background; this polls until the detail screen starts the
		// install intent, for at most about ten seconds.
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(detail).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved file must contain exactly the bytes the stub served.
		assertEquals("理财通 1.0", new String(Files.readAllBytes(Paths.get(install.getData().getPath())), "UTF-8"));
		NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("理财通 下载完成", shadowOf(notifications).getNotification(2).tickerText.toString());
	}

	@Test
	public void unreachableServerKeepsTheStoredList() throws Exception {
		// The first load stores the two entries locally.
		loaded(new SoftRecommendList(activity));
		// Nothing listens on port 1 here.
		SyncManager.baseUrl = "http://127.0.0.1:1/";

		// With the server unreachable, updateDataFromServer reports NETWORK_ERROR, and a new list
		// still shows the two stored entries.
		assertEquals(ResultCodes.NETWORK_ERROR, new SyncManager(activity).updateDataFromServer(1));
		SoftRecommendList again = new SoftRecommendList(activity);
		assertEquals(2, again.getListView().getAdapter().getCount());
	}
}
