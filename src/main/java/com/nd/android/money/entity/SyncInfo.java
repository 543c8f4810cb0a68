/*
 * Sync authorisation result with an end time, sync type, monthly sync limits and a list of sync
 * entries.
 */
package com.nd.android.money.entity;

import java.util.ArrayList;

public class SyncInfo extends TNDBaseClass {
	//返回变量
	public String END_TIME = "";
	public int AUTH_SYNC_TYPE;
	public int MONTH_MAX_SYNC;
	public int MONTH_LEAVE_SYNC;
	
	public ArrayList synList = new ArrayList();
	
	/**
	 * True only when the inherited STATE is exactly "10A"; the default empty STATE gives false.
	 */
	public boolean IsAllowSync(){
		return this.STATE.equals("10A");
	}
}
