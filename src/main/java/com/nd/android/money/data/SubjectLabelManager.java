/*
 * Saves, deletes and loads income and expense subjects and labels in SQLite. Subjects are SUBJECT
 * rows, while labels are USEFUL_INFO rows of type LABEL. Each object's picture or colour code is
 * an OTHER_EXT row keyed by object type, id and spec 62 for subjects or 61 for labels, and
 * MONEY_DICT maps that code to a display value. USEFUL_INFO also records recent use, and its
 * UPDATE_DT orders the loaders. Writers run in SqliteManager transactions, return 0 or a string
 * resource id, and build SQL text by hand with single quotes doubled.
 */
package com.nd.android.money.data;

import android.database.Cursor;

import com.nd.android.common.CursorUtil;
import com.nd.android.common.MoneyFormat;
import com.nd.android.money.R;
import com.nd.android.money.common.CommonConstants;
import com.nd.android.money.common.SyncHelper;
import com.nd.android.money.dao.OtherExtDao;
import com.nd.android.money.dao.SubjectDao;
import com.nd.android.money.dao.TableColInfoDao;
import com.nd.android.money.dao.UsefulInfoDao;
import com.nd.android.money.db.SqliteManager;
import com.nd.android.money.entity.SubjectItem;
import com.nd.android.money.entity.TLabel;
import com.nd.android.money.entity.TOtherExt;
import com.nd.android.money.entity.TUseFulInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 收支标签的数据库操作类
 * 
 */
public final class SubjectLabelManager {
	/**
	 * System subjects (IS_SYSTEM "1") are left untouched and 0 is returned. Otherwise a name held
	 * by a different subject gives name_duplicated, an empty SUBJECT_ID inserts and any other id
	 * updates; the image and recent-use rows are then keyed by item.SUBJECT_ID as read after that
	 * call.
	 */
	public static int saveSubject(SubjectItem item) {
		SqliteManager.beginTransaction();

		int result = 0;

		try {
			boolean isInsert = false;

			if (!item.IS_SYSTEM.equals("1")) {
				String SUBJECT_ID = item.SUBJECT_ID;
				final String SUBJECT_NAME = item.SUBJECT_NAME;
				StringBuilder sqlBuff = new StringBuilder(100);
				sqlBuff.append("SELECT SUBJECT_ID FROM SUBJECT ");
				sqlBuff.append(String.format(" WHERE SUBJECT_NAME='%s' ",
						SUBJECT_NAME == null ? null : SUBJECT_NAME.replace("'", "''")));
				// When editing, the subject itself is excluded, so keeping its own name is not a
				// duplicate: renaming subject 5 to a name held only by subject 5 finds no row.
				if (!SUBJECT_ID.equals("")) {
					sqlBuff.append(String.format(" AND SUBJECT_ID!='%s' ",
							escapeLiteral(SUBJECT_ID)));
				}

				Cursor cursor = SqliteManager.query(sqlBuff.toString());
				boolean isExist = cursor.getCount() > 0;
				CursorUtil.closeCursor(cursor);
				if (isExist) {
					// 名称重复
					result = R.string.name_duplicated;
				}
				else {
					if (item.SUBJECT_ID.equals("")) {
						isInsert = true;
						result = SubjectDao.insert(item);
					}
					else {
						result = SubjectDao.update(item);
					}

					if (result == 0) {
						// An empty or null image code writes no OTHER_EXT row; on update the
						// existing spec 62 row is updated if one is found, otherwise a row is
						// inserted.
						if (item.SUBJECT_IMG_CODE != null
								&& !item.SUBJECT_IMG_CODE.equals("")) {
							// 保存自定义的图片信息
							TOtherExt other = new TOtherExt();
							other.OTHER_OBJ_ID = item.SUBJECT_ID;
							other.OTHER_OBJ_TYPE = "SUBJECT";
							other.OTHER_SPEC_ID = 62;
							other.VAL = item.SUBJECT_IMG_CODE;

							if (!isInsert) {
								String OTHER_EXT_ID = OtherExtDao.findExtId(
										"SUBJECT", item.SUBJECT_ID, 62);
								if (OTHER_EXT_ID != null) {
									other.OTHER_EXT_ID = OTHER_EXT_ID;
									result = OtherExtDao.update(other);
								}
								else {
									result = OtherExtDao.insert(other);
								}
							}
							else {
								result = OtherExtDao.insert(other);
							}
						}
					}

					// Only newly inserted subjects get a USEFUL_INFO row, which places them in the
					// recent-use queries.
					if (isInsert && result == 0) {
						// 保存"最近使用"的信息
						final TUseFulInfo useful = new TUseFulInfo();
						useful.OBJ_TYPE = "SUBJECT";
						useful.OBJ_ID = item.SUBJECT_ID;
						result = saveUsefulInfo(useful);
					}
				}
			}
		} catch (final Exception e) {
			// 保存失败
			result = R.string.set_subject_error;
		} finally {
			// A non-zero result is passed as true, so every failure path, including the catch,
			// sets result before reaching this call.
			SqliteManager.endTransaction(result != 0);
		}

		return result;
	}

