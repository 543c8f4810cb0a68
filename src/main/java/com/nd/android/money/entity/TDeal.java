/*
 * Serializable deal row: ids for the deal and its account, currency, type, code, description,
 * subjects, cash change, date, entering contact and shop.
 */
package com.nd.android.money.entity;

import java.io.Serializable;

public class TDeal extends TNDBaseClass  implements Serializable  {

	private static final long serialVersionUID = 1L;
	
	public String DEAL_ID    = "";//ID
	public String ACCOUNTID    = "";// 账本ID 
	public String TRUCK    = "";
	public String MONEY_TYPE    = "";// 单据所属币种
	public String DEAL_TYPE    = "";// 单据大项目（所得 或 所支等） 
	public String DEAL_CODE    = "";// 单据编码 
	public String DEAL_DESC    = "";// 说明 
	public String SUBJECTS    = "";
	public double CASH_CHANGE;
	public String DEAL_DATE    = "1900-01-01";
	public String DEAL_REG_CONTACT_ID    = "";//录入人
	public String SHOP_ID;
	
	/**
	 * Sets STATE to empty; SHOP_ID has no default and starts null, unlike the other string fields.
	 */
	public TDeal(){
		this.STATE = "";
	}
}
