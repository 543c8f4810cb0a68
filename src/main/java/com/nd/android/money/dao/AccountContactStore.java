/*
 * Writes and reads account-to-contact link rows in ACCOUNT_CONTACT by building SQL text and
 * passing it to SqliteManager. An insert uses the entity's UPDATE_CHECK as the row key, or a
 * random UUID when it is empty, and copies that key back into the entity when the result is 0. An
 * update picks its WHERE clause from CLIENT_UPDATE_CHECK, then ACCOUNT_CONTACT_ID, then
 * UPDATE_CHECK. For RECORDSOURCE "0" entities it then passes the key to
 * TableColInfoDao.updateState. The insert and update overrides route generic EntityStore calls to
 * these static methods.
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TAccountContact;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.UUID;

/**
 * <p/>
 * 资金账户与联系人的对应关系
 */
public final class AccountContactStore extends EntityStore {

    /**
     * 保存资金账户 与 联系人 的对应关系
     */
    public static int insertContact(TAccountContact oAccountContact) {
        // The key defaults to UPDATE_CHECK, which must be non-null because equals is called on it.
        String sPrimaryId = oAccountContact.UPDATE_CHECK;
        if (oAccountContact.UPDATE_CHECK.equals("")) {
            // An empty UPDATE_CHECK means the entity has no key yet, so a fresh random UUID string
            // is used instead.
            sPrimaryId = UUID.randomUUID().toString();
        }
        StringBuilder oBuilder = new StringBuilder(500);
        oBuilder.append("INSERT INTO ACCOUNT_CONTACT(");
        oBuilder.append("ACCOUNT_CONTACT_ID,  ");
        oBuilder.append("ACCOUNTID,           ");
        oBuilder.append("CONTRACT_ID,         ");
        oBuilder.append("ACCOUNT_CONTACT_ROLE,");
        oBuilder.append("JOIN_DT,             ");
        oBuilder.append("RELA_TYPE,           ");
        oBuilder.append("UPDATE_CHECK)        ");
        oBuilder.append(" VALUES(");
        // The same key fills ACCOUNT_CONTACT_ID here and UPDATE_CHECK in the last value, so both
        // columns start equal.
        oBuilder.append(String.format("'%s',", sPrimaryId));
        oBuilder.append(String.format("'%s',", oAccountContact.ACCOUNTID));
        oBuilder.append(String.format("'%s',", oAccountContact.CONTRACT_ID));
        oBuilder.append(String.format("'%s',", oAccountContact.ACCOUNT_CONTACT_ROLE));
        oBuilder.append(String.format("'%s',", oAccountContact.JOIN_DT));
        oBuilder.append(String.format("'%s',", oAccountContact.RELA_TYPE));
        oBuilder.append(String.format("'%s' ", sPrimaryId));
        oBuilder.append(" )");
        int nReturn = SqliteManager.execute(oBuilder.toString());
        // The entity gets the key only when execute returns 0; on any other result its ID fields
        // stay as they were.
        if (nReturn == 0) {
            oAccountContact.ACCOUNT_CONTACT_ID = sPrimaryId;
            oAccountContact.UPDATE_CHECK = oAccountContact.ACCOUNT_CONTACT_ID;
        }
        return nReturn;
    }

    /**
     * 获取资金账户对应的联系人
     */
    public static String findContactId(String oAccoutId, String oContactId) {
        // Stays null when the cursor is null or has no rows, so null tells the caller the account
        // and contact are not linked.
        String nReturn = null;
        Cursor oCursor;
        StringBuilder oBuilder = new StringBuilder(100);
        oBuilder.append("SELECT ACCOUNT_CONTACT_ID FROM ACCOUNT_CONTACT ");
        oBuilder.append(String.format("WHERE ACCOUNTID ='%s' ", oAccoutId));
        oBuilder.append(String.format("AND CONTRACT_ID='%s' ", oContactId));
        oCursor = SqliteManager.query(oBuilder.toString());
        if (oCursor != null && oCursor.getCount() > 0) {
            // Only the first matching row is read; further rows for the same pair are ignored.
            oCursor.moveToFirst();
            nReturn = CursorUtil.getString(oCursor, "ACCOUNT_CONTACT_ID");
        }
        // Runs whether or not a row was found, so the cursor is released on both paths.
        CursorUtil.close(oCursor);

        return nReturn;
    }

    /**
     * 更新资金账户对应联系人信息
     */
    public static int updateContact(TAccountContact oAccountContact) {
        StringBuilder oBuilder = new StringBuilder(250);
        oBuilder.append("UPDATE ACCOUNT_CONTACT SET ");
        // A non-empty CLIENT_UPDATE_CHECK means the row is located by that value, and both key
        // columns are rewritten to the entity's UPDATE_CHECK.
        if (!oAccountContact.CLIENT_UPDATE_CHECK.equals(""))
        {
            oBuilder.append(String.format("ACCOUNT_CONTACT_ID ='%s', ", oAccountContact.UPDATE_CHECK));
            oBuilder.append(String.format("UPDATE_CHECK ='%s', ", oAccountContact.UPDATE_CHECK));

        }
        oBuilder.append(String.format("ACCOUNTID ='%s', ", oAccountContact.ACCOUNTID));
        oBuilder.append(String.format("CONTRACT_ID ='%s', ", oAccountContact.CONTRACT_ID));
        // An empty role or join date is left out of SET, so the stored value is kept rather than
        // blanked.
        if (!oAccountContact.ACCOUNT_CONTACT_ROLE.equals("")) {
            oBuilder.append(String.format("ACCOUNT_CONTACT_ROLE ='%s', ", oAccountContact.ACCOUNT_CONTACT_ROLE));
        }
        if (!oAccountContact.JOIN_DT.equals("")) {
            oBuilder.append(String.format("JOIN_DT ='%s', ", oAccountContact.JOIN_DT));
        }
        // RELA_TYPE is the last SET item and has no trailing comma; every optional item above ends
        // with a comma, so they must stay before it.
        oBuilder.append(String.format("RELA_TYPE ='%s' ", oAccountContact.RELA_TYPE));
        if (!oAccountContact.CLIENT_UPDATE_CHECK.equals("")) {
            oBuilder.append(String.format("WHERE UPDATE_CHECK='%s' ", oAccountContact.CLIENT_UPDATE_CHECK));
        } else if (!(MoneyFormat.isEmpty(oAccountContact.ACCOUNT_CONTACT_ID))) {
            oBuilder.append(String.format("WHERE ACCOUNT_CONTACT_ID='%s' ", oAccountContact.ACCOUNT_CONTACT_ID));
        } else {
            oAccountContact.ACCOUNT_CONTACT_ID = oAccountContact.UPDATE_CHECK;
            oBuilder.append(String.format(" WHERE UPDATE_CHECK='%s' ", oAccountContact.UPDATE_CHECK));
        }
        int nReturn = SqliteManager.execute(oBuilder.toString());
        if (nReturn == 0) {
            // Only entities with RECORDSOURCE "0" have their key passed on with the "10U" state.
            if (oAccountContact.RECORDSOURCE.equals("0")) {
                TableColInfoDao.updateState(oAccountContact.ACCOUNT_CONTACT_ID, "10U", "");
            }
        }
        return nReturn;
    }

    /**
     * The cast means passing any other TNDBaseClass subtype throws ClassCastException.
     */
    @Override
    public final int insert(TNDBaseClass obj) {
        return insertContact((TAccountContact) obj);
    }

    @Override
    public final int update(TNDBaseClass obj) {
        return updateContact((TAccountContact) obj);
    }
}
