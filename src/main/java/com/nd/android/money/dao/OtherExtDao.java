/*
 * Persists OTHER_EXT rows, each attaching a VAL to an object identified by OTHER_OBJ_TYPE,
 * OTHER_OBJ_ID and OTHER_SPEC_ID. Insert and update key rows the same way DealExtDao does: one
 * UUID serves as both OTHER_EXT_ID and UPDATE_CHECK, and update re-keys when CLIENT_UPDATE_CHECK
 * is set. deleteByObject and findExtId look rows up by the object triple. Deletion goes through
 * the first match's UPDATE_CHECK, so that same key can be marked 10D in TABLE_COL_INFO.
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TNDBaseClass;
import com.nd.android.money.entity.TOtherExt;

import java.util.UUID;

public final class OtherExtDao extends EntityStore {
    @Override
    public final int insert(final TNDBaseClass entity) {
        // The cast selects the static overload; an entity of another type throws
        // ClassCastException.
        return insert((TOtherExt) entity);
    }

    @Override
    public final int update(final TNDBaseClass entity) {
        return update((TOtherExt) entity);
    }

    public static int insert(TOtherExt otherExt) {
        String updateCheck = otherExt.UPDATE_CHECK;
        // UPDATE_CHECK must be non-null; an empty value means a new UUID is generated.
        if (updateCheck.equals("")) {
            updateCheck = UUID.randomUUID().toString();
        }
        StringBuilder sql = new StringBuilder(600);
        sql.append("INSERT INTO OTHER_EXT(")
                .append("OTHER_EXT_ID,  ")
                .append("OTHER_SPEC_ID, ")
                .append("OTHER_OBJ_TYPE,")
                .append("OTHER_OBJ_ID,  ")
                .append("VAL, ")
                .append("UPDATE_CHECK  ")
                .append(") ")
                .append("VALUES(")
                .append(String.format("'%s',", updateCheck))
                .append(String.format(" %d ,", otherExt.OTHER_SPEC_ID))
                .append(String.format("'%s',", otherExt.OTHER_OBJ_TYPE))
                .append(String.format("'%s',", otherExt.OTHER_OBJ_ID))
                .append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(otherExt.VAL)))
                .append(String.format("'%s' ", updateCheck))
                .append(") ");
        int ret = SqliteManager.execute(sql.toString());
        // Only OTHER_EXT_ID is written back here. The entity's UPDATE_CHECK keeps whatever value
        // it had before the call.
        if (ret == 0) {
            otherExt.OTHER_EXT_ID = updateCheck;
        }
        return ret;
    }

    public static int update(TOtherExt otherExt) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE OTHER_EXT SET ");
        // A non-empty CLIENT_UPDATE_CHECK selects the old row, and UPDATE_CHECK supplies the new
        // value for both key columns.
        if (!otherExt.CLIENT_UPDATE_CHECK.equals("")) {
            sql.append(String.format("OTHER_EXT_ID ='%s', ", otherExt.UPDATE_CHECK));
            sql.append(String.format("UPDATE_CHECK ='%s', ", otherExt.UPDATE_CHECK));
        }
        sql.append(String.format("VAL ='%s' ", MoneyFormat.escapeSingleQuotes(otherExt.VAL)));
        if (!otherExt.CLIENT_UPDATE_CHECK.equals("")) {
            sql.append(String.format("WHERE UPDATE_CHECK='%s' ", otherExt.CLIENT_UPDATE_CHECK));
        } else {
            // Without a client key, the row is matched by OTHER_EXT_ID when set. Otherwise
            // UPDATE_CHECK is used and copied into OTHER_EXT_ID, so the state update below is
            // keyed the same way.
            if (!MoneyFormat.isEmpty(otherExt.OTHER_EXT_ID)) {
                sql.append(String.format("WHERE OTHER_EXT_ID='%s' ", otherExt.OTHER_EXT_ID));
            } else {
                otherExt.OTHER_EXT_ID = otherExt.UPDATE_CHECK;
                sql.append(String.format(" WHERE UPDATE_CHECK='%s' ", otherExt.UPDATE_CHECK));
            }
        }
        int ret = SqliteManager.execute(sql.toString());
        if (ret == 0 && otherExt.RECORDSOURCE.equals("0")) {
            TableColInfoDao.updateState(otherExt.OTHER_EXT_ID, "10U", "");
        }
        return ret;
    }

    /**
     * Returns 0 both when a row was deleted and when nothing matched, because ret starts at 0 and
     * execute is skipped without a key. Only the first matching row is deleted.
     */
    public static int deleteByObject(String objType, String objId, int specId) {
        String sql = "SELECT UPDATE_CHECK FROM OTHER_EXT "
                + String.format(" WHERE OTHER_OBJ_TYPE='%s' AND OTHER_SPEC_ID=%d AND OTHER_OBJ_ID='%s' ",
                objType, specId, objId);
        String updateCheck = null;
        Cursor cursor = SqliteManager.query(sql);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            updateCheck = CursorUtil.getString(cursor, "UPDATE_CHECK");
        }
        CursorUtil.close(cursor);
        int ret = 0;
        if (updateCheck != null) {
            ret = SqliteManager.execute("" + String.format("DELETE FROM OTHER_EXT " +
                    "WHERE update_check='%s' ", updateCheck));
            if (ret == 0) {
                // Runs only after a 0 result, marking the deleted row's TABLE_COL_INFO entry by
                // its UPDATE_CHECK.
                TableColInfoDao.updateState(updateCheck, "10D", "");
            }
        }
        return ret;
    }

    /**
     * Returns the OTHER_EXT_ID of the first row matching the object triple, or null when none
     * matches.
     */
    public static String findExtId(String objType, String objId, int specId) {
        String sql = "SELECT OTHER_EXT_ID FROM OTHER_EXT "
                + String.format(" WHERE OTHER_OBJ_TYPE='%s' AND OTHER_SPEC_ID=%d AND OTHER_OBJ_ID='%s' ",
                objType, specId, objId);
        String extId = null;
        Cursor cursor = SqliteManager.query(sql);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            extId = CursorUtil.getString(cursor, "OTHER_EXT_ID");
        }
        CursorUtil.close(cursor);
        return extId;
    }
}
