/*
 * Provides the database used by the recommendation code and creates its two tables. getInstance
 * lazily makes one RecommendDbHelper and returns it as DbOperations. getDbVersion opens the file
 * Config.cfg through a DbOpenHelper, passing this object as the callback, and records the context
 * in appContext. onCreateTables checks each table and calls createTable only for the ones that are
 * missing. The column names and order written here are what SoftDao and VersionDao write, and what
 * VersionDao reads by position.
 */
package com.nd.rj.common.recommend.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nd.resources.ResultCodes;
import com.nd.rj.common.db.BaseDbHelper;
import com.nd.rj.common.db.DbOpenHelper;
import com.nd.rj.common.db.DbOperations;

public final class RecommendDbHelper extends BaseDbHelper {

    /**
     * Holds the one instance, which both DAOs and SyncManager reach through getInstance.
     */
    private static DbOperations instance = null;
    /**
     * Set to the context passed to getDbVersion when that call opens the database.
     */
    public static Context appContext = null;

    private RecommendDbHelper() {
        tag = "CfgDBHelper";
    }

    public final static DbOperations getInstance() {
        if (instance == null) {
            instance = new RecommendDbHelper();
        }
        return instance;
    }

    /**
     * Any tableType other than software_recommend_version builds software_recommend, so an
     * unexpected name creates that table. Always returns 0, since failures surface only as
     * exceptions from execSQL.
     */
    private static int createTable(SQLiteDatabase db, String tableType) {
        int result = 0;
        StringBuilder sqlBuilder = new StringBuilder();

        sqlBuilder.delete(0, sqlBuilder.length());

        if (tableType.equals("software_recommend_version")) {

            sqlBuilder.append("create table software_recommend_version(");
            // nAppVersoin must stay first and nBaseHost second, because VersionDao.loadVersion
            // reads columns 0 and 1.
            sqlBuilder.append("nAppVersoin             integer(10) DEFAULT 1,");
            sqlBuilder.append("nBaseHost               varchar(200) DEFAULT NULL");
            sqlBuilder.append(");");

        } else {

            // Column names here must match SoftDao's column list exactly, or its REPLACE statement
            // fails.
            sqlBuilder.append("create table software_recommend(");
            // Making nSoftId the primary key is what lets SoftDao's REPLACE overwrite a record
            // with the same id instead of adding a second row.
            sqlBuilder.append("nSoftId \t\t\t\tint(11) PRIMARY KEY   UNIQUE NOT NULL       ,");
            sqlBuilder.append("nAppVersoin \t\t\tint(11)     DEFAULT 1,");
            sqlBuilder.append("nAppId \t\t\t\tint(11)     DEFAULT 1,");

            sqlBuilder.append("sAppName \t\t\tvarchar(200) DEFAULT NULL    ,");
            sqlBuilder.append("nSoftVersoin \t\tint(11)     DEFAULT 1,");
            sqlBuilder.append("sTypeName \t\t\tvarchar(200) DEFAULT NULL    ,");
            sqlBuilder.append("nTypeSort \t\t\tint(11)     DEFAULT 0     ,");

            sqlBuilder.append("nSoftIdVersion \t\tint(11)\t\tDEFAULT 1    ,");
            sqlBuilder.append("nSoftSort \t\t\tint(11)     DEFAULT 0    ,");
            sqlBuilder.append("nOptFlag \t\t\tint(11)     DEFAULT 0    ,");
            sqlBuilder.append("nPreviewPathFlag \tint(11) \t DEFAULT 0    ,");
            sqlBuilder.append("nPreviewPathFlagTime int(11) DEFAULT 0 ,");

            sqlBuilder.append("nIcoPathFlag \t\tint(11) DEFAULT 0,");
            sqlBuilder.append("nIcoPathFlagTime \tint(11) DEFAULT 0,");
            sqlBuilder.append("sShelves \t\t\tvarchar(100) DEFAULT NULL,");
            sqlBuilder.append("nSoftInfoId\t \t\tint(11)  DEFAULT 1 ,");
            sqlBuilder.append("sSoftversion \t\tvarchar(200) DEFAULT NULL,");

            sqlBuilder.append("sSoftName \t\t\tvarchar(200) DEFAULT NULL,");
            sqlBuilder.append("sScompany \t\t\tvarchar(500) DEFAULT NULL,");
            sqlBuilder.append("sPreviewPath \t\tvarchar(100) DEFAULT NULL,");
            sqlBuilder.append("sPackageName \t\tvarchar(200) DEFAULT NULL,");
            sqlBuilder.append("sIcoPath \t\t\tvarchar(100) DEFAULT NULL,");

            sqlBuilder.append("sDsescribe \t\t\tvarchar(2000) DEFAULT NULL,");
            sqlBuilder.append("sLicense \t\t\tvarchar(200) DEFAULT NULL,");
            sqlBuilder.append("sSoftUrl \t\t\tvarchar(500) DEFAULT NULL,");
            sqlBuilder.append("fRating \t\t\t\tfloat(9,3) DEFAULT '0.000',");
            sqlBuilder.append("nSoftInfoversion\t \tint(11)  DEFAULT 0 ");

            sqlBuilder.append(");");
        }

        db.execSQL(sqlBuilder.toString());

        return result;
    }

    @Override
    protected final int getDbVersion(Context context) {
        // Starts as DB_OPEN_FAILED and becomes 0 only once a writable database has been obtained.
        int result = ResultCodes.DB_OPEN_FAILED;

        // When a database is already held, the method only logs, and result keeps its initial
        // value.
        if (database == null) {
            close();
            helper = new DbOpenHelper(context, "Config.cfg", this);
            if (helper != null) {
                database = helper.getWritableDatabase();
                result = 0;

                currentUser = "Config.cfg";
                appContext = context;
            } else {
                Log.v(tag, currentUser + "Config.cfgopen db error");
            }
            currentUser = "Config.cfg";
        } else {
            Log.v(tag, currentUser + " is already open !");
        }

        return result;
    }

    /**
     * Checks each table separately, so a file that lacks only one table gets just that table
     * created, and rows in the other are kept.
     */
    @Override
    public final void onCreateTables(SQLiteDatabase db) {

        // 1. 检测表
        if (!tableExists(db, "software_recommend_version")) {
            createTable(db, "software_recommend_version");
        }

        if (!tableExists(db, "software_recommend")) {
            createTable(db, "software_recommend");
        }
    }
}
