/*
 * Carries the version number and base host that are saved in and read from the version table.
 */
package com.nd.rj.common.recommend.model;

public final class VersionInfo {
    public String baseHost = "";
    /**
     * Starts at 1, which is the value loadVersion returns when it reads no row.
     */
    public int appVersion = 1;

}
