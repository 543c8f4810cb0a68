/*
 * Stores and reads MONEY_DICT rows. Lookups use TABLE_NAME, COL_NAME and VAL1, and writes are
 * addressed by UPDATE_CHECK. Insert lists seventeen columns, generates a UUID for UPDATE_CHECK
 * when the entity has none, and writes it back on success. find returns the first matching row as
 * a TMoneyDict, or null. Update rewrites every listed column except ISSYSTEM and UPDATE_CHECK,
 * then records state 10U in TABLE_COL_INFO when RECORDSOURCE is "0".
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TMoneyDict;

import java.util.UUID;

public final class MoneyDictDao extends EntityStore {
    public static int insert(TMoneyDict moneyDict) {
        String updateCheck = moneyDict.UPDATE_CHECK;
        // equals is called directly on UPDATE_CHECK, so it must be non-null; only the empty string
        // triggers a new UUID.
        if (updateCheck.equals("")) {
            updateCheck = UUID.randomUUID().toString();
        }
        StringBuilder sql = new StringBuilder();
        // The column list and the value list must stay in the same order. IS_HIDE is the only
        // value appended without quotes, so it must render as a number. The description and VAL
        // fields pass through escapeSingleQuotes before being quoted.
        sql.append("INSERT INTO MONEY_DICT( ")
                .append("TABLE_NAME,    ")
                .append("COL_NAME,    ")
                .append("COL_DESC,    ")
                .append("VAL1,        ")
                .append("VAL1_DESC,   ")
                .append("VAL2,        ")
                .append("VAL2_DESC,   ")
                .append("VAL3,        ")
                .append("VAL3_DESC,   ")
                .append("VAL4,        ")
                .append("VAL4_DESC,   ")
                .append("COMMON_TYPE, ")
                .append("IS_HIDE,     ")
                .append("ISSYSTEM,    ")
                .append("STATE,       ")
                .append("STATE_DATE,  ")
                .append("UPDATE_CHECK)")
                .append(" VALUES( ")
                .append("'").append(moneyDict.TABLE_NAME).append("',")
                .append("'").append(moneyDict.COL_NAME).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.COL_DESC)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL1)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL1_DESC)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL2)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL2_DESC)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL3)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL3_DESC)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL4)).append("',")
                .append("'").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL4_DESC)).append("',")
                .append("'").append(moneyDict.COMMON_TYPE).append("',")
                .append(" ").append(moneyDict.IS_HIDE).append(" ,")
                .append("'").append(moneyDict.ISSYSTEM).append("',")
                .append("'").append(moneyDict.STATE).append("',")
                .append("'").append(moneyDict.STATE_DATE).append("',")
                .append("'").append(updateCheck).append("' ")
                .append(" ) ");
        int ret = SqliteManager.execute(sql.toString());
        // Only a 0 result gives the entity its generated UPDATE_CHECK. No other field of the
        // entity is changed.
        if (ret == 0) {
            moneyDict.UPDATE_CHECK = updateCheck;
        }
        return ret;
    }

    /**
     * Matches all three keys exactly, each escaped first. Returns null when nothing matches or the
     * query yields no cursor.
     */
    public static TMoneyDict find(String tableName, String colName, String val1) {
        TMoneyDict moneyDict = null;
        String sql = "SELECT * FROM MONEY_DICT ";
        sql += " WHERE TABLE_NAME ='" + MoneyFormat.escapeSingleQuotes(tableName) + "'";
        sql += " AND COL_NAME     ='" + MoneyFormat.escapeSingleQuotes(colName) + "'";
        sql += " AND VAL1         ='" + MoneyFormat.escapeSingleQuotes(val1) + "'";
        Cursor cursor = SqliteManager.query(sql);
        try {
            // The getCount check guards moveToFirst. If several rows match, only the first in
            // cursor order is loaded.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                moneyDict = new TMoneyDict();
                moneyDict.LoadFormCursor(cursor);
            }
        } finally {
            // Closing in finally releases the cursor even if LoadFormCursor throws.
            CursorUtil.close(cursor);
        }
        return moneyDict;
    }

    public static int update(TMoneyDict moneyDict) {
        StringBuilder sql = new StringBuilder();
        // The row is located by UPDATE_CHECK alone, so the entity must carry the value assigned at
        // insert. ISSYSTEM and UPDATE_CHECK itself are never changed by this statement.
        sql.append("UPDATE MONEY_DICT SET ")
                .append("TABLE_NAME         ='").append(moneyDict.TABLE_NAME).append("',")
                .append("COL_NAME           ='").append(moneyDict.COL_NAME).append("',")
                .append("COL_DESC           ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.COL_DESC)).append("',")
                .append("VAL1               ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL1)).append("',")
                .append("VAL1_DESC          ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL1_DESC)).append("',")
                .append("VAL2               ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL2)).append("',")
                .append("VAL2_DESC          ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL2_DESC)).append("',")
                .append("VAL3               ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL3)).append("',")
                .append("VAL3_DESC          ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL3_DESC)).append("',")
                .append("VAL4               ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL4)).append("',")
                .append("VAL4_DESC          ='").append(MoneyFormat.escapeSingleQuotes(moneyDict.VAL4_DESC)).append("',")
                .append("COMMON_TYPE        ='").append(moneyDict.COMMON_TYPE).append("',")
                .append("IS_HIDE            = ").append(moneyDict.IS_HIDE).append(" ,")
                .append("STATE              ='").append(moneyDict.STATE).append("',")
                .append("STATE_DATE         ='").append(moneyDict.STATE_DATE).append("' ")
                .append(" WHERE UPDATE_CHECK='").append(moneyDict.UPDATE_CHECK).append("' ");
        int ret = SqliteManager.execute(sql.toString());
        // RECORDSOURCE must be non-null. The TABLE_COL_INFO entry is keyed by the same
        // UPDATE_CHECK that matched the row.
        if (ret == 0 && moneyDict.RECORDSOURCE.equals("0")) {
            TableColInfoDao.updateState(moneyDict.UPDATE_CHECK, "10U", "");
        }
        return ret;
    }

}
