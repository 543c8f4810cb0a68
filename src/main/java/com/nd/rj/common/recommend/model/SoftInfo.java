/*
 * Holds one recommended-software record in fields that mirror the software_recommend columns. The
 * fields are filled either through the setters or by parseFromJson from one server JSON object.
 * SoftDao.saveSoft reads them back through the getters. The JSON keys read in parseFromJson have
 * the same names as the table columns, so one spelling links the server data, this object and the
 * stored row. The class is Serializable, so instances can be written with Java serialization.
 */
package com.nd.rj.common.recommend.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SoftInfo implements Serializable {

    /**
     * nSoftId 主键
     */
    private int softId;

    /**
     * Filled from the JSON key nAppVersoin and written to the column of the same name.
     */
    private int appVersion;

    /**
     * 应用ID
     */
    private int appId;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 应用软件版本号
     */
    private int softVersion;

    /**
     * Filled from sTypeName; SoftDao escapes and quotes it when saving.
     */
    private String typeName;

    /**
     * Filled from nTypeSort as an int.
     */
    private int typeSort;

    /**
     * NSoftIdVersion 表示标识ID的版本
     */
    private int softIdVersion;

    /**
     * 软件ID排序码
     */
    private int softSort;

    /**
     * The fields from here through icoPathFlagTime are ints, each read with getInt from the key of
     * the same name with an n prefix, for example nOptFlag.
     */
    private int optFlag;

    private int previewPathFlag;

    private int previewPathFlagTime;

    private int icoPathFlag;

    private int icoPathFlagTime;

    /**
     * Filled from sShelves and stored in a varchar(100) column.
     */
    private String shelves;

    /**
     * Filled from nSoftInfoId and kept apart from softId, which is the table's primary key.
     */
    private int softInfoId;

    /**
     * 软件版本号
     */
    private String softVersionName;

    /**
     * 软件名称
     */
    private String softName;

    /**
     * 公司名称
     */
    private String company;

    /**
     * 预览图片地址
     */
    private String previewPath;

    /**
     * 软件包名
     */
    private String packageName;

    /**
     * 图标(icon)URL
     */
    private String icoPath;

    /**
     * 软件说明
     */
    private String describe;

    /**
     * 授权方式
     */
    private String license;

    /**
     * 下载地址
     */
    private String softUrl;

    /**
     * 评分
     */
    private float rating;

    /**
     * Filled from nSoftInfoversion; SoftDao writes it as the last value of the row.
     */
    private int softInfoVersion;

    /**
     * Read by SoftDao.saveSoft for the final column of the statement.
     */
    public final int getSoftInfoVersion() {
        return softInfoVersion;
    }

    public final int getSoftId() {
        return softId;
    }

    public final void setRating(float nrating) {
        this.rating = nrating;
    }

    public final void setSoftId(int nSoftId) {
        this.softId = nSoftId;
    }

    public final void setAppName(String sAppName) {
        this.appName = sAppName;
    }

    /**
     * 从JSON对象中获取数据
     * <p / >
     * <p / > 数据解析失败时返回 false。
     */
    public final boolean parseFromJson(JSONObject root) {

        // Stays false unless every key below is read, because it is set to true only after the
        // last read succeeds.
        boolean bResult = false;

        // Each getInt, getString or getDouble throws JSONException when its key is missing or its
        // value cannot be converted, and that ends the block at that key. Fields assigned before
        // the failing key keep their new values and later fields keep their old ones, so a false
        // result can leave the object partly updated.
        try {

            // nSoftId is read first, so a record without it is rejected before any other field
            // changes.
            softId = root.getInt("nSoftId");

            // The key spelling must match the server's, and the same name is used as the column in
            // SoftDao.
            appVersion = root.getInt("nAppVersoin");

            // 应用ID
            appId = root.getInt("nAppId");

            // 应用名称
            appName = root.getString("sAppName");

            // 应用软件版本号
            softVersion = root.getInt("nSoftVersoin");

            typeName = root.getString("sTypeName");

            typeSort = root.getInt("nTypeSort");

            // NSoftIdVersion 表示标识ID的版本
            softIdVersion = root.getInt("nSoftIdVersion");

            // 软件ID排序码
            softSort = root.getInt("nSoftSort");

            optFlag = root.getInt("nOptFlag");

            previewPathFlag = root.getInt("nPreviewPathFlag");

            previewPathFlagTime = root.getInt("nPreviewPathFlagTime");

            icoPathFlag = root.getInt("nIcoPathFlag");

            icoPathFlagTime = root.getInt("nIcoPathFlagTime");

            shelves = root.getString("sShelves");

            softInfoId = root.getInt("nSoftInfoId");

            // 软件版本号
            softVersionName = root.getString("sSoftversion");

            // 软件名称
            softName = root.getString("sSoftName");

            // 公司名称
            company = root.getString("sScompany");

            // 预览图片地址
            previewPath = root.getString("sPreviewPath");

            // 软件包名
            packageName = root.getString("sPackageName");

            // 图标(icon)URL
            icoPath = root.getString("sIcoPath");

            // 软件说明
            describe = root.getString("sDsescribe");

            // 授权方式
            license = root.getString("sLicense");

            // 下载地址
            softUrl = root.getString("sSoftUrl");

            // 评分
            rating = (float) root.getDouble("fRating");

            // This is the last key read; only after it succeeds is the result true.
            softInfoVersion = root.getInt("nSoftInfoversion");

            bResult = true;
        } catch (JSONException e) {
            // The error is only printed, so the caller learns of it through the false return.
            e.printStackTrace();
        }

        return bResult;
    }

    public final int getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public final void setTypeName(String stypeName) {
        typeName = stypeName;
    }

    public final int getAppId() {
        return appId;
    }

    public final void setAppId(int appId) {
        this.appId = appId;
    }

    public final void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setSoftVersionName(String strSoftversion) {
        softVersionName = strSoftversion;
    }

    public final void setSoftVersion(int softVersion) {
        this.softVersion = softVersion;
    }

    public final int getSoftVersion() {
        return softVersion;
    }

    public final void setSoftName(String strSoftname) {
        softName = strSoftname;
    }

    public final void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setSoftIdVersion(int softIdVersion) {
        this.softIdVersion = softIdVersion;
    }

    public final int getTypeSort() {
        return typeSort;
    }

    public final void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public final void setSoftSort(int softSort) {
        this.softSort = softSort;
    }

    public final int getSoftIdVersion() {
        return softIdVersion;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setOptFlag(int optFlag) {
        this.optFlag = optFlag;
    }

    public final int getSoftSort() {
        return softSort;
    }

    public final void setIcoPath(String icoPath) {
        this.icoPath = icoPath;
    }

    public final void setPreviewPathFlag(int previewPathFlag) {
        this.previewPathFlag = previewPathFlag;
    }

    public final int getOptFlag() {
        return optFlag;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    public final void setPreviewPathFlagTime(int previewPathFlagTime) {
        this.previewPathFlagTime = previewPathFlagTime;
    }

    public final int getPreviewPathFlag() {
        return previewPathFlag;
    }

    public final void setLicense(String license) {
        this.license = license;
    }

    public final void setIcoPathFlag(int icoPathFlag) {
        this.icoPathFlag = icoPathFlag;
    }

    public final int getPreviewPathFlagTime() {
        return previewPathFlagTime;
    }

    public final void setSoftUrl(String strSofturl) {
        softUrl = strSofturl;
    }

    public final void setIcoPathFlagTime(int icoPathFlagTime) {
        this.icoPathFlagTime = icoPathFlagTime;
    }

    public final int getIcoPathFlag() {
        return icoPathFlag;
    }

    public final void setSoftInfoId(int nSoftInfoId) {
        softInfoId = nSoftInfoId;
    }

    public final int getIcoPathFlagTime() {
        return icoPathFlagTime;
    }

    public final void setSoftInfoVersion(int nSoftInfoVersion) {
        softInfoVersion = nSoftInfoVersion;
    }

    public final String getShelves() {
        return shelves;
    }

    public final int getSoftInfoId() {
        return softInfoId;
    }

    public final String getSoftVersionName() {
        return softVersionName;
    }

    public final String getSoftName() {
        return softName;
    }

    public final String getCompany() {
        return company;
    }

    public final String getPreviewPath() {
        return previewPath;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getIcoPath() {
        return icoPath;
    }

    public final String getDescribe() {
        return describe;
    }

    public final String getLicense() {
        return license;
    }

    public final String getSoftUrl() {
        return softUrl;
    }

    public final float getRating() {
        return rating;
    }
}
