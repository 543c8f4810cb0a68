/*
 * Keeps the access-PIN setting in MONEY_DICT, in the row whose TABLE_NAME is SYS and COL_NAME is
 * SETTING. VAL2 holds the PIN state, VAL3 the PIN and VAL4 the hint; loadPin aliases them as
 * PIN_STATE, PIN and HINT for TLocalPin. savePin calls loadPin first, inserts the row when it is
 * absent, and otherwise updates it in place.
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TLocalPin;

public final class PinDao extends EntityStore {
    /**
     * Returns the result of execute. The INSERT fills the identity and *_DESC columns with fixed
     * labels and leaves columns such as UPDATE_CHECK, STATE and IS_HIDE out of its column list.
     */
    public static int savePin(String pinState, String pin, String hint) {
        TLocalPin localPin = loadPin();
        StringBuilder sql = new StringBuilder();
        // The UPDATE branch is taken only when loadPin found a row, so the first save creates the
        // row and later saves overwrite it.
        if (localPin == null) {
            sql.append("INSERT INTO MONEY_DICT (")
                    .append("TABLE_NAME,")
                    .append("COL_NAME,")
                    .append("COL_DESC,")
                    .append("VAL1,")
                    .append("VAL1_DESC,")
                    .append("VAL2,")
                    .append("VAL2_DESC,")
                    .append("VAL3,")
                    .append("VAL3_DESC,")
                    .append("VAL4,")
                    .append("VAL4_DESC) ")
                    .append("VALUES (")
                    .append(String.format("'%s',", "SYS"))
                    .append(String.format("'%s',", "SETTING"))
                    .append(String.format("'%s',", "\u8bbe\u7f6e"))
                    .append(String.format("'%s',", "SOFTWARE_ACCESS_PASSWORD"))
                    .append(String.format("'%s',", "\u8bbf\u95ee\u5bc6\u7801\u8bbe\u7f6e"))
                    .append(String.format("'%s',", pinState))
                    .append(String.format("'%s',", "\u662f\u5426\u8bbe\u7f6e"))
                    .append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(pin)))
                    .append(String.format("'%s',", "\u5bc6\u7801"))
                    .append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(hint)))
                    .append(String.format("'%s'", "\u5bc6\u7801\u63d0\u793a"))
                    .append(" ) ");
        } else {
            sql.append("UPDATE MONEY_DICT SET ")
                    .append(String.format("VAL2= '%s',", pinState))
                    .append(String.format("VAL3= '%s',", MoneyFormat.escapeSingleQuotes(pin)))
                    .append(String.format("VAL4= '%s' ", MoneyFormat.escapeSingleQuotes(hint)))
                    .append(String.format("WHERE TABLE_NAME='%s' AND COL_NAME='%s'", "SYS", "SETTING"));
        }
        return SqliteManager.execute(sql.toString());
    }

    /**
     * Returns null when no SYS/SETTING row exists; with several rows, the first in cursor order is
     * loaded.
     */
    public static TLocalPin loadPin() {
        String sql = String.format("SELECT VAL2 AS PIN_STATE ,VAL3 AS PIN,VAL4 AS HINT " +
                "FROM MONEY_DICT WHERE TABLE_NAME='%s' AND COL_NAME='%s'",
                "SYS", "SETTING");
        TLocalPin localPin = null;
        Cursor cursor = SqliteManager.query(sql);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            localPin = new TLocalPin();
            localPin.LoadFormCursor(cursor);
        }
        CursorUtil.close(cursor);
        return localPin;
    }

}
