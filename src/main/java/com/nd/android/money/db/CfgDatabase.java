/*
 * Opens the NdMoney.cfg database in the app's database directory and exposes it through one static
 * handle for raw SQL. On first run, when the file does not exist, it creates the file and issues
 * CREATE TABLE statements for books, users, a data dictionary and advice entries. Later runs open
 * the existing file through CfgOpenHelper, whose onCreate adds nothing. query and execute log any
 * SQLException and return null or a string resource id instead of throwing, and both need
 * initDatabase to have run first.
 */
package com.nd.android.money.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nd.android.money.R;

import java.io.File;

/**
 * cfg数据库入口
 */
final public class CfgDatabase {
	/**
	 * Null until initDatabase runs; query and execute use it directly and throw
	 * NullPointerException if they are called before that.
	 */
	public static SQLiteDatabase database = null;
	public static Context appContext;
	private static String logTag = "CfgHelper";
	private static CfgOpenHelper helper = null;

	/**
	 * 初始化CFG数据库实例
	 */
	public static int initDatabase(Context context) {
        int ret = 0;
		String dbName = "NdMoney.cfg";
		appContext = context.getApplicationContext();
		// This local File shadows the static field, which is why the handle is written as
		// CfgDatabase.database below.
		File database = appContext.getDatabasePath(dbName);
		if (!database.exists()) {
			// The handle must be assigned before the execute calls below, because all of them go
			// through it.
			CfgDatabase.database = appContext.openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null);

			StringBuilder sb = new StringBuilder(500);
			/**
			 * 建立帐套表
			 */
			sb.append("Create TABLE ACCOUNT_BOOK( ");
			sb.append("ACCOUNT_BOOK_ID INTEGER NOT NULL,");// 帐套ID
			sb.append("USER_ID bigint,                ");// USER_ID
			sb.append("ACCOUNT_BOOK_NAME VARCHAR(300), ");// 帐套名称
			sb.append("LOCAL_PATH VARCHAR(300),        ");// 本地路径
			sb.append("LAST_OPEN_DT DATETIME,          ");// 上次打开时间
			sb.append("BACKUP_PATH VARCHAR(100),       ");// 远程备份路径
			sb.append("BACKUP_DT DATETIME,             ");// 上次备份时间
			sb.append("BOOK_PWD VARCHAR(100),          ");// 帐套密码
			sb.append("Primary Key(ACCOUNT_BOOK_ID)  ");
			sb.append(");");
			execute(sb.toString());

			/**
			 * 建立人员信息
			 */
			sb = new StringBuilder(500);
			sb.append(" Create TABLE USERINFO(    ");
			sb.append("USER_ID bigint NOT NULL,   ");
			sb.append("USER_NAME VARCHAR(300),    ");
			sb.append("USER_PASS VARCHAR(300),    ");
			sb.append("CREATE_DT DATETIME,        ");
			sb.append("UPDATE_CHECK VARCHAR(100),");
			sb.append("LAST_LOGIN_DT DATETIME,    ");
			sb.append("LOGIN_TYPE VARCHAR(100),   ");
			sb.append("ISSAVEACCOUNT VARCHAR(10), ");
			sb.append("AUTH_TIME DATE, ");
			sb.append("Primary Key(USER_ID)     ");
			sb.append("); ");
			execute(sb.toString());

			/**
			 * 建立数据字典表
			 */
			sb = new StringBuilder(900);
			// Square brackets quote identifiers in SQLite; this table declares no primary key.
			sb.append(" Create TABLE MONEY_DICT(    ");
			sb.append(" [TABLE_NAME] VARCHAR(100)   ");// 表名
			sb.append(",[COL_NAME] VARCHAR(100)     ");// 列名
			sb.append(",[COL_DESC] VARCHAR(100)     ");// 列描述
			sb.append(",[VAL1] VARCHAR(300)         ");// 值1
			sb.append(",[VAL1_DESC] VARCHAR(100)    ");// 值1描述
			sb.append(",[VAL2] VARCHAR(100)         ");// 值2
			sb.append(",[VAL2_DESC] VARCHAR(100)    ");// 值2描述
			sb.append(",[VAL3] VARCHAR(100)         ");// 值3
			sb.append(",[VAL3_DESC] VARCHAR(100)    ");// 值3描述
			sb.append(",[VAL4] VARCHAR(100)         ");// 值4
			sb.append(",[VAL4_DESC] VARCHAR(100)    ");// 值4描述
			sb.append(",[COMMON_TYPE] VARCHAR(100)  ");// 分类
			sb.append(",[IS_HIDE] INTEGER           ");// 是否隐藏
			sb.append(",[ISSYSTEM] VARCHAR(100)     ");// isSystem
			sb.append(",[STATE] VARCHAR(100)        ");// STATE
			sb.append(",[STATE_DATE] DATE           ");// STATE_DATE
			sb.append(",[UPDATE_CHECK] VARCHAR(1000)");
			sb.append("); ");
			execute(sb.toString());
			
			/**
			 * 建立建议表
			 */
			sb = new StringBuilder(300);
			sb.append("create table ADVISE_INFO                     ");// 表名
			sb.append("(                                            ");
			sb.append("   UAP_UID              bigint,              ");
			sb.append("   QUEST_NO             varchar(40) not null,");
			sb.append("   QUEST                text,                ");
			sb.append("   ASK_TIME             datetime,            ");
			sb.append("   ANSWER               text,                ");
			sb.append("   ANSWER_TIME          datetime,            ");
			sb.append("   FLAG                 bit,                 ");
			sb.append("   primary key (QUEST_NO)                    ");
			sb.append(");                                           ");
			// ret keeps only the result of this last statement; failures of the earlier tables are
			// logged by execute but not returned.
			ret = execute(sb.toString());
		} else {
			// A repeat call while a handle is open reuses that handle instead of opening another.
			if (CfgDatabase.database == null) {
				helper = new CfgOpenHelper(appContext, dbName,
                        new CfgDbCallback());
				CfgDatabase.database = helper.getWritableDatabase();
			}
		}

		return ret;
	}

	/**
	 * Returns null when rawQuery throws SQLException, so callers must check for null; a returned
	 * cursor is theirs to close.
	 */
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
	 * execute sql command, no return value
	 */
	public static int execute(String sqlcmd) {
		int ret = 0;
		try {
			database.execSQL(sqlcmd);
		} catch (SQLException e) {
			Log.v(logTag, e.getMessage() + " sqlcmd=" + sqlcmd);
            // The error value is a string resource id that callers can show as a message; 0 means
            // success.
            ret = R.string.txt_database_operate_error;
		}
		return ret;
	}

}
