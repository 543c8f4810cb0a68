/*
 * Manages per-category budgets and lists spending categories that have one. saveBudget and
 * deleteBudget each find the budget_logic row for a subject and begin date through
 * BudgetLogicStore, then insert, update or delete it inside a SqliteManager transaction.
 * querySubjects builds a single SQL query that joins each Payout subject to its spending total
 * over a date range, its image, and the budget covering the month of the end date. Results come
 * back as SubjectItem objects, and int results are 0 or a string resource id.
 */
package com.nd.android.money.data;

import android.database.Cursor;
import android.text.TextUtils;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.dao.BudgetLogicStore;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.entity.TBudgetLogic;

import java.util.ArrayList;

public final class SubjectManager {
    public static int saveBudget(SubjectItem subjectItem) {
        int rVal = 0;
        SqliteManager.beginTransaction();
        boolean bSuc = true;
        try {
            // The existing row, if any, is matched on subject id and begin date. Its key decides
            // between insert and update, or whether there is anything to delete.
            String logicKey =  BudgetLogicStore.findLogicKey(subjectItem.SUBJECT_ID,  subjectItem.BUDGET_BEGIN_DATE);
            if (subjectItem.HAS_BUDGET == 1 ) {
                TBudgetLogic budgetLogic = new TBudgetLogic();
                budgetLogic.FLOWITEM_ID=subjectItem.SUBJECT_ID;
                budgetLogic.VAL1 =subjectItem.BUDGET_BEGIN_DATE;
                // The amount is stored as formatted text in VAL2, with VAL1 and VAL3 holding the
                // begin and end dates.
                budgetLogic.VAL2 = MoneyFormat.formatDecimal(subjectItem.BUDGET_VALUE);
                budgetLogic.VAL3 = subjectItem.BUDGET_END_DATE;
                if (logicKey == null) {
                    rVal = BudgetLogicStore.insertLogic(budgetLogic);
                    com.flurry.android.FlurryAgent.onEvent("预算创建");
                } else {
                    rVal = BudgetLogicStore.updateLogic(budgetLogic);
                    com.flurry.android.FlurryAgent.onEvent("预算修改");
                }
            } else {
                // A budget switched off is removed only if one exists; otherwise rVal stays 0.
                if (logicKey != null) {
                    rVal = BudgetLogicStore.deleteLogic(logicKey);
                }
            }

            bSuc = (rVal != 0);
        } catch (Exception e) {
            // Any exception gives the savedata_fail resource id.
            rVal = R.string.savedata_fail;
        } finally {
            SqliteManager.endTransaction(bSuc);
        }

        return rVal;
    }


    public static int deleteBudget(String flowItemId, String beginDate) {
        // Starts as the failure code, so an exception swallowed below returns deletedata_fail. A
        // missing row counts as success and returns 0.
        int rVal = R.string.deletedata_fail;
        SqliteManager.beginTransaction();
        boolean bSuc = true;
        try {
            String logicKey =  BudgetLogicStore.findLogicKey(flowItemId, beginDate);
            if (logicKey != null) {
                rVal = BudgetLogicStore.deleteLogic(logicKey);
            } else {
                rVal = 0;
            }

            bSuc = (rVal != 0);
        } catch (Exception e) {
        } finally {
            SqliteManager.endTransaction(bSuc);
        }
        return rVal;
    }


