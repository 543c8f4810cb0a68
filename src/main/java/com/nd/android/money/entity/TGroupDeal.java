/*
 * Deal row extended with the display names of its deal type and of the contact who entered it.
 */
package com.nd.android.money.entity;

public class TGroupDeal extends TDeal {
	
	private static final long serialVersionUID = 1L;
	
	public String DEAL_TYPE_NAME    = "";//类别名称 
	public String DEAL_REG_CONTRACT_NAME    = "";//往来名称 	
}
