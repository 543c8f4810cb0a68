package com.nd.android.money.entity;

/**
 * Links a contact to an account book with a role.
 */
public class TAccountContact extends TNDBaseClass {

	public String ACCOUNT_CONTACT_ID = "";//ID 
	public String ACCOUNTID = "";//账本ID 
	public String CONTRACT_ID = "";//往来人ID 
	public String UPDATE_CHECK = "";//客户端更新验证 CHECK的值，由客户端自己定义。如果CHECK值变化认为数据被更新
	public String ACCOUNT_CONTACT_ROLE = "";//关系角色
	/**
	 * "1900-01-01" serves as the unset date.
	 */
	public String JOIN_DT = "1900-01-01";//加入日期
	public String RELA_TYPE = "";//关系类型
}
