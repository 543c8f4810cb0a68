/*
 * Extension value on an account, one typed value keyed by its spec id and linked by account id.
 */
package com.nd.android.money.entity;

public class TAccountExt extends TNDBaseClass {
	public String ACCOUNT_EXT_ID = "";//ID 
	public String ACCOUNTID = "";//账本ID 
	public int ACCOUNT_EXT_SPEC_ID;//扩展类型ID 
	public String VAL = "";//值 
}
