/*
 * Runs the money app's deal and account queries and writes against the SQLite store through
 * SqliteManager, building SQL text by hand with values quoted by sqlLiteral. The write paths
 * (addDeal, updateDeal, addAccount, deleteDeal, deleteDeals) wrap their work in beginTransaction
 * and endTransaction, passing whether ret ended nonzero, and return 0 or an error code. Adding or
 * changing a deal also writes its shop and labels as DEAL_EXT rows, records subject usage and
 * recomputes the account balance. The read paths join ACCOUNTINFO so that only accounts of spec 5
 * or 6 whose state differs from CommonConstants.authStateX are counted, and fill caller lists,
 * DealSum objects or raw cursors.
 */
package com.nd.android.money.data;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.DateUtils;
import com.nd.android.money.R;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.dao.AccountInfoStore;
import com.nd.android.money.dao.DealExtDao;
import com.nd.android.money.dao.DealStore;
import com.nd.android.money.dao.TableColInfoDao;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.DealItem;
import com.nd.android.money.entity.DealSum;
import com.nd.android.money.entity.ExpandableGroup;
import com.nd.android.money.entity.TAccountInfo;
import com.nd.android.money.entity.TDeal;
import com.nd.android.money.entity.TDealExt;
import com.nd.android.money.entity.TLabel;
import com.nd.android.money.entity.TMoneyDict;
import com.nd.android.money.entity.TUseFulInfo;

import java.util.ArrayList;
import java.util.List;

public final class DealQueries {

	/**
	 * Returns the total CASH_CHANGE of one subject between two dates, inclusive at both ends. With
	 * an empty accountid it covers every account not in state '10X'; otherwise only the given
	 * account. SQLite TOTAL yields 0.0 when no rows match, so the result is 0 rather than null for
	 * an empty range.
	 */
	public static float sumCashChange(String accountid, String subjectId,
			String startDate, String endDate) {

		float ret = 0;

		String sql = "SELECT TOTAL(CASH_CHANGE) AS CASH_CHANGE FROM DEAL d ";

		StringBuilder sbQueryText = new StringBuilder();
		sbQueryText.append(sql);
		// Only the all-accounts case needs the join, because the state filter below refers to the
		// ac alias.
		if (TextUtils.isEmpty(accountid)) {
			sbQueryText.append(" left join Accountinfo ac on d.ACCOUNTID=ac.ACCOUNTID ");
		}
		sbQueryText.append(" WHERE DEAL_DATE BETWEEN ").append(sqlLiteral(startDate))
				.append(" and ").append(sqlLiteral(endDate)).append(" ");
		if (!TextUtils.isEmpty(accountid)) {
			sbQueryText.append(" and ACCOUNTID=")
					.append(sqlLiteral(accountid));
		} else {
			sbQueryText.append(" and ac.state!='10X' ");
		}
		sbQueryText.append(" and SUBJECTS=").append(sqlLiteral(subjectId));
		Cursor c = SqliteManager.query(sbQueryText.toString());
		try {
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				ret = c.getFloat(0);
			}
		} finally {
			CursorUtil.close(c);
		}