    public static ArrayList<SubjectItem> querySubjects(String accountId, String beginDate, String endDate) {
        ArrayList<SubjectItem> subList = new ArrayList<SubjectItem>();
        Cursor c1 = null;
        try {
            StringBuilder s = new StringBuilder(1600);
            s.append("SELECT S.SUBJECT_ID, S.SUBJECT_NAME, S.SUBJECT_TYPE, S.IS_SYSTEM, ");
            // The ifnull default '%s' gets "sbj_default" as the image file name for subjects with
            // no mapped picture.
            s.append(" mo.val1 AS SUBJECT_IMG_CODE, ifnull(mo.val2,'%s') AS SUBJECT_IMG_FILE, ifnull(D.CASH_CHANGE,0) as CASH_CHANGE,  ");
            s.append(" IFNULL(B.HAS_BUDGET,0) AS HAS_BUDGET, UP.SUBJECT_NAME AS UP_SUBJECT_NAME, ");
            s.append(" ifnull((select ROUND(CAST(VAL2 AS REAL), 2) from budget_logic where flowitem_id=S.SUBJECT_ID ");
            // Each of these three subqueries picks the budget row whose VAL1..VAL3 range covers
            // the month, taking the latest VAL1 when several overlap. The comparison is on text,
            // so both ends must share the format of the first seven characters of endDate.
            s.append("  and val1<='%s' and val3>='%s' order by val1 desc limit 1), 0.00) as BUDGET_VALUE, ");
            s.append(" ifnull((select VAL1 from budget_logic where flowitem_id=S.SUBJECT_ID ");
            s.append("  and val1<='%s' and val3>='%s' order by val1 desc limit 1), '') as BUDGET_BEGIN_DATE, ");
            s.append(" ifnull((select VAL3 from budget_logic where flowitem_id=S.SUBJECT_ID ");
            s.append("  and val1<='%s' and val3>='%s' order by val1 desc limit 1), '') as BUDGET_END_DATE ");
            s.append(" FROM SUBJECT S LEFT JOIN (SELECT SUBJECTS, TOTAL(CASH_CHANGE) AS CASH_CHANGE ");

            // Without an account, deals from every account are summed except those whose account
            // state is '10X'. With an account, only that account's deals are summed, and one extra
            // %s placeholder is added.
            if (TextUtils.isEmpty(accountId)) {
                s.append("  FROM DEAL dd left join Accountinfo ac on dd.ACCOUNTID=ac.ACCOUNTID WHERE DEAL_TYPE IN('%d','%d') and ac.state!='10X' ");
            } else {
                s.append("  FROM DEAL WHERE DEAL_TYPE IN('%d','%d') AND ACCOUNTID='%s'");
            }

            s.append("   AND (DEAL_DATE BETWEEN '%s' AND '%s') GROUP BY SUBJECTS) as D ");
            s.append(" ON S.SUBJECT_ID=D.SUBJECTS ");
            s.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT WHERE OTHER_SPEC_ID = %d AND OTHER_OBJ_TYPE = '%s') O ");
            s.append("ON ( o.OTHER_OBJ_ID = s.subject_id) ");
            s.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT WHERE table_name = '%s' AND col_name = '%s') MO ");
            s.append("  ON(mo.val1 = O.VAL) ");
            s.append(" LEFT JOIN (");
            s.append("  SELECT distinct FLOWITEM_ID, 1 HAS_BUDGET from BUDGET_LOGIC ");
            s.append("  where val1 <='%s'  and val3>='%s' ");
            s.append(" ) AS B ON S.SUBJECT_ID=B.FLOWITEM_ID ");
            s.append(" LEFT JOIN SUBJECT UP ON S.UP_SUBJECT_ID=UP.SUBJECT_ID ");
            s.append(" WHERE 1=1 ");
            // This condition drops subjects with no matching B row, so only Payout subjects with a
            // budget covering the month are returned.
            s.append(" AND S.SUBJECT_ID=B.FLOWITEM_ID ");
            s.append(" AND S.SUBJECT_TYPE='Payout'");

            // The month key is the first seven characters of endDate; an endDate shorter than that
            // throws here, and the exception is not caught in this method.
            String CURRENT_YM = escapeLiteral(endDate.substring(0, 7));
            beginDate = escapeLiteral(beginDate);
            endDate = escapeLiteral(endDate);
            String sql = "";
            if (TextUtils.isEmpty(accountId)) {
                // Arguments follow the placeholders in order: default image, six month keys for
                // the budget subqueries, two deal types, the date range, then the OTHER_EXT and
                // MONEY_DICT filters, and two month keys for B. The account branch inserts the
                // escaped accountId before the date range.
                sql = String.format(s.toString(), "sbj_default", CURRENT_YM, CURRENT_YM, CURRENT_YM, CURRENT_YM, CURRENT_YM, CURRENT_YM,
                    2, 14, beginDate, endDate,
                    62, "SUBJECT", "ANDROID", "G_DEF_PIC",
                    CURRENT_YM, CURRENT_YM);
            } else {
                sql = String.format(s.toString(), "sbj_default", CURRENT_YM, CURRENT_YM, CURRENT_YM, CURRENT_YM, CURRENT_YM, CURRENT_YM,
                    2, 14, escapeLiteral(accountId), beginDate, endDate,
                    62, "SUBJECT", "ANDROID", "G_DEF_PIC",
                    CURRENT_YM, CURRENT_YM);
            }
            c1 = SqliteManager.query(sql);
            if (c1 != null && c1.getCount() > 0) {
                c1.moveToFirst();
                while (!c1.isAfterLast()) {
                    SubjectItem subjectItem = new SubjectItem();
                    subjectItem.LoadFormCursor(c1);
                    // Subjects not marked as system get a localized fixed parent name in place of
                    // the joined one.
                    if (!subjectItem.IS_SYSTEM.equals("1")) {
                        subjectItem.UP_SUBJECT_NAME = SyncHelper.getStringById(R.string.subject_user_up_node);
                    }
                    subList.add(subjectItem);
                    c1.moveToNext();
                }
            }
        } finally {
            CursorUtil.close(c1);
        }

        return subList;
    }

    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
