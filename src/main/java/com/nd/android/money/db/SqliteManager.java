/*
 * Keeps one SQLite database open in a static handle for raw SQL access. open2 seeds a missing
 * database file by copying the NdMoney.dat asset, then opens it through CfgOpenHelper and records
 * its name. query, execute and the transaction helpers all use that handle, so open2 must succeed
 * first. close and deleteDatabase release the handle so that a later open2 reopens it.
 */
package com.nd.android.money.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nd.android.money.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * sqlite数据库存取管理类
 */
public final class SqliteManager {
	private static SQLiteDatabase database = null;
    private static CfgOpenHelper openHelper = null;
	private static String logTag = "SqliteHelper";
	public static Context appContext;
    /**
     * Empty until open2 opens a file; while it is empty, deleteDatabase deletes nothing and
     * returns true.
     */
    public static String currentDbName = "";

    public static int open2(Context context, String dbName) {
        appContext = context;
        int ret = 0;

        File database = appContext.getDatabasePath(dbName);
        // After a copy the handle is cleared so that the new file is opened below; if the copy
        // failed, its error id is returned at once.
        if (!database.exists()) {
            ret = copyFromAssets(dbName);
            SqliteManager.database = null;
            if (ret != 0)
                return ret;
        }

        // When a handle is already open, open2 keeps it and leaves currentDbName unchanged, even
        // for a different dbName.
        if (SqliteManager.database == null) {
        	openHelper = new CfgOpenHelper(appContext, dbName, new SqliteDbCallback());
        	SqliteManager.database = openHelper.getWritableDatabase();
            currentDbName = dbName;
        }

        return ret;
    }

	public static Cursor query(String sqlcmd) {
		Cursor cur = null;
		try {
			cur = database.rawQuery(sqlcmd, null);
		} catch (SQLException e) {
			Log.v(logTag, e.getMessage() + " sqlcmd=" + sqlcmd);
		}
		return cur;
	}

	/**
	 * Query with its values passed as selection arguments.
	 */
	public static Cursor query(String sqlcmd, String[] args) {
		Cursor cur = null;
		try {
			cur = database.rawQuery(sqlcmd, args);
		} catch (SQLException e) {
			Log.v(logTag, e.getMessage() + " sqlcmd=" + sqlcmd);
		}
		return cur;
	}

	/**
	 * Skipping begin inside an open transaction makes nested calls join the outer one, which a
	 * single endTransaction then finishes.
	 */
	public static void beginTransaction() {
		if (!database.inTransaction())
			database.beginTransaction();
	}

	public static void endTransaction(boolean isRollback) {
		if (database.inTransaction()) {
			// Without setTransactionSuccessful, endTransaction rolls the changes back.
			if (!isRollback)
				database.setTransactionSuccessful();
			 database.endTransaction();
		}
	}

	/**
	 * 执行SQL语句
	 */
	public static int execute(String sqlcmd) {
		int ret = 0;
		try {
			database.execSQL(sqlcmd);
		} catch (SQLException e) {
			Log.v(logTag, e.getMessage() + " sqlcmd=" + sqlcmd);
            ret = R.string.txt_database_operate_error;
		}
		return ret;
	}

    public static boolean deleteDatabase() {
        boolean ret = true;
        if (!currentDbName.equals("")) {
            // The helper is closed before the delete so the file is no longer held open.
            openHelper.close();
            database = null;
            ret = appContext.deleteDatabase(currentDbName);
        }

        return ret;
    }

    private static int copyFromAssets(String dbName) {
        int result = 0;
        int byteread = 0;
        // 从assets/NdMoney.dat复制初始数据库
        File database = appContext.getDatabasePath(dbName);
        if (!database.exists()) {
            try {
                InputStream inStream = appContext.getAssets().open(
                        "NdMoney.dat");
                FileOutputStream fs = new FileOutputStream(database.getPath());

                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            } catch (Exception e) {
                result = R.string.txt_backup_file_copy_error;
                // Removes a partly written file so the next open2 retries the copy instead of
                // opening that file.
                database.delete();
            }
        }

        return result;
    }

    public static void close(){
        if (openHelper != null){
        	openHelper.close();
        	database=null;
        }
    }

}
