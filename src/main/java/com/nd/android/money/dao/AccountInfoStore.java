/*
 * Stores money accounts in ACCOUNTINFO and recomputes their balances from the DEAL table. An
 * insert takes UPDATE_CHECK as ACCOUNTID, or a new UUID when it is empty, and writes the key back
 * into the entity when execute returns 0. loadAccount returns a filled TAccountInfo or null.
 * updateAccount matches by ACCOUNTID or, failing that, UPDATE_CHECK, and reports RECORDSOURCE "0"
 * changes to TableColInfoDao. updateAccountBalance overwrites BALANCE with a sum over the
 * account's deals. The overrides send EntityStore calls to the static methods.
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.UUID;

/**
 * <p/>
 * 资金账户信息
 */
public final class AccountInfoStore extends EntityStore {


    /**
     * 保存 资金 账户
     */
    public static int insertAccount(TAccountInfo oAccountInfo) {
        // UPDATE_CHECK must be non-null; an empty value is replaced by a random UUID that becomes
        // both ACCOUNTID and UPDATE_CHECK.
        String sAccountID = oAccountInfo.UPDATE_CHECK;
        if (oAccountInfo.UPDATE_CHECK.equals("")) {
            sAccountID = UUID.randomUUID().toString();
        }
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("INSERT INTO ACCOUNTINFO(");
        oBuilder.append(" ACCOUNTID        ,");
        oBuilder.append(" ACCOUNT_SPEC_ID  ,");
        oBuilder.append(" ACCOUNT_NAME     ,");
        oBuilder.append(" MONEY_TYPE       ,");
        oBuilder.append(" STATE            ,");
        oBuilder.append(" REG_DT           ,");
        oBuilder.append(" BALANCE          ,");
        oBuilder.append(" ACCOUNT_DESC          ,");
        oBuilder.append(" UPDATE_CHECK)     ");
        oBuilder.append(" VALUES(           ");
        oBuilder.append(" '").append(sAccountID).append("',");
        // ACCOUNT_SPEC_ID and BALANCE are appended without quotes, so they go into the SQL as
        // numbers; the other values are quoted strings.
        oBuilder.append("  ").append(oAccountInfo.ACCOUNT_SPEC_ID).append(" ,");
        // The name and the description are passed through MoneyFormat.escapeSingleQuotes; the
        // other values are appended as given.
        oBuilder.append(" '").append(MoneyFormat.escapeSingleQuotes(oAccountInfo.ACCOUNT_NAME)).append("',");
        oBuilder.append(" '").append(oAccountInfo.MONEY_TYPE).append("',");
        oBuilder.append(" '").append(oAccountInfo.STATE).append("',");
        oBuilder.append(" '").append(oAccountInfo.REG_DT).append("',");
        oBuilder.append("  ").append(oAccountInfo.BALANCE).append(" ,");
        oBuilder.append(" '").append(MoneyFormat.escapeSingleQuotes(oAccountInfo.ACCOUNT_DESC)).append("' ,");
        oBuilder.append(" '").append(sAccountID).append("' ");
        oBuilder.append(" ) ");

        int nRecordCnt = SqliteManager.execute(oBuilder.toString());
        // The new key is copied into the entity only when execute returns 0.
        if (nRecordCnt == 0) {
            oAccountInfo.ACCOUNTID = sAccountID;
            oAccountInfo.UPDATE_CHECK = oAccountInfo.ACCOUNTID;
        }
        return nRecordCnt;

    }

    /**
     * 读取 指定id的 资金账户信息
     */
    public static TAccountInfo loadAccount(String oid) {
        TAccountInfo oAccountInfo = null;
        // The id is escaped before it is formatted into the query; when no row matches, the method
        // returns null.
        String sSql = String.format("SELECT * FROM ACCOUNTINFO WHERE ACCOUNTID='%s'", MoneyFormat.escapeSingleQuotes(oid));
        Cursor oCursor = SqliteManager.query(sSql);
        if (oCursor != null && oCursor.getCount() > 0) {
            // Only the first row is used, and LoadFormCursor fills the new entity from the
            // cursor's current row.
            oCursor.moveToFirst();
            oAccountInfo = new TAccountInfo();
            oAccountInfo.LoadFormCursor(oCursor);
        }
        CursorUtil.close(oCursor);
        return oAccountInfo;
    }

