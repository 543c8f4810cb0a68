/*
 * Opens a named SQLite file at schema version 1 with the default cursor factory; the create and
 * upgrade hooks do nothing, so tables come from execSql calls.
 */
package com.nd.submitsuggest.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DbOpenHelper extends SQLiteOpenHelper
{
	
	DbOpenHelper(Context ctx,String databaseName)
	{
		super(ctx,databaseName,null,1);
		}
		@Override
		public final void onCreate(SQLiteDatabase sdb) 
		{

		}	
		
		@Override
		public final void onUpgrade(SQLiteDatabase sdb, int v1, int v2) 
		{

		}
}
