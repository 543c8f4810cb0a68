/*
 * Writes DEAL_EXT rows by building SQL text and running it through SqliteManager.execute, treating
 * a return of 0 as success. The instance overrides cast the generic entity and hand it to the
 * static insert or update, so callers can use either form. Insert reuses or generates a UUID that
 * becomes both the row key and UPDATE_CHECK, then copies it back onto the entity. Update picks its
 * WHERE key from whichever identifiers are set and, when RECORDSOURCE is "0", records state 10U in
 * TABLE_COL_INFO.
 */
package com.nd.android.money.dao;

import android.text.TextUtils;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TDealExt;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.UUID;

public final class DealExtDao extends EntityStore {
    @Override
    public final int insert(final TNDBaseClass entity) {
        // The cast throws ClassCastException if the entity is not a TDealExt.
        return DealExtDao.insert((TDealExt) entity);
    }

    @Override
    public final int update(final TNDBaseClass entity) {
        return DealExtDao.update((TDealExt) entity);
    }

    public static int insert(TDealExt dealExt) {
        String updateCheck = dealExt.UPDATE_CHECK;
        // TextUtils.isEmpty covers both null and the empty string, so a missing UPDATE_CHECK gets
        // a fresh random UUID; a preset value is reused as the key.
        if (TextUtils.isEmpty(updateCheck)) {
            updateCheck = UUID.randomUUID().toString();
        }
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO DEAL_EXT(")
                .append("DEAL_EXT_ID ")
                .append(",DEAL_SPEC_ID")
                .append(",DEAL_ID     ")
                .append(",VAL         ")
                .append(",UPDATE_CHECK")
                .append(") VALUES(")
                .append(String.format("'%s',", updateCheck))
                .append(String.format(" %d ,", dealExt.DEAL_SPEC_ID))
                .append(String.format("'%s',", dealExt.DEAL_ID))
                .append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(dealExt.VAL)))
                .append(String.format("'%s' ", updateCheck))
                .append(" )");
        int ret = SqliteManager.execute(sql.toString());
        // Ids are written back only when execute returns 0; on any other result the entity keeps
        // its old values.
        if (ret == 0) {
            dealExt.DEAL_EXT_ID = updateCheck;
            dealExt.UPDATE_CHECK = dealExt.DEAL_EXT_ID;
        }
        return ret;
    }

    public static int update(TDealExt dealExt) {
        StringBuilder sql = new StringBuilder(250);
        sql.append("UPDATE DEAL_EXT SET ");
        // A non-empty CLIENT_UPDATE_CHECK re-keys the row: both key columns take UPDATE_CHECK, and
        // the old row is found by CLIENT_UPDATE_CHECK. CLIENT_UPDATE_CHECK must be non-null
        // because equals is called on it.
        if (!dealExt.CLIENT_UPDATE_CHECK.equals("")) {
            sql.append(String.format("DEAL_EXT_ID ='%s', ", dealExt.UPDATE_CHECK));
            sql.append(String.format("UPDATE_CHECK ='%s', ", dealExt.UPDATE_CHECK));
        }
        sql.append(String.format("VAL ='%s' ", MoneyFormat.escapeSingleQuotes(dealExt.VAL)));
        if (!dealExt.CLIENT_UPDATE_CHECK.equals("")) {
            sql.append(String.format("WHERE UPDATE_CHECK='%s' ", dealExt.CLIENT_UPDATE_CHECK));
        } else {
            // With no client key, the row is matched by DEAL_EXT_ID when that is set. Otherwise it
            // falls back to UPDATE_CHECK, which is copied into DEAL_EXT_ID so the state update
            // below has a key.
            if (!MoneyFormat.isEmpty(dealExt.DEAL_EXT_ID)) {
                sql.append(String.format("WHERE DEAL_EXT_ID='%s' ", dealExt.DEAL_EXT_ID));
            } else {
                dealExt.DEAL_EXT_ID = dealExt.UPDATE_CHECK;
                sql.append(String.format(" WHERE UPDATE_CHECK='%s' ", dealExt.UPDATE_CHECK));
            }
        }
        int ret = SqliteManager.execute(sql.toString());
        if (ret == 0 && dealExt.RECORDSOURCE.equals("0")) {
            TableColInfoDao.updateState(dealExt.DEAL_EXT_ID, "10U", "");
        }
        return ret;

    }
}