	/**
	 * A name already held by another LABEL row gives label_name_duplicated. A new label gets a
	 * random UUID as both OBJ_ID and UPDATE_CHECK. Its colour code goes into the spec 61 OTHER_EXT
	 * row, and label.LABEL_ID receives the new id only when that row is inserted with result 0.
	 */
	public static int saveLabel(TLabel label) {
		SqliteManager.beginTransaction();

		int result = 0;

		try {
			String LABEL_ID = label.LABEL_ID;
			final String LABEL_NAME = label.LABEL_NAME;
			StringBuilder sqlBuff = new StringBuilder(100);
			sqlBuff.append("SELECT OBJ_ID FROM USEFUL_INFO ");
			sqlBuff.append(String.format(" WHERE OBJ_TYPE='%s' ", "LABEL"));
			sqlBuff.append(String.format(" AND OBJ_VALUE='%s' ",
					MoneyFormat.escapeSingleQuotes(LABEL_NAME)));
			if (!LABEL_ID.equals("")) {
				sqlBuff.append(String.format(" AND OBJ_ID!='%s' ", escapeLiteral(LABEL_ID)));
			}

			Cursor cursor = SqliteManager.query(sqlBuff.toString());
			boolean isExist = cursor.getCount() > 0;
			CursorUtil.closeCursor(cursor);
			if (isExist) {
				// 名称重复
				result = R.string.label_name_duplicated;
			}
			else {
				TUseFulInfo useful = new TUseFulInfo();
				if (!label.LABEL_ID.equals("")) {
					useful.OBJ_ID = label.LABEL_ID;
				}
				else {
					useful.OBJ_ID = UUID.randomUUID().toString();
					useful.UPDATE_CHECK = useful.OBJ_ID;
				}
				useful.OBJ_VALUE = label.LABEL_NAME;
				useful.OBJ_TYPE = "LABEL";

				result = saveUsefulInfo(useful);
				TOtherExt other = new TOtherExt();
				other.VAL = label.LABEL_BG_CODE;

				String OTHER_EXT_ID = OtherExtDao.findExtId("LABEL",
						useful.OBJ_ID, 61);
				// An existing colour row is updated with only VAL and the id set; the object
				// fields are filled in only for an insert.
				if (OTHER_EXT_ID != null && !OTHER_EXT_ID.equals("")) {
					other.OTHER_EXT_ID = OTHER_EXT_ID;
					result = OtherExtDao.update(other);
				}
				else {
					other.OTHER_OBJ_ID = useful.OBJ_ID;
					other.OTHER_OBJ_TYPE = "LABEL";
					other.OTHER_SPEC_ID = 61;
					result = OtherExtDao.insert(other);
					if (result == 0) {
						label.LABEL_ID = useful.OBJ_ID;
					}
				}
			}
		} catch (final Exception e) {
			// 保存失败
			result = R.string.set_label_error;
		} finally {
			SqliteManager.endTransaction(result != 0);
		}

		return result;
	}

