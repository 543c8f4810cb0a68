/*
 * SQLiteOpenHelper pinned at version 1 whose onCreate and onUpgrade change no schema, so the
 * tables come from CfgDatabase's SQL or from a copied asset file. The callback is only stored.
 */
package com.nd.android.money.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CfgOpenHelper extends SQLiteOpenHelper {
	
	private DbCallback callback;
	
	private static final int CURRENT_VERSION = 1;
	
	public CfgOpenHelper(Context context, String name, DbCallback callback) {		
        super(context, name, null, CURRENT_VERSION);
        this.callback = callback; 
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DbCallback callback = this.callback;
	}

}