    /**
     * 更新 资金 账户
     */
    public static int updateAccount(TAccountInfo oAccountInfo) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("UPDATE ACCOUNTINFO SET ");
        oBuilder.append(" ACCOUNT_SPEC_ID  = ").append(oAccountInfo.ACCOUNT_SPEC_ID).append(" ,");
        oBuilder.append(" ACCOUNT_NAME     ='").append(MoneyFormat.escapeSingleQuotes(oAccountInfo.ACCOUNT_NAME)).append("',");
        oBuilder.append(" MONEY_TYPE       ='").append(oAccountInfo.MONEY_TYPE).append("',");
        oBuilder.append(" STATE            ='").append(oAccountInfo.STATE).append("',");
        oBuilder.append(" REG_DT           ='").append(oAccountInfo.REG_DT).append("',");
        oBuilder.append(" BALANCE          = ").append(oAccountInfo.BALANCE).append(", ");
        oBuilder.append(" ACCOUNT_DESC     ='").append(MoneyFormat.escapeSingleQuotes(oAccountInfo.ACCOUNT_DESC)).append("' ");
        // The row is matched by ACCOUNTID when set; otherwise by UPDATE_CHECK, which is also
        // copied into ACCOUNTID so the state call has a key.
        if (!(MoneyFormat.isEmpty(oAccountInfo.ACCOUNTID))) {
            oBuilder.append(" WHERE ACCOUNTID='").append(oAccountInfo.ACCOUNTID).append("' ");
        } else {
            oAccountInfo.ACCOUNTID = oAccountInfo.UPDATE_CHECK;
            oBuilder.append(" WHERE UPDATE_CHECK='").append(oAccountInfo.UPDATE_CHECK).append("' ");
        }
        int nState = SqliteManager.execute(oBuilder.toString());
        if (nState == 0) {
            // Only RECORDSOURCE "0" entities are passed to TableColInfoDao with the "10U" state
            // after a result of 0.
            if (oAccountInfo.RECORDSOURCE.equals("0")) {
                TableColInfoDao.updateState(oAccountInfo.ACCOUNTID, "10U", "");
            }
        }
        return nState;
    }

    /**
     * 根据资金账户进出更新帐户余额
     */
    public static int updateAccountBalance(String strAccountID) {
        // Sums the account's deals, adding CASH_CHANGE when the joined subject's type is "Income"
        // and subtracting it otherwise. For example, an income of 100 and an expense of 30.5 give
        // 69.5. TOTAL gives 0.0 when there are no deals.
        String strSql =
                String.format("SELECT TOTAL(CASE WHEN S.SUBJECT_TYPE='%s' THEN CASH_CHANGE ELSE -1*CASH_CHANGE END) ", "Income");
        // A LEFT JOIN keeps deals with no matching SUBJECT; their type is NULL, so they count as
        // outgoing.
        strSql += String.format(" FROM DEAL D " +
                "LEFT JOIN SUBJECT S ON S.SUBJECT_ID=D.SUBJECTS ");
        String sEscapedAccountID = MoneyFormat.escapeSingleQuotes(strAccountID);
        String whereSql = String.format(" WHERE D.ACCOUNTID='%s' ", sEscapedAccountID);
        strSql += whereSql;
        // The SELECT becomes a scalar subquery of the UPDATE, so BALANCE is recomputed from every
        // deal and rounded to two decimals, not adjusted step by step.
        strSql =
                String.format("UPDATE ACCOUNTINFO SET BALANCE=ROUND((%s),2) WHERE ACCOUNTID='%s' ", strSql, sEscapedAccountID);
        int ret = SqliteManager.execute(strSql);
        return ret;
    }

    /**
     * The cast requires a TAccountInfo; any other subtype throws ClassCastException.
     */
    @Override
    public final int insert(TNDBaseClass obj) {
        return insertAccount((TAccountInfo) obj);
    }

    @Override
    public final int update(TNDBaseClass obj) {
        return updateAccount((TAccountInfo) obj);
    }

}
