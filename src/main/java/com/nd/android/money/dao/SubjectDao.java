/*
 * Inserts and updates SUBJECT rows. Insert reuses the entity's UPDATE_CHECK or generates a UUID,
 * stores it as both SUBJECT_ID and UPDATE_CHECK, and writes it back to both fields when execute
 * returns 0. Update changes only the name, type and description. It locates the row by SUBJECT_ID
 * or, failing that, by UPDATE_CHECK, and when RECORDSOURCE is "0" marks the subject's
 * TABLE_COL_INFO entry with 10U.
 */
package com.nd.android.money.dao;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TNDBaseClass;
import com.nd.android.money.entity.TSubject;

import java.util.UUID;

public final class SubjectDao extends EntityStore {
    @Override
    public final int insert(final TNDBaseClass entity) {
        // The cast selects the static overload; a non-TSubject entity throws ClassCastException.
        return insert((TSubject) entity);
    }

    @Override
    public final int update(final TNDBaseClass entity) {
        return update((TSubject) entity);
    }

    public static int insert(TSubject subject) {
        String uuid = subject.UPDATE_CHECK;
        // UPDATE_CHECK must be non-null; only the empty string triggers a new UUID.
        if (uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
        }
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO SUBJECT(")
                .append("SUBJECT_ID").append(",")
                .append("UP_SUBJECT_ID").append(",")
                .append("ACCOUNT_SPEC_ID").append(",")
                .append("SUBJECT_NAME").append(",")
                .append("IS_HIDE").append(",")
                .append("SUBJECT_TYPE").append(",")
                .append("SUBJECT_DESC").append(",")
                .append("UPDATE_CHECK").append(",")
                .append("IS_SYSTEM")
                .append(") VALUES(")
                .append(String.format("'%s',", uuid))
                .append(String.format("'%s',", subject.UP_SUBJECT_ID))
                .append(String.format("'%s',", subject.ACCOUNT_SPEC_ID))
                .append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(subject.SUBJECT_NAME)))
                .append(String.format(" %d ,", subject.IS_HIDE))
                .append(String.format("'%s',", subject.SUBJECT_TYPE))
                .append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(subject.SUBJECT_DESC)))
                .append(String.format("'%s',", uuid))
                .append(String.format("'%s' ", subject.IS_SYSTEM))
                .append(")");

        int ret = SqliteManager.execute(sql.toString());
        if (ret == 0) {
            subject.SUBJECT_ID = uuid;
            subject.UPDATE_CHECK = subject.SUBJECT_ID;
        }
        return ret;
    }

    public static int update(TSubject subject) {
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE SUBJECT SET ")
                .append(String.format(" SUBJECT_NAME='%s',", MoneyFormat.escapeSingleQuotes(subject.SUBJECT_NAME)))
                .append(String.format(" SUBJECT_TYPE='%s',", subject.SUBJECT_TYPE))
                .append(String.format(" SUBJECT_DESC='%s' ", MoneyFormat.escapeSingleQuotes(subject.SUBJECT_DESC)));
        // UP_SUBJECT_ID, ACCOUNT_SPEC_ID, IS_HIDE and IS_SYSTEM are set only at insert; this
        // statement never changes them.
        if (!MoneyFormat.isEmpty(subject.SUBJECT_ID)) {
            sql.append(String.format(" WHERE SUBJECT_ID='%s' ", subject.SUBJECT_ID));
        } else {
            // Copying UPDATE_CHECK into SUBJECT_ID makes the state update below use the key that
            // matched. This works because insert stores one value in both columns.
            subject.SUBJECT_ID = subject.UPDATE_CHECK;
            sql.append(String.format(" WHERE UPDATE_CHECK='%s' ", subject.UPDATE_CHECK));
        }
        int ret = SqliteManager.execute(sql.toString());
        if (ret == 0 && subject.RECORDSOURCE.equals("0")) {
            TableColInfoDao.updateState(subject.SUBJECT_ID, "10U", "");
        }
        return ret;
    }
}
