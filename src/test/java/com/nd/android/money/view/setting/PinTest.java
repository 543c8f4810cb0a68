/*
 * Tests setting a PIN, checking it at the lock screen and clearing it, using the SetPin and Check
 * activities on a freshly opened database. setPin fills the PIN, confirmation and hint fields and
 * presses OK, then returns the activity so a test can see whether it finished. Check, and SetPin
 * when a PIN already exists, act as soon as text is set, with no button press.
 */
package com.nd.android.money.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.android.money.R;
import com.nd.android.money.common.AppGlobals;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.dao.PinDao;
import com.nd.android.money.view.Check;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

	@Before
	public void open() {
		SettingDb.open();
	}

	@After
	public void close() {
		SettingDb.close();
	}

	private static SetPin setPin(String pin, String confirm, String hint) {
		SetPin set = Robolectric.buildActivity(SetPin.class).setup().get();
		((EditText) set.findViewById(R.id.pin_edit)).setText(pin);
		((EditText) set.findViewById(R.id.pin_confirm)).setText(confirm);
		((EditText) set.findViewById(R.id.pin_hint_edit)).setText(hint);
		set.findViewById(R.id.btn_ok).performClick();
		return set;
	}

	@Test
	public void pinSetThenWrongAndRightPinAtTheCheck() {
		// A matching four-character PIN with a hint is saved with RESULT_OK, and the hint is shown
		// on the check screen.
		SetPin set = setPin("ab12", "ab12", "生日");
		assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
		assertEquals("ab12", PinDao.loadPin().PIN);

		Check check = Robolectric.buildActivity(Check.class).setup().get();
		assertEquals("生日", ((TextView) check.findViewById(R.id.tvHintContent)).getText().toString());
		EditText input = (EditText) check.findViewById(R.id.etPin);
		// Setting the text triggers the check. A wrong PIN keeps the screen open, empties the
		// field and toasts the wrong-PIN error.
		input.setText("0000");
		assertFalse(check.isFinishing());
		assertEquals("", input.getText().toString());
		assertEquals(check.getString(R.string.pin_error_wrongpin), ShadowToast.getTextOfLatestToast());

		// letters match in either case
		input.setText("AB12");
		assertTrue(check.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
	}

	@Test
	public void setPinRefusesShortMismatchedOrHintlessInput() {
		// Three characters fail the length rule, while the four-character PINs in the other tests
		// pass.
		SetPin set = setPin("ab1", "ab1", "x");
		assertFalse(set.isFinishing());
		assertEquals(set.getString(R.string.pin_error_wronglength), ShadowToast.getTextOfLatestToast());

		// On a mismatch only the confirmation field is emptied.
		set = setPin("ab12", "ab13", "x");
		assertFalse(set.isFinishing());
		assertEquals("", ((EditText) set.findViewById(R.id.pin_confirm)).getText().toString());
		assertEquals(set.getString(R.string.pin_error_notmatch), ShadowToast.getTextOfLatestToast());

		set = setPin("ab12", "ab12", "");
		assertFalse(set.isFinishing());
		assertEquals(set.getString(R.string.pin_error_wronghint), ShadowToast.getTextOfLatestToast());
		// After these refused attempts the PIN state is not syncedFlag, so no PIN was stored.
		assertFalse(CommonConstants.syncedFlag.equals(AppGlobals.localPin.PIN_STATE));
	}

	@Test
	public void onlyLettersAndDigitsAreTyped() {
		SetPin set = Robolectric.buildActivity(SetPin.class).setup().get();
		EditText pin = (EditText) set.findViewById(R.id.pin_edit);
		// The input filter drops '#' and keeps the letter.
		pin.append("a");
		pin.append("#");
		assertEquals("a", pin.getText().toString());
	}

	@Test
	public void theRightPinClearsProtectionAndAWrongOneDoesNot() {
		setPin("4321", "4321", "门牌");
		// With a PIN already set, SetPin checks the typed PIN straight away to clear protection.
		SetPin clear = Robolectric.buildActivity(SetPin.class).setup().get();
		EditText pin = (EditText) clear.findViewById(R.id.pin_edit);
		pin.setText("1234");
		assertFalse(clear.isFinishing());
		// A wrong PIN leaves the screen open and the stored state still equal to syncedFlag.
		assertEquals(CommonConstants.syncedFlag, PinDao.loadPin().PIN_STATE);

		pin.setText("4321");
		assertTrue(clear.isFinishing());
		// The right PIN finishes the screen, stores state "0" and empties the in-memory PIN.
		assertEquals("0", PinDao.loadPin().PIN_STATE);
		assertEquals("", AppGlobals.localPin.PIN);
	}
}
