package com.nd.submitsuggest.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class SqliteDb implements Database
{

	// ******************************************************************/
	// Variable Decalare
	// ******************************************************************/
	private final int maxRows = 4 * 100000;

	private Context context = null;

	private SQLiteDatabase database = null;

	private DbOpenHelper helper = null;

	/**
	 * Set only by open; every query and exec checks it and just logs when false.
	 */
	boolean opened = false;

	public SqliteDb(Context ctx)
	{
		this.context = ctx;
	}

	/**
	 * Run Sql with conditions and return a cursor
	 * @param str_sql
	 *            SQL Str
	 * @param conditions
	 *            Input conditions
	 * @return Cursor, or null on error
	 */
	@Override
	public final Cursor query(String str_sql, String[] conditions)
	{
		// Stays null when the database is not opened or the SQL fails, so callers must check
		// before reading.
		Cursor cursor = null;
		if (opened)
		{
			try
			{
		    	database = helper.getWritableDatabase();
				cursor = database.rawQuery(str_sql, conditions);
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
		else 
		{
			Log.e("DbSqliteBase","You don't open database ,so Calling RawQuery error ");
		}
		return cursor;
	}

	/** 
	 * open database
	 * @return true:open success  false:open error
	 */
	@Override
	public final boolean open(String db)
	{
		// Calling open again replaces the helper; an SQLException leaves opened false and returns
		// false.
		try
		{
			helper = new DbOpenHelper(context, db);
			database = helper.getWritableDatabase();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			opened = false;
			return false;
		}
		opened = true;
		return true;
	}

	/**
	 * execute Sql with Conditions
	 * @param str_sql
	 *            SQL Str
	 * @param obj
	 *            Object []
	 * @return true:execute success false:execute error
	 */
	@Override
	public final boolean execSqlWithArgs(String str_sql, Object[] obj)
	{
		// Failures are only printed, so the false return is the caller's only signal.
		boolean succ = false;
		if (opened)
		{
			try
			{
				database.execSQL(str_sql, obj);
				succ = true;
			}
			catch (SQLException exc)
			{
				exc.printStackTrace();
			}
		}
		else 
		{
			Log.e("DbSqliteBase","You don't open database ,so Calling RunSql error ");
		}
		return succ;
	}

	/**
	 * execute Sql
	 * @param str_sql
	 *            SQL Str
	 * @return true:execute success false:execute error
	 */
	@Override
	public final boolean execSql(String str_sql)
	{
		boolean succ = false;
		if (opened)
		{
			try
			{
				database.execSQL(str_sql);
				succ = true;
			}
			catch (SQLException exc)
			{
				exc.printStackTrace();
			}
		}
		else 
		{
			Log.e("DbSqliteBase","You don't open database ,so Calling RunSql error ");
		}
		return succ;
	}

	@Override
	public final boolean tableExists(String tabnm)
	{
		// count(*) always yields exactly one row; a null cursor from a failed query counts as the
		// table being absent.
		Cursor cursor = this.query(
				"select count(*) as number from sqlite_master where type='table' and name=? ", new String[]
				{ tabnm });
		int count = 0;
		while (cursor != null && cursor.moveToNext())
		{
			count = cursor.getInt(0);
			}
		if (cursor != null)
		{
			cursor.close();
		}
	    return count!=0;
	}
}
