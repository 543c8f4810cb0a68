/*
 * Tests the feedback screen UISubmitOpinionAty against a stub FeedbackServer. setUp grants the
 * phone state permission and sets the device id, which the server receives as localid. It runs
 * async tasks inline, clears the SuggestManager singleton and points SuggestApi.baseUrl at the
 * stub. open starts the screen through ProductInfo and builds it from the intent that was started;
 * send types text, clicks send and runs the main looper; row reads one TextView of a history row.
 */
package com.nd.submitsuggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.submitsuggest.net.SuggestApi;
import com.nd.submitsuggest.service.SuggestManager;
import com.nd.submitsuggest.suggestui.ProductInfo;
import com.nd.submitsuggest.suggestui.UISubmitOpinionAty;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
	private FeedbackServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// This device id is what the submitted suggestion carries as localid.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		// The screen's tasks run where they are started, so each step is over when the call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Clearing the singleton stops history from one test showing up in the next.
		Field instance = SuggestManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		server = new FeedbackServer();
		SuggestApi.baseUrl = server.start();
	}

	@After
	public void tearDown() {
		// Undoes the inline executor so later tests run their tasks normally.
		ShadowPausedAsyncTask.reset();
		server.stop();
	}

	/** Opens the feedback screen the way Settings does. */
	private UISubmitOpinionAty open() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The second argument is the product id that the sent suggestion is checked to carry as
		// productid.
		ProductInfo.getInstance(from).startSuggest(from, "随手记账", "2001", "1.0", "NdMoney.cfg");
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(UISubmitOpinionAty.class, intent).setup().get();
	}

	private void send(UISubmitOpinionAty screen, String text) {
		((TextView) screen.findViewById(R.id.content)).setText(text);
		screen.findViewById(R.id.sendbtn).performClick();
		// Runs whatever the click posted to the main looper, so toasts and list updates have
		// happened when send returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String row(UISubmitOpinionAty screen, int position, int id) {
		ListView history = screen.findViewById(R.id.history);
		return ((TextView) history.getAdapter().getView(position, null, history).findViewById(id)).getText().toString();
	}

	@Test
	public void suggestionIsSubmittedAndListedBack() throws Exception {
		UISubmitOpinionAty screen = open();
		// Leading and trailing spaces are trimmed before sending, as the quest field checked below
		// shows.
		send(screen, "  能否增加按月导出？ ");

		assertEquals(1, server.suggestions().size());
		JSONObject sent = server.suggestions().get(0);
		assertEquals("能否增加按月导出？", sent.getString("quest"));
		assertEquals("2001", sent.getString("productid"));
		assertEquals("860000000000001", sent.getString("localid"));
		assertEquals(app.getString(R.string.sentok_msg), ShadowToast.getTextOfLatestToast());
		// The input box is cleared after a successful send.
		assertEquals("", ((TextView) screen.findViewById(R.id.content)).getText().toString());

		ListView history = screen.findViewById(R.id.history);
		assertEquals(1, history.getAdapter().getCount());
		// The day the app's clock gives, as the screen stored it.
		Time now = new Time();
		// The history row shows the text followed by today's date in brackets, while the reply
		// column shows the loading message because no answer exists yet.
		now.setToNow();
		assertEquals("能否增加按月导出？ [" + now.format("%Y-%m-%d") + "]", row(screen, 0, R.id.echomsg));
		assertEquals(app.getString(R.string.loadmsg), row(screen, 0, R.id.submittime));
	}

	@Test
	public void replyIsFetchedWhenTheScreenOpensAgain() throws Exception {
		// Each send opens a new screen; the server keeps both suggestions, the first one at index
		// 0.
		send(open(), "第一条");
		send(open(), "第二条");
		String first = server.suggestions().get(0).getString("questno");
		// reply returns true when the stub finds a suggestion with that number.
		assertTrue(server.reply(first, "已收到，谢谢"));

		// Opening the screen again fetches the reply for the first suggestion.
		UISubmitOpinionAty screen = open();

		ListView history = screen.findViewById(R.id.history);
		assertEquals(2, history.getAdapter().getCount());
		// Newest first: the second is still waiting, the first shows its answer with the day.
		assertTrue(row(screen, 0, R.id.echomsg).startsWith("第二条"));
		// The second suggestion has no answer, so it still shows the loading message.
		assertEquals(app.getString(R.string.loadmsg), row(screen, 0, R.id.submittime));
		assertTrue(row(screen, 1, R.id.echomsg).startsWith("第一条"));
		// answer_time is in seconds; multiplying by 1000 gives the milliseconds Date needs, and
		// the day is formatted in the default time zone.
		long answered = Long.parseLong(server.suggestions().get(0).getString("answer_time")) * 1000;
		String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(answered));
		assertEquals("已收到，谢谢 [" + day + "]", row(screen, 1, R.id.submittime));
	}

	@Test
	public void emptySuggestionIsRefused() {
		UISubmitOpinionAty screen = open();
		// Text of spaces only is refused: the nothing-sent toast appears, nothing reaches the
		// server and the history stays empty.
		send(screen, "   ");

		assertEquals(app.getString(R.string.sentnothing_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.suggestions().size());
		assertEquals(0, ((ListView) screen.findViewById(R.id.history)).getAdapter().getCount());
	}

	@Test
	public void counterShowsWhatIsLeftOfTheLimit() {
		UISubmitOpinionAty screen = open();
		TextView content = screen.findViewById(R.id.content);
		TextView counter = screen.findViewById(R.id.counter);
		// Before any typing the counter shows the plain hint.
		assertEquals(app.getString(R.string.wordmsg), counter.getText().toString());

		content.setText("十个字的一句建议内容");
		// Ten characters leave 130 of a 140-character limit: 140 − 10 = 130.
		assertEquals(String.format(app.getString(R.string.delta_msg), 130), counter.getText().toString());
		content.setText(new String(new char[150]).replace('\0', '长'));
		// 150 characters are typed but only 140 are kept, so the counter then shows 0 left.
		assertEquals(140, content.getText().length());
		assertEquals(String.format(app.getString(R.string.delta_msg), 0), counter.getText().toString());
	}

	@Test
	public void failedSendKeepsNothingLocally() {
		// Nothing listens on port 1 here.
		SuggestApi.baseUrl = "http://127.0.0.1:1/";
		// With the server unreachable, the network-error toast appears, the typed text is kept and
		// nothing is added to the history.
		UISubmitOpinionAty screen = open();
		send(screen, "服务器关了");

		assertEquals(app.getString(R.string.nethosklowmsg), ShadowToast.getTextOfLatestToast());
		assertEquals("服务器关了", ((TextView) screen.findViewById(R.id.content)).getText().toString());
		assertEquals(0, ((ListView) screen.findViewById(R.id.history)).getAdapter().getCount());
	}
}
