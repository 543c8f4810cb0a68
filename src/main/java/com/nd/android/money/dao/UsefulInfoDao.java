/*
 * Manages USEFUL_INFO rows, each a value attached to an object by OBJ_TYPE and OBJ_ID and
 * identified by UPDATE_CHECK. Insert stamps UPDATE_DT with SQLite's local current time and leaves
 * the reused or generated UPDATE_CHECK on the entity. findUpdateCheck maps an object back to that
 * key, the key deleteByCheck and update use to address a row. After a 0 result, deletes record 10D
 * and updates with RECORDSOURCE "0" record 10U in TABLE_COL_INFO under the same key.
 */
package com.nd.android.money.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TNDBaseClass;
import com.nd.android.money.entity.TUseFulInfo;

import java.util.UUID;

public final class UsefulInfoDao extends EntityStore {
    @Override
    public final int insert(final TNDBaseClass entity) {
        // The cast selects the static overload; a non-TUseFulInfo entity throws
        // ClassCastException.
        return UsefulInfoDao.insert((TUseFulInfo) entity);
    }

    @Override
    public final int update(final TNDBaseClass entity) {
        return UsefulInfoDao.update((TUseFulInfo) entity);
    }

    public static int insert(TUseFulInfo usefulInfo) {
        String updateCheck = usefulInfo.UPDATE_CHECK;
        // UPDATE_CHECK must be non-null; an empty value means a new UUID is generated.
        if (updateCheck.equals("")) {
            updateCheck = UUID.randomUUID().toString();
        }
        StringBuilder sql = new StringBuilder(500);
        sql.append("INSERT INTO USEFUL_INFO( ")
                .append("OBJ_TYPE     ,")
                .append("OBJ_ID       ,")
                .append("UPDATE_DT    ,")
                .append("UPDATE_CHECK ,")
                .append("OBJ_VALUE)    ")
                .append(" VALUES(    ")
                .append(String.format(" '%s',", usefulInfo.OBJ_TYPE))
                .append(String.format(" '%s',", usefulInfo.OBJ_ID))
                .append(String.format("  %s ,", "datetime(CURRENT_TIMESTAMP,'localtime')"))
                .append(String.format(" '%s',", updateCheck))
                .append(String.format(" '%s' ", MoneyFormat.escapeSingleQuotes(usefulInfo.OBJ_VALUE)))
                .append(" ) ");
        int ret = SqliteManager.execute(sql.toString());
        if (ret == 0) {
            usefulInfo.UPDATE_CHECK = updateCheck;
        }
        return ret;
    }

    /**
     * The TABLE_COL_INFO entry is marked 10D after any 0 result, whether or not a USEFUL_INFO row
     * actually matched.
     */
    public static int deleteByCheck(String updateCheck) {
        int ret = SqliteManager.execute(String.format("DELETE FROM USEFUL_INFO WHERE UPDATE_CHECK='%s'", updateCheck));
        if (ret == 0) {
            TableColInfoDao.updateState(updateCheck, "10D", "");
        }
        return ret;
    }

    /**
     * Takes objId before objType. Returns the first match's UPDATE_CHECK, or null when none
     * matches.
     */
    public static String findUpdateCheck(String objId, String objType) {
        String ret = null;
        Cursor cursor = SqliteManager.query(String.format("SELECT UPDATE_CHECK FROM USEFUL_INFO WHERE OBJ_ID='%s' AND OBJ_TYPE='%s'", objId, objType));
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            ret = CursorUtil.getString(cursor, "UPDATE_CHECK");
        }
        CursorUtil.close(cursor);
        return ret;
    }

    public static int update(TUseFulInfo usefulInfo) {
        StringBuilder sql = new StringBuilder(500);
        sql.append("UPDATE USEFUL_INFO SET ")
                .append(String.format(" OBJ_TYPE    ='%s',", usefulInfo.OBJ_TYPE))
                .append(String.format(" OBJ_ID      ='%s',", usefulInfo.OBJ_ID));
        // A null or empty UPDATE_DT is replaced with the current local time; otherwise the
        // caller's value is stored as a quoted literal.
        if (TextUtils.isEmpty(usefulInfo.UPDATE_DT)) {
            sql.append(String.format(" UPDATE_DT   = %s ,", "datetime(CURRENT_TIMESTAMP,'localtime')"));
        } else {
            sql.append(String.format(" UPDATE_DT   = '%s' ,", usefulInfo.UPDATE_DT));
        }
        sql.append(String.format(" OBJ_VALUE   ='%s' ", MoneyFormat.escapeSingleQuotes(usefulInfo.OBJ_VALUE)))
                .append(String.format(" WHERE UPDATE_CHECK='%s' ", usefulInfo.UPDATE_CHECK));
        int ret;
        ret = SqliteManager.execute(sql.toString());
        if (ret == 0 && usefulInfo.RECORDSOURCE.equals("0")) {
            TableColInfoDao.updateState(usefulInfo.UPDATE_CHECK, "10U", "");
        }
        return ret;
    }
}
