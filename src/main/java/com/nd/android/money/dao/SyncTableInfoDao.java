/*
 * Reads the stored TABLE_VERSION for one table from syn_table_info, returning the string "0" when
 * no row matches or the query yields no cursor, and the first row's value otherwise.
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.db.SqliteManager;

public final class SyncTableInfoDao {
    public static String getTableVersion(String tableName) {
        StringBuilder sql = new StringBuilder(100);
        sql.append("SELECT TABLE_VERSION FROM syn_table_info ")
                .append(String.format(" WHERE TABLE_NAME='%s' ", tableName));
        String ret = "0";
        Cursor cursor = SqliteManager.query(sql.toString());
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ret = CursorUtil.getString(cursor, "TABLE_VERSION");
        }
        CursorUtil.close(cursor);
        return ret;
    }
}
