/*
 * Implements DbOperations on top of an SQLiteDatabase that a subclass supplies through the
 * protected database field, which starts out null. execSql, query, beginTransaction and
 * endTransaction all dereference that field, so the subclass must set it before any of them is
 * called. getVersion hands off to the subclass's getDbVersion. close() closes the helper if one is
 * set and clears the user and database references, so the database has to be set again before
 * further use.
 */
package com.nd.rj.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nd.resources.ResultCodes;

public abstract class BaseDbHelper implements DbOperations {

    /** 数据库连接 */
    protected SQLiteDatabase database;
    protected DbOpenHelper   helper;
    protected String         tag             = "BaseDBHelper";
    protected String         currentUser;

    public BaseDbHelper() {
        helper = null;
        database = null;
        currentUser = null;
    }

    private static void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    /**
     * Counts sqlite_master rows of type 'table' with the given name, which is passed as a bound
     * argument rather than spliced into the SQL. Returns true only when that count is positive,
     * and the cursor is closed in finally even on the early return for an empty cursor.
     */
    public static boolean tableExists(SQLiteDatabase sqlitedatabase, String s) {
        Cursor cursor = null;
        cursor = sqlitedatabase.rawQuery(
            "select count(*) as number from sqlite_master where type='table' and name=?",
            new String[] { s });
        if (cursor == null) {
            closeCursor(cursor);
            return false;
        }
        boolean flag = true;
        try {
            if (cursor.getCount() <= 0)
                return false;
            cursor.moveToFirst();
            if (cursor.getInt(0) <= 0)
                flag = false;
        }
        finally {
            closeCursor(cursor);
        }
        return flag;
    }

    /**
     * Failures are logged together with the SQL and swallowed, so query() returns null instead of
     * throwing, and callers must check for a null cursor.
     */
    private Cursor rawQuery(String s) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(s, null);
        }
        catch (Exception ex) {
            Log.v(tag, ex.getMessage() + " sqlcmd=" + s);
        }
        return cursor;
    }

    protected abstract int getDbVersion(Context context);

    /**
     * Returns 0 on success, or ResultCodes.SQL_ERROR when the statement throws SQLException.
     */
    @Override
    public final int execSql(String s) {
        int i = 0;
        try {
            database.execSQL(s);
        }
        catch (SQLException sqlexception) {
            Log.v(tag, sqlexception.getMessage() + " sqlcmd=" + s);
            i = ResultCodes.SQL_ERROR;
        }
        return i;
    }

    /**
     * Commits only when i is 0; any other code ends the transaction without marking it successful,
     * which rolls it back. Does nothing when no transaction is open.
     */
    @Override
    public final void endTransaction(int i) {
        if (database.inTransaction()) {
            if (i == 0)
                database.setTransactionSuccessful();
            database.endTransaction();
        }
    }

    @Override
    public final int getVersion(Context context) {
        return getDbVersion(context);
    }

    @Override
    public final Cursor query(String s) {
        return rawQuery(s);
    }

    /**
     * Starts a transaction only if none is active, so nested begin calls share one transaction and
     * the first endTransaction closes it.
     */
    @Override
    public final void beginTransaction() {
        if (!database.inTransaction())
            database.beginTransaction();
    }

    public final void close() {
        if (helper != null)
            helper.close();
        currentUser = null;
        database = null;
    }

}
