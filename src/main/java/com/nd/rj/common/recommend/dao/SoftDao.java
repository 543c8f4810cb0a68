/*
 * Saves one recommended-software record from a SoftInfo into the software_recommend table. It
 * builds a single REPLACE INTO statement as text and runs it on the shared database object from
 * RecommendDbHelper. getInstance creates one SoftDao lazily, and that instance keeps the database
 * object in its field. String values go through escapeSql before they are quoted, while numbers
 * are appended as Java renders them. The column list and the value list are kept in the same
 * order, so a new column must be added at the same position in both.
 */
package com.nd.rj.common.recommend.dao;

import com.nd.rj.common.db.DbOperations;
import com.nd.rj.common.recommend.db.RecommendDbHelper;
import com.nd.rj.common.recommend.model.SoftInfo;

public final class SoftDao {

    /**
     * Set once in the constructor from RecommendDbHelper.getInstance(), which returns one shared
     * object, so both DAOs and SyncManager work on the same database.
     */
    private DbOperations store = null;

    private static SoftDao instance = null;

    private SoftDao() {
        store = RecommendDbHelper.getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public final static SoftDao getInstance() {
        if (instance == null) {
            instance = new SoftDao();
        }
        return instance;
    }

    // Doubles single quotes so a value cannot end the SQL string literal.
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil, which SQLite reads back as O'Neil inside the
        // quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns whatever store.execSql returns for the statement. nSoftId is the table's primary
     * key, so REPLACE removes any row with the same softId and inserts this one, and saving the
     * same record twice leaves one row.
     */
    public final int saveSoft(SoftInfo softInfo) {

        StringBuffer sqlSentence = new StringBuffer();

        // 拼接sql语句
        sqlSentence.append("replace Into software_recommend(");
        // There are 27 columns in all; the trailing markers count positions, so sTypeName is the
        // 6th and nOptFlag the 10th.
        sqlSentence.append("nSoftId,");// 1
        sqlSentence.append("nAppVersoin,");
        sqlSentence.append("nAppId,");
        sqlSentence.append("sAppName,");
        sqlSentence.append("nSoftVersoin,");

        sqlSentence.append("sTypeName,");// 6
        sqlSentence.append("nTypeSort,");
        sqlSentence.append("nSoftIdVersion,");
        sqlSentence.append("nSoftSort,");

        sqlSentence.append("nOptFlag,");// 10
        sqlSentence.append("nPreviewPathFlag,");
        sqlSentence.append("nPreviewPathFlagTime,");
        sqlSentence.append("nIcoPathFlag,");

        sqlSentence.append("nIcoPathFlagTime,");
        sqlSentence.append("sShelves,");
        sqlSentence.append("nSoftInfoId,");
        sqlSentence.append("sSoftversion,");

        sqlSentence.append("sSoftName,");
        sqlSentence.append("sScompany,");
        sqlSentence.append("sPreviewPath,");
        sqlSentence.append("sPackageName,");
        sqlSentence.append("sIcoPath,");

        sqlSentence.append("sDsescribe,");
        sqlSentence.append("sLicense,");
        sqlSentence.append("sSoftUrl,");
        sqlSentence.append("fRating,");
        sqlSentence.append("nSoftInfoversion");
        sqlSentence.append(") values (");

        // Values follow the column order exactly, down to the 27th value, getSoftInfoVersion,
        // which pairs with nSoftInfoversion.
        sqlSentence.append(" " + softInfo.getSoftId() + " ,");
        sqlSentence.append(" " + softInfo.getAppVersion() + " ,");
        sqlSentence.append(" " + softInfo.getAppId() + " ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getAppName()) + "' ,");

        sqlSentence.append(" " + softInfo.getSoftVersion() + " ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getTypeName()) + "' ,");
        sqlSentence.append(" " + softInfo.getTypeSort() + " ,");
        sqlSentence.append(" " + softInfo.getSoftIdVersion() + " ,");

        sqlSentence.append(" " + softInfo.getSoftSort() + " ,");
        sqlSentence.append(" " + softInfo.getOptFlag() + " ,");
        sqlSentence.append(" " + softInfo.getPreviewPathFlag() + " ,");
        sqlSentence.append(" " + softInfo.getPreviewPathFlagTime() + " ,");

        sqlSentence.append(" " + softInfo.getIcoPathFlag() + " ,");
        sqlSentence.append(" " + softInfo.getIcoPathFlagTime() + " ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getShelves()) + "' ,");
        sqlSentence.append(" " + softInfo.getSoftInfoId() + " ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getSoftVersionName()) + "' ,");

        sqlSentence.append(" '" + escapeSql(softInfo.getSoftName()) + "' ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getCompany()) + "' ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getPreviewPath()) + "' ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getPackageName()) + "' ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getIcoPath()) + "' ,");

        sqlSentence.append(" '" + escapeSql(softInfo.getDescribe()) + "' ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getLicense()) + "' ,");
        sqlSentence.append(" '" + escapeSql(softInfo.getSoftUrl()) + "' ,");
        // The float is rendered by string concatenation, so a rating of 4.5f is written as 4.5.
        sqlSentence.append(" " + softInfo.getRating() + " ,");
        // The last value has no trailing comma, matching the column list, whose last entry also
        // has none.
        sqlSentence.append(softInfo.getSoftInfoVersion() + " ");

        sqlSentence.append(" ) ");

        return store.execSql(sqlSentence.toString());
    }
}
