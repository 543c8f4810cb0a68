/*
 * Holds one Database and hands out a single lazily built SuggestDao bound to it; setDatabase also
 * creates the SuggestInfo table when it is missing.
 */
package com.nd.submitsuggest.db;

public final class DbManagerImpl implements DbManager{
	private Database database = null;
	private SuggestDao dao = null;

	@Override
	public final SuggestDao getDao() {
		// The DAO is bound only at creation, so a later setDatabase never reaches it.
		if(dao == null){
			dao = new SuggestDaoImpl();
			dao.setDatabase(database);
		}
		return dao;
	}
	@Override
	public final void setDatabase(Database ndb) {
		this.database = ndb;
		if(this.database != null && !this.database.tableExists("SuggestInfo"))
		{
			database.execSql("Create  TABLE SuggestInfo("
					+ "[IdSuggestInfo] integer PRIMARY KEY ASC AUTOINCREMENT," 
					+ "[questno] varchar(50)," 
					+ "[quest] varchar(1000)," 
					+ "[flag] int," 
					+ "[ask_time] datetime," 
					+ "[answer_time] datetime," 
					+ "[answer] varchar(1000));");
		}
	}
}
