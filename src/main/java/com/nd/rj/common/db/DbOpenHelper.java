/*
 * SQLiteOpenHelper at schema version 1 with no cursor factory that delegates table creation to the
 * given DbOperations when the database file is first created; onUpgrade leaves the database
 * untouched.
 */
package com.nd.rj.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbOpenHelper extends SQLiteOpenHelper {
    private DbOperations operations;

    public DbOpenHelper(Context context, String s, DbOperations operations) {
        super(context, s, null, 1);
        this.operations = operations;
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase) {
        operations.onCreateTables(sqlitedatabase);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
        DbOperations current = operations;
    }
}
