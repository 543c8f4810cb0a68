/*
 * Records the platform and time of one sync as strings, both empty by default.
 */
package com.nd.android.money.entity;

public class SyncLog extends TNDBaseClass {
	public String PLATFORM = "";
	public String SYNC_TIME = "";
}
