/*
 * Stores and reads the single version row of software_recommend_version, which holds an app
 * version number and a base host string. saveVersion and clearVersion build SQL text and run it on
 * the shared database object, and loadVersion reads the first row back into a VersionInfo. That
 * table has no key, so REPLACE always inserts a new row. SyncManager therefore clears the table
 * before saving, so that loadVersion sees the newest row.
 */
package com.nd.rj.common.recommend.dao;

import android.database.Cursor;
import android.util.Log;

import com.nd.rj.common.db.DbOperations;
import com.nd.rj.common.recommend.db.RecommendDbHelper;
import com.nd.rj.common.recommend.model.VersionInfo;

public final class VersionDao {

    private DbOperations store = null;

    private static VersionDao instance = null;

    private VersionDao() {
        store = RecommendDbHelper.getInstance();
    }

    public final static VersionDao getInstance() {
        if (instance == null) {
            instance = new VersionDao();
        }
        return instance;
    }

    // Doubles single quotes so a value cannot end the SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the result of store.execSql. The columns must stay in the order nAppVersoin, then
     * nBaseHost, because loadVersion reads the row by position.
     */
    public final int saveVersion(VersionInfo vInfo) {

        StringBuffer sqlSentence = new StringBuffer();

        // 拼接sql语句
        sqlSentence.append("replace INTO software_recommend_version( ");
        sqlSentence.append("nAppVersoin,");
        sqlSentence.append("nBaseHost    ");
        sqlSentence.append(") VALUES( ");

        sqlSentence.append(" " + vInfo.appVersion + " ,");
        // baseHost is the only string value, so it is the only one escaped and quoted.
        sqlSentence.append("'" + escapeSql(vInfo.baseHost) + "'");
        sqlSentence.append(" ) ");

        return store.execSql(sqlSentence.toString());
    }

    /**
     * Deletes every row of the version table and returns the execSql result.
     */
    public final int clearVersion() {

        StringBuffer sqlSentence = new StringBuffer();

        // 拼接sql语句
        sqlSentence.append("DELETE FROM software_recommend_version ");
        return store.execSql(sqlSentence.toString());
    }

    /**
     * Returns a VersionInfo holding its defaults (appVersion 1, baseHost empty) when the table is
     * empty, the cursor is null or the query throws. Otherwise it holds the first row. Indexes 0
     * and 1 rely on SELECT * returning the columns in the order they were created.
     */
    public final VersionInfo loadVersion() {

        Cursor v_cursor = null;

        VersionInfo vInfo = new VersionInfo();

        StringBuffer ptsBuffer = new StringBuffer();

        ptsBuffer.append("SELECT * FROM software_recommend_version ");

        try {

            v_cursor = store.query(ptsBuffer.toString());

            if (v_cursor != null && v_cursor.getCount() > 0) {
                v_cursor.moveToFirst();

                vInfo.appVersion = v_cursor.getInt(0);
                vInfo.baseHost = v_cursor.getString(1);
            }

        } catch (Exception e) {
            Log.e("GetSoftRecommendVersion", e.toString());

        } finally {
            // The cursor is closed on every path, including after an exception.
            if (v_cursor != null) {
                v_cursor.close();
            }
        }

        return vInfo;
    }
}
