/*
 * Maintains TABLE_COL_INFO, where the DAOs above record a per-row state keyed by UPDATE_CHECK
 * after each successful write. updateState changes an entry's state and, when given a non-empty
 * version, its COL_VERSION. saveColInfo inserts or replaces a full entry, except for state 10X,
 * which only updates. updateStateByQuery sets one state on every entry whose UPDATE_CHECK appears
 * in a caller-built subquery.
 */
package com.nd.android.money.dao;

import com.nd.android.money.db.SqliteManager;

public final class TableColInfoDao {
    /**
     * 根据同步检验编号更新状态，版本非空时一并更新版本
     *
     * @param versionId    同步检验编号 (UPDATE_CHECK)
     * @param state        状态
     * @param colVersionId 版本 (COL_VERSION)，为空时不更新
     */
    public static int updateState(String versionId, String state, String colVersionId) {
        StringBuilder sql = new StringBuilder(200);
        sql.append("UPDATE TABLE_COL_INFO SET ");
        // colVersionId must be non-null; the DAOs in this package pass "" to leave COL_VERSION
        // unchanged.
        if (!colVersionId.equals("")) {
            sql.append(" COL_VERSION='").append(colVersionId).append("', ");
        }
        sql.append(" UPDATE_STATE='").append(state).append("' ");
        sql.append(" WHERE UPDATE_CHECK='").append(versionId).append("' ");
        return SqliteManager.execute(sql.toString());
    }

    public static int saveColInfo(String tableName, String colVersionId, String state, String versionId) {
        if (state.equals("10X")) {
            // The parameter roles are swapped between the two methods: here colVersionId is the
            // UPDATE_CHECK key and versionId is the COL_VERSION, matching updateState's first and
            // third parameters.
            return updateState(colVersionId, state, versionId);
        }
        StringBuilder sql = new StringBuilder(200);
        // SQLite's INSERT OR REPLACE replaces a row only on a unique-constraint conflict. KEY_ID
        // and UPDATE_CHECK both receive colVersionId.
        sql.append("INSERT OR REPLACE INTO TABLE_COL_INFO ")
                .append("(TABLE_NAME, KEY_ID, UPDATE_CHECK, UPDATE_STATE, COL_VERSION)")
                .append(String.format(" VALUES('%s','%s','%s','%s','%s') ", tableName, colVersionId, colVersionId, state, versionId));
        return SqliteManager.execute(sql.toString());
    }

    /**
     * @param tabName   table name
     * @param condition sql condition
     */
    public static int updateStateByQuery(String tabName, String state, String condition) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE TABLE_COL_INFO SET UPDATE_STATE='%s' ")
                .append(" WHERE UPDATE_CHECK IN(SELECT UPDATE_CHECK FROM %s %s) ");
        // condition is appended raw after the table name. For example, tabName OTHER_EXT with
        // condition WHERE VAL='x' gives SELECT UPDATE_CHECK FROM OTHER_EXT WHERE VAL='x'.
        return SqliteManager.execute(String.format(sql.toString(), state, tabName, condition));
    }
}
