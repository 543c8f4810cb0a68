/*
 * Account info extended with an administrator's id and name, the last activity and the last cash
 * change, for listing a group.
 */
package com.nd.android.money.entity;

public class GroupItem extends TAccountInfo {
	
	private static final long serialVersionUID = 1L;
	
	public String ADMIN_ID;
	public String ADMIN_NAME;
	public String LAST_ACITVE;
	public double LAST_CASH_CHANGE;

    public GroupItem(){
    	
    }


}
