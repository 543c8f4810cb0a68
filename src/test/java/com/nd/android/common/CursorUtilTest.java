/*
 * Checks CursorUtil's by-name column readers and its row-to-JSON copy against a real SQLite table,
 * then MoneyFormat's display and parsing rules, which use the currency sign held in AppGlobals.
 */
package com.nd.android.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.money.common.AppGlobals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorUtilTest {

    @Test
    public void readersTakeValuesByColumnNameAndRowsBecomeEscapedJson() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SQLiteDatabase db = activity.openOrCreateDatabase("cursor.db", 0, null);
        db.execSQL("CREATE TABLE T (NAME TEXT, CNT INTEGER, AMOUNT REAL)");
        // The first name holds a backslash and an apostrophe so that the escaping in fillArray
        // shows in the output.
        db.execSQL("INSERT INTO T VALUES (?, ?, ?)", new Object[] { "a\\b'c", 7, 12.5 });
        db.execSQL("INSERT INTO T VALUES (?, ?, ?)", new Object[] { "早餐", 2, 3.25 });
        // Columns are selected in a different order from the table, so the readers must find them
        // by name; ORDER BY CNT puts the CNT 2 row first.
        Cursor cursor = db.rawQuery("SELECT AMOUNT, NAME, CNT FROM T ORDER BY CNT", null);
        cursor.moveToFirst();
        assertEquals("早餐", CursorUtil.getString(cursor, "NAME"));
        assertEquals(2, CursorUtil.getInt(cursor, "CNT"));
        assertEquals(3.25, CursorUtil.getDouble(cursor, "AMOUNT"), 0);
        assertEquals(3.25f, CursorUtil.getFloat(cursor, "AMOUNT"), 0);

        JSONArray rows = new JSONArray();
        // Both rows come out even though the cursor already sits on the first one.
        CursorUtil.fillArray(cursor, rows);
        assertEquals(2, rows.length());
        assertEquals("12.5", rows.getJSONObject(1).getString("AMOUNT"));
        // The backslash is doubled and the apostrophe gets a backslash in front.
        assertEquals("a\\\\b\\'c", rows.getJSONObject(1).getString("NAME"));
        CursorUtil.close(cursor);
        // A null cursor is accepted without an exception.
        CursorUtil.close(null);
        db.close();
    }

    @Test
    public void moneyIsShownWithTheAccountSignAndParsedBackRounded() {
        // formatMoney puts this static sign in front, while formatAmount and formatDecimal do not.
        AppGlobals.moneyTypeSign = "￥";
        assertEquals("￥1,234.50", MoneyFormat.formatMoney(1234.5));
        assertEquals("-0.30", MoneyFormat.formatAmount(-0.3));
        assertEquals("2.00", MoneyFormat.formatDecimal(1.999));
        // Grouping commas are stripped and 1234.567 rounds to 1234.57; a lone minus sign yields 0.
        assertEquals(1234.57, MoneyFormat.parseMoney("1,234.567"), 0);
        assertEquals(0, MoneyFormat.parseMoney("-"), 0);
        assertEquals("it''s", MoneyFormat.escapeSingleQuotes("it's"));
    }
}
