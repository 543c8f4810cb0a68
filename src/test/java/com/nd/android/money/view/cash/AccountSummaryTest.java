/*
 * Checks that AccountSummary lists only deals from the last thirty days, hides its empty view when
 * a deal exists, and that its first two rows start EditDeal and DealList. It borrows CashTest's
 * book, so each test begins with the cash and bank accounts in a reopened database.
 */
package com.nd.android.money.view.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nd.android.money.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The accounts tab's summary: the recent deals and the rows that open the editor and the list. */
@RunWith(RobolectricTestRunner.class)
public class AccountSummaryTest {

    /**
     * Used as a plain helper; openBook and stored need an instance because they fill and read its
     * account fields.
     */
    private final CashTest book = new CashTest();

    @Before
    public void openBook() {
        book.openBook();
    }

    @Test
    public void newPayoutIsListed() {
        // Saves a 12.5 payout through the real editor before the summary is built, so the summary
        // reads it from the database.
        CashTest.newDeal("Payout", "12.5").findViewById(R.id.btnFinish).performClick();
        AccountSummary summary = Robolectric.buildActivity(AccountSummary.class).setup().get();
        assertEquals(1, summary.adapter.getCount());
        assertEquals(View.GONE, summary.findViewById(R.id.Empty).getVisibility());
    }

    @Test
    public void listsOnlyTheLastThirtyDays() {
        // Minus 29 days is inside the window and minus 31 is outside it, so exactly one of the two
        // deals is listed.
        book.stored("400101", 3, CashTest.shift(-29));
        book.stored("400101", 4, CashTest.shift(-31));
        AccountSummary summary = Robolectric.buildActivity(AccountSummary.class).setup().get();
        assertEquals(1, summary.adapter.getCount());

        // the first row adds a deal, the second opens the deal list
        summary.findViewById(R.id.rowFirst).performClick();
        assertEquals(EditDeal.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
        summary.findViewById(R.id.rowSecond).performClick();
        assertEquals(DealList.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }
}
