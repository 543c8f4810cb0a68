/*
 * Checks that the first wheel of a two-wheel WheelPicker refills the second through its change
 * callback, and that confirm reports both rows.
 */
package com.nd.android.money.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.nd.android.money.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PairWheelPickerTest {

    @Test
    public void firstWheelRefillsTheSecondAndConfirmReportsBothRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] children = { { "早餐", "午餐" }, { "工资", "奖金", "利息" } };
        // The one-slot array lets the callback reach the picker while it is still being built,
        // since a lambda cannot read a local variable that is not yet assigned.
        WheelPicker[] holder = new WheelPicker[1];
        holder[0] = new WheelPicker(activity, new String[] { "支出", "收入" }, children[0],
                index -> holder[0].setItems2(children[index]));
        List<String> pairs = new ArrayList<String>();
        holder[0].setListener((left, right) -> pairs.add(left + "," + right));
        // Row 1 refills the second wheel with three items, so row 2 exists and the first report is
        // 1,2.
        holder[0].hourWheel.setCurrentItem(1);
        holder[0].minuteWheel.setCurrentItem(2);
        holder[0].popup.getContentView().findViewById(R.id.tvConfirm).performClick();
        // the second wheel only has two rows while the first is on row 0
        holder[0].hourWheel.setCurrentItem(0);
        holder[0].minuteWheel.setCurrentItem(2);
        holder[0].popup.getContentView().findViewById(R.id.tvConfirm).performClick();
        // Back on row 0 the second wheel has two items, and the row reported for the requested row
        // 2 is 0.
        assertEquals(List.of("1,2", "0,0"), pairs);
    }
}
