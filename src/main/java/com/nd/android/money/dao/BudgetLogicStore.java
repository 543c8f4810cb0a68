/*
 * Stores budget rules in budget_logic, keyed by UPDATE_CHECK. An insert uses the entity's
 * UPDATE_CHECK, or a new UUID when it is empty. A delete and an update report the affected key to
 * TableColInfoDao with the "10D" or "10U" state. findLogicKey finds a rule's key from its
 * FLOWITEM_ID and VAL1 pair. updateLogic uses it to recover that key after an update matched by
 * the pair. The overrides route EntityStore calls to insertLogic and updateLogic.
 */
package com.nd.android.money.dao;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.TBudgetLogic;
import com.nd.android.money.entity.TNDBaseClass;

import java.util.UUID;

/**
 * 预算规则
 */

public final class BudgetLogicStore extends EntityStore {
    /**
     * 新增 预算 逻辑
     */
    public static int insertLogic(TBudgetLogic oLogic) {
        // UPDATE_CHECK must be non-null; when it is empty, a random UUID is used as the key.
        String sPrimaryValue = oLogic.UPDATE_CHECK;
        if (oLogic.UPDATE_CHECK.equals("")) {
            sPrimaryValue = UUID.randomUUID().toString();
        }
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("INSERT INTO budget_logic(");
        oBuilder.append("BUDGET_ID ,");
        oBuilder.append("FLOWITEM_ID,");
        oBuilder.append("EXPRESSION_ID     ,");
        oBuilder.append("VAL1,");
        oBuilder.append("VAL2,");
        oBuilder.append("VAL3,");
        oBuilder.append("UPDATE_CHECK");
        oBuilder.append(") VALUES(");
        // The key fills BUDGET_ID here as well as UPDATE_CHECK in the last value.
        oBuilder.append(String.format("'%s',", sPrimaryValue));
        oBuilder.append(String.format("'%s',", oLogic.FLOWITEM_ID));
        oBuilder.append(String.format("'%s',", oLogic.EXPRESSION_ID));
        oBuilder.append(String.format("'%s',", oLogic.VAL1));
        oBuilder.append(String.format("'%s',", oLogic.VAL2));
        oBuilder.append(String.format("'%s',", oLogic.VAL3));
        oBuilder.append(String.format("'%s' ", sPrimaryValue));
        oBuilder.append(" )");
        int nState = SqliteManager.execute(oBuilder.toString());
        // Only UPDATE_CHECK is written back, and only when execute returns 0.
        if (nState == 0) {
            oLogic.UPDATE_CHECK = sPrimaryValue;
        }
        return nState;
    }

    /**
     * 删除 预算 逻辑
     */
    public static int deleteLogic(String oID) {
        StringBuilder oBuilder = new StringBuilder(100);
        oBuilder.append("DELETE FROM budget_logic ");
        // Deletes by UPDATE_CHECK; the same id is passed on with "10D" only when execute returns
        // 0.
        oBuilder.append(String.format("WHERE UPDATE_CHECK ='%s' ", oID));
        int nState = SqliteManager.execute(oBuilder.toString());
        if (nState == 0) {
            TableColInfoDao.updateState(oID, "10D", "");
        }
        return nState;
    }

    /**
     * 查询 预算 逻辑
     */
    public static String findLogicKey(String oFlowItemID, String oVal1) {
        // Returns the UPDATE_CHECK of the first row matching the flow item and VAL1, or null when
        // there is none.
        Cursor oCursor;
        String nReturn = null;
        StringBuilder oBuilder = new StringBuilder(100);
        oBuilder.append("SELECT UPDATE_CHECK FROM budget_logic ");
        oBuilder.append(String.format("WHERE FLOWITEM_ID='%s' ", oFlowItemID));
        oBuilder.append(String.format(" AND VAL1='%s' ", oVal1));
        oCursor = SqliteManager.query(oBuilder.toString());
        if (oCursor != null && oCursor.getCount() > 0) {
            oCursor.moveToFirst();
            nReturn = CursorUtil.getString(oCursor, "UPDATE_CHECK");
        }
        CursorUtil.close(oCursor);
        return nReturn;
    }

    /**
     * 更新 预算 逻辑
     */
    public static int updateLogic(TBudgetLogic oLogic) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("UPDATE budget_logic SET ");
        // A non-empty CLIENT_UPDATE_CHECK means the row is found by that value and its
        // UPDATE_CHECK is rewritten to the entity's.
        if (!oLogic.CLIENT_UPDATE_CHECK.equals("")) {
            oBuilder.append(String.format("UPDATE_CHECK='%s', ", oLogic.UPDATE_CHECK));
        }
        // Only VAL2 and VAL3 change; FLOWITEM_ID and VAL1 serve as the lookup pair and are never
        // updated.
        oBuilder.append(String.format("VAL2='%s',", oLogic.VAL2));
        oBuilder.append(String.format("VAL3='%s' ", oLogic.VAL3));
        if (!oLogic.CLIENT_UPDATE_CHECK.equals("")) {
            oBuilder.append(String.format("WHERE UPDATE_CHECK='%s' ", oLogic.CLIENT_UPDATE_CHECK));
        } else {
            // Without CLIENT_UPDATE_CHECK, every row with this flow item and VAL1 is updated.
            oBuilder.append(String.format("WHERE FLOWITEM_ID='%s' ", oLogic.FLOWITEM_ID));
            oBuilder.append(String.format(" AND VAL1='%s' ", oLogic.VAL1));
        }
        int nState = SqliteManager.execute(oBuilder.toString());
        if (nState == 0) {
            if (oLogic.RECORDSOURCE.equals("0")) {
                // The key is read back through findLogicKey because the pair, not the key, may
                // have located the row; if nothing matches, null is passed on.
                String sKey = findLogicKey(oLogic.FLOWITEM_ID, oLogic.VAL1);
                TableColInfoDao.updateState(sKey, "10U", "");
            }
        }
        return nState;
    }

    /**
     * The cast requires a TBudgetLogic; any other subtype throws ClassCastException.
     */
    @Override
    public final int insert(TNDBaseClass obj) {
        return insertLogic((TBudgetLogic) obj);
    }

    @Override
    public final int update(TNDBaseClass obj) {
        return updateLogic((TBudgetLogic) obj);
    }
}