		return ret;
	}

	/**
	 * 新增交易信息
	 * 
	 * @param DealInfo
	 *            交易信息
	 * @return
	 */
	public static int addDeal(DealItem DealInfo) {

		int ret = 0;

		// 开启事务
		SqliteManager.beginTransaction();

		try {
			// 交易新增
			ret = DealStore.insertDeal(DealInfo);
			if (ret == 0) {
				// 交易归属的商铺存储
				if (!TextUtils.isEmpty(DealInfo.SHOP_ID)) {
					TDealExt de = new TDealExt();
					de.DEAL_ID = DealInfo.DEAL_ID;
					de.DEAL_SPEC_ID = 150;
					de.VAL = DealInfo.SHOP_ID;
					ret = DealExtDao.insert(de);
					if (ret != 0) {
						// An early return still runs the finally block, so endTransaction sees the
						// nonzero code; the analytics event below is skipped.
						return ret;
					}
				}

				// 交易标签存储
				ret = saveDealLabels(DealInfo.DEAL_ID, DealInfo.LABEL_LIST);

				// 科目使用信息存储
				TUseFulInfo usefulInfo = new TUseFulInfo();
				usefulInfo.OBJ_TYPE = "SUBJECT";
				usefulInfo.OBJ_ID = DealInfo.SUBJECTS;
				ret = SubjectLabelManager.saveUsefulInfo(usefulInfo);

				// 账户资金更新
				ret = AccountInfoStore.updateAccountBalance(DealInfo.ACCOUNTID);
			}

		} catch (Exception e) {
			ret = R.string.tv_deal_add_fail;

		} finally {

			SqliteManager.endTransaction(ret != 0);
		}
		// Runs whenever no early return happened, including after a caught exception, so the event
		// counts attempts rather than successes.
		com.flurry.android.FlurryAgent.onEvent("交易新增");
		return ret;

	}

	/**
	 * 保存交易信息
	 * 
	 * @param deal
	 * @param OldAccountId
	 * @return
	 */
	public static int updateDeal(DealItem deal, String OldAccountId) {

		int ret = 0;

		SqliteManager.beginTransaction();

		try {
			ret = DealStore.updateDeal(deal);
			if (ret == 0) {

				// 查询交易扩展信息

				String shopid = null;
				// Finds the existing shop row of spec 150 for this deal; its DEAL_EXT_ID is passed
				// as UPDATE_CHECK so DealExtDao.update can target it.
				String result = deal.DEAL_ID;
				StringBuffer sql = new StringBuffer(100);
				String where = String.format("WHERE DEAL_ID =%s ", sqlLiteral(result));

				sql.append("SELECT DEAL_EXT_ID FROM DEAL_EXT ").append(where);
				sql.append(String.format("AND DEAL_SPEC_ID=%d ",
						150));

				Cursor c = SqliteManager.query(sql.toString());
				if (c != null && c.getCount() > 0) {
					c.moveToFirst();
					shopid = CursorUtil.getString(c, "DEAL_EXT_ID");
				}
				CursorUtil.close(c);

				// An existing shop row is always updated, even when SHOP_ID is now empty, in which
				// case VAL becomes empty; a new row is inserted only when a shop is given.
				if (!TextUtils.isEmpty(shopid)) {
					TDealExt de = new TDealExt();
					de.DEAL_ID = deal.DEAL_ID;
					de.DEAL_SPEC_ID = 150;
					de.VAL = deal.SHOP_ID;
					de.UPDATE_CHECK = shopid;
					ret = DealExtDao.update(de);
					if (ret != 0) {
						return ret;
					}
				} else if (!TextUtils.isEmpty(deal.SHOP_ID)) {
					TDealExt de = new TDealExt();
					de.DEAL_ID = deal.DEAL_ID;
					de.DEAL_SPEC_ID = 150;
					de.VAL = deal.SHOP_ID;
					ret = DealExtDao.insert(de);
					if (ret != 0) {
						return ret;
					}
				}

				// 交易标签存储
				ret = saveDealLabels(deal.DEAL_ID, deal.LABEL_LIST);

				// 科目使用信息存储
				TUseFulInfo usefulInfo = new TUseFulInfo();
				usefulInfo.OBJ_TYPE = "SUBJECT";
				usefulInfo.OBJ_ID = deal.SUBJECTS;
				ret = SubjectLabelManager.saveUsefulInfo(usefulInfo);

				// 账户资金更新
				ret = AccountInfoStore.updateAccountBalance(deal.ACCOUNTID);
				if (ret != 0) {
					return ret;
				}

				if (!deal.ACCOUNTID.equals(OldAccountId)) {// 移动账户
					ret = AccountInfoStore.updateAccountBalance(OldAccountId);
					if (ret != 0) {
						return ret;
					}
				}
			}

		} catch (Exception e) {
			ret = R.string.tv_deal_save_fail;

		} finally {

			SqliteManager.endTransaction(ret != 0);
		}
		com.flurry.android.FlurryAgent.onEvent("交易修改");
		return ret;
	}

	// 获取全部账户的收支总和
	public static int loadDealSum(DealSum sum) {

		StringBuilder ret = new StringBuilder();

		ret.append("select total(case when s.subject_type='").append(
				"Income").append(
				"' then d.cash_change else 0 end) as income,");
		ret.append(" total(case when s.subject_type='").append(
				"Payout").append(
				"' then d.cash_change else 0 end) as payout ");

		ret.append(" from deal d ");
		ret.append(" left join subject s on s.subject_id=d.subjects ");

		// Held null, so the filtered branch below is never chosen and every qualifying account is
		// summed.
		String accountid = null;

		if (TextUtils.isEmpty(accountid)) {// 不筛选的情况
			ret.append(" left join accountinfo a on a.accountid = d.accountid ");
			ret.append(" WHERE a.state!='").append(CommonConstants.authStateX)
					.append("' and a.ACCOUNT_SPEC_ID in (5,6)");
		} else {
			ret.append((" where d.accountid='") + accountid + "'");
		}

		Cursor c = SqliteManager.query(ret.toString());
		try {
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				sum.Income = CursorUtil.getFloat(c, "income");
				sum.Payout = CursorUtil.getFloat(c, "payout");
				sum.Balance = sum.Income - sum.Payout;
			}
		} finally {
			CursorUtil.close(c);
		}

		return 0;
	}

	/**
	 * 新增账户信息
	 * 
	 * @param accountInfo
	 *            账户信息
	 * @return
	 */
	public static int addAccount(TAccountInfo accountInfo) {

		int ret = 0;

		// 开启事务
		SqliteManager.beginTransaction();

		try {

			// 账户新增
			ret = AccountInfoStore.insertAccount(accountInfo);
			if (ret == 0) {
				// 账户初始余额记录到交易信息中
				TDeal deal = new TDeal();
				deal.ACCOUNTID = accountInfo.ACCOUNTID;
				deal.DEAL_TYPE = "14";
				deal.DEAL_DATE = DateUtils.formatOffset(
						"yyyy-MM-dd", 0L);
				deal.CASH_CHANGE = accountInfo.BALANCE;
				deal.DEAL_DESC = accountInfo.ACCOUNT_DESC;
				deal.SUBJECTS = "300107";

				ret = DealStore.insertDeal(deal);

			}

		} catch (Exception e) {
			ret = R.string.tv_accountinfo_add_fail;

		} finally {

			SqliteManager.endTransaction(ret != 0);
		}
		com.flurry.android.FlurryAgent.onEvent("账户新增");
		return ret;

	}

	/**
	 * 装载交易信息
	 * 
	 * @param a_DealGroupInfo
	 *            交易分组信息结果集
	 * @param a_ShowZeroCashTrade
	 *            是否显示0元明细
	 * @return 错误码
	 */
	public static int loadDealGroups(String accountid, String from_date,
			String end_date, ArrayList a_DealGroupInfo,
			boolean a_ShowZeroCashTrade, boolean accordMonth) {

		a_DealGroupInfo.clear();

		StringBuilder sql = new StringBuilder();
		final String groupBY = accordMonth == true ? "%Y-%m" : "%m";

		sql.append("SELECT D.DEAL_ID,D.ACCOUNTID, D.DEAL_DESC, D.CASH_CHANGE, D.DEAL_DATE,");
		sql.append(" strftime('" + groupBY + "', D.DEAL_DATE) as GROUP_NAME, D.DEAL_TYPE, ");
		sql.append(" D.SUBJECTS, S.SUBJECT_NAME, S.SUBJECT_TYPE, ");
		// When a subject has no picture mapping through OTHER_EXT spec 62 and MONEY_DICT, the
		// image falls back to 'sbj_default'.
		sql.append(" ifnull(mo.val2,'sbj_default") .append("') AS SUBJECT_IMG_FILE ");
		sql.append(" FROM DEAL D INNER JOIN SUBJECT S ON D.SUBJECTS=S.SUBJECT_ID ");
		sql.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT ");
		sql.append(" WHERE OTHER_SPEC_ID = 62");
		sql.append(" AND OTHER_OBJ_TYPE = 'SUBJECT").append("') O ON (o.OTHER_OBJ_ID = s.subject_id) ");
		sql.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT ");
		sql.append(" WHERE table_name = 'ANDROID").append("' AND col_name = 'G_DEF_PIC")
			.append("') MO ON(mo.val1 = O.VAL)");

		final boolean isAll = TextUtils.isEmpty(accountid);
		if (isAll) {// 不筛选的情况
			sql.append(" left join accountinfo a on a.accountid = d.accountid ");
			sql.append(" WHERE a.state!='").append(CommonConstants.authStateX)
					.append("' and a.ACCOUNT_SPEC_ID in (5,6)");
		} else {
			sql.append(" WHERE D.ACCOUNTID=").append(sqlLiteral(accountid));
		}

		sql.append(" AND D.DEAL_DATE BETWEEN ").append(sqlLiteral(from_date));
		sql.append(" AND ").append(sqlLiteral(end_date));
		sql.append(" ORDER BY D.DEAL_DATE DESC, D.STATE_DATE DESC"); // 以交易日期，倒序排序

		Cursor c = SqliteManager.query(sql.toString());
		try {
			// No moveToFirst here: the cursor starts before the first row, so moveToNext in the
			// loop reaches row one.
			if (c != null && c.getCount() > 0) {

				int ColDealId = c.getColumnIndex("DEAL_ID");

				int ColDealDesc = c.getColumnIndex("DEAL_DESC");
				int ColCashChange = c.getColumnIndex("CASH_CHANGE");
				int ColDealDate = c.getColumnIndex("DEAL_DATE");
				int ColGroupName = c.getColumnIndex("GROUP_NAME");
				int ColSubjectName = c.getColumnIndex("SUBJECT_NAME");
				int ColSubjectType = c.getColumnIndex("SUBJECT_TYPE");
				int ColImageFile = c.getColumnIndex("SUBJECT_IMG_FILE");
				int ColDealType = c.getColumnIndex("DEAL_TYPE");
				int ColSubjectID = c.getColumnIndex("SUBJECTS");
				int ColAccountId = c.getColumnIndex("ACCOUNTID");

				ExpandableGroup lastGroup = null;
				while (c.moveToNext()) {
					String title = c.getString(ColGroupName);

					// A new group starts only when the title changes from the previous row, so
					// groups follow the date ordering; a title that reappears after another title
					// opens a second group with that title.
					if (lastGroup == null || !lastGroup.title.equals(title)) {
						ExpandableGroup group = new ExpandableGroup();
						group.title = title;
						a_DealGroupInfo.add(group);
						lastGroup = group;
					}

					DealItem tiemInfo = new DealItem();

					tiemInfo.DEAL_ID = c.getString(ColDealId);
					tiemInfo.DEAL_DATE = c.getString(ColDealDate);
					tiemInfo.SUBJECT_NAME = c.getString(ColSubjectName);
					tiemInfo.CASH_CHANGE = c.getDouble(ColCashChange);
					tiemInfo.SUBJECT_TYPE = c.getString(ColSubjectType);
					tiemInfo.DEAL_DESC = c.getString(ColDealDesc);
					tiemInfo.DEAL_TYPE = c.getString(ColDealType);
					tiemInfo.SUBJECTS = c.getString(ColSubjectID);
					tiemInfo.SUBJECT_IMG_FILE = c.getString(ColImageFile);
					tiemInfo.ACCOUNTID = c.getString(ColAccountId);

					// Income amounts go to amount and every other subject type to balance; the
					// sums are taken before any zero-cash filtering, which adds nothing for a zero
					// amount anyway.
					if (tiemInfo.SUBJECT_TYPE
							.equals("Income")) {
						lastGroup.amount += tiemInfo.CASH_CHANGE;

					} else {
						lastGroup.balance += tiemInfo.CASH_CHANGE;
					}

					lastGroup.items.add(tiemInfo);

					// When zero-cash rows are hidden, a type-14 deal of 0 is dropped from the
					// items after it was added and counted.
					if (!a_ShowZeroCashTrade
							&& tiemInfo.DEAL_TYPE
									.equals(String
											.valueOf(14))
							&& tiemInfo.CASH_CHANGE == 0) {
						lastGroup.items.remove(tiemInfo);
					}

				}
			}
		} finally {
			CursorUtil.close(c);
		}

		return 0;
	}

	// 交易标签存储
	private static int saveDealLabels(String DEAL_ID, ArrayList LabelList) {

		int ret = 0;

		List SpecIdList = new ArrayList();

		// 删除指定范围中的特定交易标签信息
		// 将此范围内的数据在下面逻辑中进行处理

		SpecIdList.add("5");
		SpecIdList.add("101");
		SpecIdList.add("102");
		SpecIdList.add("103");
		SpecIdList.add("104");
		SpecIdList.add("105");
		SpecIdList.add("106");
		SpecIdList.add("107");
		SpecIdList.add("108");
		SpecIdList.add("109");
		SpecIdList.add("110");
		SpecIdList.add("111");

		// Gives the same twelve ids as SpecIdList, as SQL text; the two lists must match or the
		// queries and the slot assignment disagree.
		String strSpecList = getSpecIdList();

		// 指定范围内全台下对应的标签集合

		StringBuilder sbValList = new StringBuilder();
		// Starts with an empty literal so the IN list stays valid SQL; valList equals "''" only
		// when LabelList is empty.
		sbValList.append("''");

		// 查找指定标签集合与DB中保存的指定标签集合中的差集 => 方便进行数据的更新
		List updateValList = new ArrayList();
		int LabelCount = LabelList.size();
		for (int i = 0; i < LabelCount; i++) {
			sbValList.append(String.format(",%s",
					sqlLiteral(((TLabel) LabelList.get(i)).LABEL_ID)));
			updateValList.add(((TLabel) LabelList.get(i)).LABEL_ID);
		}

		StringBuilder sqlStr = new StringBuilder();

		// 查找指定标签集合与DB中保存的指定标签集合中的差集 => 方便进行数据的删除
		sqlStr.append("SELECT UPDATE_CHECK FROM DEAL_EXT ");
		sqlStr.append(String.format(" WHERE DEAL_ID=%s ", sqlLiteral(DEAL_ID)));

		String valList = sbValList.toString();
		// With no labels the NOT IN filter is omitted, so every label row of the deal in the
		// twelve slots is selected for deletion.
		if (!valList.equals("''")) {
			sqlStr.append(String.format(" AND VAL NOT IN(%s)", valList));
		}
		sqlStr.append(String.format(" AND DEAL_SPEC_ID IN(%s) ", strSpecList));

		Cursor c1 = SqliteManager.query(sqlStr.toString());
		try {
			if (c1 != null && c1.getCount() > 0) {
				c1.moveToFirst();
				// 处理被删除标签数据
				while (!c1.isAfterLast()) {
					String UpdateCheck = CursorUtil.getString(c1,
							"UPDATE_CHECK");
					StringBuffer sql = new StringBuffer(100);
					String where = String.format("WHERE DEAL_EXT_ID =%s ",
							sqlLiteral(UpdateCheck));

					sql.append("DELETE FROM DEAL_EXT ").append(where);

					// Each removed row is deleted by the id read from UPDATE_CHECK, and only a
					// successful delete is marked "10D" through TableColInfoDao.
					if (SqliteManager.execute(sql.toString()) == 0) {

						TableColInfoDao.updateState(UpdateCheck,
								"10D", "");
					}

					c1.moveToNext();
				}
			}
		} finally {
			CursorUtil.close(c1);
		}
		sqlStr.delete(0, sqlStr.length());

		// 查找指定标签集合中与DB中保存的指定标签集合中未存在部分 => 方便进行数据的添加
		sqlStr.append("SELECT DEAL_SPEC_ID, VAL FROM DEAL_EXT ");
		sqlStr.append(String.format(" WHERE DEAL_ID=%s ", sqlLiteral(DEAL_ID)));
		sqlStr.append(String.format(" AND DEAL_SPEC_ID IN(%s) ", strSpecList));

		c1 = SqliteManager.query(sqlStr.toString());
		try {
			if (c1 != null && c1.getCount() > 0) {
				c1.moveToFirst();
				// 记入内存集合中，为后续添加
				while (!c1.isAfterLast()) {

					String sVal = CursorUtil.getString(c1, "VAL");
					// 移除已经存在的数据
					updateValList.remove(sVal);

					String sID = CursorUtil.getString(c1, "DEAL_SPEC_ID");
					SpecIdList.remove(sID);

					c1.moveToNext();
				}
			}
		} finally {
			CursorUtil.close(c1);
		}

		// 添加
		TDealExt deal_ext = new TDealExt();
		int updateValCount = updateValList.size();
		for (int i = 0; i < updateValCount; i++) {

			// Once all twelve slots are used, remaining labels are passed over without an error
			// code.
			boolean IsExist = SpecIdList.size() > 0;
			if (IsExist) {

				// deal_ext is reused across iterations, so its ids are reset before each insert.
				deal_ext.DEAL_EXT_ID = "";
				deal_ext.UPDATE_CHECK = "";
				deal_ext.DEAL_SPEC_ID = Integer.parseInt((String) SpecIdList
						.get(0));
				deal_ext.DEAL_ID = DEAL_ID;
				deal_ext.VAL = (String) updateValList.get(i);

				ret = DealExtDao.insert(deal_ext);
				SpecIdList.remove(0);
			}
		}

		SpecIdList.clear();
		updateValList.clear();
		return ret;

	}

	/**
	 * 加载账户信息
	 * 
	 * @param arrayList
	 *            账户信息结果集
	 * @return 错误码
	 */
	public static int loadAccounts(ArrayList arrayList) {

		if (arrayList == null) {
			arrayList = new ArrayList();
		} else {
			arrayList.clear();
		}

		int ret = 0;

		// 读取账户信息
		StringBuilder cmdTextBuilder = new StringBuilder(500);

		cmdTextBuilder.append("SELECT A.ACCOUNTID, A.ACCOUNT_NAME, ")
				.append("A.MONEY_TYPE, A.BALANCE, A.ACCOUNT_DESC, ")
				.append(" M.VAL2 AS MONEY_TYPE_SIGN, A.BUSINESS_MONEY FROM ACCOUNTINFO A ")
				.append(" LEFT JOIN MONEY_DICT M ON (M.VAL1=A.MONEY_TYPE ")
				.append(String.format(" AND M.COL_NAME='%s') ", "MONEY_TYPE"))
				.append(String.format("where A.STATE != '%s'", CommonConstants.authStateX))
				.append(String.format("and (A.ACCOUNT_SPEC_ID=%d", 5))
				.append(String.format(" or A.ACCOUNT_SPEC_ID=%d )", 6))
				.append(" order by REG_DT asc");

		Cursor c = SqliteManager.query(cmdTextBuilder.toString());

		if (c != null && c.getCount() > 0) {
			c.moveToFirst();

			try {
				while (!c.isAfterLast()) {
					TAccountInfo dItem = new TAccountInfo();
					dItem.LoadFormCursor(c);
					arrayList.add(dItem);
					c.moveToNext();
				}
			} catch (Exception e) {
				ret = R.string.tv_accountinfo_read_fail;
			} finally {
				CursorUtil.close(c);
			}
		}
		return ret;
	}

	/**
	 * 加载账户信息
	 * 
	 * @param arrayList
	 *            账户信息结果集
	 * @return 错误码
	 */
	public static int loadAccountsBySpec(ArrayList arrayList, int specId) {

		if (arrayList == null) {
			arrayList = new ArrayList();
		} else {
			arrayList.clear();
		}

		int ret = 0;

		// 读取账户信息
		StringBuilder cmdTextBuilder = new StringBuilder(500);

		cmdTextBuilder.append("SELECT M.VAL1_DESC AS MONEY_TYPE_DESC, * FROM ACCOUNTINFO A ")
				.append(" LEFT JOIN MONEY_DICT M ON (M.VAL1=A.MONEY_TYPE ")
				.append(String.format(" AND M.COL_NAME='%s') ", "MONEY_TYPE"))
				.append(String.format(" where A.STATE != '%s'", CommonConstants.authStateX))
				.append(String.format(" and A.ACCOUNT_SPEC_ID=%d", specId))
				.append(" order by REG_DT asc");

		Cursor c = SqliteManager.query(cmdTextBuilder.toString());

		if (c != null && c.getCount() > 0) {
			c.moveToFirst();

			try {
				while (!c.isAfterLast()) {
					TAccountInfo dItem = new TAccountInfo();
					dItem.LoadFormCursor(c);
					arrayList.add(dItem);
					c.moveToNext();
				}
			} catch (Exception e) {
				ret = R.string.tv_accountinfo_read_fail;
			} finally {
				CursorUtil.close(c);
			}
		}
		return ret;
	}

	/**
	 * 删除交易信息
	 * 
	 * @param deallist
	 *            交易信息列表
	 * @return
	 */
	public static int deleteDeals(List deallist) {

		int ret = 0;

		// 开启事务
		SqliteManager.beginTransaction();

		try {
			for (String id : (List<String>) deallist) {
				ret = deleteDealById(id);
				if (ret != 0) {
					return ret;
				}
			}

		} finally {

			SqliteManager.endTransaction(ret != 0);
		}


		return ret;

	}

	/**
	 * Returns an open cursor the caller must close. An empty key selects spec-5 accounts not in
	 * authStateX; otherwise the account with that id. The key must not be null, since equals is
	 * called on it.
	 */
	public static Cursor queryAccountCursor(String key) {

		StringBuilder cmdTextBuilder = new StringBuilder(500);

		cmdTextBuilder
				.append("SELECT M.VAL2 AS MONEY_TYPE_SIGN, * FROM ACCOUNTINFO A ");
		cmdTextBuilder.append(" LEFT JOIN MONEY_DICT M ON (M.VAL1=A.MONEY_TYPE ");
		cmdTextBuilder.append(String.format(" AND M.COL_NAME='%s') ",
						"MONEY_TYPE"));
		cmdTextBuilder.append(String.format(" WHERE A.STATE!='%s' ", CommonConstants.authStateX));
		if (!key.equals("")) {
			cmdTextBuilder.append(String.format(" AND A.ACCOUNTID=%s ", sqlLiteral(key)));
		} else {
			cmdTextBuilder.append(String.format(" AND A.ACCOUNT_SPEC_ID=%d ",
							5));
		}

		return SqliteManager.query(cmdTextBuilder.toString());
	}

	/**
	 * Returns an open cursor over deals of qualifying accounts, newest first, with DEAL_ID aliased
	 * to _id as Android cursor adapters require. Each empty filter string leaves that condition
	 * out, and none may be null.
	 */
	public static Cursor queryDealCursor(String dealSubjectId,
			String filterDateFrom, String filterDateTo) {
		StringBuilder cmdTextBuilder = new StringBuilder();
		StringBuilder cmdWhereBuilder = new StringBuilder();

		cmdTextBuilder
				.append("SELECT D.DEAL_ID AS _id, D.DEAL_DESC, D.CASH_CHANGE, ");
		cmdTextBuilder.append(" D.DEAL_DATE, D.DEAL_TYPE FROM DEAL D ");

		final boolean isAll = TextUtils.isEmpty(null);
		if (isAll) {
			cmdTextBuilder
					.append(" left join accountinfo ac on ac.accountid = d.accountid ");
			cmdWhereBuilder.append(" WHERE ac.state!='")
					.append(CommonConstants.authStateX).append(
							"' and ac.ACCOUNT_SPEC_ID in (5,6)");
		} else {
			cmdWhereBuilder.append(String.format(" WHERE D.ACCOUNTID='%s' ", (Object) null));
		}

		if (!dealSubjectId.equals("")) {
			cmdWhereBuilder.append(String.format(" AND D.SUBJECTS=%s",
					sqlLiteral(dealSubjectId)));
		}

		if (!filterDateFrom.equals(""))
			cmdWhereBuilder.append(String.format(
					" AND D.DEAL_DATE >= %s ", sqlLiteral(filterDateFrom)));

		if (!filterDateTo.equals(""))
			cmdWhereBuilder.append(String.format(
					" AND D.DEAL_DATE <= %s ", sqlLiteral(filterDateTo)));

		cmdTextBuilder.append(cmdWhereBuilder.toString());

		cmdTextBuilder.append(" ORDER BY D.DEAL_DATE DESC");

		return SqliteManager.query(cmdTextBuilder.toString());
	}

	/**
	 * Produces the text "5,101,...,111 " for SQL IN lists; the trailing space comes from the last
	 * format.
	 */
	public static String getSpecIdList() {
		String strSpecList = String.format("%d,", 5)
				+ String.format("%d,", 101)
				+ String.format("%d,", 102)
				+ String.format("%d,", 103)
				+ String.format("%d,", 104)
				+ String.format("%d,", 105)
				+ String.format("%d,", 106)
				+ String.format("%d,", 107)
				+ String.format("%d,", 108)
				+ String.format("%d,", 109)
				+ String.format("%d,", 110)
				+ String.format("%d ", 111);
		return strSpecList;
	}

	/**
	 * Wraps the value in single quotes and doubles any quote inside it; a null value becomes the
	 * literal 'null'.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	
	/************************************************
	 *  查询指定日期区间的交易列表
	 ************************************************/
    public static ArrayList loadDeals(String begin_date, String end_date) {
    	ArrayList ret = new ArrayList();
    	
    	StringBuilder cmdTextBuilder = new StringBuilder();
    	StringBuilder cmdWhereBuilder = new StringBuilder();

		cmdTextBuilder.append("SELECT D.DEAL_ID,D.ACCOUNTID, D.DEAL_DESC, D.CASH_CHANGE, D.DEAL_DATE, D.SUBJECTS, S.SUBJECT_NAME, S.SUBJECT_TYPE, ");
		cmdTextBuilder.append(" D.DEAL_TYPE, ifnull(mo.val2,'%s') AS SUBJECT_IMG_FILE ");
		cmdTextBuilder.append(" FROM DEAL D INNER JOIN SUBJECT S ON D.SUBJECTS=S.SUBJECT_ID ");
		cmdTextBuilder.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT WHERE OTHER_SPEC_ID = %d ")
			.append("AND OTHER_OBJ_TYPE = '%s') O ON (o.OTHER_OBJ_ID = s.subject_id) ");
		cmdTextBuilder.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT WHERE table_name = '%s' AND col_name = '%s') MO ON(mo.val1 = O.VAL)");

		final boolean isAll = TextUtils.isEmpty(null);
		if (isAll) {
			cmdTextBuilder.append(" LEFT JOIN ACCOUNTINFO AC ON AC.ACCOUNTID=D.ACCOUNTID");
			cmdWhereBuilder.append(String.format(" WHERE AC.STATE!='%s'", CommonConstants.authStateX));
			cmdWhereBuilder.append(" AND AC.ACCOUNT_SPEC_ID IN (5,6)");
		} else {
			cmdWhereBuilder.append(String.format(" WHERE D.ACCOUNTID='%s'", (Object) null));
			cmdWhereBuilder.append(String.format(" and AC.STATE!='%s'", CommonConstants.authStateX));	
		}
		
		// The builder text is later used as a String.format template, so percent signs inside the
		// quoted dates are doubled to survive as literal characters.
		cmdWhereBuilder.append(String.format(" AND D.DEAL_DATE BETWEEN %s AND %s",
				sqlLiteral(begin_date).replace("%", "%%"),
				sqlLiteral(end_date).replace("%", "%%")));
		
		cmdTextBuilder.append(cmdWhereBuilder.toString());

		cmdTextBuilder.append(" ORDER BY D.DEAL_DATE DESC, D.STATE_DATE DESC");
		
		// Fills the template's placeholders in order: default image name, OTHER_EXT spec id,
		// object type, and the MONEY_DICT table and column names.
		final String SQL = String.format(cmdTextBuilder.toString(), "sbj_default", 62,
				"SUBJECT", "ANDROID", "G_DEF_PIC");

		Cursor c = SqliteManager.query(SQL);

		try {
			if (c != null && c.getCount() > 0) {
	
				c.moveToFirst();
				while (!c.isAfterLast()) {
					DealItem dItem = new DealItem();
					dItem.LoadFormCursor(c);
					ret.add(dItem);
					if (dItem.DEAL_TYPE.equals(String
							.valueOf(14))
							&& dItem.CASH_CHANGE == 0)
						ret.remove(dItem);
					c.moveToNext();
				}
			}
		} finally {
			CursorUtil.close(c);
		}
    	
    	return ret;
    }

	// 删除单条交易
	public static int deleteDeal(String deal_id) {

		int ret = 0;

		// 开启事务
		SqliteManager.beginTransaction();

		try {
			ret = deleteDealById(deal_id);
		} finally {
			SqliteManager.endTransaction(ret != 0);
		}

		return ret;
	}

    /**
	 * 删除交易数据
	 * @param deal_id
	 * @return
	 */
	private static int deleteDealById(String deal_id) {
		String strAcountid = "";
		int ret = 0;
		
		// The account id is read before the deal is deleted, since the row is gone afterwards and
		// the balance still needs recomputing; if no deal matches it stays empty.
		Cursor c1 = SqliteManager.query(String.format("SELECT Accountid FROM DEAL WHERE DEAL_ID=%s", sqlLiteral(deal_id)));
		try {
			if (c1 != null && c1.getCount() > 0) {
				c1.moveToFirst();
				strAcountid = c1.getString(0);
			}
		} finally {
			CursorUtil.close(c1);
		}

		String where = String.format("WHERE DEAL_ID =%s ", sqlLiteral(deal_id));
		// Extension rows are marked "10D" through TableColInfoDao before they are deleted, and
		// deletion runs only if marking returned 0.
		ret = TableColInfoDao.updateStateByQuery("DEAL_EXT", "10D",
																where);

		if (ret == 0) {
			StringBuffer sql = new StringBuffer(100);
			sql.append("DELETE FROM DEAL_EXT ").append(where);
			ret = SqliteManager.execute(sql.toString());
		}
		if (ret == 0) {
			ret = DealStore.deleteDeal(deal_id);
			if(ret == 0){
				// The balance update's result is not checked, so ret stays 0 when only this step
				// fails.
				AccountInfoStore.updateAccountBalance(strAcountid);
			}
		}
		com.flurry.android.FlurryAgent.onEvent("交易删除");
		return ret;
	}

    /*
	 * 获取选定时间内的交易汇总信息
	 */
	public static DealSum loadDealSumByDate(String begin_date, String end_date) {

		DealSum sum = null;

		StringBuilder ret = new StringBuilder();
		
		ret.append("SELECT TOTAL(CASE WHEN S.SUBJECT_TYPE='%s' THEN CASH_CHANGE ELSE 0 END) AS Income,");
		ret.append(" TOTAL(CASE WHEN S.SUBJECT_TYPE='%s' THEN CASH_CHANGE ELSE 0 END) AS Payout ");
		ret.append(" FROM DEAL D INNER JOIN SUBJECT S ");
		ret.append(" ON D.SUBJECTS=S.SUBJECT_ID ");
		
		final boolean isAll = TextUtils.isEmpty(null);
		if (isAll) {
			ret.append(" left join accountinfo a on a.accountid = d.accountid ");
			ret.append(" WHERE D.DEAL_DATE BETWEEN %s and %s ");
			ret.append(" and a.state!='")
				.append(CommonConstants.authStateX)
				.append("' and a.ACCOUNT_SPEC_ID in (5,6)");
		} else {
			ret.append(" WHERE D.DEAL_DATE BETWEEN %s and %s ");
			ret.append(" and d.accountid = '").append((String) null).append("' ");
		}
		
		// Here the quoted dates are format arguments, not part of the template, so percent signs
		// in them need no doubling.
		final String SQL = String.format(ret.toString(), "Income",
												"Payout", sqlLiteral(begin_date), sqlLiteral(end_date));

		Cursor c = SqliteManager.query(SQL);
		try {
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				sum = new DealSum();
				sum.Income = CursorUtil.getDouble(c, "Income");
				sum.Payout = CursorUtil.getDouble(c, "Payout");
				sum.Balance = sum.Income - sum.Payout;
			}

		} finally {
			CursorUtil.close(c);
		}

		return sum;
	}

	/**
	 * 载入帐户默认设置
	 * 
	 * @return TMoneyDict 帐户默认设置
	 */
	public static TMoneyDict loadDefaultAccountDict() {

		TMoneyDict ret = null;

		Cursor c = SqliteManager.query("select TABLE_NAME,COL_NAME,COL_DESC,VAL1,UPDATE_CHECK from Money_dict where TABLE_NAME='ACCOUNTINFO' and COL_NAME='ACCOUNT_DEFAULT'");

		if (c != null && c.getCount() != 0) {
			ret = new TMoneyDict();
			c.moveToFirst();
			ret.LoadFormCursor(c);
		}

		CursorUtil.close(c);

		return ret;
	}

	/**
	 * 
	 * 加载账户
	 * 
	 * @param accountID
	 *            长度为0时，取ACCOUNT_SPEC_ID为5的账户
	 * @return
	 */
	public static TAccountInfo loadAccount(String accountID) {

		TAccountInfo ret = null;

		Cursor c = queryAccountCursor(accountID);
		if (c != null && c.getCount() > 0) {
			ret = new TAccountInfo();
			c.moveToFirst();
			ret.LoadFormCursor(c);
		}

		CursorUtil.close(c);

		return ret;
	}
}
