/*
 * Drives the NumEditText calculator keyboard by clicking keys found in its popup's content view,
 * without showing the popup, and checks the field's text after each run of presses.
 */
package com.nd.android.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcKeyboardTest {
    private NumEditText field;
    private View keyboard;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new NumEditText(activity);
        keyboard = field.keyboardPopup.getContentView();
    }

    private void press(int... ids) {
        for (int id : ids) {
            keyboard.findViewById(id).performClick();
        }
    }

    @Test
    public void addsAndSubtractsOnOk() {
        // After Add the field shows only the new operand 3.5; Minus then evaluates 12 + 3.5 and
        // shows 15.50 with two decimals, and btn_all_clear completes 15.50 - 20 = -4.50.
        press(R.id.btn_1, R.id.btn_2, R.id.btnAdd, R.id.btn_3, R.id.btn_point, R.id.btn_5);
        assertEquals("3.5", field.getText().toString());
        press(R.id.btnMinus);
        assertEquals("15.50", field.getText().toString());
        press(R.id.btn_2, R.id.btn_0, R.id.btn_all_clear);
        assertEquals("-4.50", field.getText().toString());
    }

    @Test
    public void limitsDecimalsAndIntegerDigits() {
        // The leading 0 gives way to 7, and the third decimal 9 and the second point are dropped,
        // leaving 7.12.
        press(R.id.btn_0, R.id.btn_7, R.id.btn_point, R.id.btn_1, R.id.btn_2, R.id.btn_9, R.id.btn_point);
        assertEquals("7.12", field.getText().toString());
        press(R.id.btn_clear);
        assertEquals("0", field.getText().toString());
        // Eleven presses of 9 stop at nine digits.
        for (int i = 0; i < 11; i++) {
            press(R.id.btn_9);
        }
        assertEquals("999999999", field.getText().toString());
    }

    @Test
    public void okAfterClearingTheSecondOperandKeepsTheFirst() {
        // btn_clear resets the shown operand to 0; the later 6 followed by btn_all_clear shows
        // just 6.
        press(R.id.btn_8, R.id.btnAdd, R.id.btn_5, R.id.btn_clear, R.id.btn_all_clear);
        assertEquals("0", field.getText().toString());
        press(R.id.btn_6, R.id.btn_all_clear);
        assertEquals("6", field.getText().toString());
    }
}