	/**
	 * Updates the row found for the object's id and type, reusing its UPDATE_CHECK, or inserts a
	 * new one; 0 is returned whatever the DAO calls return, unless one of them throws.
	 */
	public static int saveUsefulInfo(final TUseFulInfo info) {
		final String checkCode = UsefulInfoDao.findUpdateCheck(info.OBJ_ID,
				info.OBJ_TYPE);
		if (checkCode != null) {
			info.UPDATE_CHECK = checkCode;
			UsefulInfoDao.update(info);
		}
		else {
			UsefulInfoDao.insert(info);
		}

		return 0;
	}

	/**
	 * Removes the label's USEFUL_INFO row through its UPDATE_CHECK if one exists, then its spec 61
	 * OTHER_EXT row; the second step runs when the first returned 0 or was skipped.
	 */
	public static int deleteLabel(String LABEL_ID) {
		SqliteManager.beginTransaction();

		int result = 0;

		try {

			// 删除最近使用
			String checkcode = UsefulInfoDao.findUpdateCheck(LABEL_ID, "LABEL");
			if (checkcode != null) {
				result = UsefulInfoDao.deleteByCheck(checkcode);
			}
			// 删除关联
			if (result == 0) {
				result = OtherExtDao.deleteByObject("LABEL", LABEL_ID, 61);
			}

		} catch (Exception e) {
			// 操作失败
			result = R.string.del_label_error;
		} finally {
			SqliteManager.endTransaction(result != 0);
		}

		return result;
	}

