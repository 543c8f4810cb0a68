/*
 * Robolectric tests that drive a WheelView of ten numeric rows with touch events made by hand and
 * with runs of the main looper, then check the current item and what the changing and clicking
 * listeners recorded. Each test starts from setUp, which sizes the view so that row positions are
 * known in pixels; touch and drag feed the events and move the clock, and drag then lets any
 * scroll finish before the test asserts.
 */
package com.nd.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
    private static final int ROW = 50;
    private WheelView wheel;
    /**
     * Indexes that the listeners receive, in call order; JUnit makes a new instance for each test,
     * so each test starts with both lists empty.
     */
    private final List<Integer> changes = new ArrayList<Integer>();
    private final List<Integer> clicks = new ArrayList<Integer>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new WheelView(activity);
        wheel.setViewAdapter(new NumericTextWheelAdapter(activity, 1, 10));
        wheel.addChangingListener(index -> changes.add(index));
        wheel.addClickingListener((w, index) -> clicks.add(index));
        // five rows of 50 px: the middle row spans 100..150
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5 * ROW, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 5 * ROW);
    }

    private void touch(int action, float y, long pause) {
        long now = SystemClock.uptimeMillis();
        // x = 100 is the middle of the 200 px width; down time and event time are the same because
        // only the gaps between events matter here.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        wheel.onTouchEvent(event);
        event.recycle();
        SystemClock.sleep(pause);
    }

    private void touch(int action, float y) {
        touch(action, y, 100);
    }

    /** A drag slow enough not to fling; pause is the time between the touch events. */
    private void drag(float fromY, float toY, long pause) {
        touch(MotionEvent.ACTION_DOWN, fromY, pause);
        touch(MotionEvent.ACTION_MOVE, (fromY + toY) / 2, pause);
        touch(MotionEvent.ACTION_MOVE, toY, pause);
        touch(MotionEvent.ACTION_UP, toY, pause);
        // Runs the main looper's pending work for five seconds, so any fling or settle finishes
        // before the test reads the wheel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void drag(float fromY, float toY) {
        drag(fromY, toY, 3000);
    }

    @Test
    public void selectionIgnoresOutOfRangeAndWrapsWhenCyclic() {
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(10);
        wheel.setCurrentItem(-1);
        // With ten rows (indexes 0 to 9), both 10 and -1 are ignored when not cyclic, so the item
        // stays 3.
        assertEquals(3, wheel.getCurrentItem());
        wheel.enableCyclic();
        wheel.setCurrentItem(11);
        // In cyclic mode 11 wraps around the ten rows to 11 - 10 = 1.
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(1);
        // Only real changes are reported: the ignored calls and the repeat of 1 add nothing.
        assertEquals(List.of(3, 1), changes);
    }

    @Test
    public void dragUpMovesToLaterRowsAndSettles() {
        // 2.4 rows up: two rows pass the middle, the rest is settled back
        drag(200, 200 - 2.4f * ROW);
        assertEquals(2, wheel.getCurrentItem());
        // Each row that passes the middle is reported on its own, not just the final one.
        assertEquals(List.of(1, 2), changes);
        assertEquals(List.of(), clicks);
    }

    @Test
    public void dragStopsAtTheEndsUnlessCyclic() {
        // A 150 px drag down from the first row would go before it; without cyclic the wheel stays
        // at 0 and reports nothing.
        drag(100, 100 + 3 * ROW);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals(List.of(), changes);
        wheel.enableCyclic();
        drag(100, 100 + ROW);
        // In cyclic mode one row down from 0 wraps to the last index, 9.
        assertEquals(9, wheel.getCurrentItem());
    }

    @Test
    public void flingKeepsGoingAfterTheFingerLifts() {
        // With 10 ms between events the 50 px move is fast, so the wheel keeps rolling after the
        // finger lifts and stops at the last row, reporting every row on the way.
        drag(200, 200 - ROW, 10);
        assertEquals(9, wheel.getCurrentItem());
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9), changes);
    }

    @Test
    public void tapReportsTheRowUnderTheFinger() {
        wheel.setCurrentItem(4);
        // With item 4 in the middle row (100..150), y = 175 falls one row below it, giving 5; y =
        // 20 lies in the top row (0..50), two rows above, giving 2.
        touch(MotionEvent.ACTION_DOWN, 175);
        touch(MotionEvent.ACTION_UP, 175);
        touch(MotionEvent.ACTION_DOWN, 20);
        touch(MotionEvent.ACTION_UP, 20);
        assertEquals(List.of(5, 2), clicks);
        assertEquals(4, wheel.getCurrentItem());
    }

    @Test
    public void animatedSelectionRollsThroughTheRowsBetween() {
        wheel.setCurrentItem(3, true);
        // An animated selection does not change the item at once; it only moves while the looper
        // runs.
        assertEquals(0, wheel.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, wheel.getCurrentItem());
        assertEquals(List.of(1, 2, 3), changes);
    }
}
