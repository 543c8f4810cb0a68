/*
 * Saves and updates the links between deals and contacts in DEAL_CONTACT. An insert uses
 * UPDATE_CHECK as DEAL_CONTACT_ID, or a new UUID when it is empty, and copies it into the entity
 * when execute returns 0. An update rewrites VAL and DEAL_CONTACT_TYPE and chooses its WHERE
 * clause from CLIENT_UPDATE_CHECK, DEAL_CONTACT_ID or UPDATE_CHECK. It then reports RECORDSOURCE
 * "0" changes to TableColInfoDao.
 */
package com.nd.android.money.dao;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TDealContact;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.UUID;

/**
 * 账目 联系人信息
 */
public final class DealContactStore extends EntityStore {
    /**
     * 保存 账目 联系人信息
     */
    public static int insertDealContact(TDealContact oDealContact) {
        // UPDATE_CHECK must be non-null; an empty value is replaced by a random UUID.
        String sPrimaryId = oDealContact.UPDATE_CHECK;
        if (oDealContact.UPDATE_CHECK.equals("")) {
            sPrimaryId = UUID.randomUUID().toString();
        }
        StringBuilder oBuilder = new StringBuilder(500);
        oBuilder.append("INSERT INTO DEAL_CONTACT(");
        oBuilder.append("DEAL_CONTACT_ID,  ");
        oBuilder.append("CONTRACT_ID,      ");
        oBuilder.append("DEAL_ID,          ");
        oBuilder.append("DEAL_CONTACT_TYPE,");
        oBuilder.append("VAL,              ");
        oBuilder.append("UPDATE_CHECK)     ");
        oBuilder.append(" VALUES(");
        // The key goes into both DEAL_CONTACT_ID here and UPDATE_CHECK in the last value.
        oBuilder.append("'").append(sPrimaryId).append("',");
        oBuilder.append("'").append(oDealContact.CONTRACT_ID).append("',");
        oBuilder.append("'").append(oDealContact.DEAL_ID).append("',");
        oBuilder.append("'").append(oDealContact.DEAL_CONTACT_TYPE).append("',");
        oBuilder.append("'").append(oDealContact.VAL).append("',");
        oBuilder.append("'").append(sPrimaryId).append("' ");
        oBuilder.append(" )");
        int nReturn = SqliteManager.execute(oBuilder.toString());
        // The entity gets the key only when execute returns 0.
        if (nReturn == 0) {
            oDealContact.DEAL_CONTACT_ID = sPrimaryId;
            oDealContact.UPDATE_CHECK = oDealContact.DEAL_CONTACT_ID;
        }
        return nReturn;
    }

    /**
     * 更新 账目 联系人信息
     */
    public static int updateDealContact(TDealContact oDealContact) {
        StringBuilder oBuilder = new StringBuilder(250);
        oBuilder.append("UPDATE DEAL_CONTACT SET ");
        // A non-empty CLIENT_UPDATE_CHECK locates the row by that value and rewrites both key
        // columns to UPDATE_CHECK.
        if (!oDealContact.CLIENT_UPDATE_CHECK.equals("")) {
            oBuilder.append("DEAL_CONTACT_ID ='").append(oDealContact.UPDATE_CHECK).append("', ");
            oBuilder.append("UPDATE_CHECK ='").append(oDealContact.UPDATE_CHECK).append("', ");
        }
        // Only VAL and DEAL_CONTACT_TYPE change; the row's contact and deal ids stay as stored.
        oBuilder.append("VAL ='").append(oDealContact.VAL).append("', ");
        oBuilder.append("DEAL_CONTACT_TYPE ='").append(oDealContact.DEAL_CONTACT_TYPE).append("' ");
        if (!oDealContact.CLIENT_UPDATE_CHECK.equals("")) {
            oBuilder.append("WHERE UPDATE_CHECK='").append(oDealContact.CLIENT_UPDATE_CHECK).append("' ");
        } else if (!(MoneyFormat.isEmpty(oDealContact.DEAL_CONTACT_ID))) {
            oBuilder.append("WHERE DEAL_CONTACT_ID='").append(oDealContact.DEAL_CONTACT_ID).append("' ");
        } else {
            oDealContact.DEAL_CONTACT_ID = oDealContact.UPDATE_CHECK;
            oBuilder.append(" WHERE UPDATE_CHECK='").append(oDealContact.UPDATE_CHECK).append("' ");
        }
        int nReturn = SqliteManager.execute(oBuilder.toString());
        if (nReturn == 0) {
            // Only RECORDSOURCE "0" entities are passed on with "10U" after a result of 0.
            if (oDealContact.RECORDSOURCE.equals("0")) {
                TableColInfoDao.updateState(oDealContact.DEAL_CONTACT_ID, "10U", "");
            }
        }
        return nReturn;
    }

    /**
     * The cast requires a TDealContact; any other subtype throws ClassCastException.
     */
    @Override
    public final int insert(TNDBaseClass obj) {
        return insertDealContact((TDealContact) obj);
    }

    @Override
    public final int update(TNDBaseClass obj) {
        return updateDealContact((TDealContact) obj);
    }
}
