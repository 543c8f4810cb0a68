/*
 * Checks two wheel pickers: SelectionPopup, which opens on a given row and reports the wheel's row
 * on confirm, and WheelPicker over LabelState entities, where a tap on a row toggles that entity
 * and scrolls the wheel to it. Tasks queued on the main looper are run by hand before each check.
 */
package com.nd.android.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.money.entity.LabelState;
import com.nd.wheel.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionWheelsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void selectionPopupStartsOnTheGivenRowAndReportsTheWheelsRow() throws Exception {
        List<Integer> picked = new ArrayList<Integer>();
        SelectionPopup popup = new SelectionPopup(activity);
        // The fourth argument, 2, is the row the wheel should show once it has settled, as the
        // assertion below checks.
        popup.setup(new String[] { "现金", "银行卡", "信用卡", "支付宝", "其他" }, 0, false, 2, null);
        popup.setCallback(picked::add);
        View content = popup.popup.getContentView();
        // The wheel is the first child in the llWheel container.
        WheelView wheel = (WheelView) ((ViewGroup) content.findViewById(R.id.llWheel)).getChildAt(0);
        // the wheel is moved to the given row a little after it is built
        Thread.sleep(400);
        // Runs the tasks queued on the main thread, including the delayed move, before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, wheel.getCurrentItem());
        wheel.setCurrentItem(4);
        // Confirm passes the wheel's current row, 4, to the callback, not the starting row 2.
        content.findViewById(R.id.btnEnter).performClick();
        assertEquals(List.of(4), picked);
    }

    @Test
    public void tappingAnEntityRowTogglesItAndMovesTheWheelThere() {
        ArrayList<LabelState> entities = new ArrayList<LabelState>();
        for (String name : new String[] { "午餐", "晚餐", "交通" }) {
            LabelState state = new LabelState();
            state.label = name;
            entities.add(state);
        }
        WheelPicker picker = new WheelPicker(activity);
        picker.setAdapterType(1);
        picker.setEntities(entities, 0);
        WheelView wheel = picker.createView();
        // A touch can only be mapped to a row once the wheel has a size, so it is measured and
        // laid out at 200 by 250 px.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 250);
        long now = SystemClock.uptimeMillis();
        // rows are 50 px high, the middle one (row 0) spans 100..150: 175 is row 1
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 175, 0));
        // DOWN and UP at the same point 50 ms apart count as a tap, not a drag.
        wheel.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 175, 0));
        // Two seconds of looper time let the scroll to the tapped row finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Row 1 becomes selected, row 0 stays unselected, and the picker's index follows the tap.
        assertEquals(true, entities.get(1).selected);
        assertEquals(false, entities.get(0).selected);
        assertEquals(1, picker.getSelectedIndex());
    }
}
