/*
 * Serializable account record with id, spec flag, name, currency, description, registration date,
 * balance and a currency description; its fields load by name through the base-class loaders.
 */
package com.nd.android.money.entity;

import com.nd.android.money.common.CommonConstants;

import java.io.Serializable;

public class TAccountInfo extends TNDBaseClass  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String ACCOUNTID  = "";//账本ID
	public int ACCOUNT_SPEC_ID;//账本特殊标记
	public String ACCOUNT_NAME  = "";//账本名称
	public String MONEY_TYPE  = "";//货币类型
	public String ACCOUNT_DESC  = "";//账本说明
	public String REG_DT  = "1900-01-01" ; //注册日期
	public double BALANCE ;
	
	public String MONEY_TYPE_DESC  = "";
	
	public TAccountInfo(){
		// A new account starts in the CommonConstants.authStateA state instead of the empty
		// default STATE.
		STATE = CommonConstants.authStateA;
	}
}
