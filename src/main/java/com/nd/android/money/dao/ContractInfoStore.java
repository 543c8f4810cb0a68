/*
 * Inserts and updates contact records in CONTRACTINFO by building SQL text for SqliteManager. An
 * insert uses the entity's UPDATE_CHECK as CONTRACT_ID, or a new UUID when it is empty, and copies
 * the key back when execute returns 0. An update sets sex, phone and email only under the
 * conditions checked, but always sets department and name. It matches the row by CONTRACT_ID or
 * UPDATE_CHECK and reports RECORDSOURCE "0" changes to TableColInfoDao. The overrides serve
 * generic EntityStore callers.
 */
package com.nd.android.money.dao;

import com.nd.android.common.MoneyFormat;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TContractInfo;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.UUID;

/**
 * 联系人
 */
public final class ContractInfoStore extends EntityStore {
    /**
     * 新增联系人资料
     */
    public static int insertContract(TContractInfo oContractInfo) {
        // UPDATE_CHECK must be non-null; an empty value is replaced by a random UUID.
        String sContractID = oContractInfo.UPDATE_CHECK;
        if (oContractInfo.UPDATE_CHECK.equals("")) {
            sContractID = UUID.randomUUID().toString();
        }

        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("INSERT INTO CONTRACTINFO");
        oBuilder.append("(CONTRACT_ID,      ");
        oBuilder.append("DEPART_ID,        ");
        oBuilder.append("CONTRACT_NAME,    ");
        oBuilder.append("CONTRACT_TYPE,    ");
        oBuilder.append("CONTRACT_SEX,     ");
        oBuilder.append("CONTRACT_PHONE,   ");
        oBuilder.append("CONTRACT_EMAIL,   ");
        oBuilder.append("UPDATE_CHECK,     ");
        oBuilder.append("CONTRACT_SRC)      ");
        oBuilder.append("VALUES(");
        oBuilder.append(String.format("'%s',", sContractID));
        oBuilder.append(String.format("'%s',", oContractInfo.DEPART_ID));
        // The name, phone and email are escaped through MoneyFormat.escapeSingleQuotes; the other
        // values are quoted as given.
        oBuilder.append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(oContractInfo.CONTRACT_NAME)));
        oBuilder.append(String.format("'%s',", oContractInfo.CONTRACT_TYPE));
        oBuilder.append(String.format("'%s',", oContractInfo.CONTRACT_SEX));
        oBuilder.append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(oContractInfo.CONTRACT_PHONE)));
        oBuilder.append(String.format("'%s',", MoneyFormat.escapeSingleQuotes(oContractInfo.CONTRACT_EMAIL)));
        oBuilder.append(String.format("'%s',", sContractID));
        // CONTRACT_SRC is the last column, so its value ends without a comma.
        oBuilder.append(String.format("'%s' ", oContractInfo.CONTRACT_SRC));
        oBuilder.append(" )");
        int nState = SqliteManager.execute(oBuilder.toString());
        // CONTRACT_ID and UPDATE_CHECK take the key only when execute returns 0.
        if (nState == 0) {
            oContractInfo.CONTRACT_ID = sContractID;
            oContractInfo.UPDATE_CHECK = oContractInfo.CONTRACT_ID;
        }
        return nState;
    }

    /**
     * 更新联系人资料
     */
    public static int updateContract(TContractInfo oContractInfo) {
        if (oContractInfo.UPDATE_CHECK.equals("")) {
            UUID.randomUUID().toString();
        }
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("UPDATE CONTRACTINFO SET ");
        // An empty sex is left out of SET, so the stored value is kept.
        if (!MoneyFormat.isEmpty(oContractInfo.CONTRACT_SEX)) {
            oBuilder.append(String.format("CONTRACT_SEX     ='%s',", oContractInfo.CONTRACT_SEX));
        }
        // Phone and email are written only for RECORDSOURCE "1" entities and only when non-empty;
        // for other sources those columns are untouched.
        if (oContractInfo.RECORDSOURCE.equals("1")) {
            if (!MoneyFormat.isEmpty(oContractInfo.CONTRACT_PHONE)) {
                oBuilder.append(String.format("CONTRACT_PHONE   ='%s',", MoneyFormat.escapeSingleQuotes(MoneyFormat.escapeSingleQuotes(oContractInfo.CONTRACT_PHONE))));
            }
            if (!MoneyFormat.isEmpty(oContractInfo.CONTRACT_EMAIL)) {
                oBuilder.append(String.format("CONTRACT_EMAIL   ='%s', ", MoneyFormat.escapeSingleQuotes(MoneyFormat.escapeSingleQuotes(oContractInfo.CONTRACT_EMAIL))));
            }
        }
        // Department and name are always set; CONTRACT_NAME ends the SET list without a comma, so
        // optional items must stay above it.
        oBuilder.append(String.format("DEPART_ID        ='%s',", oContractInfo.DEPART_ID));
        oBuilder.append(String.format("CONTRACT_NAME    ='%s' ", MoneyFormat.escapeSingleQuotes(oContractInfo.CONTRACT_NAME)));

        // The row is matched by CONTRACT_ID when set; otherwise UPDATE_CHECK is used and copied
        // into CONTRACT_ID for the state call.
        if (!(MoneyFormat.isEmpty(oContractInfo.CONTRACT_ID))) {
            oBuilder.append(String.format("WHERE CONTRACT_ID='%s' ", oContractInfo.CONTRACT_ID));
        } else {
            oContractInfo.CONTRACT_ID = oContractInfo.UPDATE_CHECK;
            oBuilder.append(String.format(" WHERE UPDATE_CHECK='%s' ", oContractInfo.UPDATE_CHECK));
        }
        int nState = SqliteManager.execute(oBuilder.toString());
        if (nState == 0) {
            // Only RECORDSOURCE "0" entities are passed on with the "10U" state after a result of
            // 0.
            if (oContractInfo.RECORDSOURCE.equals("0")) {
                TableColInfoDao.updateState(oContractInfo.CONTRACT_ID, "10U", "");
            }
        }
        return nState;

    }

    /**
     * The cast requires a TContractInfo; any other subtype throws ClassCastException.
     */
    @Override
    public final int insert(TNDBaseClass obj) {
        return insertContract((TContractInfo) obj);
    }

    @Override
    public final int update(TNDBaseClass obj) {
        return updateContract((TContractInfo) obj);
    }
}
