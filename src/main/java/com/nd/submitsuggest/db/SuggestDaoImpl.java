/*
 * Maps SuggestItem objects to and from rows of the SuggestInfo table through the Database handed
 * to setDatabase. That call must come before insert or update, which use the database without
 * checking it. Writes go through execSqlWithArgs with bound parameters. Reads select the six
 * shared columns and append one new SuggestItem per row to the caller's list.
 */
package com.nd.submitsuggest.db;

import android.database.Cursor;

import com.nd.submitsuggest.model.SuggestItem;

import java.util.List;

/**
 * Reads and writes suggestions in the SuggestInfo table that DbManagerImpl creates.
 */
final class SuggestDaoImpl implements SuggestDao {
	private Database database = null;

	/**
	 * Column order used both for the insert placeholders and for the positional reads 0 to 5 in
	 * query, so a change here must match both.
	 */
	private static final String COLUMNS = "questno, quest, flag, ask_time, answer_time, answer";

	@Override
	public final void setDatabase(Database db) {
		this.database = db;
	}

	@Override
	public final boolean insert(SuggestItem temp) {
		return database.execSqlWithArgs("insert into SuggestInfo(" + COLUMNS
				+ ") values(?, ?, ?, ?, ?, ?)", new Object[] { temp.getQuestionNo(),
				temp.getQuestion(), temp.getFlag(), temp.getSubmitTime(),
				temp.getAnswerTime(), temp.getAnswer() });
	}

	@Override
	public final boolean insertAll(List temp) {
		boolean ret = true;
		for (int i = 0; i < temp.size(); i++) {
			// insert is evaluated before && so every item is tried even after a failure; the
			// result is true only if all succeeded, and true for an empty list.
			ret = insert((SuggestItem) temp.get(i)) && ret;
		}
		return ret;
	}

	/** Writes the answer into the row with the item's question number. */
	@Override
	public final boolean update(SuggestItem temp) {
		return database.execSqlWithArgs(
				"update SuggestInfo set flag = ?, answer = ?, answer_time = ? where questno = ?",
				new Object[] { temp.getFlag(), temp.getAnswer(), temp.getAnswerTime(),
						temp.getQuestionNo() });
	}

	@Override
	public final boolean updateAll(List temp) {
		boolean ret = true;
		for (int i = 0; i < temp.size(); i++) {
			// Same rule as insertAll: every item is updated, and one failure makes the result
			// false.
			ret = update((SuggestItem) temp.get(i)) && ret;
		}
		return ret;
	}

	/** Every suggestion, the newest first. */
	@Override
	public final boolean queryAll(List items) {
		return query("select " + COLUMNS + " from SuggestInfo order by IdSuggestInfo desc",
				null, items);
	}

	/** The suggestions that have no answer yet (flag 0). */
	@Override
	public final boolean queryUnanswered(List items) {
		return query("select " + COLUMNS
				+ " from SuggestInfo where flag = ? order by IdSuggestInfo desc",
				new String[] { "0" }, items);
	}

	private boolean query(String sql, String[] args, List items) {
		if (database == null) {
			return false;
		}
		// A null cursor counts as a failed query, while an empty result returns true and adds
		// nothing.
		Cursor cursor = database.query(sql, args);
		if (cursor == null) {
			return false;
		}
		try {
			while (cursor.moveToNext()) {
				SuggestItem item = new SuggestItem();
				item.setQuestionNo(cursor.getString(0));
				item.setQuestion(cursor.getString(1));
				item.setFlag(cursor.getInt(2));
				item.setSubmitTime(cursor.getString(3));
				item.setAnswerTime(cursor.getString(4));
				item.setAnswer(cursor.getString(5));
				items.add(item);
			}
		} finally {
			// finally closes the cursor even when reading a row throws.
			cursor.close();
		}
		return true;
	}
}
