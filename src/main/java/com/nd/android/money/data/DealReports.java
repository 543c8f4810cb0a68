/*
 * Builds the data behind the money app's report charts by composing SQLite SQL as strings, running
 * it through SqliteManager and reading the cursors with CursorUtil. The queries join deals to
 * subject and accountinfo, keep only accounts with ACCOUNT_SPEC_ID 5 or 6 whose state differs from
 * CommonConstants.authStateX, and sum CASH_CHANGE per month, day, year, subject or label. The load
 * methods clear the caller's list, fill it, and write chart scales (MaxIncome, MaxPayout) and
 * totals (Income, Payout, Balance) into the caller's DealSum, returning 0. queryBudgetSeries
 * instead hands its cursor back to the caller. The keys that buildSubjectFilters produces are the
 * values loadSubjectShares accepts as subjectFilter.
 */
package com.nd.android.money.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.nd.android.common.DateUtils;
import com.nd.android.common.CursorUtil;
import com.nd.android.money.R;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.DateFormats;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.AmountRecord;
import com.nd.android.money.entity.AmountSummary;
import com.nd.android.money.entity.CountSummary;
import com.nd.android.money.entity.DealSum;
import com.nd.android.money.entity.KeyValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DealReports {

    /**
     * Turns any value into a quoted SQL string literal; sqlEscapeString wraps it in single quotes
     * and doubles embedded quotes, and String.valueOf makes a null argument the text null rather
     * than failing.
     */
    private static String literal(final String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns a cursor with one row per calendar month from startDate's month through endDate's
     * month: _id is the 0-based month index, DATE_DESC its label, CASH_CHANGE the subject's summed
     * deals for that month and BUDGET_VALUE the matching budget. The caller owns the cursor and
     * must close it.
     */
    public static Cursor queryBudgetSeries(final String subjectId, final Date startDate, final Date endDate) {
        // no account filter is given, so the query always joins accountinfo
        final String accountId = null;
        final String subjectLiteral = literal(subjectId);
        StringBuilder sql = new StringBuilder();
        // The template is filled later by String.format with, in order, the month index, the
        // label, the month string twice for the budget range test, the subject literal, and the
        // first and last day of the month.
        sql.append("SELECT %d AS _id, '%s' DATE_DESC, TOTAL(d.CASH_CHANGE) AS CASH_CHANGE, ");
        sql.append(" ifnull(b.b_val,0.00) as BUDGET_VALUE ");
        sql.append(" FROM DEAL d LEFT JOIN ");
        if (TextUtils.isEmpty(accountId)) {
            sql.append(" accountinfo ac on ac.accountid = d.accountid left join");
            sql.append(" (select round(cast(val2 as real),2) as b_val, FLOWITEM_ID from budget_logic ");
            // Picks, for this subject, the budget_logic row whose val1..val3 range covers the
            // yyyy-MM month string, preferring the latest val1; when none matches, the ifnull
            // above yields 0.00.
            sql.append("   where val1<='%s' and val3>='%s' and flowitem_id=%s order by val1 desc limit 1) as b ");
            sql.append(" on d.SUBJECTS=b.FLOWITEM_ID ");
            sql.append(" WHERE d.DEAL_DATE BETWEEN '%s' AND '%s' ");
            // These WHERE tests on ac columns drop deals that have no matching account, even
            // though the join is a LEFT JOIN, because a comparison with NULL is never true.
            sql.append(" and ac.state!='").append(CommonConstants.authStateX).append("' and ac.ACCOUNT_SPEC_ID in (5,6)");
            // Escaped literals appended directly into the template double any percent sign so
            // String.format does not read it as a placeholder; values passed as format arguments
            // need no such step.
            sql.append(" AND d.SUBJECTS=").append(subjectLiteral.replace("%", "%%")).append(" ");
        } else {
            sql.append(" (select round(cast(val2 as real),2) as b_val, FLOWITEM_ID from budget_logic ");
            sql.append("   where val1<='%s' and val3>='%s' and flowitem_id=%s order by val1 desc limit 1) as b ");
            sql.append(" on d.SUBJECTS=b.FLOWITEM_ID ");
            sql.append(" WHERE d.DEAL_DATE BETWEEN '%s' AND '%s' ");
            sql.append(" AND d.ACCOUNTID=").append(literal(accountId).replace("%", "%%")).append(" ");
            sql.append(" AND d.SUBJECTS=").append(subjectLiteral.replace("%", "%%")).append(" ");
        }

        // one row per month from startDate up to endDate
        StringBuilder all = new StringBuilder();
        // The first month is formatted outside the loop so that each later month can simply be
        // prefixed with UNION.
        String sDate = DateUtils.formatDate("yyyy-MM-dd",
                DateUtils.firstDayOfMonth(startDate));
        String eDate = DateUtils.formatDate("yyyy-MM-dd",
                DateUtils.lastDayOfMonth(startDate));
        // Months in the same year as endDate are labelled by month number alone, others as
        // month/two-digit year, so labels stay unique when the range crosses a year boundary.
        String datedesc = startDate.getYear() == endDate.getYear() ? DateUtils.formatDate("M", startDate)
                : DateUtils.formatDate("M/yy", startDate);
        String date = DateUtils.formatDate("yyyy-MM", startDate);
        all.append(String.format(
                sql.toString(),
                0,
                datedesc,
                date,
                date,
                subjectLiteral, sDate, eDate));

        Date date2;
        int i = 1;

        // Steps by first-of-month dates, so endDate's own month is included whenever its first day
        // is on or before endDate; a range covering three distinct months produces _id 0, 1 and 2.
        for (date2 = DateUtils.firstDayOfNextMonth(startDate); date2
                .compareTo(endDate) <= 0; date2 = DateUtils
                .firstDayOfNextMonth(date2)) {

            all.append(" UNION ");
            sDate = DateUtils.formatDate("yyyy-MM-dd",
                    DateUtils.firstDayOfMonth(date2));
            eDate = DateUtils.formatDate("yyyy-MM-dd",
                    DateUtils.lastDayOfMonth(date2));
            datedesc = date2.getYear() == endDate.getYear() ? DateUtils.formatDate("M", date2)
                    : DateUtils.formatDate("M/yy", date2);
            date = DateUtils.formatDate("yyyy-MM", date2);
            all.append(String.format(
                    sql.toString(),
                    i,
                    datedesc,
                    date,
                    date,
                    subjectLiteral, sDate, eDate));
            i++;
        }

        // Wrapping the UNION in an outer select lets a single ORDER BY put the months back into
        // index order, since a UNION by itself gives no order guarantee.
        StringBuilder rst = new StringBuilder();
        rst.append("SELECT * FROM (");
        rst.append(all.toString());
        rst.append(") AS A ORDER BY _id ASC");

        return SqliteManager.query(rst.toString());
    }

    /**
     * Fills arysum with income and payout per period between sDate and eDate, running one query
     * per period through addPeriodTotal. nRptType 1 gives months, 2 gives days and any other value
     * gives years. The totals are reset first and accumulated period by period, and the method
     * always returns 0.
     */
    public static int loadPeriodTotals(final int nRptType,
                                       final String sDate, final String eDate,
                                       final ArrayList<AmountSummary> arysum, final DealSum total) {
        arysum.clear();
        total.MaxIncome = 0;
        total.MaxPayout = 0;
        total.Payout = total.Income = 0;

        Date edate = DateUtils.parseDate(eDate);
        Date lastday = DateUtils.parseDate(sDate);
        while (lastday.compareTo(edate) <= 0) {
            String ym;
            String date;
            String _ym;
            // Each branch produces a label (_ym), a period start (date) and a period end (ym),
            // then advances lastday to the next period; the loop stops once lastday passes eDate.
            switch (nRptType) {
                case 1:
                    _ym = DateUtils.formatDate(DateFormats.yearMonth, lastday);
                    date = _ym + "-01";
                    // The monthly period runs from the first to the last day of lastday's month,
                    // while lastday itself keeps its original day as it advances, so the loop test
                    // compares that day against eDate.
                    ym = DateUtils.formatDate(DateFormats.fullDate, DateUtils.lastDayOfMonth(lastday));
                    lastday = DateUtils.addMonths(lastday, 1);
                    break;
                case 2:
                    ym = DateUtils.formatDate(DateFormats.fullDate,
                            lastday);

                    Calendar c = Calendar.getInstance();
                    date = ym;
                    c.setTime(lastday);
                    c.add(Calendar.DATE, 1);
                    _ym = ym;
                    lastday = c.getTime();
                    break;
                // The yearly period spans the whole calendar year of lastday, with the year alone
                // as its label.
                default: {
                    _ym = DateUtils.formatDate(DateFormats.year, lastday);
                    date = (ym = DateUtils.formatDate(DateFormats.year, lastday)) + "-01-01";
                    ym += "-12-31";
                    lastday = DateUtils.addYears(lastday, 1);
                    break;
                }
            }

            // Arguments are the label, the start date and the end date, matching addPeriodTotal's
            // ym, sDate and eDate parameters.
            addPeriodTotal(_ym, date, ym, arysum, total);
        }

        total.Balance = total.Income - total.Payout;
        return 0;
    }

    /**
     * Runs one aggregate query for a single period and prepends its income and payout to arysum,
     * while raising total's maxima and adding to its running Income and Payout.
     */
    private static int addPeriodTotal(final String ym, final String sDate, final String eDate,
                                      final ArrayList<AmountSummary> arysum, final DealSum total) {
        StringBuilder sql = new StringBuilder();
        // SQLite TOTAL returns 0.0 instead of NULL when nothing matches, so an empty period still
        // yields a row of zeros rather than being skipped.
        sql.append("select '%s' as group_date, total(case when s.subject_type='")
                .append("Income")
                .append("' then d.cash_change else 0 end) as income,");
        sql.append(" total(case when s.subject_type='")
                .append("Payout")
                .append("' then d.cash_change else 0 end) as payout ");
        sql.append(" from deal d ");
        sql.append(" left join subject s on s.subject_id=d.subjects ");
        sql.append(" left join accountinfo a on a.accountid = d.accountid ");
        sql.append(" WHERE a.state!='").append(CommonConstants.authStateX).append("' and a.ACCOUNT_SPEC_ID in (5,6)");
        sql.append(" and d.deal_date between '%s' and '%s' ");
        String query = String.format(sql.toString(), ym, sDate, eDate);

        Cursor c = SqliteManager.query(query);
        try {
            // An aggregate without GROUP BY always returns one row, so this guard only matters if
            // the query itself yields no cursor.
            if (c == null || c.getCount() <= 0)
                return 0;

            c.moveToFirst();
            AmountSummary as = new AmountSummary();
            as.income = CursorUtil.getDoubleByName(c, "income");
            as.payout = CursorUtil.getDoubleByName(c, "payout");
            as.groupDate = CursorUtil.getStringByName(c,
                    "group_date");

            // Because each period is prepended while the caller walks forward in time, arysum ends
            // up newest first.
            arysum.add(0, as); // insert into head of this array.
            if (as.income > total.MaxIncome)
                total.MaxIncome = (float) as.income;
            if (as.payout > total.MaxPayout)
                total.MaxPayout = (float) as.payout;

            total.Income += as.income;

            total.Payout += as.payout;

        } finally {
            CursorUtil.closeCursor(c);
        }

        return 0;
    }

    /**
     * Fills arysum with the cumulative balance at the end of each month (nRptType 1) or each year
     * (any other value, including 2), newest first. It then overwrites total's Income, Payout and
     * Balance with sums limited to sDate..eDate. MaxIncome and MaxPayout are derived from the
     * balances, not from the period sums.
     */
    public static int loadBalanceTrend(final int nRptType, final String sDate,
                                       final String eDate, final ArrayList<AmountSummary> arysum, final DealSum total) {
        arysum.clear();
        total.MaxIncome = 0;
        total.MaxPayout = 0;

        StringBuilder fmt = new StringBuilder();

        // balance of all deals up to the end of each period
        fmt.append(" select '%s' as group_date, total(case when s.subject_type='" +
                "Income" + "' then d.cash_change else -1*d.cash_change end) as balance ");
        // Income deals add and every other deal subtracts, including a deal whose subject is
        // missing, because the LEFT JOIN leaves subject_type NULL and so it falls to the else
        // branch.
        fmt.append(" from deal d left join subject s on s.subject_id=d.subjects ");
        fmt.append(" left join accountinfo a on a.accountid = d.accountid ");

        fmt.append(" where d.deal_date <= '%s' ");
        fmt.append(" and a.state != '").append(CommonConstants.authStateX).append("' ");
        fmt.append(" and a.ACCOUNT_SPEC_ID in (5,6)");

        Date last = DateUtils.parseDate(eDate);
        Date fisrt = DateUtils.parseDate(sDate);

        String date;
        String _ym;
        StringBuilder all = new StringBuilder();
        while (fisrt.compareTo(last) <= 0) {
            switch (nRptType) {
                case 1:
                    _ym = DateUtils.formatDate(DateFormats.yearMonth, fisrt);
                    date = DateUtils.formatDate(DateFormats.fullDate,
                            DateUtils.lastDayOfMonth(fisrt));
                    fisrt = DateUtils.addMonths(fisrt, 1);
                    break;
                default: {
                    _ym = DateUtils.formatDate(DateFormats.year, fisrt);
                    date = _ym + "-12-31";
                    fisrt = DateUtils.addYears(fisrt, 1);
                    break;
                }
            }

            // Only segments after the first are preceded by UNION, so the SQL never starts with a
            // dangling union.
            if (all.length() > 0)
                all.append(" union ");

            all.append(String.format(fmt.toString(), _ym, date));
        }

        all.insert(0, "select x.* from (");
        // group_date is text, but yyyy-MM and yyyy values sort lexically in time order, so
        // descending order puts the latest period first.
        all.append(") as x order by x.group_date desc");

        Cursor c = SqliteManager.query(all.toString());
        try {
            if (c != null && c.getCount() > 0) {
                final int idxdate = c.getColumnIndex("group_date");
                final int idxamount = c.getColumnIndex("balance");
                while (c.moveToNext()) {
                    AmountSummary as = new AmountSummary();
                    as.groupDate = c.getString(idxdate);
                    as.balance = CursorUtil.roundValue(c
                            .getDouble(idxamount));

                    // MaxPayout holds the largest negative balance as a positive number and
                    // MaxIncome the largest positive one; balances of 300, -50 and -120 give
                    // MaxIncome 300 and MaxPayout 120.
                    if (as.balance < 0) {
                        if (Math.abs(as.balance) > Math.abs(total.MaxPayout))
                            total.MaxPayout = Math
                                    .abs((float) as.balance);
                    } else if (as.balance > total.MaxIncome)
                        total.MaxIncome = (float) as.balance;

                    arysum.add(as);

                }
            }

        } finally {
            CursorUtil.closeCursor(c);
        }

        // Unlike the running balances, these sums are limited to sDate..eDate. If no cursor comes
        // back, the method returns early and leaves total's previous Income and Payout in place.
        StringBuilder sql = new StringBuilder();
        sql.append("select total(case when s.subject_type='")
                .append("Income")
                .append("' then d.cash_change else 0 end) as income,");
        sql.append(" total(case when s.subject_type='")
                .append("Payout")
                .append("' then d.cash_change else 0 end) as payout ");
        sql.append(" from deal d ");
        sql.append(" left join subject s on s.subject_id=d.subjects ");
        sql.append(" left join accountinfo a on a.accountid = d.accountid ");
        sql.append(" WHERE a.state!='").append(CommonConstants.authStateX).append("' and a.ACCOUNT_SPEC_ID in (5,6)");
        sql.append(" and d.deal_date between ").append(literal(sDate)).append(" ");
        sql.append(" and ").append(literal(eDate)).append(" ");

        c = SqliteManager.query(sql.toString());
        try {
            if (c == null || c.getCount() <= 0)
                return 0;
            c.moveToFirst();
            total.Income = CursorUtil.getDoubleByName(c,
                    "income");
            total.Payout = CursorUtil.getDoubleByName(c,
                    "payout");

            total.Balance = total.Income - total.Payout;
        } finally {
            CursorUtil.closeCursor(c);
        }

        return 0;
    }

    /**
     * Builds the subject filter choices for a report: an empty key for all subjects and custom for
     * user subjects always come first. With no type, system follows; with a type, each subject of
     * that type under the two parent ids follows, keyed by its SUBJECT_ID.
     */
    public static ArrayList<KeyValue> buildSubjectFilters(
            final Context context, final String type) {
        ArrayList<KeyValue> ary = new ArrayList<KeyValue>();
        KeyValue kv = new KeyValue();
        // add all,not filter by subjects
        kv.key = "";
        kv.value = context.getString(R.string.SubjectFilterAll);
        ary.add(kv);

        // add custom subjects
        kv = new KeyValue();
        kv.key = "custom";
        kv.value = context.getString(R.string.SubjectFilterCustom);
        ary.add(kv);

        if (TextUtils.isEmpty(type)) {
            kv = new KeyValue();
            kv.key = "system";
            kv.value = context.getString(R.string.SubjectFilterSys);
            ary.add(kv);

        } else {
            StringBuilder sql = new StringBuilder();
            // add sub subjects
            sql.append(" SELECT SUBJECT_ID, SUBJECT_NAME FROM SUBJECT ");

            // Only subjects whose parent is CommonConstants.shortDelay or longDelay are listed;
            // their ids are later matched against UP_SUBJECT_ID in loadSubjectShares, which
            // selects deals filed under their child subjects.
            sql.append(" WHERE UP_SUBJECT_ID IN (")
                    .append(CommonConstants.shortDelay).append(",")
                    .append(CommonConstants.longDelay).append(") ");
            sql.append(" AND SUBJECT_TYPE = ").append(literal(type))
                    .append(" ORDER BY SUBJECT_ID ");
            Cursor c = SqliteManager.query(sql.toString());
            try {
                if (c != null && c.getCount() > 0) {
                    while (c.moveToNext()) {
                        kv = new KeyValue();
                        kv.key = CursorUtil.getStringByName(c,
                                "SUBJECT_ID");
                        kv.value = CursorUtil.getStringByName(c,
                                "SUBJECT_NAME");
                        ary.add(kv);
                    }
                }
            } finally {
                CursorUtil.closeCursor(c);
            }
        }

        return ary;
    }

    /**
     * Fills ambPerList with one CountSummary per subject that has deals of type 2 or 14 in
     * sDate..eDate, largest amount first, with icon resource and percent share. It also sets
     * total's maxima and Income, Payout and Balance from the listed rows.
     */
    public static int loadSubjectShares(Context context,
                                        final String type, final String subjectFilter,
                                        final String sDate, final String eDate,
                                        ArrayList<CountSummary> ambPerList, final DealSum total) {
        ambPerList.clear();
        total.MaxIncome = 0;
        total.MaxPayout = 0;

        StringBuilder sql = new StringBuilder(1600);
        sql.append("SELECT S.SUBJECT_NAME, S.SUBJECT_TYPE, ");
        sql.append(" ifnull(mo.val2,'sbj_default') AS SUBJECT_IMG_FILE, ");
        sql.append(" ifnull(D.CASH_CHANGE,0) as CASH_CHANGE FROM SUBJECT S ");
        // The inner join to the per-subject aggregate keeps only subjects that have matching
        // deals, so the ifnull on CASH_CHANGE acts only as a safeguard.
        sql.append(" inner JOIN (");
        sql.append(" SELECT SUBJECTS, TOTAL(CASH_CHANGE) AS CASH_CHANGE FROM DEAL a ");
        sql.append(" left join accountinfo ac on ac.accountid = a.accountid ");
        sql.append("  WHERE DEAL_TYPE IN('").append(2).append("','")
                .append(14).append("') AND ac.state!='")
                .append(CommonConstants.authStateX).append("'");
        sql.append(" and ac.ACCOUNT_SPEC_ID in (5,6)");
        sql.append("   AND (DEAL_DATE BETWEEN ").append(literal(sDate)).append(" AND ")
                .append(literal(eDate)).append(") ");
        if (!TextUtils.isEmpty(type)) {
            sql.append(" and exists(select 1 from subject where a.SUBJECTS=SUBJECT_ID ");
            sql.append(" and SUBJECT_TYPE=").append(literal(type)).append(") ");
        }
        // Filter keys follow buildSubjectFilters: an empty key adds no condition, custom keeps
        // non-system subjects, system keeps system ones, and any other key is taken as a parent
        // subject id.
        if (!TextUtils.isEmpty(subjectFilter)) {
            if (subjectFilter.equals("custom")) {
                sql.append(" and exists(select 1 from subject where a.SUBJECTS=SUBJECT_ID ");
                sql.append(" and IS_SYSTEM!='1')");
            } else if (subjectFilter.equals("system")) {
                sql.append(" and exists(select 1 from subject where a.SUBJECTS=SUBJECT_ID ");
                sql.append(" and IS_SYSTEM='1')");
            } else {
                sql.append(" and exists(select 1 from subject where a.SUBJECTS=SUBJECT_ID ");
                sql.append(" and UP_SUBJECT_ID=").append(literal(subjectFilter)).append(")");
            }
        }
        sql.append(" GROUP BY SUBJECTS) as D ");

        sql.append(" ON S.SUBJECT_ID=D.SUBJECTS ");

        // The icon name comes from the subject's OTHER_EXT row with spec 62, mapped through
        // MONEY_DICT's G_DEF_PIC entries; sbj_default is used when either lookup misses.
        sql.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT ");
        sql.append(" WHERE OTHER_SPEC_ID = 62");
        sql.append(" AND OTHER_OBJ_TYPE = 'SUBJECT");
        sql.append("') O ");
        sql.append("ON ( " + "o").append(".OTHER_OBJ_ID = ").append("s").append(".subject_id) ");

        sql.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT ");
        sql.append(" WHERE table_name = 'ANDROID")
                .append("' AND col_name = 'G_DEF_PIC")
                .append("') MO ");
        sql.append("  ON(" + "mo").append(".val1 = ").append("O").append(".VAL) ");
        sql.append(" WHERE D.SUBJECTS=S.SUBJECT_ID ");
        sql.append(" order by CASH_CHANGE desc ");
        Cursor c = SqliteManager.query(sql.toString());
        try {
            if (c == null || c.getCount() <= 0)
                return 0;

            float payout = 0;
            float income = 0;
            final int fdname = c.getColumnIndex("SUBJECT_NAME");
            final int fdtype = c.getColumnIndex("SUBJECT_TYPE");
            String imgName = null;
            final int fdamount = c.getColumnIndex("CASH_CHANGE");
            final int fdiconname = c.getColumnIndex("SUBJECT_IMG_FILE");

            int idx;
            double amount = 0;
            while (c.moveToNext()) {
                amount = c.getDouble(fdamount);
                // Subjects whose summed change is exactly zero are left out of the list and the
                // totals.
                if (amount == 0)
                    continue;

                CountSummary cs = new CountSummary();
                cs.name = c.getString(fdname);
                cs.amount = amount;

                imgName = c.getString(fdiconname);
                // Android's getIdentifier returns 0 when no drawable has that name, so iconResId
                // can be 0.
                idx = context.getResources().getIdentifier(imgName, "drawable",
                        context.getPackageName());
                cs.iconResId = idx;

                // Any subject type other than Income counts toward payout.
                if (c.getString(fdtype).equals("Income")) {
                    income += cs.amount;
                    if (cs.amount > total.MaxIncome)
                        total.MaxIncome = (float) cs.amount;
                } else {
                    payout += cs.amount;
                    if (cs.amount > total.MaxPayout)
                        total.MaxPayout = (float) cs.amount;
                }

                ambPerList.add(cs);
            }

            total.Income = income;
            total.Payout = payout;
            total.Balance = income - payout;

            // share of each subject in the sum of income and payout
            payout += income;
            // Each share is measured against income plus payout combined; with income 200 and
            // payouts 300 and 500, the 500 subject gets 50. The positive check avoids dividing by
            // zero.
            if (payout > 0) {
                final int sz = ambPerList.size();
                for (int i = 0; i < sz; i++) {
                    ambPerList.get(i).percent = CursorUtil
                            .roundValue(ambPerList.get(i).amount * 100 / payout);
                }
            }
        } finally {
            CursorUtil.closeCursor(c);
        }

        return 0;
    }

    /**
     * Fills lsSummary with income and payout per label for deals of type 14 or 2 in sDate..eDate,
     * and sets total's maxima from those rows. A second query then puts the overall Income, Payout
     * and Balance for labelled deals into total.
     */
    public static int loadLabelShares(final Context context, final String sDate,
                                      final String eDate, ArrayList<AmountRecord> lsSummary, final DealSum total) {
        lsSummary.clear();
        total.MaxIncome = 0;
        total.MaxPayout = 0;

        StringBuilder sql = new StringBuilder(1000);
        sql.append("SELECT u.OBJ_VALUE AS LABEL_NAME, m.val2 AS LABEL_BG, ");
        sql.append(" X.INCOME_CASH,X.PAYOUT_CASH FROM (SELECT E.VAL AS LABEL_ID, ");
        sql.append(" TOTAL(CASE WHEN S.SUBJECT_TYPE='").append("Income")
                .append("' THEN D.CASH_CHANGE ELSE 0 END) AS INCOME_CASH, ");
        sql.append("  TOTAL(CASE WHEN S.SUBJECT_TYPE='").append("Payout")
                .append("' THEN D.CASH_CHANGE ELSE 0 END) AS PAYOUT_CASH ");
        // Label ids come from DEAL_EXT values whose spec is in DealQueries.getSpecIdList(); a deal
        // carrying several labels is counted once under each of them.
        sql.append("  FROM DEAL_EXT E INNER JOIN DEAL D ON E.DEAL_ID=D.DEAL_ID ");
        sql.append("  LEFT JOIN SUBJECT S ON D.SUBJECTS=S.SUBJECT_ID ");
        sql.append("  left join accountinfo a on a.accountid = d.accountid ");
        sql.append("  WHERE D.DEAL_TYPE IN('14','")
                .append(2).append("') AND a.state!='")
                .append(CommonConstants.authStateX).append("' ");
        sql.append(" and a.ACCOUNT_SPEC_ID in (5,6)");
        sql.append("  AND E.DEAL_SPEC_ID IN(").append(DealQueries.getSpecIdList())
                .append(") AND (D.DEAL_DATE BETWEEN ").append(literal(sDate));
        sql.append(" AND ").append(literal(eDate)).append(") ");
        sql.append("  GROUP BY LABEL_ID) as X ");
        sql.append(" LEFT JOIN (SELECT OBJ_ID, OBJ_VALUE FROM USEFUL_INFO ");
        sql.append(" WHERE OBJ_TYPE='LABEL') AS U ON X.LABEL_ID=u.OBJ_ID ");
        // The label colour name comes from MONEY_DICT's G_DEF_COLOR entry matched through
        // OTHER_EXT; the resource lookup gives 0 when no colour has that name.
        sql.append(" LEFT JOIN OTHER_EXT O ON (O.OTHER_OBJ_ID=u.OBJ_ID) ");
        sql.append(" LEFT JOIN MONEY_DICT M ON (m.table_name = 'ANDROID")
                .append("' and M.COL_NAME='G_DEF_COLOR")
                .append("' AND M.VAL1=O.VAL) ");
        sql.append(" WHERE u.OBJ_ID=X.LABEL_ID ");

        Cursor c = SqliteManager.query(sql.toString());
        try {
            if (c != null && c.getCount() > 0) {
                final int fdname = c.getColumnIndex("LABEL_NAME");
                final int fdbg = c.getColumnIndex("LABEL_BG");

                final int fdtotalincome = c.getColumnIndex("INCOME_CASH");
                final int fdtotalpayout = c.getColumnIndex("PAYOUT_CASH");

                while (c.moveToNext()) {
                    AmountRecord cs = new AmountRecord();
                    cs.name = c.getString(fdname);

                    cs.colorResId = context.getResources().getIdentifier(
                            c.getString(fdbg), "color",
                            context.getPackageName());
                    cs.income = c.getDouble(fdtotalincome);
                    cs.payout = c.getDouble(fdtotalpayout);
                    if (cs.income > total.MaxIncome)
                        total.MaxIncome = (float) cs.income;
                    if (cs.payout > total.MaxPayout)
                        total.MaxPayout = (float) cs.payout;

                    lsSummary.add(cs);
                }
            }
        } finally {
            CursorUtil.closeCursor(c);
        }

        // The builder is cleared and reused for the totals query.
        sql.delete(0, sql.length());
        sql.append(" SELECT ");
        sql.append(" TOTAL(CASE WHEN S.SUBJECT_TYPE='").append("Income").append("'");
        sql.append(" THEN D.CASH_CHANGE ELSE 0 END) AS income, ");
        sql.append("  TOTAL(CASE WHEN S.SUBJECT_TYPE='").append("Payout").append("'");
        sql.append(" THEN D.CASH_CHANGE ELSE 0 END) AS payout ");
        sql.append("  FROM DEAL D LEFT JOIN SUBJECT S ON D.SUBJECTS=S.SUBJECT_ID ");
        sql.append("  left join accountinfo a on a.accountid = d.accountid ");
        sql.append("  WHERE D.DEAL_TYPE IN('14','")
                .append(2).append("') AND a.state!='")
                .append(CommonConstants.authStateX).append("'");
        sql.append(" and a.ACCOUNT_SPEC_ID in (5,6)");
        // EXISTS counts each labelled deal once, so total.Income and total.Payout can be smaller
        // than the sum of the label rows when deals carry several labels.
        sql.append("  AND exists(select 1 from deal_ext where DEAL_SPEC_ID ");
        sql.append(" IN(").append(DealQueries.getSpecIdList()).append(")");
        sql.append(" and deal_id=d.deal_id) ");
        sql.append(" AND (D.DEAL_DATE BETWEEN ").append(literal(sDate));
        sql.append(" AND ").append(literal(eDate)).append(") ");
        c = SqliteManager.query(sql.toString());
        try {
            if (c == null || c.getCount() <= 0)
                return 0;
            c.moveToFirst();
            total.Income = CursorUtil.getDoubleByName(c, "income");

            total.Payout = CursorUtil.getDoubleByName(c, "payout");
            total.Balance = total.Income - total.Payout;
        } finally {
            CursorUtil.closeCursor(c);
        }

        return 0;
    }
}
