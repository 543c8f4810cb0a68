/*
 * Abstracts a SQL store: open by name, check whether a table exists, query for a Cursor and run
 * statements.
 */
package com.nd.submitsuggest.db;

import android.database.Cursor;

public interface Database
{
	public boolean open(String db);

	public boolean tableExists(String tabnm);

	public Cursor query(String str_sql, String[] arg_value);

	public boolean execSqlWithArgs(String str_sql, Object[] arg_value);

	public boolean execSql(String str_sql);
}
