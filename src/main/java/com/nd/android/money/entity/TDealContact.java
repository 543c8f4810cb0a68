/*
 * Links a deal to a contact, with a contact type, a special value and an update check; all fields
 * start empty.
 */
package com.nd.android.money.entity;

public class TDealContact extends TNDBaseClass {
	public String DEAL_CONTACT_ID    = "";//ID 
	public String CONTRACT_ID    = "";//往来人ID 
	public String DEAL_ID    = "";//流水ID 
	public String DEAL_CONTACT_TYPE    = "";
	public String VAL    = "";//特殊值 
	public String UPDATE_CHECK    = "";//客户端更新验证 CHECK的值，由客户端自己定义。如果CHECK值变化认为数据被更新
}