	/**
	 * Returns at most one group, titled used_subject, holding the visible subjects that either
	 * have a recent-use row or are not system subjects, newest use first; the list is empty when
	 * nothing matches.
	 */
	public static ArrayList loadSubjectTree() {
		final ArrayList tree = new ArrayList();

		// The placeholders are filled by String.format in order: default picture name, spec 62,
		// type SUBJECT, dictionary table and column, recent-use type SUBJECT and system flag 1.
		// USEFUL_INFO is grouped by OBJ_ID, so each subject joins at most one recent-use row.
		final StringBuilder buf = new StringBuilder(1000);

		// @formatter:off
		buf.append("SELECT S.SUBJECT_ID, S.SUBJECT_NAME, UP.SUBJECT_NAME AS UP_SUBJECT_NAME, S.SUBJECT_TYPE, ifnull(mo.val2,'%s') AS SUBJECT_IMG_FILE, S.IS_SYSTEM ")
				.append(" FROM SUBJECT S ")
				.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT WHERE OTHER_SPEC_ID = %d AND OTHER_OBJ_TYPE = '%s') O ON (o.OTHER_OBJ_ID = s.subject_id) ")
				.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT WHERE table_name = '%s' AND col_name = '%s') MO ON(mo.val1 = O.VAL) ")
				.append(" LEFT JOIN (SELECT OBJ_ID, UPDATE_DT FROM USEFUL_INFO ")
				.append(" WHERE OBJ_TYPE='%s' GROUP BY OBJ_ID) U ON U.OBJ_ID=S.SUBJECT_ID ")
				.append(" LEFT JOIN SUBJECT UP ON S.UP_SUBJECT_ID=UP.SUBJECT_ID ")
				.append(" WHERE IFNULL(S.IS_HIDE,0)=0 AND (U.OBJ_ID=S.SUBJECT_ID OR IFNULL(S.IS_SYSTEM,'0')!='%s') ")
				.append(" ORDER BY u.UPDATE_DT DESC ");
		// @formatter:on

		String sql = String.format(buf.toString(), "sbj_default", 62,
				"SUBJECT", "ANDROID", "G_DEF_PIC", "SUBJECT", "1");
		SubjectItem item = new SubjectItem();
		item.SUBJECT_NAME = SyncHelper.getStringById(R.string.used_subject);
		querySubjects(sql, item.items);

		if (item.items.size() > 0) {
			tree.add(item);
		}

		return tree;
	}

	/**
	 * Appends one SubjectItem per row without clearing dataList; non-system rows get the
	 * customized label as parent name in place of the queried UP_SUBJECT_NAME. The cursor is
	 * closed even when loading throws.
	 */
	private static void querySubjects(String sql, ArrayList dataList) {
		final Cursor cur = SqliteManager.query(sql);

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					while (!cur.isAfterLast()) {
						SubjectItem item = new SubjectItem();
						item.LoadFormCursor(cur);
						if (!item.IS_SYSTEM.equals("1")) {
							item.UP_SUBJECT_NAME = SyncHelper
									.getStringById(R.string.sbj_customized);
						}
						dataList.add(item);

						cur.moveToNext();
					}
				}
			}
		} finally {
			CursorUtil.closeCursor(cur);
		}
	}

	/**
	 * Labels are USEFUL_INFO rows of type LABEL, newest first; a label without a spec 61 colour
	 * row falls back to dictionary code 1001 through IFNULL.
	 */
	public static void loadLabels(ArrayList dataList) {
		// 按最近使用排序
		final StringBuilder buf = new StringBuilder(200);

		// @formatter:off
		buf.append("SELECT u.OBJ_ID AS _id, u.OBJ_VALUE AS LABEL_NAME, m.val2 AS LABEL_BG ")
				.append("FROM USEFUL_INFO U ")
				.append(String.format("LEFT JOIN OTHER_EXT O ON (O.OTHER_OBJ_ID=u.OBJ_ID AND O.OTHER_SPEC_ID=%d) ", 61))
				.append(String.format("LEFT JOIN MONEY_DICT M ON (m.table_name = '%s' and M.COL_NAME='%s' AND M.VAL1=IFNULL(O.VAL,'%s')) ", 
						"ANDROID", "G_DEF_COLOR", "1001"))
				.append(String.format("WHERE u.OBJ_TYPE='%s' ", "LABEL"))
				.append(" ORDER BY UPDATE_DT DESC ");
		// @formatter:on

		final Cursor cur = SqliteManager.query(buf.toString());
		if (cur != null) {
			// dataList is cleared only when the query returned a cursor, and a null argument is
			// replaced by a local list the caller does not receive.
			if (dataList == null) {
				dataList = new ArrayList();
			} else {
				dataList.clear();
			}

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// adds nothing.
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				TLabel label = new TLabel();
				label.LABEL_ID = CursorUtil.getString(cur, "_id");
				label.LABEL_NAME = CursorUtil.getString(cur, "LABEL_NAME");
				label.LABEL_BG = CursorUtil.getString(cur, "LABEL_BG");
				dataList.add(label);

				cur.moveToNext();
			}

			CursorUtil.closeCursor(cur);
		}
	}

	/**
	 * A subject named by any DEAL row is refused with can_not_rm_used_subject. Otherwise one
	 * transaction deletes the SUBJECT row, calls updateState with 10D and removes its spec 62 row,
	 * its recent-use row and its BUDGET_LOGIC rows matched by FLOWITEM_ID.
	 */
	public static int deleteSubject(final String SUBJECT_ID) {
		int result = 0;

		Cursor cursor = SqliteManager
				.query(""
						+ String.format(
								"SELECT COUNT(*) as cnt FROM DEAL WHERE SUBJECTS='%s'",
								escapeLiteral(SUBJECT_ID)));
		cursor.moveToFirst();

		if (CursorUtil.getInt(cursor, "cnt") > 0) {
			// 禁止删除已使用的标签
			result = R.string.can_not_rm_used_subject;
		}
		else {
			// 删除标签
			SqliteManager.beginTransaction();
			try {
				result = SqliteManager.execute(String.format(
						"DELETE FROM SUBJECT WHERE SUBJECT_ID='%s'",
						escapeLiteral(SUBJECT_ID)));
				if (result == 0) {
					TableColInfoDao.updateState(SUBJECT_ID, "10D", "");
				}
				if (result == 0) {
					// Only this delete sets result; the recent-use and budget steps change it only
					// by throwing into the catch.
					result = OtherExtDao.deleteByObject("SUBJECT", SUBJECT_ID,
							62);

					// 最近使用
					String checkcode = UsefulInfoDao.findUpdateCheck(
							SUBJECT_ID, "SUBJECT");
					UsefulInfoDao.deleteByCheck(checkcode);

					// 删除预算
					final String whereClause = String.format(
							"WHERE FLOWITEM_ID ='%s' ", escapeLiteral(SUBJECT_ID));
					final int rc = TableColInfoDao.updateStateByQuery(
							"BUDGET_LOGIC", "10D", whereClause);
					// Budget rows are deleted only after their state update returns 0.
					if (rc == 0) {
						SqliteManager.execute(new StringBuilder(100)
								.append("DELETE FROM budget_logic ")
								.append(whereClause).toString());
					}
				}
			} catch (final Exception e) {
				// 操作失败
				result = R.string.del_subject_error;
			} finally {
				SqliteManager.endTransaction(result != 0);
			}
		}
		CursorUtil.closeCursor(cursor);
		return result;
	}

	/**
	 * 加载最近使用的科目: one group holding the subjects that deals used, most recent first, or an
	 * empty list when no deal has used one yet.
	 */
	public static ArrayList loadRecentSubjects() {
		final ArrayList tree = new ArrayList();
		final StringBuilder sql = new StringBuilder();
		sql.append(" SELECT S.SUBJECT_ID, S.UP_SUBJECT_ID, U.SUBJECT_NAME AS UP_SUBJECT_NAME, S.SUBJECT_NAME, S.IS_SYSTEM, ");
		sql.append(" ifnull(mo.val2,'sbj_default') AS SUBJECT_IMG_FILE ");
		// The inner join keeps only recent-use rows whose OBJ_ID still names a SUBJECT row, and
		// the WHERE clause then drops hidden subjects.
		sql.append(" FROM USEFUL_INFO R INNER JOIN SUBJECT S ON S.SUBJECT_ID = R.OBJ_ID ");
		sql.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT WHERE OTHER_SPEC_ID = 62");
		sql.append(" AND OTHER_OBJ_TYPE = 'SUBJECT') O ON (o.OTHER_OBJ_ID = s.subject_id) ");
		sql.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT WHERE table_name = 'ANDROID'");
		sql.append(" AND col_name = 'G_DEF_PIC') MO ON(mo.val1 = O.VAL) ");
		sql.append(" LEFT JOIN SUBJECT U ON S.UP_SUBJECT_ID=U.SUBJECT_ID ");
		sql.append(" WHERE R.OBJ_TYPE = 'SUBJECT' AND IFNULL(S.IS_HIDE,0)=0 ");
		sql.append(" ORDER BY R.UPDATE_DT DESC ");

		SubjectItem item = new SubjectItem();
		item.SUBJECT_NAME = SyncHelper.getStringById(R.string.subject_recent);
		querySubjects(sql.toString(), item.items);
		if (item.items.size() > 0) {
			tree.add(item);
		}
		return tree;
	}

	/**
	 * 按收支类型加载科目
	 * 
	 * @param type
	 *            "Income" 为收入，其他为支出
	 */
	public static ArrayList loadSubjectsByType(final String type) {
		final ArrayList tree = new ArrayList();

		// Base query shared by every group; each step appends its own filters after the
		// SUBJECT_TYPE condition.
		final StringBuilder sqlBase = new StringBuilder();
		sqlBase.append(" SELECT S.SUBJECT_ID, S.UP_SUBJECT_ID, U.SUBJECT_NAME AS UP_SUBJECT_NAME, S.SUBJECT_NAME, S.IS_SYSTEM, ");
		sqlBase.append(" ifnull(mo.val2,'sbj_default') AS SUBJECT_IMG_FILE ");
		sqlBase.append(" FROM SUBJECT S ");
		sqlBase.append(" LEFT JOIN (SELECT OTHER_OBJ_ID, VAL FROM OTHER_EXT WHERE OTHER_SPEC_ID = 62");
		sqlBase.append(" AND OTHER_OBJ_TYPE = 'SUBJECT') O ON (o.OTHER_OBJ_ID = s.subject_id) ");
		sqlBase.append(" LEFT JOIN (SELECT val1, val2 FROM MONEY_DICT WHERE table_name = '");
		sqlBase.append("ANDROID");
		sqlBase.append("' AND col_name = 'G_DEF_PIC') MO ON(mo.val1 = O.VAL) ");
		sqlBase.append(" LEFT JOIN SUBJECT U ON S.UP_SUBJECT_ID=U.SUBJECT_ID ");
		sqlBase.append(" WHERE S.SUBJECT_TYPE = '").append(escapeLiteral(type)).append("' ");

		final StringBuilder buf = new StringBuilder();
		String sql = null;

		SubjectItem item = new SubjectItem();
		item.SUBJECT_NAME = SyncHelper.getStringById(R.string.sbj_customized);
		if (type.equals("Income")) {
			item.SUBJECT_ID = String.valueOf(CommonConstants.shortDelay);
		} else {
			item.SUBJECT_ID = String.valueOf(CommonConstants.longDelay);
		}

		// First group: the type's visible non-system subjects, added only when at least one
		// exists.
		buf.delete(0, buf.length());
		buf.append(sqlBase.toString()).append(
				" AND S.IS_SYSTEM='0' AND IFNULL(S.IS_HIDE,0)=0");
		sql = buf.toString();
		querySubjects(sql, item.items);

		if (item.items.size() > 0) {
			tree.add(item);
		}

		buf.delete(0, buf.length());
		// Roots are the subjects of this type whose parent is 40 or 30, in SUBJECT_ID order. Each
		// root becomes a group filled with its visible system children, and roots with none are
		// left out. The result is the customized group, if any, followed by one group per root
		// that has children.
		buf.append(
				" SELECT SUBJECT_ID, SUBJECT_NAME, IS_SYSTEM FROM SUBJECT WHERE UP_SUBJECT_ID IN (40, 30) ")
				.append(" AND SUBJECT_TYPE = '").append(escapeLiteral(type))
				.append("' ORDER BY SUBJECT_ID ");
		final ArrayList lstRoot = new ArrayList();
		sql = buf.toString();
		querySubjects(sql, lstRoot);

		final int count = lstRoot.size();
		for (int i = 0; i < count; i++) {
			item = (SubjectItem) lstRoot.get(i);

			buf.delete(0, buf.length());
			buf.append(sqlBase.toString());
			buf.append(" AND S.IS_SYSTEM='1' AND IFNULL(S.IS_HIDE,0)=0 ");
			buf.append(" AND S.UP_SUBJECT_ID = '").append(escapeLiteral(item.SUBJECT_ID))
					.append("'");
			buf.append(" ORDER BY S.SUBJECT_ID");
			sql = buf.toString();
			querySubjects(sql, item.items);

			if (item.items.size() > 0) {
				tree.add(item);
			}
		}

		return tree;
	}

	/**
	 * Returns the parent's name only when the parent is a system subject; when it is not, or no
	 * parent row exists, the customized label is returned. Only the first matching row is read.
	 */
	public static String getUpSubjectName(String SUBJECT_ID) {
		String result = SyncHelper.getStringById(R.string.sbj_customized);
		StringBuilder buf = new StringBuilder();
		buf.append("SELECT SUBJECT_NAME FROM SUBJECT ");
		buf.append(" WHERE SUBJECT_ID IN(SELECT UP_SUBJECT_ID FROM SUBJECT ");
		buf.append(" WHERE SUBJECT_ID='").append(escapeLiteral(SUBJECT_ID)).append("') ");
		buf.append(" AND IS_SYSTEM = '1'");

		Cursor cur = SqliteManager.query(buf.toString());
		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					cur.moveToFirst();
					result = cur.getString(0);
				}
			}
		} finally {
			CursorUtil.closeCursor(cur);
		}

		return result;
	}

	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. it's becomes
	 * it''s; null is returned as null.
	 */
	private static String escapeLiteral(final String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
