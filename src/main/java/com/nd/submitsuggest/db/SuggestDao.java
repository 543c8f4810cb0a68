/*
 * Stores and reads suggestion records; the two query methods fill the caller's list and report
 * success as a boolean.
 */
package com.nd.submitsuggest.db;

import com.nd.submitsuggest.model.SuggestItem;

import java.util.List;

public interface SuggestDao {
	void setDatabase(Database db);
	boolean insert( SuggestItem temp);
	boolean insertAll( List temp);
	boolean update( SuggestItem temp);
	boolean updateAll(List temp);
	boolean queryAll(List items);
	boolean queryUnanswered(List items);
}
