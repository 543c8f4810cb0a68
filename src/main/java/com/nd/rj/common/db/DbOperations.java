/*
 * Contract for a database wrapper: SQL run with a result code, cursor queries, transactions ended
 * by a result code, version lookup, and table creation.
 */
package com.nd.rj.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract interface DbOperations {
    public abstract int execSql(String s);

    public abstract void endTransaction(int i);

    public abstract void onCreateTables(SQLiteDatabase sqlitedatabase);

    public abstract int getVersion(Context context);

    public abstract Cursor query(String s);

    public abstract void beginTransaction();
}
