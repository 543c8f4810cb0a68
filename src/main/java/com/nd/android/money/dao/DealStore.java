/*
 * Inserts, updates and deletes bookkeeping entries in the deal table. An insert keys the row by
 * UPDATE_CHECK, or a new UUID when it is empty. It rounds CASH_CHANGE in SQL, stamps STATE_DATE
 * with SQLite's local time, and writes the key back when execute returns 0. A delete and an update
 * pass the deal id to TableColInfoDao with the "10D" or "10U" state. An update reports only
 * RECORDSOURCE "0" entities. The overrides route EntityStore calls here.
 */
package com.nd.android.money.dao;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.Locale;
import java.util.UUID;

/**
 *  账目信息
 */
public final class DealStore extends EntityStore {

    /**
     * 保存账目信息
     */
    public static int insertDeal(TDeal oDeal) {
        // UPDATE_CHECK must be non-null; an empty value is replaced by a random UUID used as
        // DEAL_ID and UPDATE_CHECK.
        String sDealID = oDeal.UPDATE_CHECK;
        if (oDeal.UPDATE_CHECK.equals("")) {
            sDealID = UUID.randomUUID().toString();
        }
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("INSERT INTO deal");
        oBuilder.append(" (DEAL_ID,     ");
        oBuilder.append("  ACCOUNTID,   ");
        oBuilder.append("  TRUCK,       ");
        oBuilder.append("  DEAL_TYPE,   ");
        oBuilder.append("  DEAL_CODE,   ");
        oBuilder.append("  DEAL_DESC,   ");
        oBuilder.append("  SUBJECTS,    ");
        oBuilder.append("  CASH_CHANGE, ");
        oBuilder.append("  DEAL_DATE,   ");
        oBuilder.append("  STATE,       ");
        oBuilder.append("  STATE_DATE,  ");
        oBuilder.append("  UPDATE_CHECK,");
        oBuilder.append("  DEAL_REG_CONTACT_ID)");
        oBuilder.append(" VALUES( ");
        oBuilder.append(" '").append(sDealID).append("',");
        oBuilder.append(" '").append(oDeal.ACCOUNTID).append("',");
        // TRUCK and DEAL_DESC are escaped through MoneyFormat.escapeSingleQuotes; the other text
        // values are quoted as given.
        oBuilder.append(" '").append(MoneyFormat.escapeSingleQuotes(oDeal.TRUCK)).append("',");
        oBuilder.append(" '").append(oDeal.DEAL_TYPE).append("',");
        oBuilder.append(" '").append(oDeal.DEAL_CODE).append("',");
        oBuilder.append(" '").append(MoneyFormat.escapeSingleQuotes(oDeal.DEAL_DESC)).append("',");
        oBuilder.append(" '").append(oDeal.SUBJECTS).append("',");
        // SQLite's ROUND stores the amount to two decimals, so 12.3456 is saved as 12.35.
        oBuilder.append("  ROUND(").append(oDeal.CASH_CHANGE).append(" ,2) ,");
        oBuilder.append(" '").append(oDeal.DEAL_DATE).append("',");
        oBuilder.append(" '").append(oDeal.STATE).append("',");
        // STATE_DATE comes from SQLite's clock in local time, not from the entity.
        oBuilder.append("  datetime(CURRENT_TIMESTAMP,'localtime') ,");
        oBuilder.append(" '").append(sDealID).append("',");
        oBuilder.append(" '").append(oDeal.DEAL_REG_CONTACT_ID).append("' ");
        oBuilder.append(" )");
        int nReturn = SqliteManager.execute(oBuilder.toString());
        // DEAL_ID and UPDATE_CHECK are set only when execute returns 0.
        if (nReturn == 0) {
            oDeal.DEAL_ID = sDealID;
            oDeal.UPDATE_CHECK = oDeal.DEAL_ID;
        }
        return nReturn;
    }

    /**
     * 删除账目信息
     */
    public static int deleteDeal(String oID) {
        // Deletes by DEAL_ID; the id is passed on with "10D" only when execute returns 0.
        int nState = SqliteManager.execute(String.format("DELETE FROM DEAL WHERE DEAL_ID='%s'", oID));
        if (nState == 0) {
            TableColInfoDao.updateState(oID, "10D", "");
        }
        return nState;
    }

    /**
     * 更新账目信息
     */
    public static int updateDeal(TDeal oDeal) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("UPDATE deal SET ");
        // DEAL_TYPE, STATE and STATE_DATE are not part of the update and keep their stored values.
        oBuilder.append(" TRUCK  ='").append(MoneyFormat.escapeSingleQuotes(oDeal.TRUCK)).append("',");
        oBuilder.append(" DEAL_CODE  ='").append(oDeal.DEAL_CODE).append("',");
        oBuilder.append(" DEAL_DESC    ='").append(MoneyFormat.escapeSingleQuotes(oDeal.DEAL_DESC)).append("',");
        oBuilder.append(" SUBJECTS     ='").append(oDeal.SUBJECTS).append("',");
        // SQL needs a '.' decimal separator whatever the device locale
        oBuilder.append(String.format(Locale.US, " CASH_CHANGE  = %f ,", oDeal.CASH_CHANGE));
        oBuilder.append(" DEAL_DATE ='").append(oDeal.DEAL_DATE).append("', ");
        oBuilder.append(" ACCOUNTID = '").append(oDeal.ACCOUNTID).append("' ");
        // The row is matched by DEAL_ID when set; otherwise UPDATE_CHECK is used and copied into
        // DEAL_ID for the state call.
        if (!(MoneyFormat.isEmpty(oDeal.DEAL_ID))) {
            oBuilder.append(" WHERE DEAL_ID='").append(oDeal.DEAL_ID).append("' ");
        } else {
            oDeal.DEAL_ID = oDeal.UPDATE_CHECK;
            oBuilder.append(" WHERE UPDATE_CHECK='").append(oDeal.UPDATE_CHECK).append("' ");
        }
        int nState = SqliteManager.execute(oBuilder.toString());
        if (nState == 0) {
            // Only RECORDSOURCE "0" entities are passed on with "10U" after a result of 0.
            if (oDeal.RECORDSOURCE.equals("0")) {
                TableColInfoDao.updateState(oDeal.DEAL_ID, "10U", "");
            }
        }
        return nState;
    }

    /**
     * The cast requires a TDeal; any other subtype throws ClassCastException.
     */
    @Override
    public final int insert(TNDBaseClass obj) {
        return insertDeal((TDeal) obj);
    }

    @Override
    public final int update(TNDBaseClass obj) {
        return updateDeal((TDeal) obj);
    }
}
