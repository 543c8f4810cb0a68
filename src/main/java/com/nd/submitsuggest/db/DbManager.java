/*
 * Binds a Database and supplies the suggestion DAO built on it.
 */
package com.nd.submitsuggest.db;

public interface DbManager {
	void setDatabase(Database db);
	SuggestDao getDao();
}
